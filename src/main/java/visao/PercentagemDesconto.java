/*
 * Edits a product's discount in a dialog. A Cadastro object ties designacao and
 * percentagem_desconto of tb_produto to a read-only name field and an editable percentage field,
 * with cmbProduto as the picker. Only Salvar and Cancelar are built; there is no Alterar or
 * Eliminar button on this screen.
 */
package visao;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Stores the discount percentage of the product picked (tb_produto.percentagem_desconto).
 */
public class PercentagemDesconto extends JDialog {

    private JComboBox cmbProduto;
    private JTextField txtNome;
    private JTextField txtPercentagem;
    private JButton btnSalvar;
    private JButton btnCancelar;

    public PercentagemDesconto(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_PERCENTAGEM_DESCONTO::::...");
        cmbProduto = new JComboBox();
        txtNome = new JTextField(20);
        // Read-only, so on this screen only the percentage can be typed in.
        txtNome.setEditable(false);
        txtPercentagem = new JTextField();
        // Columns and fields pair by position: designacao with txtNome and percentagem_desconto
        // with txtPercentagem.
        Cadastro cadastro = new Cadastro("tb_produto", cmbProduto, new String[]{"designacao", "percentagem_desconto"},
                txtNome, txtPercentagem);
        btnSalvar = cadastro.botao("Salvar", Formulario.SALVAR, 2, "SALVOS", "SALVAR");
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Produto:", cmbProduto, "Nome:", txtNome, "Percentagem de Desconto (%):",
            txtPercentagem), null, btnSalvar, btnCancelar);
    }
}
