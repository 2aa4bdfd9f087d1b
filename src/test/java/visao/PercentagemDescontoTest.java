/*
 * Checks that the discount screen saves a percentage for a product chosen by name and stores it
 * with two decimals. The test removes its own product and type afterwards.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class PercentagemDescontoTest {

    @Test
    void guardaPercentagem() throws SQLException {
        String nome = Ecra.nome("P");
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", nome);
        // The product is linked to its type by looking the type up under the same unique name.
        BDConexao.executar("INSERT INTO tb_produto (designacao, preco, cod_Tipo_Produto) SELECT ?, 10, codigo FROM tb_tipo_produto WHERE designacao = ?", nome, nome);
        PercentagemDesconto ecra = new PercentagemDesconto(null, false);
        Ecra.escolher(ecra, "cmbProduto", nome);
        Ecra.texto(ecra, "txtPercentagem", "15");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("DADOS   SALVOS COM SUCESSO NA BD!...", Ecra.ultima());
        assertEquals(new BigDecimal("15.00"), BDConexao.valor("SELECT percentagem_desconto FROM tb_produto WHERE designacao = ?", nome));
        // The product row is deleted before the type it references.
        BDConexao.executar("DELETE FROM tb_produto WHERE designacao = ?", nome);
        BDConexao.executar("DELETE FROM tb_tipo_produto WHERE designacao = ?", nome);
    }
}
