package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class AnulamentoFacturaVisao extends JDialog {

    public AnulamentoFacturaVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
