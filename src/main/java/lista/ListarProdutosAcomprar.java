package lista;

import java.sql.SQLException;

/**
 * The stocked products that must be bought: the quantity in stock is down to the low quantity.
 */
public class ListarProdutosAcomprar extends Listagem {

    public ListarProdutosAcomprar() throws SQLException {
        super("COMPRA_POR_FAZER", "Produto", "Armazem", "Quantidade", "Quantidade Baixa");
        listar("SELECT p.designacao, a.designacao, s.quantidade_existente, s.quantidade_baixa FROM tb_stock s"
                + " JOIN tb_produto p ON p.codigo = s.cod_produto_codigo JOIN tb_armazem a ON a.codigo = s.cod_armazem"
                + " WHERE s.quantidade_existente <= s.quantidade_baixa ORDER BY p.designacao");
    }
}
