/*
 * Maps ProdutoModelo to tb_produto rows. operacao hands the model's code and three fields to
 * BDConexao.operacao to save, alter or delete. getProduto builds a model from the first row of a
 * query by code.
 */
package controller;

import java.sql.SQLException;
import java.util.Vector;

import modelo.ProdutoModelo;

import util.BDConexao;

public class ProdutoController {

    private BDConexao conexao;

    public ProdutoController(BDConexao conexao) {
        this.conexao = conexao;
    }

    public boolean operacao(int operacao, ProdutoModelo modelo) {
        // The names and the three getter values must stay in the same order, because
        // BDConexao.operacao pairs them by position.
        return BDConexao.operacao(operacao, "tb_produto", modelo.getCodigo(), new String[]{"designacao", "preco", "cod_Tipo_Produto"},
                modelo.getDesignacao(), modelo.getPreco(), modelo.getCod_Tipo_Produto());
    }

    /**
     * The product with the given code; an empty model when there is none.
     */
    public ProdutoModelo getProduto(int codigo) throws SQLException {
        for (Vector<Object> linha : BDConexao.consultar("SELECT codigo, designacao, preco, cod_Tipo_Produto FROM tb_produto WHERE codigo = ?", codigo)) {
            // The loop returns on its first row. preco is read through Number, so any numeric type
            // the driver gives becomes a float.
            return new ProdutoModelo((Integer) linha.get(0), (String) linha.get(1), ((Number) linha.get(2)).floatValue(), (Integer) linha.get(3));
        }
        return new ProdutoModelo();
    }
}
