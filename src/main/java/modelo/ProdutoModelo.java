/*
 * Holder of one tb_produto row, filled by ProdutoController.getProduto and read back by its
 * operacao when writing.
 */
package modelo;

/**
 * A product (tb_produto): name, purchase price and type.
 */
public class ProdutoModelo {

    private int codigo;
    private String designacao;
    private float preco;
    private int cod_Tipo_Produto;

    /**
     * Returned for a missing product: code 0, a null name, price 0 and type 0.
     */
    public ProdutoModelo() {
    }

    public ProdutoModelo(int codigo, String designacao, float preco, int cod_Tipo_Produto) {
        this.codigo = codigo;
        this.designacao = designacao;
        this.preco = preco;
        this.cod_Tipo_Produto = cod_Tipo_Produto;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDesignacao() {
        return designacao;
    }

    public float getPreco() {
        return preco;
    }

    public int getCod_Tipo_Produto() {
        return cod_Tipo_Produto;
    }
}
