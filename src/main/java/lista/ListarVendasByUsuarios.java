package lista;

import javax.swing.JFrame;

public class ListarVendasByUsuarios extends JFrame {

    public ListarVendasByUsuarios() {
    }
}
