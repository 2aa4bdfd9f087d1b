/*
 * Checks that paying a credit sale on the credit payment screen reports success and removes that
 * sale from the list on a newly opened screen.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import util.Ecra;

class PagamentoCreditoVisaoTest {

    @Test
    void vendaPagaSaiDaLista() throws Exception {
        String produto = Vendas.produto(0);
        Object venda = Vendas.vender(true, produto);
        // The list item joins the sale number, the customer name Vendas.vender types ("Cliente"
        // plus the product) and the total of 20.00 for 2 units at 10.00.
        String item = venda + " - Cliente " + produto + " - 20.00";
        PagamentoCreditoVisao ecra = new PagamentoCreditoVisao(null, false);
        Ecra.escolher(ecra, "cmbVenda", item);
        assertEquals(item, Ecra.escolhido(ecra, "cmbVenda"));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   PAGOS COM SUCESSO NA BD!...", Ecra.ultima());
        JComboBox<?> vendas = Ecra.campo(new PagamentoCreditoVisao(null, false), "cmbVenda");
        for (int i = 0; i < vendas.getItemCount(); i++) {
            assertFalse(vendas.getItemAt(i).equals(item));
        }
    }
}
