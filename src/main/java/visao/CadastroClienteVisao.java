package visao;

import javax.swing.JFrame;

public class CadastroClienteVisao extends JFrame {

    public CadastroClienteVisao() {
    }
}
