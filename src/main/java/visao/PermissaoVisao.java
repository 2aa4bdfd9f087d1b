package visao;

import javax.swing.JFrame;

public class PermissaoVisao extends JFrame {

    public PermissaoVisao() {
    }
}
