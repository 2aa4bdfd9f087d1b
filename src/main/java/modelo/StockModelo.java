/*
 * Holder of one tb_stock row. StockController.getStockProduto builds it from a query, and
 * StockController.operacao reads it when writing.
 */
package modelo;

/**
 * A stock row (tb_stock): a product in a warehouse.
 */
public class StockModelo {

    private int codigo;
    private int codigo_produto;
    private int cod_armazem;
    /**
     * Kept as text. getStockProduto fills it with String.valueOf of the column, so its format is
     * whatever the driver's value prints as.
     */
    private String dataEntrada;
    /**
     * StockController.operacao writes this and quantidade_antiga only on a save, never on an
     * alter.
     */
    private int quantidade_existente;
    private int quantidade_antiga;
    private String status;
    private float preco_venda;
    private int quantidadeCritica;
    /**
     * ListarProdutosAcomprar lists a stock row once the quantity on hand is at or below this
     * value, for example 5 on hand with a low quantity of 5.
     */
    private int quantidadeBaixa;

    /**
     * The argument order follows the column order of getStockProduto's SELECT, not the order of
     * StockController.CAMPOS.
     */
    public StockModelo(int codigo, int codigo_produto, int cod_armazem, String dataEntrada, int quantidade_existente,
            int quantidade_antiga, String status, float preco_venda, int quantidadeCritica, int quantidadeBaixa) {
        this.codigo = codigo;
        this.codigo_produto = codigo_produto;
        this.cod_armazem = cod_armazem;
        this.dataEntrada = dataEntrada;
        this.quantidade_existente = quantidade_existente;
        this.quantidade_antiga = quantidade_antiga;
        this.status = status;
        this.preco_venda = preco_venda;
        this.quantidadeCritica = quantidadeCritica;
        this.quantidadeBaixa = quantidadeBaixa;
    }

    public int getCodigo() {
        return codigo;
    }

    public int getCodigo_produto() {
        return codigo_produto;
    }

    public int getCod_armazem() {
        return cod_armazem;
    }

    public String getDataEntrada() {
        return dataEntrada;
    }

    public int getQuantidade_existente() {
        return quantidade_existente;
    }

    public int getQuantidade_antiga() {
        return quantidade_antiga;
    }

    public String getStatus() {
        return status;
    }

    public float getPreco_venda() {
        return preco_venda;
    }

    public int getQuantidadeCritica() {
        return quantidadeCritica;
    }

    public int getQuantidadeBaixa() {
        return quantidadeBaixa;
    }
}
