/*
 * Checks BDConexao lookups against rows the test inserts: a type, two products of that type, and
 * stock of one product in warehouses 1 and 2. It then asserts what each lookup returns, including
 * 0 when nothing matches. The second test checks that operacao gives true only when a row changes.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class BDConexaoTest {

    @Test
    void procuraDeProdutosNoStock() throws Exception {
        BDConexao conexao = new BDConexao();
        String tipo = Ecra.nome("T");
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", tipo);
        int codTipo = conexao.getCodigoPublico("tb_tipo_produto", tipo);
        String[] campos = {"designacao", "cod_Tipo_Produto"};
        // The values pair by position with campos.
        BDConexao.operacao(1, "tb_produto", 0, campos, tipo + "a", codTipo);
        BDConexao.operacao(1, "tb_produto", 0, campos, tipo + "b", codTipo);
        int a = conexao.getCodigoPublico("tb_produto", tipo + "a");
        for (int armazem = 1; armazem <= 2; armazem++) {
            BDConexao.executar("INSERT INTO tb_stock (cod_produto_codigo, cod_armazem, data_entrada, status) VALUES (?, ?, CURDATE(), 'Activo')", a, armazem);
        }
        // A product in two warehouses shows once; a product without stock does not show.
        assertEquals(List.of(tipo + "a"), conexao.getElementosProdutoStockLike(tipo));
        assertEquals(List.of(tipo + "a", tipo + "b"), conexao.getElementos2("tb_produto", "designacao", "cod_Tipo_Produto", codTipo));
        // Warehouse 2's stock row was inserted later, so its code is higher.
        assertTrue(conexao.getCodigoStockByCodArmazem(a, 2) > conexao.getCodigoStockByCodArmazem(a, 1));
        // Looking up by product alone returns the same code as warehouse 1's row.
        assertEquals(conexao.getCodigoStockByCodArmazem(a, 1), conexao.getCodigoByCodigoPublico("tb_stock", "codigo", "cod_produto_codigo", a));
        assertEquals(0, conexao.getCodigoStockByCodArmazem(conexao.getCodigoPublico("tb_produto", tipo + "b"), 1));
        // No product has the designation "null", so 0 comes back.
        assertEquals(0, conexao.getCodigoPublico("tb_produto", "null"));
    }

    @Test
    void operacaoSoDaCertoQuandoMudaUmaLinha() {
        String[] campos = {"designacao"};
        // Code −1 matches no row, so operations 2 and 3 change nothing and give false.
        assertFalse(BDConexao.operacao(2, "tb_tipo_produto", -1, campos, Ecra.nome("X")));
        assertFalse(BDConexao.operacao(3, "tb_tipo_produto", -1, campos));
        String nome = Ecra.nome("X");
        assertTrue(BDConexao.operacao(1, "tb_tipo_produto", 0, campos, nome));
        // Inserting the same designation a second time gives false.
        assertFalse(BDConexao.operacao(1, "tb_tipo_produto", 0, campos, nome));
        // With true, the element list starts with an empty entry.
        assertEquals("", new BDConexao().getElementos("tb_armazem", "designacao", true).get(0));
    }
}
