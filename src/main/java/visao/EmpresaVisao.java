package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class EmpresaVisao extends JDialog {

    public EmpresaVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
