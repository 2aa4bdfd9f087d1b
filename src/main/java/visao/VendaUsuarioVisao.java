package visao;

import java.sql.SQLException;

import javax.swing.JFrame;

public class VendaUsuarioVisao extends JFrame {

    public VendaUsuarioVisao(int cod_utilizador) throws SQLException {
    }
}
