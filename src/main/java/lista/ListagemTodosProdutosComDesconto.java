package lista;

public class ListagemTodosProdutosComDesconto {

    public ListagemTodosProdutosComDesconto() {
    }
}
