/*
 * Of two sales by different new users, choosing the first user must leave exactly one row. Its
 * cells are the sale code, the date, total 5.00 from Dados.venda, credito true and anulada false.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarVendasByUsuariosTest {

    @Test
    void soAsVendasDoUsuarioEscolhido() {
        String nome = Ecra.nome("U");
        int minha = Dados.venda("2024-01-02", Dados.usuario(nome), true, null, false);
        Dados.venda("2024-01-02", Dados.usuario(Ecra.nome("U")), false, null, false);
        ListarVendasByUsuarios ecra = new ListarVendasByUsuarios();
        Ecra.escolher(ecra, "cmbUsuario", nome);
        assertEquals(List.of(String.valueOf(minha), "2024-01-02", "5.00", "true", "false"), Dados.celulas(ecra));
    }
}
