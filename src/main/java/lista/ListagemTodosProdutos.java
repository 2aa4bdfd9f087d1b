package lista;

public class ListagemTodosProdutos {

    public ListagemTodosProdutos() {
    }
}
