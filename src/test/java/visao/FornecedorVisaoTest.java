/*
 * Runs the shared save, alter and delete checks on the supplier screen, then checks that saving
 * with an empty name is refused.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.Ecra;

class FornecedorVisaoTest {

    @Test
    void registaFornecedor() {
        FornecedorVisao ecra = new FornecedorVisao(null, false);
        Registo.registo(ecra, "cmbFornecedor", "tb_fornecedor", "txtEndereco", "endereco", "Rua 1", "Rua 1");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Pre\u00eancha o campo Nome: ", Ecra.ultima());
    }
}
