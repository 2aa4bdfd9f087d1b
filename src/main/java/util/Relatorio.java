package util;

import java.awt.Dialog;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Shows a JasperReports report: compiles the jrxml (a classpath resource), fills it with the rows
 * of the query (each column a field of the report) and opens it in JasperViewer, which closes
 * without ending the program.
 */
public class Relatorio {

    public static JasperPrint mostrar(String jrxml, String sql, Object... valores) throws JRException, SQLException {
        JasperReport relatorio = JasperCompileManager.compileReport(Relatorio.class.getResourceAsStream(jrxml));
        try (PreparedStatement ps = BDConexao.preparar(sql, valores); ResultSet rs = ps.executeQuery()) {
            JasperPrint impressao = JasperFillManager.fillReport(relatorio, new HashMap<>(), new JRResultSetDataSource(rs));
            JasperViewer visor = new JasperViewer(impressao, false);
            // A modal dialog that opened the report (Reemprimir Factura) must not block it.
            visor.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            visor.setVisible(true);
            return impressao;
        }
    }
}
