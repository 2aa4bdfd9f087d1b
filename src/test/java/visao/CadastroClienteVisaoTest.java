package visao;

import org.junit.jupiter.api.Test;

class CadastroClienteVisaoTest {

    /** The balance typed is not saved: it starts at 0. */
    @Test
    void registaCliente() {
        Registo.registo(new CadastroClienteVisao(), "cmbCliente", "tb_cliente", "txtSaldo", "saldo", "5", "0.00");
    }
}
