package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.Ecra;

class LoginEntradaEfectuarSaldoTest {

    @Test
    void senhaErradaNaoAdicionaCertaAdiciona() {
        String cliente = EfectuarEncomendasVisaoTest.cliente();
        LoginEntradaEfectuarSaldo ecra = new LoginEntradaEfectuarSaldo(1);
        Ecra.texto(ecra, "txtSenha", "ADMIN");
        Ecra.clicar(ecra, "btnEntrar");
        assertEquals("SENHA INCORRECTA!...", Ecra.ultima());
        Ecra.escolher(ecra, "cmbCliente", cliente);
        Ecra.texto(ecra, "txtValor", "5");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("10.00", EfectuarEncomendasVisaoTest.saldo(cliente));

        Ecra.texto(ecra, "txtSenha", "admin");
        Ecra.clicar(ecra, "btnEntrar");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("15.00", EfectuarEncomendasVisaoTest.saldo(cliente));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Pre\u00eancha o campo Valor: ", Ecra.ultima());
    }
}
