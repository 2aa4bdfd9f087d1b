package visao;

import javax.swing.JFrame;

public class RemoverEncomendasVisao extends JFrame {

    public RemoverEncomendasVisao() {
    }
}
