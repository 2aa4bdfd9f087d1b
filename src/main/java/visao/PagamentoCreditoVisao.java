/*
 * Lists credit sales that are neither paid nor annulled, each as one string, in a combo. Pagar
 * takes the sale code from the start of the chosen string, sets pago to true and reloads the list,
 * so the paid sale leaves the combo.
 */
package visao;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import util.BDConexao;

/**
 * Marks an unpaid credit sale that is not annulled as paid.
 */
public class PagamentoCreditoVisao extends JDialog {

    public PagamentoCreditoVisao(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_PAGAMENTO CREDITO ::::...");
        cmbVenda = Formulario.combo(getVendas());
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Pagar", e -> btnSalvarActionPerformed());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Venda - Cliente - Total:", cmbVenda), null, btnSalvar, btnCancelar);
    }

    private static Vector<Object> getVendas() {
        // CONCAT_WS joins codigo, cliente and total with " - ", so every item begins with the sale
        // codigo followed by a space.
        return BDConexao.coluna("SELECT CONCAT_WS(' - ', codigo, cliente, total) FROM tb_venda WHERE credito AND NOT pago AND NOT anulada ORDER BY codigo");
    }

    /**
     * The sale number is the start of the item picked.
     */
    private void btnSalvarActionPerformed() {
        // Example: for "17 - <cliente> - 500.00" the first piece of the split is "17". It is
        // passed to the query as a String parameter.
        String venda = String.valueOf(cmbVenda.getSelectedItem()).split(" ")[0];
        Formulario.resultado(BDConexao.executar("UPDATE tb_venda SET pago = TRUE WHERE codigo = ?", venda), "PAGOS", "PAGAR");
        // Reloads from the database instead of removing the item locally, so the list matches the
        // table after the update.
        cmbVenda.setModel(new DefaultComboBoxModel(getVendas()));
    }

    private JButton btnCancelar;
    private JButton btnSalvar;
    private JComboBox cmbVenda;
}
