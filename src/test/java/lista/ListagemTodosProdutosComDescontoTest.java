/*
 * A stock row selling at 12, whose product has a 10% discount, must show 12.00, 10.00 and 10.80
 * two to four texts after its name; 10.80 is 12 × (100 − 10) / 100.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class ListagemTodosProdutosComDescontoTest {

    @Test
    void precoDeVendaMenosODesconto() {
        String com = Ecra.nome("P");
        Dados.stock(com, 10, 15);
        BDConexao.executar("UPDATE tb_produto SET percentagem_desconto = 10 WHERE designacao = ?", com);
        List<String> textos = Dados.textos(new ListagemTodosProdutosComDesconto());
        assertEquals(List.of("12.00", "10.00", "10.80"), textos.subList(textos.indexOf(com) + 2, textos.indexOf(com) + 5));
    }
}
