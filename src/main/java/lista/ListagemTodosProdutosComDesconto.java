/*
 * Opens a report of discounted products, with one line for each warehouse that stocks the product,
 * showing the sale price after discount.
 */
package lista;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import util.Relatorio;

public class ListagemTodosProdutosComDesconto {

    private JasperPrint impressao;

    public ListagemTodosProdutosComDesconto() {
        try {
            // preco_final is the stock sale price less the percentage, rounded to two places:
            // 80.00 at 15 gives 80 * 85 / 100 = 68.00. Products with no stock row or no discount
            // are left out.
            impressao = Relatorio.mostrar("/relatorios/ProdutosDesconto.jrxml", "SELECT p.designacao, a.designacao AS armazem,"
                    + " s.preco_venda, p.percentagem_desconto, ROUND(s.preco_venda * (100 - p.percentagem_desconto) / 100, 2) AS preco_final"
                    + " FROM tb_produto p JOIN tb_stock s ON s.cod_produto_codigo = p.codigo JOIN tb_armazem a ON a.codigo = s.cod_armazem"
                    + " WHERE p.percentagem_desconto > 0 ORDER BY p.designacao, a.designacao");
        } catch (JRException | SQLException ex) {
            // Errors are only logged, and impressao stays null.
            Logger.getLogger(ListagemTodosProdutosComDesconto.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
