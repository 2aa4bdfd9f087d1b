package visao;

import java.awt.Frame;

import javax.swing.JDialog;

public class PagamentoCreditoVisao extends JDialog {

    public PagamentoCreditoVisao(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
