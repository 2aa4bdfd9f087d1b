/*
 * Edits the single company row in a dialog. A Cadastro object is tied to four tb_empresa columns,
 * fills the fields from row 1 and supplies the Salvar button. Cancelar only disposes the dialog.
 */
package visao;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Shows and saves the one company record (tb_empresa codigo 1) that the invoice prints.
 */
public class EmpresaVisao extends JDialog {

    private JTextField txtNome;
    private JTextField txtNif;
    private JTextField txtEndereco;
    private JTextField txtTelefone;
    private JButton btnSalvar;
    private JButton btnCancelar;

    public EmpresaVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_EMPRESA::::...");
        txtNome = new JTextField(20);
        txtNif = new JTextField();
        txtEndereco = new JTextField();
        txtTelefone = new JTextField();
        // null takes the place of the combo that the other register screens pass, because only one
        // record is edited here. Columns and fields pair by position in the order nome, nif,
        // endereco, telefone.
        Cadastro cadastro = new Cadastro("tb_empresa", null, new String[]{"nome", "nif", "endereco", "telefone"},
                txtNome, txtNif, txtEndereco, txtTelefone);
        // The row is loaded before the layout is built and packed, so the dialog opens with its
        // fields already filled.
        cadastro.carregar(1);
        btnSalvar = cadastro.botao("Salvar", Formulario.SALVAR, 2, "SALVOS", "SALVAR");
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Nome:", txtNome, "NIF:", txtNif, "Endere\u00e7o:", txtEndereco,
            "Telefone:", txtTelefone), null, btnSalvar, btnCancelar);
    }
}
