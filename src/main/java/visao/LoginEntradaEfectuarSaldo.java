/*
 * Gives a customer's balance a top-up in two steps. The screen opens with a password panel above a
 * hidden customer and amount panel, and Salvar is disabled. entrar checks the typed password
 * against the tb_usuario row of the user code given to the constructor. On a match it swaps the
 * panels, enables Salvar and repacks. salvar then adds the typed amount to the selected customer's
 * saldo through somarSaldo.
 */
package visao;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import util.BDConexao;

/**
 * Adds an amount to a customer's balance, after the password of the user it was opened for.
 */
public class LoginEntradaEfectuarSaldo extends FormularioSaldo {

    private final int cod_utilizador;

    public LoginEntradaEfectuarSaldo(int cod_utilizador) {
        super("SALDO");
        this.cod_utilizador = cod_utilizador;
        initComponents();
        mostrar();
    }

    private void initComponents() {
        // The login panel goes to the north, above the field panel that the base class placed in
        // the centre.
        pnLogin = painel("LOGIN");
        txtSenha = campo(pnLogin, "Senha:", new JPasswordField(12));
        btnEntrar = new JButton("Entrar");
        btnEntrar.addActionListener(evt -> entrar());
        pnLogin.add(btnEntrar);
        add(pnLogin, BorderLayout.NORTH);

        cmbCliente = cmbClientes();
        txtValor = campo(pnCampos, "Valor:", new JTextField(12));
        btnSalvar = botao(Formulario.SALVAR, "Salvar", evt -> salvar());
        // The fields are hidden and Salvar is disabled, so nothing can be saved before entrar
        // succeeds.
        pnCampos.setVisible(false);
        btnSalvar.setEnabled(false);
    }

    private void entrar() {
        // A null result counts as a wrong password and stops the unlock. The password characters
        // are turned into a String to serve as the query parameter.
        if (BDConexao.valor("SELECT codigo FROM tb_usuario WHERE codigo = ? AND senha = ?", cod_utilizador,
                new String(txtSenha.getPassword())) == null) {
            JOptionPane.showMessageDialog(null, "SENHA INCORRECTA!...", "ERRO", JOptionPane.ERROR_MESSAGE);
            return;
        }
        pnLogin.setVisible(false);
        pnCampos.setVisible(true);
        btnSalvar.setEnabled(true);
        // Repacked because the visible panel has changed, which changes the window size.
        pack();
    }

    private void salvar() {
        if (Formulario.vazio(txtValor, "Valor")) {
            return;
        }
        // The amount is parsed as a BigDecimal and added as typed. Example: 150.50 on a balance of
        // 100.00 gives 250.50. A negative amount such as -20 lowers the balance.
        Formulario.resultado(somarSaldo(codigoCliente(cmbCliente), new BigDecimal(txtValor.getText())), "SALVOS", "SALVAR");
        txtValor.setText("");
    }

    private JPanel pnLogin;
    private JPasswordField txtSenha;
    private JButton btnEntrar;
    private JComboBox<Object> cmbCliente;
    private JTextField txtValor;
    private JButton btnSalvar;
}
