package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class ReemprimirFacturaVisao extends JDialog {

    public ReemprimirFacturaVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
