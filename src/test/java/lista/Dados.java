/*
 * Test fixtures: each helper inserts one row, with fixed values around its arguments, and returns
 * the generated code so tests can chain products, stock, sales, customers and orders. Names passed
 * in come from Ecra.nome, so rows left by other runs do not collide. celulas and textos read back
 * what a listing screen shows, from its table or from its filled report.
 */
package lista;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import util.BDConexao;
import util.Ecra;

/** Rows that the listing tests create, and what the listings show. */
class Dados {

    static int inserir(String sql, Object... valores) {
        BDConexao.executar(sql, valores);
        // The code is read right after the insert; it comes back as a Number and is narrowed to
        // int.
        return ((Number) BDConexao.valor("SELECT LAST_INSERT_ID()")).intValue();
    }

    static int usuario(String nome) {
        return inserir("INSERT INTO tb_usuario (nome, senha) VALUES (?, 'x')", nome);
    }

    static int produto(String nome, double desconto) {
        // Each product gets its own new type, so no existing type row is needed.
        int tipo = inserir("INSERT INTO tb_tipo_produto (designacao) VALUES (?)", Ecra.nome("T"));
        // The purchase price is always 10.
        return inserir("INSERT INTO tb_produto (designacao, preco, cod_Tipo_Produto, percentagem_desconto) VALUES (?, 10, ?, ?)",
                nome, tipo, desconto);
    }

    /** A new product with stock in warehouse 1; returns the stock code. */
    static int stock(String produto, int quantidade, int baixa) {
        // The stock sells at 12 in warehouse 1, baixa is stored as quantidade_baixa, and the
        // product has no discount.
        return inserir("INSERT INTO tb_stock (cod_produto_codigo, cod_armazem, data_entrada, quantidade_existente, status,"
                + " preco_venda, quantidade_baixa) VALUES (?, 1, CURDATE(), ?, 'Activo', 12, ?)",
                produto(produto, 0), quantidade, baixa);
    }

    static int venda(String data, int usuario, boolean credito, String cliente, boolean anulada) {
        // Every sale has total 5; data is passed as text.
        return inserir("INSERT INTO tb_venda (data_venda, cod_usuario, total, credito, cliente, anulada) VALUES (?, ?, 5, ?, ?, ?)",
                data, usuario, credito, cliente, anulada);
    }

    static int cliente(String nome) {
        return inserir("INSERT INTO tb_cliente (nome) VALUES (?)", nome);
    }

    static void encomenda(int cliente, int produto) {
        // Orders are always quantity 3 and value 30, placed by user 1.
        inserir("INSERT INTO tb_encomenda (cod_cliente, cod_produto, quantidade, valor, data_encomenda, cod_usuario)"
                + " VALUES (?, ?, 3, 30, CURDATE(), 1)", cliente, produto);
    }

    static List<String> textos(Object relatorio) {
        // The screen's impressao field is read as the filled report.
        return Ecra.textos(Ecra.campo(relatorio, "impressao"));
    }

    /** The values of all the cells of the screen's table, as text. */
    static List<String> celulas(Object ecra) {
        List<String> celulas = new ArrayList<>();
        JTable tabela = Ecra.campo(ecra, "tabela");
        // Goes row by row, left to right through the view's columns; a null cell becomes "null".
        for (int i = 0; i < tabela.getRowCount(); i++) {
            for (int j = 0; j < tabela.getColumnCount(); j++) {
                celulas.add(String.valueOf(tabela.getValueAt(i, j)));
            }
        }
        return celulas;
    }
}
