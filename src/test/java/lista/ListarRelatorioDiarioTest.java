/*
 * Builds one day holding a sale of two lines, a cancelled sale, and a sale on the next day. It
 * then picks that day in dataVenda and expects exactly the two lines and a total of 10.00.
 */
package lista;

import static org.junit.jupiter.api.Assertions.*;

import com.toedter.calendar.JDateChooser;

import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import util.Ecra;

class ListarRelatorioDiarioTest {

    @Test
    void asLinhasETotalDoDia() throws Exception {
        // floorMod keeps the offset between 0 and 3649, so the day falls between 1990 and 1999.
        // Because the cells are compared in full, the day must hold no sales left by other runs.
        LocalDate dia = LocalDate.of(1990, 1, 1).plusDays(Math.floorMod(System.nanoTime(), 3650));
        String vendido = Ecra.nome("P"), anulado = Ecra.nome("P"), outroDia = Ecra.nome("P");
        int venda = Dados.venda(dia.toString(), 1, false, null, false);
        int stock = Dados.stock(vendido, 9, 0);
        linha(venda, stock, 7.5);
        linha(venda, stock, 2.5);
        linha(Dados.venda(dia.toString(), 1, false, null, true), Dados.stock(anulado, 9, 0), 4);
        linha(Dados.venda(dia.plusDays(1).toString(), 1, false, null, false), Dados.stock(outroDia, 9, 0), 4);
        ListarRelatorioDiario ecra = new ListarRelatorioDiario();
        Ecra.<JDateChooser>campo(ecra, "dataVenda").setDate(Date.valueOf(dia));
        // Only the uncancelled sale of the day counts: 7.50 + 2.50 = 10.00, with both lines of 4
        // left out.
        assertEquals(List.of(vendido, "1", "7.50", vendido, "1", "2.50"), Dados.celulas(ecra));
        assertEquals("Total do dia: 10.00", Ecra.<JLabel>campo(ecra, "lbTotal").getText());
    }

    private void linha(int venda, int stock, double total) {
        // Each line has quantity 1, so its price equals its total.
        Dados.inserir("INSERT INTO tb_item_venda (cod_venda, cod_stock, quantidade, preco, total) VALUES (?, ?, 1, ?, ?)",
                venda, stock, total, total);
    }
}
