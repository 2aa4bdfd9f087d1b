/*
 * Opens a report of all products with their type and price, sorted by name, when the object is
 * constructed.
 */
package lista;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.Relatorio;

public class ListagemTodosProdutos {

    private JasperPrint impressao;

    public ListagemTodosProdutos() {
        try {
            // The inner join leaves out any product whose cod_Tipo_Produto matches no type.
            impressao = Relatorio.mostrar("/relatorios/TodosProdutos.jrxml", "SELECT p.designacao AS produto, t.designacao AS tipo, p.preco FROM tb_produto p"
                    + " JOIN tb_tipo_produto t ON t.codigo = p.cod_Tipo_Produto ORDER BY p.designacao");
        } catch (JRException | SQLException ex) {
            // Errors are only logged, and impressao stays null.
            Logger.getLogger(ListagemTodosProdutos.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
