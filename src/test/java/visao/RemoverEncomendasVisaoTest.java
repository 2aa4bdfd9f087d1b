/*
 * Checks that deleting an order on the order removal screen removes the row and gives its value
 * back to the customer's balance.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class RemoverEncomendasVisaoTest {

    @Test
    void eliminarDevolveOValorAoSaldo() {
        String cliente = EfectuarEncomendasVisaoTest.cliente();
        String produto = EfectuarEncomendasVisaoTest.produto();
        // The order of 2 units worth 5 is inserted directly without lowering the balance, so the
        // refund takes the starting 10 to 15.00.
        BDConexao.executar("INSERT INTO tb_encomenda (cod_cliente, cod_produto, quantidade, valor, data_encomenda, cod_usuario)"
                + " SELECT c.codigo, p.codigo, 2, 5, CURDATE(), 1 FROM tb_cliente c, tb_produto p WHERE c.nome = ? AND p.designacao = ?", cliente, produto);
        Object codigo = BDConexao.valor("SELECT LAST_INSERT_ID()");
        RemoverEncomendasVisao ecra = new RemoverEncomendasVisao();
        // The combo item joins code, customer, product and value with " - ", and the value appears
        // with two decimals.
        String item = codigo + " - " + cliente + " - " + produto + " - 5.00";
        Ecra.escolher(ecra, "cmbEncomenda", item);
        assertEquals(item, Ecra.escolhido(ecra, "cmbEncomenda"));
        Ecra.clicar(ecra, "btnEliminar");
        assertEquals("15.00", EfectuarEncomendasVisaoTest.saldo(cliente));
        assertNull(BDConexao.valor("SELECT codigo FROM tb_encomenda WHERE codigo = ?", codigo));
    }
}
