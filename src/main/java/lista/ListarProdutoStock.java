/*
 * Window listing every stock row with its product, warehouse, quantity, sale price and status,
 * sorted by product name. The inner joins hide rows whose product or warehouse is missing.
 */
package lista;

public class ListarProdutoStock extends Listagem {

    public ListarProdutoStock() {
        super("PRODUTOS_STOCK", "Produto", "Armazem", "Quantidade", "Preco Venda", "Status");
        listar("SELECT p.designacao, a.designacao, s.quantidade_existente, s.preco_venda, s.status FROM tb_stock s"
                + " JOIN tb_produto p ON p.codigo = s.cod_produto_codigo JOIN tb_armazem a ON a.codigo = s.cod_armazem"
                + " ORDER BY p.designacao");
    }
}
