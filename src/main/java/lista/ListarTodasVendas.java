package lista;

public class ListarTodasVendas {

    public ListarTodasVendas() {
    }
}
