/*
 * Builds a supplier register window: a Cadastro object ties tb_fornecedor columns to three text
 * fields, uses cmbFornecedor to pick the record and returns the buttons. Formulario.montar lays
 * these out under a grid of labels and fields.
 */
package visao;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Saves, alters and deletes suppliers (tb_fornecedor): name, phone and address.
 */
public class FornecedorVisao extends JDialog {

    private JComboBox cmbFornecedor;
    private JTextField txtNome;
    private JTextField txtTelefone;
    private JTextField txtEndereco;
    private JButton btnSalvar;
    private JButton btnAlterar;
    private JButton btnEliminar;
    private JButton btnCancelar;

    public FornecedorVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_FORNECEDOR::::...");
        cmbFornecedor = new JComboBox();
        txtNome = new JTextField(20);
        txtTelefone = new JTextField();
        txtEndereco = new JTextField();
        // Columns and fields pair by position: nome with txtNome, telefone with txtTelefone and
        // endereco with txtEndereco, so changing one list means changing the other.
        Cadastro cadastro = new Cadastro("tb_fornecedor", cmbFornecedor, new String[]{"nome", "telefone", "endereco"},
                txtNome, txtTelefone, txtEndereco);
        // The array is read by position: 0 Salvar, 1 Alterar, 2 Eliminar, 3 Cancelar. It is also
        // passed whole to montar, so the bottom row keeps this order.
        JButton[] botoes = cadastro.botoes(this);
        btnSalvar = botoes[0];
        btnAlterar = botoes[1];
        btnEliminar = botoes[2];
        btnCancelar = botoes[3];
        Formulario.montar(this, Formulario.grelha("Fornecedor:", cmbFornecedor, "Nome:", txtNome, "Telefone:", txtTelefone,
            "Endere\u00e7o:", txtEndereco), null, botoes);
    }
}
