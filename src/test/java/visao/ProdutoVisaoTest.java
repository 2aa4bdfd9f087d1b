/*
 * Checks the product screen from end to end. A product saved under a new type keeps that type and
 * its price, and it appears on the stock screen when its type is chosen. It can then be renamed
 * and deleted.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class ProdutoVisaoTest {

    @Test
    void registaProduto() throws SQLException {
        String tipo = Ecra.nome("T");
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", tipo);
        ProdutoVisao ecra = new ProdutoVisao(null, false);
        Ecra.escolher(ecra, "cmbTipoProduto", tipo);
        // 12.5 typed is stored and shown as 12.50, and the returned unique name is the key for the
        // later lookups.
        String nome = Registo.salvar(ecra, "cmbProduto", "tb_produto", "designacao", "txtPreco", "preco", "12.5", "12.50");
        assertEquals(tipo, BDConexao.valor("SELECT t.designacao FROM tb_produto p JOIN tb_tipo_produto t"
                + " ON t.codigo = p.cod_Tipo_Produto WHERE p.designacao = ?", nome));
        StockVisao stock = new StockVisao(null, false);
        Ecra.escolher(stock, "cmbtipoProduto", tipo);
        assertEquals(nome, Ecra.escolhido(stock, "cmbProduto"));
        Registo.alterarEliminar(ecra, "cmbProduto", "tb_produto", "designacao", nome);
        // The type is removed last, after its product is gone.
        BDConexao.executar("DELETE FROM tb_tipo_produto WHERE designacao = ?", tipo);
    }
}
