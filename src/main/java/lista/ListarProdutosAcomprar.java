package lista;

import java.sql.SQLException;

import javax.swing.JFrame;

public class ListarProdutosAcomprar extends JFrame {

    public ListarProdutosAcomprar() throws SQLException {
    }
}
