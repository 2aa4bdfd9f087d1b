/*
 * Maps TipoProdutoModelo to tb_tipo_produto rows. operacao writes its single designacao field,
 * getCodigo finds a type by name, and getTipoProdutoModelo reads one type by code.
 */
package controller;

import java.sql.SQLException;
import java.util.Vector;

import modelo.TipoProdutoModelo;

import util.BDConexao;

public class TipoProdutoController {

    private BDConexao conexao;

    public TipoProdutoController(BDConexao conexao) {
        this.conexao = conexao;
    }

    public boolean operacao(int operacao, TipoProdutoModelo modelo) {
        return BDConexao.operacao(operacao, "tb_tipo_produto", modelo.getCodigo(), new String[]{"designacao"}, modelo.getDesignacao());
    }

    public int getCodigo(String designacao) throws SQLException {
        // Gives 0 when no type has that designacao.
        return conexao.getCodigoPublico("tb_tipo_produto", designacao);
    }

    /**
     * The type with the given code; an empty model when there is none.
     */
    public TipoProdutoModelo getTipoProdutoModelo(int codigo) throws SQLException {
        for (Vector<Object> linha : BDConexao.consultar("SELECT codigo, designacao FROM tb_tipo_produto WHERE codigo = ?", codigo)) {
            return new TipoProdutoModelo((Integer) linha.get(0), (String) linha.get(1));
        }
        // With no row, the model has code 0 and a null designacao.
        return new TipoProdutoModelo();
    }
}
