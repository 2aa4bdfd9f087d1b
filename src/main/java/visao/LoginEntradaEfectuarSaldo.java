package visao;

import javax.swing.JFrame;

public class LoginEntradaEfectuarSaldo extends JFrame {

    public LoginEntradaEfectuarSaldo(int cod_utilizador) {
    }
}
