/*
 * Shows a product's movement history in a dialog. Each choice in the combo reruns one query and
 * replaces the table model with its rows. The query reaches the product through its stock rows, so
 * entries and sales from every warehouse that holds the product are listed together.
 */
package visao;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import util.BDConexao;

/**
 * A product's entries and (not annulled) sales, by date.
 */
public class ExtratoProdutoVisao extends JDialog {

    private BDConexao conexao = new BDConexao();

    public ExtratoProdutoVisao(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_EXTRATO PRODUTO ::::...");
        cmbProduto = Formulario.combo(conexao.getElementos("tb_produto", "designacao", false));
        cmbProduto.addActionListener(e -> cmbProdutoActionPerformed());
        tbExtrato = new JTable();
        // Called once directly, so the table is filled for the first product before the dialog is
        // packed.
        cmbProdutoActionPerformed();
        Formulario.montar(this, Formulario.grelha("Produto:", cmbProduto), tbExtrato);
    }

    private void cmbProdutoActionPerformed() {
        int produto = conexao.getCodigoByNamePublico("tb_produto", "designacao", String.valueOf(cmbProduto.getSelectedItem()));
        // The product code is bound twice, once for each half of the union. UNION ALL keeps equal
        // rows, so two identical movements on the same day both appear. ORDER BY 1, 2 sorts by
        // date and then by the label, which puts Entrada before Venda on the same day. Only the
        // sale half filters on anulada.
        tbExtrato.setModel(new DefaultTableModel(BDConexao.consultar("SELECT e.data_entrada, 'Entrada', e.quantidade FROM tb_entrada e"
                + " JOIN tb_stock s ON s.codigo = e.cod_stock WHERE s.cod_produto_codigo = ?"
                + " UNION ALL SELECT v.data_venda, 'Venda', i.quantidade FROM tb_item_venda i JOIN tb_venda v ON v.codigo = i.cod_venda"
                + " JOIN tb_stock s ON s.codigo = i.cod_stock WHERE s.cod_produto_codigo = ? AND NOT v.anulada ORDER BY 1, 2", produto, produto),
                new Vector<>(List.of("Data", "Movimento", "Quantidade"))));
    }

    private JComboBox cmbProduto;
    private JTable tbExtrato;
}
