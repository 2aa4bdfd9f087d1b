/*
 * Two credit sales on the same date, one of them cancelled. The report must show the customer of
 * the live sale and not the customer of the cancelled one.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarTodasVendasCreditoTest {

    @Test
    void mostraAsVendasACreditoNaoAnuladas() throws Exception {
        String cliente = Ecra.nome("C");
        String anulada = Ecra.nome("A");
        Dados.venda("2024-01-02", 1, true, cliente, false);
        Dados.venda("2024-01-02", 1, true, anulada, true);
        List<String> textos = Dados.textos(new ListarTodasVendasCredito());
        assertTrue(textos.contains(cliente));
        assertFalse(textos.contains(anulada));
    }
}
