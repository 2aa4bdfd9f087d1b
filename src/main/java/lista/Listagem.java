package lista;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import util.BDConexao;

/**
 * Window of a listing: a JTable with the rows of a query and, above it, the filters.
 */
public class Listagem extends JFrame {

    protected JPanel jPanelFiltro = new JPanel();
    protected JTable tabela = new JTable();
    private final Vector<String> colunas;

    public Listagem(String titulo, String... colunas) {
        this.colunas = new Vector<>(Arrays.asList(colunas));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: " + titulo + "::::...");
        getContentPane().add(jPanelFiltro, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tabela));
        setSize(700, 400);
        setLocationRelativeTo(null);
    }

    protected void listar(String sql, Object... valores) {
        tabela.setModel(new DefaultTableModel(BDConexao.consultar(sql, valores), colunas));
    }

    /** A green combo of the names of the table, put among the filters; picking a name calls listar. */
    protected JComboBox<Object> combo(String tabela, Runnable listar) {
        JComboBox<Object> combo = new JComboBox<>(new BDConexao().getElementos(tabela, "nome", false));
        combo.setBackground(new Color(51, 153, 0));
        combo.setForeground(Color.WHITE);
        combo.addActionListener(evt -> listar.run());
        jPanelFiltro.add(combo);
        return combo;
    }

    /** A date field set to today, wide enough to show the whole date under the current look. */
    protected static JDateChooser data() {
        JDateChooser data = new JDateChooser(new Date(), "dd/MM/yyyy");
        JTextField texto = (JTextField) data.getDateEditor().getUiComponent();
        Insets margem = texto.getInsets();
        // the date's own width, its margins and the caret, beyond the width the editor asks for
        int falta = texto.getFontMetrics(texto.getFont()).stringWidth(texto.getText())
                + margem.left + margem.right + 2 - texto.getPreferredSize().width;
        Dimension tamanho = data.getPreferredSize();
        tamanho.width += Math.max(0, falta);
        data.setPreferredSize(tamanho);
        return data;
    }

    protected static java.sql.Date dia(JDateChooser data) {
        return new java.sql.Date(data.getDate().getTime());
    }
}
