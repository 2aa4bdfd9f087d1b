/*
 * With a low mark of 5, stocks of 2 and 5 must be listed and 6 must not. A product is therefore
 * due for purchase once its quantity is at or below the mark.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarProdutosAcomprarTest {

    @Test
    void soOsQueChegaramAQuantidadeBaixa() throws Exception {
        String abaixo = Ecra.nome("P"), igual = Ecra.nome("P"), acima = Ecra.nome("P");
        Dados.stock(abaixo, 2, 5);
        Dados.stock(igual, 5, 5);
        Dados.stock(acima, 6, 5);
        List<String> celulas = Dados.celulas(new ListarProdutosAcomprar());
        assertTrue(celulas.containsAll(List.of(abaixo, igual)));
        assertFalse(celulas.contains(acima));
    }
}
