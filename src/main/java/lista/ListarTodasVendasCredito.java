package lista;

import java.sql.SQLException;

import net.sf.jasperreports.engine.JRException;

public class ListarTodasVendasCredito {

    public ListarTodasVendasCredito() throws JRException, SQLException {
    }
}
