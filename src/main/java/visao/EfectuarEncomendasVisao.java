package visao;

import javax.swing.JFrame;

public class EfectuarEncomendasVisao extends JFrame {

    public EfectuarEncomendasVisao(int cod_utilizador) {
    }
}
