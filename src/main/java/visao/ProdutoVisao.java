package visao;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JDialog;

public class ProdutoVisao extends JDialog {

    public ProdutoVisao(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
    }
}
