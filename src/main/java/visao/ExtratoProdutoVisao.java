package visao;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JDialog;

public class ExtratoProdutoVisao extends JDialog {

    public ExtratoProdutoVisao(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
    }
}
