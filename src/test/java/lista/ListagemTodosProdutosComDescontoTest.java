package lista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListagemTodosProdutosComDescontoTest {

    @Test
    void soOsProdutosComDesconto() {
        String com = Ecra.nome("P");
        Dados.produto(com, 10);
        List<String> textos = Dados.textos(new ListagemTodosProdutosComDesconto());
        assertEquals("9.00", textos.get(textos.indexOf(com) + 3));
    }
}
