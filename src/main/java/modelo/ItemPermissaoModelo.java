package modelo;

/**
 * Uma permissao dada a um utilizador (tb_item_permissao).
 */
public class ItemPermissaoModelo {

    private int idPermissao;

    public ItemPermissaoModelo() {
    }

    public ItemPermissaoModelo(int idPermissao) {
        this.idPermissao = idPermissao;
    }

    public int getIdPermissao() {
        return idPermissao;
    }
}
