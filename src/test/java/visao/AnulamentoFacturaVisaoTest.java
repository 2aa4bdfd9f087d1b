/*
 * Checks that cancelling an invoice on the cancellation screen puts its goods back in stock and
 * marks the sale cancelled. It also checks that cancelling the same number a second time is
 * refused and leaves the stock unchanged.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class AnulamentoFacturaVisaoTest {

    @Test
    void anulaUmaVezSo() throws Exception {
        String produto = Vendas.produto(0);
        Object venda = Vendas.vender(false, produto);
        AnulamentoFacturaVisao ecra = new AnulamentoFacturaVisao(null, false);
        Ecra.texto(ecra, "txtNumero", String.valueOf(venda));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   ANULADOS COM SUCESSO NA BD!...", Ecra.ultima());
        // The sale took 2 of the 10 units, and cancelling returns them, so the stock is 10 again.
        assertEquals(10, Vendas.stock(produto, "quantidade_existente"));
        assertEquals(true, BDConexao.valor("SELECT anulada FROM tb_venda WHERE codigo = ?", venda));
        Ecra.texto(ecra, "txtNumero", String.valueOf(venda));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("ESTA FACTURA NAO EXISTE OU JA FOI ANULADA", Ecra.ultima());
        assertEquals(10, Vendas.stock(produto, "quantidade_existente"));
    }
}
