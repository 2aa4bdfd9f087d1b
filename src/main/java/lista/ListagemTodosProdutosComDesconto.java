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
            impressao = Relatorio.mostrar("/relatorios/ProdutosDesconto.jrxml", "SELECT designacao, preco, percentagem_desconto,"
                    + " ROUND(preco * (100 - percentagem_desconto) / 100, 2) AS preco_final FROM tb_produto"
                    + " WHERE percentagem_desconto > 0 ORDER BY designacao");
        } catch (JRException | SQLException ex) {
            Logger.getLogger(ListagemTodosProdutosComDesconto.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
