/*
 * Checks that permissions ticked on the permissions screen for a new user are saved, and that the
 * main menu built for that user enables exactly those items. It also checks that reopening the
 * screen shows the same ticks.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class PermissaoVisaoTest {

    /** The menu enables exactly the saved permissions; picking the user shows them ticked. */
    @Test
    void menuMostraPermissoesSalvas() {
        String nome = Ecra.nome("U");
        BDConexao.executar("INSERT INTO tb_usuario (nome, senha) VALUES (?, 'x')", nome);
        int cod = ((Number) BDConexao.valor("SELECT codigo FROM tb_usuario WHERE nome = ?", nome)).intValue();
        PermissaoVisao ecra = new PermissaoVisao();
        Ecra.escolher(ecra, "cmbUsuario", nome);
        // The check boxes come from the screen's permissoes map and are ticked by label, so only
        // Produto and Fornecedor are set and every other box is cleared.
        Map<Integer, JCheckBox> caixas = Ecra.campo(ecra, "permissoes");
        caixas.values().forEach(c -> c.setSelected(c.getText().equals("Produto") || c.getText().equals("Fornecedor")));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        MenuPrincipalVisao menu = new MenuPrincipalVisao(cod);
        // jmStock and jmPermissao are included as items that must stay disabled.
        for (String item : new String[]{"jmProduto", "jmFornecedor", "jmStock", "jmPermissao"}) {
            assertEquals(item.equals("jmProduto") || item.equals("jmFornecedor"), Ecra.<JMenuItem>campo(menu, item).isEnabled(), item);
        }
        PermissaoVisao outro = new PermissaoVisao();
        Ecra.escolher(outro, "cmbUsuario", nome);
        // A fresh screen must load the two saved ticks from the database, not from the first
        // screen.
        assertEquals(2, Ecra.<Map<Integer, JCheckBox>>campo(outro, "permissoes").values().stream().filter(JCheckBox::isSelected).count());
        // The test user is removed so repeated runs do not pile up rows.
        BDConexao.executar("DELETE FROM tb_usuario WHERE codigo = ?", cod);
    }
}
