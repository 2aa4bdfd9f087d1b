/*
 * A newly inserted user, found by its unique name, must appear among the cells of the user list.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListaUsuarioVisaoTest {

    @Test
    void mostraOsUsuarios() {
        String nome = Ecra.nome("U");
        Dados.usuario(nome);
        assertTrue(Dados.celulas(new ListaUsuarioVisao()).contains(nome));
    }
}
