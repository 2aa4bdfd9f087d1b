package lista;

import java.sql.SQLException;

import javax.swing.JFrame;

public class ListarEntradasProdutosPorEntervaloData extends JFrame {

    public ListarEntradasProdutosPorEntervaloData() throws SQLException {
    }
}
