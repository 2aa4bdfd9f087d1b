package lista;

import javax.swing.JFrame;

public class ListaUsuarioVisao extends JFrame {

    public ListaUsuarioVisao() {
    }
}
