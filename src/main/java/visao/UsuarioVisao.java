/*
 * Edits tb_usuario rows with a plain Cadastro: the user combo picks the row, and the columns nome
 * and senha map to the name and password fields. Unlike ProdutoVisao, nothing is overridden, so
 * loading and saving are the Cadastro's own steps. The dialog only builds the fields, takes the
 * four buttons in the order save, alter, delete, cancel, and lays them out.
 */
package visao;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Saves, alters and deletes users (tb_usuario): name and password. A new user holds no
 * permission until PermissaoVisao gives some.
 */
public class UsuarioVisao extends JDialog {

    private JComboBox cmbUsuario;
    private JTextField txtNome;
    private JPasswordField txtSenha;
    private JButton btnSalvar;
    private JButton btnAlterar;
    private JButton btnEliminar;
    private JButton btnCancelar;

    public UsuarioVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_USUARIO::::...");
        cmbUsuario = new JComboBox();
        txtNome = new JTextField(20);
        txtSenha = new JPasswordField();
        // The column names and the fields after them pair by position.
        Cadastro cadastro = new Cadastro("tb_usuario", cmbUsuario, new String[]{"nome", "senha"}, txtNome, txtSenha);
        JButton[] botoes = cadastro.botoes(this);
        btnSalvar = botoes[0];
        btnAlterar = botoes[1];
        btnEliminar = botoes[2];
        btnCancelar = botoes[3];
        Formulario.montar(this, Formulario.grelha("Usuario:", cmbUsuario, "Nome:", txtNome, "Senha:", txtSenha), null, botoes);
    }
}
