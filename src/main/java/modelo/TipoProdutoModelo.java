/*
 * Holder of one tb_tipo_produto row: its code and designacao.
 */
package modelo;

/**
 * A product type (tb_tipo_produto).
 */
public class TipoProdutoModelo {

    private int codigo;
    private String designacao;

    /**
     * Empty model with code 0, returned when a code matches no type.
     */
    public TipoProdutoModelo() {
    }

    public TipoProdutoModelo(int codigo, String designacao) {
        this.codigo = codigo;
        this.designacao = designacao;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDesignacao() {
        return designacao;
    }
}
