/*
 * Dialog that annuls a sale by number. After a confirmation, one conditional update marks the sale
 * annulled. Each of the sale's items is then passed to Formulario.mexerStock with its stock row
 * and quantity, and one message reports whether every step worked.
 */
package visao;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.BDConexao;

/**
 * Annuls a sale, given its number: it is marked annulled and its quantities go back to stock.
 */
public class AnulamentoFacturaVisao extends JDialog {

    public AnulamentoFacturaVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_ANULAMENTO FACTURA ::::...");
        txtNumero = Formulario.texto();
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Anular", e -> btnSalvarActionPerformed());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("N\u00famero da Factura:", txtNumero), null, btnSalvar, btnCancelar);
    }

    /**
     * Only an existing sale that is not yet annulled changes; any other number gets the error message.
     */
    private void btnSalvarActionPerformed() {
        String venda = txtNumero.getText();
        // Any answer but YES, including closing the prompt, leaves the sale untouched.
        if (JOptionPane.showConfirmDialog(null, "TENS A CERTEZA QUE PRETENDES ANULAR A FACTURA: " + venda) != JOptionPane.YES_OPTION) {
            return;
        }
        // The NOT anulada condition means a second annulment changes no row, so executar returns
        // false and the stock is not restored twice. The typed number goes as a parameter.
        if (!BDConexao.executar("UPDATE tb_venda SET anulada = TRUE WHERE codigo = ? AND NOT anulada", venda)) {
            JOptionPane.showMessageDialog(null, "ESTA FACTURA NAO EXISTE OU JA FOI ANULADA", "ERRO", JOptionPane.ERROR_MESSAGE);
            return;
        }
        boolean certo = true;
        for (Vector<Object> linha : BDConexao.consultar("SELECT cod_stock, quantidade FROM tb_item_venda WHERE cod_venda = ?", venda)) {
            // certo is ANDed after the call, so one failed item does not stop the rest. With items
            // A ok, B failed and C ok, all three are tried and certo ends false.
            certo = Formulario.mexerStock(linha.get(0), linha.get(1)) && certo;
        }
        Formulario.resultado(certo, "ANULADOS", "ANULAR");
        // The field is cleared whatever the outcome of the stock updates.
        txtNumero.setText("");
    }

    private JButton btnCancelar;
    private JButton btnSalvar;
    private JTextField txtNumero;
}
