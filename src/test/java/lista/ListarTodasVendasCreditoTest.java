package lista;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarTodasVendasCreditoTest {

    @Test
    void mostraAsVendasACredito() throws Exception {
        String cliente = Ecra.nome("C");
        Dados.venda("2024-01-02", 1, true, cliente, false);
        assertTrue(Dados.textos(new ListarTodasVendasCredito()).contains(cliente));
    }
}
