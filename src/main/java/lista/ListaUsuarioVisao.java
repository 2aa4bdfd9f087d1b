/*
 * Window listing every user's code and name, sorted by name.
 */
package lista;

public class ListaUsuarioVisao extends Listagem {

    public ListaUsuarioVisao() {
        super("LISTA_USUARIOS", "Codigo", "Nome");
        listar("SELECT codigo, nome FROM tb_usuario ORDER BY nome");
    }
}
