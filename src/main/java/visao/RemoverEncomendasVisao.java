/*
 * Lists every order with its customer, product and value. Deleting one first adds the order's
 * value to the customer's saldo, then removes the order, then reloads the list. The order code is
 * read back out of the combo text, so the item format built in carregar and the parsing in
 * eliminar must agree.
 */
package visao;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import util.BDConexao;

/**
 * Deletes an order and gives its value back to the customer's balance.
 */
public class RemoverEncomendasVisao extends FormularioSaldo {

    public RemoverEncomendasVisao() {
        super("ENCOMENDA");
        initComponents();
        mostrar();
    }

    private void initComponents() {
        cmbEncomenda = campo(pnCampos, "Encomenda:", new JComboBox<>());
        carregar();
        btnEliminar = botao(Formulario.ELIMINAR, "Eliminar", evt -> eliminar());
    }

    /** Items "number - customer - product - value". */
    private void carregar() {
        cmbEncomenda.setModel(new DefaultComboBoxModel<>(BDConexao.coluna("SELECT CONCAT(e.codigo, ' - ', c.nome, ' - ', p.designacao, ' - ', e.valor)"
                + " FROM tb_encomenda e JOIN tb_cliente c ON c.codigo = e.cod_cliente JOIN tb_produto p ON p.codigo = e.cod_produto ORDER BY e.codigo")));
    }

    private void eliminar() {
        String encomenda = String.valueOf(cmbEncomenda.getSelectedItem());
        if (JOptionPane.showConfirmDialog(null, "TENS A CERTEZA QUE PRETENDES ELIMINAR A ENCOMENDA: " + encomenda) != JOptionPane.YES_OPTION) {
            return;
        }
        // The code is the text before the first " - "; for "42 - C1 - P1 - 30.00" it is 42.
        int codigo = Integer.parseInt(encomenda.split(" - ")[0]);
        // The balance update joins on the order row, so it must run before the delete, and &&
        // skips the delete when the update fails. With valor 30 and saldo 100, the customer ends
        // at 130.
        Formulario.resultado(BDConexao.executar("UPDATE tb_cliente c JOIN tb_encomenda e ON e.cod_cliente = c.codigo SET c.saldo = c.saldo + e.valor WHERE e.codigo = ?", codigo)
                && BDConexao.operacao(3, "tb_encomenda", codigo, null), "ELIMNADO", "ELIMINAR");
        // Reloads so the removed order leaves the combo.
        carregar();
    }

    private JComboBox<Object> cmbEncomenda;
    private JButton btnEliminar;
}
