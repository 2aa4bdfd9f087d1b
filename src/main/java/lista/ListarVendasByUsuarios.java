/*
 * Window listing one user's sales. A combo of user names reruns the query on each pick.
 */
package lista;

import javax.swing.JComboBox;

public class ListarVendasByUsuarios extends Listagem {

    private JComboBox<Object> cmbUsuario;

    public ListarVendasByUsuarios() {
        super("VENDAS_USUARIO", "Numero", "Data", "Total", "Credito", "Anulada");
        // The combo's listener relists on each pick. The call that follows fills the table for the
        // name shown first.
        cmbUsuario = combo("tb_usuario", this::listar);
        listar();
    }

    private void listar() {
        listar("SELECT v.codigo, v.data_venda, v.total, v.credito, v.anulada FROM tb_venda v"
                + " JOIN tb_usuario u ON u.codigo = v.cod_usuario WHERE u.nome = ? ORDER BY v.codigo",
                cmbUsuario.getSelectedItem());
    }
}
