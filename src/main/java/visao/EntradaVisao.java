package visao;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JDialog;

public class EntradaVisao extends JDialog {

    public EntradaVisao(Frame parent, boolean modal, int cod_utilizador) throws SQLException {
        super(parent, modal);
    }
}
