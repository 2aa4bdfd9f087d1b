/*
 * Checks that the product statement table lists a stock entry and a sale of one product, in that
 * order, with their quantities.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class ExtratoProdutoVisaoTest {

    @Test
    void entradaEVenda() throws Exception {
        String produto = Vendas.produto(0);
        // The entry of 5 carries an earlier date than the sale of 2 made next, and the rows below
        // are expected in that order.
        BDConexao.executar("INSERT INTO tb_entrada (cod_stock, quantidade, data_entrada, cod_usuario) VALUES (?, 5, '2020-01-01', 1)",
                Vendas.stock(produto, "codigo"));
        Vendas.vender(false, produto);
        ExtratoProdutoVisao ecra = new ExtratoProdutoVisao(null, false);
        Ecra.escolher(ecra, "cmbProduto", produto);
        JTable tabela = Ecra.campo(ecra, "tbExtrato");
        assertEquals(2, tabela.getRowCount());
        assertEquals("Entrada", tabela.getValueAt(0, 1));
        assertEquals(5, tabela.getValueAt(0, 2));
        assertEquals("Venda", tabela.getValueAt(1, 1));
        assertEquals(2, tabela.getValueAt(1, 2));
    }
}
