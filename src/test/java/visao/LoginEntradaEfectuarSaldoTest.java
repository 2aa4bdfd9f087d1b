/*
 * Checks that the balance top-up screen adds to a customer's balance only after the exact password
 * admin is entered. A wrong case or a trailing space is refused, and saving after that changes
 * nothing.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.Ecra;

class LoginEntradaEfectuarSaldoTest {

    @Test
    void senhaErradaNaoAdicionaCertaAdiciona() {
        String cliente = EfectuarEncomendasVisaoTest.cliente();
        LoginEntradaEfectuarSaldo ecra = new LoginEntradaEfectuarSaldo(1);
        Ecra.escolher(ecra, "cmbCliente", cliente);
        Ecra.texto(ecra, "txtValor", "5");
        for (String senha : new String[] {"ADMIN", "admin "}) {
            Ecra.texto(ecra, "txtSenha", senha);
            Ecra.clicar(ecra, "btnEntrar");
            assertEquals("SENHA INCORRECTA!...", Ecra.ultima());
            Ecra.clicar(ecra, "btnSalvar");
            assertEquals("10.00", EfectuarEncomendasVisaoTest.saldo(cliente));
        }

        // With the right password, 5 is added to the starting 10, giving 15.00. A second save is
        // then refused for an empty value, so the amount is added only once.
        Ecra.texto(ecra, "txtSenha", "admin");
        Ecra.clicar(ecra, "btnEntrar");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("15.00", EfectuarEncomendasVisaoTest.saldo(cliente));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Pre\u00eancha o campo Valor: ", Ecra.ultima());
    }
}
