/*
 * Checks that a stock entry on the entry screen is refused without a quantity. With a quantity, it
 * adds to the product's Loja stock, keeps the previous quantity and logs the entry for user 1.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class EntradaVisaoTest {

    @Test
    void entradaSomaAoStock() throws Exception {
        String produto = Vendas.produto(0);
        EntradaVisao ecra = new EntradaVisao(null, false, 1);
        Ecra.escolher(ecra, "cmbArmazem", "Loja");
        Ecra.escolher(ecra, "cmbProduto", produto);
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Insira a quantidade: ", Ecra.ultima());
        Ecra.texto(ecra, "txtQuantidade", "5");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        // The 10 units from Vendas.produto plus the 5 entered give 15, and 10 is kept as the old
        // quantity.
        assertEquals(15, Vendas.stock(produto, "quantidade_existente"));
        assertEquals(10, Vendas.stock(produto, "quantidade_antiga"));
        assertEquals(5, BDConexao.valor("SELECT e.quantidade FROM tb_entrada e WHERE e.cod_usuario = 1 AND e.cod_stock = ?",
                Vendas.stock(produto, "codigo")));
    }
}
