package util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import modelo.ItemPermissaoModelo;

/**
 * Connection to the retalho database of this machine's MariaDB. All instances share the same
 * connection. Table and field names come from the code; values always go as parameters.
 */
public class BDConexao {

    private static final String URL = "jdbc:mariadb://localhost:3306/retalho";
    private static Connection conexao;

    public static Connection getConexao() throws SQLException {
        if (conexao == null || conexao.isClosed()) {
            conexao = DriverManager.getConnection(URL, "root", "");
        }
        return conexao;
    }

    public static PreparedStatement preparar(String sql, Object... valores) throws SQLException {
        PreparedStatement ps = getConexao().prepareStatement(sql);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }

    /**
     * INSERT, UPDATE or DELETE. Returns true when at least one row changed.
     */
    public static boolean executar(String sql, Object... valores) {
        try (PreparedStatement ps = preparar(sql, valores)) {
            return ps.executeUpdate() > 0;
        } catch (SQLException ex) {
            Logger.getLogger(BDConexao.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Saves (1), alters (2) or deletes (3) the table's row codigo with the values of the given
     * fields. Serves the controllers of all the registration screens.
     */
    public static boolean operacao(int operacao, String tabela, int codigo, String[] campos, Object... valores) {
        switch (operacao) {
            case 1:
                return executar("INSERT INTO " + tabela + " (" + String.join(", ", campos) + ") VALUES (?"
                        + ", ?".repeat(campos.length - 1) + ")", valores);
            case 2:
                Object[] comCodigo = Arrays.copyOf(valores, valores.length + 1);
                comCodigo[valores.length] = codigo;
                return executar("UPDATE " + tabela + " SET " + String.join(" = ?, ", campos) + " = ? WHERE codigo = ?", comCodigo);
            case 3:
                return executar("DELETE FROM " + tabela + " WHERE codigo = ?", codigo);
            default:
                return false;
        }
    }

    /**
     * The rows of the query, each a Vector of its column values (fit for a DefaultTableModel).
     * On an error it returns the rows read until then.
     */
    public static Vector<Vector<Object>> consultar(String sql, Object... valores) {
        Vector<Vector<Object>> linhas = new Vector<>();
        try (PreparedStatement ps = preparar(sql, valores); ResultSet rs = ps.executeQuery()) {
            int colunas = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Vector<Object> linha = new Vector<>();
                for (int i = 1; i <= colunas; i++) {
                    linha.add(rs.getObject(i));
                }
                linhas.add(linha);
            }
        } catch (SQLException ex) {
            Logger.getLogger(BDConexao.class.getName()).log(Level.SEVERE, null, ex);
        }
        return linhas;
    }

    public static Vector<Object> coluna(String sql, Object... valores) {
        Vector<Object> coluna = new Vector<>();
        for (Vector<Object> linha : consultar(sql, valores)) {
            coluna.add(linha.get(0));
        }
        return coluna;
    }

    public static Object valor(String sql, Object... valores) {
        Vector<Object> coluna = coluna(sql, valores);
        return coluna.isEmpty() ? null : coluna.get(0);
    }

    private static int inteiro(Object valor) {
        return valor == null ? 0 : ((Number) valor).intValue();
    }

    public static Vector<ItemPermissaoModelo> getItemPermissaoByIdUser(int cod_usuario) throws SQLException {
        Vector<ItemPermissaoModelo> itens = new Vector<>();
        try (PreparedStatement ps = preparar("SELECT cod_permissao FROM tb_item_permissao WHERE cod_usuario = ?", cod_usuario);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                itens.add(new ItemPermissaoModelo(rs.getInt(1)));
            }
        }
        return itens;
    }

    public static String getDesignacaoPermissao(int codigo) {
        return (String) valor("SELECT designacao FROM tb_permissao WHERE codigo = ?", codigo);
    }

    /**
     * The values of the field, in order; with vazio=true the list starts with an empty item.
     */
    public Vector<Object> getElementos(String tabela, String campo, boolean vazio) {
        Vector<Object> elementos = coluna("SELECT " + campo + " FROM " + tabela + " ORDER BY " + campo);
        if (vazio) {
            elementos.add(0, "");
        }
        return elementos;
    }

    /**
     * The values of the field in the rows where campoFiltro holds the given value.
     */
    public Vector<Object> getElementos2(String tabela, String campo, String campoFiltro, int valor) {
        return coluna("SELECT " + campo + " FROM " + tabela + " WHERE " + campoFiltro + " = ? ORDER BY " + campo, valor);
    }

    /**
     * The values of the field that start with the prefix.
     */
    public Vector<Object> getElementosLike(String tabela, String campo, String prefixo) {
        return coluna("SELECT " + campo + " FROM " + tabela + " WHERE " + campo + " LIKE ? ORDER BY " + campo, prefixo + "%");
    }

    /**
     * The names of the products with a stock row that start with the prefix.
     */
    public Vector<Object> getElementosProdutoStockLike(String prefixo) {
        return coluna("SELECT DISTINCT p.designacao FROM tb_produto p JOIN tb_stock s ON s.cod_produto_codigo = p.codigo"
                + " WHERE p.designacao LIKE ? ORDER BY p.designacao", prefixo + "%");
    }

    /**
     * The code of the row whose designacao is the given one, or 0.
     */
    public int getCodigoPublico(String tabela, String designacao) throws SQLException {
        return getCodigoByNamePublico(tabela, "designacao", designacao);
    }

    public int getCodigoByNamePublico(String tabela, String campo, String valor) {
        return inteiro(valor("SELECT codigo FROM " + tabela + " WHERE " + campo + " = ?", valor));
    }

    /**
     * The integer value of campoRetorno in the first row where campoFiltro holds the given code, or 0.
     */
    public int getCodigoByCodigoPublico(String tabela, String campoRetorno, String campoFiltro, int codigo) throws SQLException {
        return inteiro(valor("SELECT " + campoRetorno + " FROM " + tabela + " WHERE " + campoFiltro + " = ? ORDER BY codigo", codigo));
    }

    public String getDescrisoByCodigoPublico(String tabela, String campo, int codigo) {
        return (String) valor("SELECT " + campo + " FROM " + tabela + " WHERE codigo = ?", codigo);
    }

    public String getDescrisaoArmazemByCodigo(int codigo) {
        return getDescrisoByCodigoPublico("tb_armazem", "designacao", codigo);
    }

    public int getCodigoStockByCodArmazem(int cod_produto, int cod_armazem) throws SQLException {
        return inteiro(valor("SELECT codigo FROM tb_stock WHERE cod_produto_codigo = ? AND cod_armazem = ?", cod_produto, cod_armazem));
    }
}
