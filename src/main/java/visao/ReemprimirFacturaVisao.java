/*
 * Reprints an invoice. The typed number is first looked up in tb_venda, and only when a sale with
 * that code exists is it passed to VendaUsuarioVisao.factura, the same report the sale screen
 * shows after saving. A number that matches no sale gets an error box and nothing else.
 */
package visao;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;

import util.BDConexao;

/**
 * Shows a sale's invoice again, given its number.
 */
public class ReemprimirFacturaVisao extends JDialog {

    public ReemprimirFacturaVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_REEMPRIMIR FACTURA ::::...");
        txtNumero = Formulario.texto();
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Imprimir", e -> btnSalvarActionPerformed());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("N\u00famero da Factura:", txtNumero), null, btnSalvar, btnCancelar);
    }

    private void btnSalvarActionPerformed() {
        // The check treats a null result as "no row", so a number such as 0, or text that matches
        // no sale code, stops here before any report is built.
        if (BDConexao.valor("SELECT codigo FROM tb_venda WHERE codigo = ?", txtNumero.getText()) == null) {
            JOptionPane.showMessageDialog(null, "ESTA FACTURA NAO EXISTE", "ERRO", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // The text is passed on as typed, and report or database errors are only logged.
            VendaUsuarioVisao.factura(txtNumero.getText());
        } catch (JRException | SQLException ex) {
            Logger.getLogger(ReemprimirFacturaVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private JButton btnCancelar;
    private JButton btnSalvar;
    private JTextField txtNumero;
}
