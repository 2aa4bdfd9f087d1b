/*
 * Checks sales on the sales screen. A two-product sale lowers each stock by 2, totals the
 * discounted lines, and its invoice shows the expected texts. A sale with no quantity or no lines
 * is refused and adds no row.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class VendaUsuarioVisaoTest {

    @Test
    void vendaTiraDoStockComDesconto() throws Exception {
        String comDesconto = Vendas.produto(10);
        String semDesconto = Vendas.produto(0);
        // Each product sells 2 units at 10.00. 20.00 less 10 percent is 18.00 (9.00 each), and the
        // other product adds 20.00, so the total is 38.00.
        Object venda = Vendas.vender(false, comDesconto, semDesconto);
        assertEquals(8, Vendas.stock(comDesconto, "quantidade_existente"));
        assertEquals(8, Vendas.stock(semDesconto, "quantidade_existente"));
        assertEquals(new BigDecimal("38.00"), BDConexao.valor("SELECT total FROM tb_venda WHERE codigo = ?", venda));
        List<String> textos = Ecra.textos(VendaUsuarioVisao.factura(venda));
        assertTrue(textos.containsAll(List.of(comDesconto, semDesconto, "9.00", "18.00", "20.00", "TOTAL: 38.00",
                "FACTURA N. " + venda + "   DATA: " + BDConexao.valor("SELECT CURDATE()"))), textos.toString());
    }

    @Test
    void recusaQuantidadeVaziaEVendaSemLinhas() throws Exception {
        // Counting sales before and after shows that the refused save wrote nothing.
        Object vendas = BDConexao.valor("SELECT COUNT(*) FROM tb_venda");
        VendaUsuarioVisao ecra = new VendaUsuarioVisao(1);
        Ecra.clicar(ecra, "btnAdicionar");
        assertEquals("Pf. Pre\u00eancha o campo Quantidade: ", Ecra.ultima());
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Adicione pelo menos um produto: ", Ecra.ultima());
        assertEquals(vendas, BDConexao.valor("SELECT COUNT(*) FROM tb_venda"));
    }
}
