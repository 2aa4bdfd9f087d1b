/*
 * Builds a customer register window whose fields are tied to tb_cliente columns through a Cadastro
 * object, which also supplies the four action buttons. Formulario.montar then lays out a grid of
 * labels and fields above a row of those buttons, and the window is disposed when closed.
 */
package visao;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Saves, alters and deletes customers (tb_cliente): name and phone. The balance starts at 0 and
 * is only shown.
 */
public class CadastroClienteVisao extends JFrame {

    private JComboBox cmbCliente;
    private JTextField txtNome;
    private JTextField txtTelefone;
    private JTextField txtSaldo;
    private JButton btnSalvar;
    private JButton btnAlterar;
    private JButton btnEliminar;
    private JButton btnCancelar;

    public CadastroClienteVisao() {
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_CLIENTE::::...");
        cmbCliente = new JComboBox();
        txtNome = new JTextField(20);
        txtTelefone = new JTextField();
        txtSaldo = new JTextField();
        txtSaldo.setEditable(false);
        // The column names and the fields pair by position: nome goes with txtNome, telefone with
        // txtTelefone and saldo with the read-only txtSaldo, so changing one list means changing
        // the other. cmbCliente is passed as the combo for picking the record.
        Cadastro cadastro = new Cadastro("tb_cliente", cmbCliente, new String[]{"nome", "telefone", "saldo"},
                txtNome, txtTelefone, txtSaldo);
        // The array is read by position: 0 is Salvar, 1 Alterar, 2 Eliminar and 3 Cancelar. The
        // same array goes whole to montar, so the bottom row shows the buttons in that order.
        JButton[] botoes = cadastro.botoes(this);
        btnSalvar = botoes[0];
        btnAlterar = botoes[1];
        btnEliminar = botoes[2];
        btnCancelar = botoes[3];
        Formulario.montar(this, Formulario.grelha("Cliente:", cmbCliente, "Nome:", txtNome, "Telefone:", txtTelefone,
            "Saldo:", txtSaldo), null, botoes);
    }
}
