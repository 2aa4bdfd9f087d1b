/*
 * Records a stock entry in a dialog. Formulario.ligar makes the warehouse combo drive the product
 * combo, so only products stocked in the chosen warehouse appear. Saving finds the stock row from
 * the two selections and inserts a tb_entrada row dated from the date chooser. Only if that insert
 * succeeds does Formulario.mexerStock add the quantity to the stock row. An SQLException during
 * the save is logged at SEVERE level, and no message is shown to the user.
 */
package visao;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Frame;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.BDConexao;

/**
 * Entry of a product into the stock of a warehouse (tb_entrada): the quantity is added to the
 * stock row.
 */
public class EntradaVisao extends JDialog {

    /**
     * Column order of the tb_entrada insert; the values in btnSalvarActionPerformed follow it one
     * to one.
     */
    private static final String[] CAMPOS = {"cod_stock", "quantidade", "data_entrada", "cod_usuario"};

    private BDConexao conexao = new BDConexao();
    private int cod_utilizador;

    public EntradaVisao(Frame parent, boolean modal, int cod_utilizador) throws SQLException {
        super(parent, modal);
        this.cod_utilizador = cod_utilizador;
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_ENTRADA ::::...");
        cmbArmazem = Formulario.combo(conexao.getElementos("tb_armazem", "designacao", false));
        // Starts empty; ligar on the next line fills it for the warehouse already selected and
        // refills it whenever the warehouse changes.
        cmbProduto = Formulario.combo(new Vector<>());
        Formulario.ligar(cmbArmazem, cmbProduto);
        txtQuantidade = Formulario.texto();
        // The entry date defaults to the current day.
        jcDataEntrada = new JDateChooser(new java.util.Date());
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Salvar", e -> btnSalvarActionPerformed());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Armaz\u00e9m:", cmbArmazem, "Produto:", cmbProduto, "Quantidade:", txtQuantidade,
                "Data Entrada:", jcDataEntrada), null, btnSalvar, btnCancelar);
    }

    private void btnSalvarActionPerformed() {
        if (campos_invalidos()) {
            return;
        }
        try {
            // Finds the tb_stock codigo from the product and warehouse names, turning each name
            // into its code with getCodigoPublico first.
            int stock = Formulario.codigoStock(conexao, cmbArmazem, cmbProduto);
            // The raw quantity text goes to both the insert and the stock update. The && leaves
            // the stock unchanged when the insert fails. Example: an existing 40 plus an entry of
            // 10 leaves 50 in quantidade_existente and 40 in quantidade_antiga.
            Formulario.resultado(BDConexao.operacao(1, "tb_entrada", 0, CAMPOS, stock, txtQuantidade.getText(),
                    new java.sql.Date(jcDataEntrada.getDate().getTime()), cod_utilizador)
                    && Formulario.mexerStock(stock, txtQuantidade.getText()), "SALVOS", "SALVAR");
            // Cleared after either result message; an SQLException skips this line, so the typed
            // quantity stays for another try.
            txtQuantidade.setText("");
        } catch (SQLException ex) {
            Logger.getLogger(EntradaVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns true and shows a prompt only when the field is empty. In that case it also repaints
     * the field white with black text, replacing the green look from Formulario.texto.
     */
    public boolean campos_invalidos() {
        if (txtQuantidade.getText().equals("")) {
            txtQuantidade.setBackground(Color.WHITE);
            txtQuantidade.setForeground(Color.BLACK);
            txtQuantidade.setCaretColor(Color.BLACK);
            JOptionPane.showMessageDialog(null, "Pf. Insira a quantidade: ");
            return true;
        }
        return false;
    }

    private JButton btnCancelar;
    private JButton btnSalvar;
    private JComboBox cmbArmazem;
    private JComboBox cmbProduto;
    private JDateChooser jcDataEntrada;
    private JTextField txtQuantidade;
}
