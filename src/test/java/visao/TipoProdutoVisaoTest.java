/*
 * Checks the product type screen: saving a new type, finding it by typing into the search field,
 * renaming it and deleting it. It also checks that saving with an empty name is refused. SQL
 * counts the types with a given name, so each step is checked as 0 or 1 rows.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class TipoProdutoVisaoTest {

    static final String SQL = "SELECT COUNT(*) FROM tb_tipo_produto WHERE designacao = ?";

    @Test
    void salvaAlteraEEliminaCategoria() {
        String nome = Ecra.nome("Cat") + " X";
        TipoProdutoVisao ecra = new TipoProdutoVisao(null, false);
        Ecra.texto(ecra, "txtTipoProduto", nome);
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(1L, BDConexao.valor(SQL, nome));

        ecra = new TipoProdutoVisao(null, false);
        // Typing the name into the search field fills the name field, and the Shift and Delete
        // presses that follow must leave it unchanged.
        Ecra.teclar(ecra, "txtInicias", nome);
        assertEquals(nome, Ecra.texto(ecra, "txtTipoProduto"));
        Ecra.premir(ecra, "txtInicias", KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        Ecra.premir(ecra, "txtInicias", KeyEvent.VK_DELETE, '\u007f');
        assertEquals(nome, Ecra.texto(ecra, "txtTipoProduto"));
        Ecra.texto(ecra, "txtTipoProduto", nome + "b");
        Ecra.clicar(ecra, "btnAlterar");
        assertEquals("DADOS   ALTERADO COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(1L, BDConexao.valor(SQL, nome + "b"));

        // Typing the old name again selects the renamed type, whose name begins with it, and the
        // deletion then leaves no row under the new name.
        Ecra.teclar(ecra, "txtInicias", nome);
        Ecra.clicar(ecra, "btnEliminar");
        assertEquals("DADOS   ELIMNADO COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(0L, BDConexao.valor(SQL, nome + "b"));
    }

    @Test
    void recusaNomeVazio() {
        TipoProdutoVisao ecra = new TipoProdutoVisao(null, false);
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Pre\u00eancha o campo Nome: ", Ecra.ultima());
        // A zero count for the empty name shows that nothing was saved.
        assertEquals(0L, BDConexao.valor(SQL, ""));
    }
}
