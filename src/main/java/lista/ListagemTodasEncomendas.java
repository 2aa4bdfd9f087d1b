/*
 * Opens a JasperReports view of every order with its client and product names, sorted by order
 * number, as soon as the object is constructed.
 */
package lista;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.Relatorio;

public class ListagemTodasEncomendas {

    private JasperPrint impressao;

    public ListagemTodasEncomendas() {
        try {
            // The aliases cliente and produto are the column names the report reads as its fields.
            impressao = Relatorio.mostrar("/relatorios/TodasEncomendas.jrxml", "SELECT c.nome AS cliente, p.designacao AS produto, e.quantidade, e.valor,"
                    + " e.data_encomenda FROM tb_encomenda e JOIN tb_cliente c ON c.codigo = e.cod_cliente"
                    + " JOIN tb_produto p ON p.codigo = e.cod_produto ORDER BY e.codigo");
        } catch (JRException | SQLException ex) {
            // A failed compile or query is only logged, and impressao then stays null.
            Logger.getLogger(ListagemTodasEncomendas.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
