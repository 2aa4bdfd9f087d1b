package visao;

import javax.swing.JCheckBox;

import util.BDConexao;
import util.Ecra;

/**
 * Data of the sale tests: products stocked in the Loja and sales made through the screen.
 */
class Vendas {

    /** A new product with the given discount, 10 units at 10.00 in the Loja; returns its name. */
    static String produto(int desconto) {
        String nome = Ecra.nome("Prod");
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", nome);
        BDConexao.executar("INSERT INTO tb_produto (designacao, preco, cod_Tipo_Produto, percentagem_desconto)"
                + " SELECT ?, 5, codigo, ? FROM tb_tipo_produto WHERE designacao = ?", nome, desconto, nome);
        BDConexao.executar("INSERT INTO tb_stock (cod_produto_codigo, cod_armazem, data_entrada, quantidade_existente, status, preco_venda)"
                + " SELECT p.codigo, a.codigo, CURDATE(), 10, 'Activo', 10 FROM tb_produto p, tb_armazem a"
                + " WHERE p.designacao = ? AND a.designacao = 'Loja'", nome);
        return nome;
    }

    static Object stock(String produto, String coluna) {
        return BDConexao.valor("SELECT s." + coluna + " FROM tb_stock s JOIN tb_produto p ON p.codigo = s.cod_produto_codigo"
                + " WHERE p.designacao = ?", produto);
    }

    /** Sells 2 of each product through the screen; returns the sale number. */
    static Object vender(boolean credito, String... produtos) throws Exception {
        VendaUsuarioVisao ecra = new VendaUsuarioVisao(1);
        Ecra.escolher(ecra, "cmbArmazem", "Loja");
        for (String p : produtos) {
            Ecra.escolher(ecra, "cmbProduto", p);
            Ecra.texto(ecra, "txtQuantidade", "2");
            Ecra.clicar(ecra, "btnAdicionar");
        }
        Ecra.<JCheckBox>campo(ecra, "chkCredito").setSelected(credito);
        Ecra.texto(ecra, "txtCliente", "Cliente " + produtos[0]);
        Ecra.clicar(ecra, "btnSalvar");
        return BDConexao.valor("SELECT MAX(i.cod_venda) FROM tb_item_venda i JOIN tb_stock s ON s.codigo = i.cod_stock"
                + " JOIN tb_produto p ON p.codigo = s.cod_produto_codigo WHERE p.designacao = ?", produtos[0]);
    }
}
