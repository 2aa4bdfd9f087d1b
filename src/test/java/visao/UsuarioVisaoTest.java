/*
 * Runs the shared registration checks on the user screen, where the password is stored as typed.
 */
package visao;

import org.junit.jupiter.api.Test;

class UsuarioVisaoTest {

    @Test
    void registaUsuario() {
        Registo.registo(new UsuarioVisao(null, false), "cmbUsuario", "tb_usuario", "txtSenha", "senha", "pw", "pw");
    }
}
