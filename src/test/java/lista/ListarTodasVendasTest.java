/*
 * A sale by a new user must show that user's name in the report of all sales.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarTodasVendasTest {

    @Test
    void mostraAsVendas() {
        String nome = Ecra.nome("U");
        Dados.venda("2024-01-02", Dados.usuario(nome), false, null, false);
        assertTrue(Dados.textos(new ListarTodasVendas()).contains(nome));
    }
}
