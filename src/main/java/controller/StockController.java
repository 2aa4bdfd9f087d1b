/*
 * Maps StockModelo to tb_stock rows. operacao writes a stock row through BDConexao.operacao. exist
 * and exist_armazem test whether a product has a row in any warehouse or in one warehouse.
 * getStockProduto reads the full row for a product and warehouse pair.
 */
package controller;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import modelo.StockModelo;

import util.BDConexao;

public class StockController {

    /**
     * The order here must match the valores array in operacao. The last two names, the quantity
     * columns, are the ones an alter leaves out.
     */
    private static final String[] CAMPOS = {"cod_produto_codigo", "cod_armazem", "data_entrada", "status", "preco_venda",
        "quantidade_critica", "quantidade_baixa", "quantidade_existente", "quantidade_antiga"};

    private BDConexao conexao;

    public StockController(BDConexao conexao) {
        this.conexao = conexao;
    }

    /**
     * Save (1) inserts the row with its quantities; alter (2) changes its data but not the
     * quantities, which change only through entries and sales.
     */
    public boolean operacao(int operacao, StockModelo m) {
        Object[] valores = {m.getCodigo_produto(), m.getCod_armazem(), m.getDataEntrada(), m.getStatus(), m.getPreco_venda(),
            m.getQuantidadeCritica(), m.getQuantidadeBaixa(), m.getQuantidade_existente(), m.getQuantidade_antiga()};
        // A save (1) uses all 9 fields. Any other operation uses the first 7, so an alter (2)
        // leaves quantidade_existente and quantidade_antiga as they are. Delete (3) ignores the
        // fields.
        int campos = operacao == 1 ? CAMPOS.length : CAMPOS.length - 2;
        // Both arrays are cut to the same length, so names and values stay paired.
        return BDConexao.operacao(operacao, "tb_stock", m.getCodigo(), Arrays.copyOf(CAMPOS, campos), Arrays.copyOf(valores, campos));
    }

    public boolean exist(int cod_produto) {
        // True when the product has a row in any warehouse. BDConexao.valor gives null when the
        // query returns no row.
        return BDConexao.valor("SELECT codigo FROM tb_stock WHERE cod_produto_codigo = ?", cod_produto) != null;
    }

    public boolean exist_armazem(int cod_produto, int cod_armazem) throws SQLException {
        // getCodigoStockByCodArmazem gives 0 when no row matches the pair.
        return conexao.getCodigoStockByCodArmazem(cod_produto, cod_armazem) != 0;
    }

    /**
     * The product's stock row in the warehouse; SQLException when the product is not in that warehouse.
     */
    public StockModelo getStockProduto(int cod_produto, int cod_armazem) throws SQLException {
        for (Vector<Object> l : BDConexao.consultar("SELECT codigo, cod_produto_codigo, cod_armazem, data_entrada, quantidade_existente,"
                + " quantidade_antiga, status, preco_venda, quantidade_critica, quantidade_baixa FROM tb_stock"
                + " WHERE cod_produto_codigo = ? AND cod_armazem = ?", cod_produto, cod_armazem)) {
            // data_entrada becomes text through String.valueOf. preco_venda goes through Number to
            // a float.
            return new StockModelo((Integer) l.get(0), (Integer) l.get(1), (Integer) l.get(2), String.valueOf(l.get(3)), (Integer) l.get(4),
                    (Integer) l.get(5), (String) l.get(6), ((Number) l.get(7)).floatValue(), (Integer) l.get(8), (Integer) l.get(9));
        }
        // Reached when the query gave no row. That includes the case where consultar logged an
        // error and returned an empty list.
        throw new SQLException("PRODUTO SEM STOCK NESTE ARMAZEM");
    }
}
