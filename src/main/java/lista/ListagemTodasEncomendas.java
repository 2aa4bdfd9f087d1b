package lista;

public class ListagemTodasEncomendas {

    public ListagemTodasEncomendas() {
    }
}
