package lista;

import javax.swing.JFrame;

public class ListarProdutoStock extends JFrame {

    public ListarProdutoStock() {
    }
}
