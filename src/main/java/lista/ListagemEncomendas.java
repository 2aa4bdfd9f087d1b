package lista;

import javax.swing.JFrame;

public class ListagemEncomendas extends JFrame {

    public ListagemEncomendas() {
    }
}
