package visao;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JDialog;

public class PercentagemDesconto extends JDialog {

    public PercentagemDesconto(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
    }
}
