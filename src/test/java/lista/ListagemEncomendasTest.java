/*
 * Creates two orders for two customers and products, picks the first customer in cmbCliente, and
 * expects that customer's product in the table but not the other's. Nothing besides the selection
 * is done, so the table has to follow the combo.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListagemEncomendasTest {

    @Test
    void soAsEncomendasDoCliente() {
        String cliente = Ecra.nome("C"), meu = Ecra.nome("P"), outro = Ecra.nome("P");
        Dados.encomenda(Dados.cliente(cliente), Dados.produto(meu, 0));
        Dados.encomenda(Dados.cliente(Ecra.nome("C")), Dados.produto(outro, 0));
        ListagemEncomendas ecra = new ListagemEncomendas();
        Ecra.escolher(ecra, "cmbCliente", cliente);
        assertTrue(Dados.celulas(ecra).contains(meu));
        assertFalse(Dados.celulas(ecra).contains(outro));
    }
}
