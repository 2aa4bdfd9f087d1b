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
 * Mostra um relatorio JasperReports: compila o jrxml (recurso do classpath), preenche-o com as
 * linhas da consulta (cada coluna um campo do relatorio) e abre-o no JasperViewer, que fecha sem
 * terminar o programa.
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
