/*
 * Checks the stock screen: adding a product to a warehouse with a sale price, refusing the same
 * product in the same warehouse, and changing the price. It also covers finding the product by
 * typing its name into the search field and refusing an empty price on change. PRECO reads the
 * sale price from the stock row in warehouse 1, which the test expects to be the Armazem Central
 * chosen on screen.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class StockVisaoTest {

    static final String PRECO = "SELECT preco_venda FROM tb_stock s JOIN tb_produto p ON p.codigo = s.cod_produto_codigo"
            + " WHERE p.designacao = ? AND s.cod_armazem = 1";

    @Test
    void entraNoStockRecusaRepetidoAlteraEProcuraPorIniciais() throws Exception {
        String tipo = Ecra.nome("Tipo");
        // The name contains a space, so the typed search below is checked with a name of more than
        // one word.
        String produto = Ecra.nome("Prod") + " X";
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", tipo);
        BDConexao.executar("INSERT INTO tb_produto (designacao, preco, cod_Tipo_Produto) SELECT ?, 80, codigo"
                + " FROM tb_tipo_produto WHERE designacao = ?", produto, tipo);

        StockVisao ecra = new StockVisao(null, false);
        Ecra.escolher(ecra, "cmbtipoProduto", tipo);
        Ecra.escolher(ecra, "cmbProduto", produto);
        Ecra.escolher(ecra, "cmbArmazem", "Armazem Central");
        Ecra.texto(ecra, "txtPrecoVenda", "150");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(new BigDecimal("150.00"), BDConexao.valor(PRECO, produto));

        Ecra.escolher(ecra, "cmbProduto", produto);
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("ERRO ESTE PRODUTO JA SE ENCONTRA NESTE ARMAZEM", Ecra.ultima());

        Ecra.escolher(ecra, "cmbProduto", produto);
        Ecra.texto(ecra, "txtPrecoVenda", "175");
        Ecra.clicar(ecra, "btnAlterar");
        assertEquals("DADOS   ALTERADO COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(new BigDecimal("175.00"), BDConexao.valor(PRECO, produto));

        ecra = new StockVisao(null, false);
        // Typing the full name, then a Shift press that adds no character, must select the product
        // and fill both prices, shown as 175.0 and 80.0 rather than with two decimals.
        Ecra.teclar(ecra, "txtIniciaisProdutos", produto);
        Ecra.premir(ecra, "txtIniciaisProdutos", KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        assertEquals(produto, Ecra.escolhido(ecra, "cmbProduto"));
        assertEquals("175.0", Ecra.texto(ecra, "txtPrecoVenda"));
        assertEquals("80.0", Ecra.texto(ecra, "txtPrecoCompra"));

        // Clearing the price must block the change and leave 175.00 in the database.
        Ecra.texto(ecra, "txtPrecoVenda", "");
        Ecra.clicar(ecra, "btnAlterar");
        assertEquals("Pf. Insira o preco de venda: ", Ecra.ultima());
        assertEquals(new BigDecimal("175.00"), BDConexao.valor(PRECO, produto));
    }
}
