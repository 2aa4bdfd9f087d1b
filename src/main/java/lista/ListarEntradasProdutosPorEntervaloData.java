/*
 * Window of stock entries between two dates. The filter row holds two date pickers and a Listar
 * button that reruns the query, and the constructor runs the query once.
 */
package lista;

import com.toedter.calendar.JDateChooser;

import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * The stock entries dated between the two dates picked, both included.
 */
public class ListarEntradasProdutosPorEntervaloData extends Listagem {

    private JDateChooser dataInicio;
    private JDateChooser dataFim;
    private JButton btnListar;

    public ListarEntradasProdutosPorEntervaloData() throws SQLException {
        super("ENTRADAS_STOCK", "Data", "Produto", "Armazem", "Quantidade", "Usuario");
        initComponents();
        listar();
    }

    private void initComponents() {
        // Both pickers start at today, so the first listing shows today's entries.
        dataInicio = data();
        dataFim = data();
        btnListar = new JButton("Listar");
        // The table refreshes only on this button, not when a date changes.
        btnListar.addActionListener(evt -> listar());
        jPanelFiltro.add(new JLabel("De:"));
        jPanelFiltro.add(dataInicio);
        jPanelFiltro.add(new JLabel("Ate:"));
        jPanelFiltro.add(dataFim);
        jPanelFiltro.add(btnListar);
    }

    private void listar() {
        // BETWEEN includes both ends, so 01/03 to 03/03 lists the entries of all three days. A
        // start after the end returns no row.
        listar("SELECT e.data_entrada, p.designacao, a.designacao, e.quantidade, u.nome FROM tb_entrada e"
                + " JOIN tb_stock s ON s.codigo = e.cod_stock JOIN tb_produto p ON p.codigo = s.cod_produto_codigo"
                + " JOIN tb_armazem a ON a.codigo = s.cod_armazem JOIN tb_usuario u ON u.codigo = e.cod_usuario"
                + " WHERE e.data_entrada BETWEEN ? AND ? ORDER BY e.data_entrada, e.codigo", dia(dataInicio), dia(dataFim));
    }
}
