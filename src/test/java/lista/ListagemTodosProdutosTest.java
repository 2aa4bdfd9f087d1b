/*
 * A new product's name must appear among the texts of the report of all products.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListagemTodosProdutosTest {

    @Test
    void mostraOsProdutos() {
        String nome = Ecra.nome("P");
        Dados.produto(nome, 0);
        assertTrue(Dados.textos(new ListagemTodosProdutos()).contains(nome));
    }
}
