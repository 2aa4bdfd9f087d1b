/*
 * Checks that the company screen loads the name of company 1 and saves an edited tax number to the
 * database.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class EmpresaVisaoTest {

    @Test
    void mostraEGuardaEmpresa() {
        // The current value is kept so the last line can restore it, because the test edits a
        // shared row.
        Object nif = BDConexao.valor("SELECT nif FROM tb_empresa WHERE codigo = 1");
        EmpresaVisao ecra = new EmpresaVisao(null, false);
        assertEquals(BDConexao.valor("SELECT nome FROM tb_empresa WHERE codigo = 1"), Ecra.texto(ecra, "txtNome"));
        Ecra.texto(ecra, "txtNif", "123");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals("123", BDConexao.valor("SELECT nif FROM tb_empresa WHERE codigo = 1"));
        BDConexao.executar("UPDATE tb_empresa SET nif = ? WHERE codigo = 1", nif);
    }
}
