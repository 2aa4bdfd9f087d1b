package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class FornecedorVisao extends JDialog {

    public FornecedorVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
