/*
 * Drives a registration screen through save, alter and delete, and checks each step in the
 * database by the row's unique name. salvar must run first, because it returns the name that
 * alterarEliminar looks up. registo chains the two for tables whose name column is nome.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import util.BDConexao;
import util.Ecra;

/** Save, alter and delete through a registration screen, each checked in the database. */
class Registo {

    /** Saves a new row with valor typed in txt, checks col holds esperado and picks it back. */
    static String salvar(Object ecra, String cmb, String tabela, String nomeCol, String txt, String col, String valor, String esperado) {
        String nome = Ecra.nome("R");
        Ecra.texto(ecra, "txtNome", nome);
        Ecra.texto(ecra, txt, valor);
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        // The table and column names are joined into the SQL text, and only the name is a bound
        // parameter.
        assertEquals(esperado, String.valueOf(BDConexao.valor("SELECT " + col + " FROM " + tabela + " WHERE " + nomeCol + " = ?", nome)));
        // Picking the saved row in the combo must load the stored value back into the field, for
        // example 0.00 for a balance of 5 typed in the client test.
        Ecra.escolher(ecra, cmb, nome);
        assertEquals(esperado, Ecra.texto(ecra, txt));
        return nome;
    }

    /**
     * Renames the row by appending x and checks that its code is unchanged, which shows it was an
     * update rather than a new row. It then picks the row and deletes it, ending with no row under
     * the new name.
     */
    static void alterarEliminar(Object ecra, String cmb, String tabela, String nomeCol, String nome) {
        String sql = "SELECT codigo FROM " + tabela + " WHERE " + nomeCol + " = ?";
        Object codigo = BDConexao.valor(sql, nome);
        Ecra.texto(ecra, "txtNome", nome + "x");
        Ecra.clicar(ecra, "btnAlterar");
        assertEquals("DADOS   ALTERADO COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(codigo, BDConexao.valor(sql, nome + "x"));
        Ecra.escolher(ecra, cmb, nome + "x");
        Ecra.clicar(ecra, "btnEliminar");
        assertEquals("DADOS   ELIMNADO COM SUCESSO NA BD!...", Ecra.ultima());
        assertNull(BDConexao.valor(sql, nome + "x"));
    }

    static void registo(Object ecra, String cmb, String tabela, String txt, String col, String valor, String esperado) {
        alterarEliminar(ecra, cmb, tabela, "nome", salvar(ecra, cmb, tabela, "nome", txt, col, valor, esperado));
    }
}
