package lista;

import java.sql.SQLException;

import javax.swing.JFrame;

public class ListarRelatorioDiario extends JFrame {

    public ListarRelatorioDiario() throws SQLException {
    }
}
