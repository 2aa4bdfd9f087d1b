/*
 * Inserts one order and checks that the report text right after the customer's name is the
 * product's name. This means the report shows those two fields side by side, in that order.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListagemTodasEncomendasTest {

    @Test
    void mostraAsEncomendas() {
        String cliente = Ecra.nome("C"), produto = Ecra.nome("P");
        Dados.encomenda(Dados.cliente(cliente), Dados.produto(produto, 0));
        List<String> textos = Dados.textos(new ListagemTodasEncomendas());
        assertEquals(produto, textos.get(textos.indexOf(cliente) + 1));
    }
}
