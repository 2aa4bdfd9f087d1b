/*
 * Checks that asking the reprint screen for invoice number 0 gives the not-found message.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ReemprimirFacturaVisaoTest {

    @Test
    void numeroDesconhecido() {
        ReemprimirFacturaVisao ecra = new ReemprimirFacturaVisao(null, false);
        Ecra.texto(ecra, "txtNumero", "0");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("ESTA FACTURA NAO EXISTE", Ecra.ultima());
    }
}
