/*
 * Checks which main menu items are enabled for a given user code by reading the JMenuItem fields
 * of MenuPrincipalVisao through reflection. The administrator, user 1, gets 29 items. A new user
 * gets only the items of the permissions granted, and code -1 gets none.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class MenuPrincipalVisaoTest {

    /** The menu items enabled, except Sair and Extrato, which no permission guards. */
    static Set<String> ligados(MenuPrincipalVisao menu) {
        Set<String> ligados = new TreeSet<>();
        // Only declared fields of type JMenuItem are read, so JMenu fields and items named with
        // the jMenuItem prefix are left out, and the count of 29 depends on this filter.
        for (Field f : MenuPrincipalVisao.class.getDeclaredFields()) {
            if (f.getType() == JMenuItem.class && !f.getName().startsWith("jMenuItem")
                    && Ecra.<JMenuItem>campo(menu, f.getName()).isEnabled()) {
                ligados.add(f.getName());
            }
        }
        return ligados;
    }

    @Test
    void administradorTemTodosOsItens() {
        assertEquals(29, ligados(new MenuPrincipalVisao(1)).size());
    }

    @Test
    void utilizadorComDuasPermissoesVeSoEssas() {
        BDConexao.executar("INSERT INTO tb_usuario (nome, senha) VALUES (?, 'x')", Ecra.nome("U"));
        Object cod = BDConexao.valor("SELECT LAST_INSERT_ID()");
        // The designacao values must match tb_permissao exactly as stored, including 'Adicioanr
        // Saldo', or nothing is granted and the set check fails.
        BDConexao.executar("INSERT INTO tb_item_permissao (cod_usuario, cod_permissao) SELECT ?, codigo FROM tb_permissao"
                + " WHERE designacao IN ('Stock', 'Adicioanr Saldo')", cod);
        assertEquals(Set.of("jmStock", "jmAdiconarSaldo"), ligados(new MenuPrincipalVisao(((Number) cod).intValue())));
        // -1 matches no inserted user, so no guarded item is enabled.
        assertEquals(Set.of(), ligados(new MenuPrincipalVisao(-1)));
    }
}
