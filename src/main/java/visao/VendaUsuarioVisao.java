/*
 * Runs a counter sale in memory, then writes it. Each Adicionar finds the stock row for the chosen
 * warehouse and product, prices it with the product's discount, and appends a line to the table
 * model while keeping total in step. Finalizar inserts the sale, then one item per line, lowering
 * that stock by the line's quantity. On success it clears the form and shows the invoice through
 * factura, which ReemprimirFacturaVisao also calls. Until Finalizar, the table model is the only
 * record of the lines.
 */
package visao;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.BDConexao;
import util.Relatorio;

/**
 * Counter sale: the lines (a product of a warehouse and a quantity) go into the table; Finalizar
 * saves the sale (tb_venda, tb_item_venda), takes the quantities off stock and shows the invoice.
 */
public class VendaUsuarioVisao extends JFrame {

    /**
     * Column names for the sale insert; the values passed in btnSalvarActionPerformed follow this
     * order.
     */
    private static final String[] CAMPOS_VENDA = {"data_venda", "cod_usuario", "total", "credito", "cliente"};
    /**
     * After the sale code, these are filled from model columns 0, 2, 3 and 4. Column 1, the
     * product name, is not stored.
     */
    private static final String[] CAMPOS_ITEM = {"cod_venda", "cod_stock", "quantidade", "preco", "total"};

    /**
     * Instance connection, used for the warehouse list and the stock lookup; the sale itself is
     * written through BDConexao's static methods.
     */
    private BDConexao conexao = new BDConexao();
    private int cod_utilizador;
    /**
     * Running sum of the line totals, kept as BigDecimal so two-decimal prices add exactly. The
     * sale is saved with this value and it is reset only after a successful save.
     */
    private BigDecimal total = BigDecimal.ZERO;
    /** Column 0 (the stock code) stays in the model but is not shown. */
    private DefaultTableModel itens = new DefaultTableModel(new Object[]{"Stock", "Produto", "Quantidade", "Pre\u00e7o", "Total"}, 0);

    public VendaUsuarioVisao(int cod_utilizador) throws SQLException {
        this.cod_utilizador = cod_utilizador;
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_VENDA ::::...");
        cmbArmazem = Formulario.combo(conexao.getElementos("tb_armazem", "designacao", false));
        cmbProduto = Formulario.combo(new Vector<>());
        Formulario.ligar(cmbArmazem, cmbProduto);
        txtQuantidade = Formulario.texto();
        chkCredito = new JCheckBox("Venda a Cr\u00e9dito");
        txtCliente = Formulario.texto();
        txtTotal = Formulario.texto();
        txtTotal.setEditable(false);
        tbItens = new JTable(itens);
        // Removing the column from the view leaves it in the model, so getDataVector still yields
        // the stock code at index 0.
        tbItens.removeColumn(tbItens.getColumnModel().getColumn(0));
        btnAdicionar = new JButton("Adicionar");
        btnAdicionar.addActionListener(e -> btnAdicionarActionPerformed());
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Finalizar", e -> btnSalvarActionPerformed());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Armaz\u00e9m:", cmbArmazem, "Produto:", cmbProduto, "Quantidade:", txtQuantidade,
                "", chkCredito, "Cliente:", txtCliente, "Total:", txtTotal), tbItens, btnAdicionar, btnSalvar, btnCancelar);
    }

    /**
     * The line's price is the stock row's sale price less the product's discount percentage.
     */
    private void btnAdicionarActionPerformed() {
        if (Formulario.vazio(txtQuantidade, "Quantidade")) {
            return;
        }
        try {
            int stock = Formulario.codigoStock(conexao, cmbArmazem, cmbProduto);
            int quantidade = Integer.parseInt(txtQuantidade.getText());
            // Example: preco_venda 12 with a 10% discount gives ROUND(12 × 90 / 100, 2) = 10.80,
            // and a quantity of 3 then makes a line of 32.40 that is added to total.
            BigDecimal preco = (BigDecimal) BDConexao.valor("SELECT ROUND(s.preco_venda * (100 - p.percentagem_desconto) / 100, 2)"
                    + " FROM tb_stock s JOIN tb_produto p ON p.codigo = s.cod_produto_codigo WHERE s.codigo = ?", stock);
            BigDecimal linha = preco.multiply(BigDecimal.valueOf(quantidade));
            // The order must match the model's header: stock, product, quantity, price, total.
            itens.addRow(new Object[]{stock, cmbProduto.getSelectedItem(), quantidade, preco, linha});
            total = total.add(linha);
            txtTotal.setText(total.toString());
            // Clearing the quantity makes the next Adicionar need a fresh entry.
            txtQuantidade.setText("");
        } catch (SQLException ex) {
            Logger.getLogger(VendaUsuarioVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void btnSalvarActionPerformed() {
        // With no lines, nothing is written.
        if (itens.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Pf. Adicione pelo menos um produto: ", "AVISO", JOptionPane.WARNING_MESSAGE);
            return;
        }
        boolean certo = BDConexao.operacao(1, "tb_venda", 0, CAMPOS_VENDA, new Date(System.currentTimeMillis()), cod_utilizador, total,
                chkCredito.isSelected(), txtCliente.getText());
        // The code LAST_INSERT_ID() returns is taken as the new sale's code and written into each
        // item.
        Object venda = BDConexao.valor("SELECT LAST_INSERT_ID()");
        for (Vector linha : itens.getDataVector()) {
            // Because of &&, after the first failure no further item is inserted and no further
            // stock is moved. The quantity is negated so mexerStock takes it off: 3 becomes −3.
            certo = certo && BDConexao.operacao(1, "tb_item_venda", 0, CAMPOS_ITEM, venda, linha.get(0), linha.get(2), linha.get(3), linha.get(4))
                    && Formulario.mexerStock(linha.get(0), -(Integer) linha.get(2));
        }
        Formulario.resultado(certo, "SALVOS", "SALVAR");
        // Only on success is the form reset, so after a failed save the lines stay on screen.
        if (certo) {
            itens.setRowCount(0);
            total = BigDecimal.ZERO;
            txtTotal.setText("");
            txtCliente.setText("");
            chkCredito.setSelected(false);
            try {
                factura(venda);
            } catch (JRException | SQLException ex) {
                Logger.getLogger(VendaUsuarioVisao.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Shows the sale's invoice (company data, lines and total) and returns it filled.
     */
    public static JasperPrint factura(Object venda) throws JRException, SQLException {
        // Each item of the sale is joined to its stock row and product for the product name, and
        // to company row 1 for the header. Ordering by item code prints lines in the order they
        // were inserted.
        return Relatorio.mostrar("/relatorios/factura.jrxml", "SELECT e.nome, e.nif, e.endereco, e.telefone, v.codigo AS venda,"
                + " v.data_venda, v.total AS total_venda, p.designacao AS produto, i.quantidade, i.preco, i.total"
                + " FROM tb_item_venda i JOIN tb_venda v ON v.codigo = i.cod_venda JOIN tb_stock s ON s.codigo = i.cod_stock"
                + " JOIN tb_produto p ON p.codigo = s.cod_produto_codigo JOIN tb_empresa e ON e.codigo = 1"
                + " WHERE v.codigo = ? ORDER BY i.codigo", venda);
    }

    private JButton btnAdicionar;
    private JButton btnCancelar;
    private JButton btnSalvar;
    private JCheckBox chkCredito;
    private JComboBox cmbArmazem;
    private JComboBox cmbProduto;
    private JTable tbItens;
    private JTextField txtCliente;
    private JTextField txtQuantidade;
    private JTextField txtTotal;
}
