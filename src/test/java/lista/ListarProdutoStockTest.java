/*
 * A stock row of 4 units at 12 must show its name, warehouse 1's name, the quantity, the price as
 * 12.00 and the status.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarProdutoStockTest {

    @Test
    void mostraOStock() {
        String nome = Ecra.nome("P");
        Dados.stock(nome, 4, 0);
        assertTrue(Dados.celulas(new ListarProdutoStock()).containsAll(List.of(nome, "Armazem Central", "4", "12.00", "Activo")));
    }
}
