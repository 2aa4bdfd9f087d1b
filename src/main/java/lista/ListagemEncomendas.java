/*
 * Window listing one client's orders. A combo of client names refilters the table on each pick.
 */
package lista;

import javax.swing.JComboBox;

public class ListagemEncomendas extends Listagem {

    private JComboBox<Object> cmbCliente;

    public ListagemEncomendas() {
        super("ENCOMENDAS_CLIENTE", "Numero", "Produto", "Quantidade", "Valor", "Data");
        cmbCliente = combo("tb_cliente", this::listar);
        listar();
    }

    private void listar() {
        // Filters on the client's name, not the code, so clients who share a name are listed
        // together.
        listar("SELECT e.codigo, p.designacao, e.quantidade, e.valor, e.data_encomenda FROM tb_encomenda e"
                + " JOIN tb_produto p ON p.codigo = e.cod_produto JOIN tb_cliente c ON c.codigo = e.cod_cliente"
                + " WHERE c.nome = ? ORDER BY e.codigo", cmbCliente.getSelectedItem());
    }
}
