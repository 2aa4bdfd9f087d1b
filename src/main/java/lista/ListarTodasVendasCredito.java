/*
 * Opens a report of credit sales that are not annulled, with each sale's total and amount paid.
 * Compile and query errors propagate to the caller.
 */
package lista;

import java.sql.SQLException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.Relatorio;

public class ListarTodasVendasCredito {

    private JasperPrint impressao;

    public ListarTodasVendasCredito() throws JRException, SQLException {
        impressao = Relatorio.mostrar("/relatorios/VendasCredito.jrxml", "SELECT codigo, data_venda, cliente, total, pago"
                + " FROM tb_venda WHERE credito AND NOT anulada ORDER BY codigo");
    }
}
