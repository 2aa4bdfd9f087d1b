/*
 * Opens a report of all sales with the seller's name and the credit and annulled flags, sorted by
 * sale number.
 */
package lista;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.Relatorio;

public class ListarTodasVendas {

    private JasperPrint impressao;

    public ListarTodasVendas() {
        try {
            // Annulled sales are included. The join leaves out sales whose user is missing.
            impressao = Relatorio.mostrar("/relatorios/TodasVendas.jrxml", "SELECT v.codigo, v.data_venda, u.nome, v.total,"
                    + " v.credito, v.anulada FROM tb_venda v JOIN tb_usuario u ON u.codigo = v.cod_usuario ORDER BY v.codigo");
        } catch (JRException | SQLException ex) {
            // Errors are only logged, and impressao stays null.
            Logger.getLogger(ListarTodasVendas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
