/*
 * Two entries of 7 units, dated 10 and 20 March 1995, are listed for the range 5 to 15 March by
 * setting both date choosers and clicking btnListar. Only the first entry falls inside the range.
 * So its date, product, warehouse 1's name, quantity and user 1's name must appear, while the
 * second product must not.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import com.toedter.calendar.JDateChooser;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarEntradasProdutosPorEntervaloDataTest {

    @Test
    void soAsEntradasEntreAsDatas() throws Exception {
        String dentro = Ecra.nome("P"), fora = Ecra.nome("P");
        for (String produto : List.of(dentro, fora)) {
            Dados.inserir("INSERT INTO tb_entrada (cod_stock, quantidade, data_entrada, cod_usuario) VALUES (?, 7, ?, 1)",
                    Dados.stock(produto, 0, 0), produto.equals(dentro) ? "1995-03-10" : "1995-03-20");
        }
        ListarEntradasProdutosPorEntervaloData ecra = new ListarEntradasProdutosPorEntervaloData();
        Ecra.<JDateChooser>campo(ecra, "dataInicio").setDate(Date.valueOf("1995-03-05"));
        Ecra.<JDateChooser>campo(ecra, "dataFim").setDate(Date.valueOf("1995-03-15"));
        Ecra.clicar(ecra, "btnListar");
        assertTrue(Dados.celulas(ecra).containsAll(List.of("1995-03-10", dentro, "Armazem Central", "7", "admin")));
        assertFalse(Dados.celulas(ecra).contains(fora));
    }
}
