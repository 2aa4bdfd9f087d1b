package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class UsuarioVisao extends JDialog {

    public UsuarioVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
