/*
 * Places orders through the order screen against a customer balance of 10. Each accepted order
 * lowers the balance by price times quantity, and an order above the remaining balance is refused.
 * The helpers cliente and produto insert fresh, uniquely named rows that other test classes reuse,
 * and saldo reads a balance back as text.
 */
package visao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.BDConexao;
import util.Ecra;

class EfectuarEncomendasVisaoTest {

    static String cliente() {
        String nome = Ecra.nome("Cliente");
        BDConexao.executar("INSERT INTO tb_cliente (nome, saldo) VALUES (?, 10)", nome);
        return nome;
    }

    static String saldo(String cliente) {
        return String.valueOf(BDConexao.valor("SELECT saldo FROM tb_cliente WHERE nome = ?", cliente));
    }

    static String produto() {
        String nome = Ecra.nome("Produto");
        BDConexao.executar("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", nome);
        // LAST_INSERT_ID() is the product type just inserted, and in the stock insert below it is
        // the new product, so these three inserts must stay in this order.
        BDConexao.executar("INSERT INTO tb_produto (designacao, cod_Tipo_Produto) VALUES (?, LAST_INSERT_ID())", nome);
        BDConexao.executar("INSERT INTO tb_stock (cod_produto_codigo, cod_armazem, data_entrada, status, preco_venda)"
                + " VALUES (LAST_INSERT_ID(), (SELECT MIN(codigo) FROM tb_armazem), CURDATE(), 'Activo', 2.5)");
        return nome;
    }

    @Test
    void encomendaBaixaSaldoEAcimaDoSaldoRecusada() {
        String cliente = cliente();
        String produto = produto();
        EfectuarEncomendasVisao ecra = new EfectuarEncomendasVisao(1);
        Ecra.escolher(ecra, "cmbCliente", cliente);
        Ecra.escolher(ecra, "cmbProduto", produto);
        assertEquals("2.50", Ecra.texto(ecra, "txtPreco"));
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("Pf. Pre\u00eancha o campo Quantidade: ", Ecra.ultima());
        Ecra.texto(ecra, "txtQuantidade", "3");
        Ecra.clicar(ecra, "btnSalvar");
        // 3 units at 2.50 cost 7.50 and leave 2.50, so 2 more (5.00) must be refused, and only the
        // first order stays in tb_encomenda.
        Ecra.texto(ecra, "txtQuantidade", "2");
        Ecra.clicar(ecra, "btnSalvar");
        assertEquals("SALDO INSUFICIENTE!...", Ecra.ultima());
        assertEquals("2.50", saldo(cliente));
        assertEquals("7.50 3", String.valueOf(BDConexao.valor("SELECT CONCAT(SUM(valor), ' ', SUM(quantidade)) FROM tb_encomenda"
                + " WHERE cod_usuario = 1 AND cod_cliente = (SELECT codigo FROM tb_cliente WHERE nome = ?)", cliente)));
    }
}
