package modelo;

/**
 * A permission given to a user (tb_item_permissao).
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
