/*
 * Window of one day's sales. Each date change reruns the query, and after each run the Total
 * column is summed into a label.
 */
package lista;

import com.toedter.calendar.JDateChooser;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * The lines of the chosen day's sales that are not annulled, and the day's total.
 */
public class ListarRelatorioDiario extends Listagem {

    private JDateChooser dataVenda;
    private JLabel lbTotal;

    public ListarRelatorioDiario() throws SQLException {
        super("RELATORIO_DIARIO", "Produto", "Quantidade", "Total");
        // Must run before listar, which writes to lbTotal.
        initComponents();
        listar();
    }

    private void initComponents() {
        dataVenda = data();
        // Listens on the date property, so each new pick relists without a button.
        dataVenda.addPropertyChangeListener("date", evt -> listar());
        lbTotal = new JLabel();
        jPanelFiltro.add(new JLabel("Dia:"));
        jPanelFiltro.add(dataVenda);
        jPanelFiltro.add(lbTotal);
    }

    private void listar() {
        listar("SELECT p.designacao, i.quantidade, i.total FROM tb_item_venda i JOIN tb_venda v ON v.codigo = i.cod_venda"
                + " JOIN tb_stock s ON s.codigo = i.cod_stock JOIN tb_produto p ON p.codigo = s.cod_produto_codigo"
                + " WHERE v.data_venda = ? AND NOT v.anulada ORDER BY i.codigo", dia(dataVenda));
        // Sums the rows shown instead of querying again. The cast requires the driver to give
        // i.total as BigDecimal. For example, totals of 12.50 and 7.25 show "Total do dia: 19.75",
        // and a day with no row shows 0.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < tabela.getRowCount(); i++) {
            total = total.add((BigDecimal) tabela.getValueAt(i, 2));
        }
        lbTotal.setText("Total do dia: " + total);
    }
}
