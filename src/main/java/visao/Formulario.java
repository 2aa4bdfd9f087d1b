package visao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;

import util.BDConexao;

/**
 * Pieces shared by the entry, sale and invoice screens: green fields, icon buttons, the grid of
 * labels and fields, the messages and the movement of the stock quantities.
 */
class Formulario {

    private static final Color VERDE = new Color(51, 153, 0);
    /** The icons of the buttons, under /imagens. */
    static final String SALVAR = "button  Salvar-", ALTERAR = "button-Alterar", ELIMINAR = "button-Eliminar", CANCELAR = "button-Cancelar";

    static <T extends JComponent> T verde(T componente) {
        componente.setBackground(VERDE);
        componente.setForeground(Color.WHITE);
        return componente;
    }

    static JTextField texto() {
        JTextField t = verde(new JTextField(15));
        t.setCaretColor(Color.WHITE);
        return t;
    }

    static JComboBox combo(Vector<Object> itens) {
        return verde(new JComboBox(itens));
    }

    static JButton botao(String imagem, String texto, ActionListener accao) {
        JButton b = new JButton(texto, new ImageIcon(Formulario.class.getResource("/imagens/" + imagem + ".png")));
        b.addActionListener(accao);
        return b;
    }

    /**
     * The label, field pairs in a grid of two columns.
     */
    static JPanel grelha(Object... pares) {
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        for (Object o : pares) {
            p.add(o instanceof String ? new JLabel((String) o, JLabel.RIGHT) : (Component) o);
        }
        return p;
    }

    /**
     * The grid on top, the table (if any) in the centre and the buttons at the bottom.
     */
    static void montar(Window janela, JPanel grelha, Component tabela, JButton... botoes) {
        Container c = ((RootPaneContainer) janela).getContentPane();
        c.add(grelha, BorderLayout.NORTH);
        if (tabela != null) {
            c.add(new JScrollPane(tabela));
        }
        JPanel sul = new JPanel();
        for (JButton b : botoes) {
            sul.add(b);
        }
        c.add(sul, BorderLayout.SOUTH);
        janela.pack();
        janela.setLocationRelativeTo(null);
    }

    static boolean resultado(boolean certo, String descricaoCerto, String descricaoErro) {
        if (certo) {
            JOptionPane.showMessageDialog(null, "DADOS   " + descricaoCerto + " COM SUCESSO NA BD!...");
        } else {
            JOptionPane.showMessageDialog(null, "ERRO AO " + descricaoErro + "NA BD!...", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
        return certo;
    }

    /**
     * Warns and returns true when the field is empty.
     */
    static boolean vazio(JTextField campo, String nome) {
        if (campo.getText().equals("")) {
            JOptionPane.showMessageDialog(null, "Pf. Pre\u00eancha o campo " + nome + ": ", "AVISO", JOptionPane.WARNING_MESSAGE);
            return true;
        }
        return false;
    }

    /**
     * The product combo gets the products with a stock row in the warehouse picked, now and
     * whenever another warehouse is picked.
     */
    static void ligar(JComboBox cmbArmazem, JComboBox cmbProduto) {
        cmbArmazem.addActionListener(e -> produtos(cmbArmazem, cmbProduto));
        produtos(cmbArmazem, cmbProduto);
    }

    private static void produtos(JComboBox cmbArmazem, JComboBox cmbProduto) {
        cmbProduto.setModel(new DefaultComboBoxModel(BDConexao.coluna("SELECT p.designacao FROM tb_produto p"
                + " JOIN tb_stock s ON s.cod_produto_codigo = p.codigo JOIN tb_armazem a ON a.codigo = s.cod_armazem"
                + " WHERE a.designacao = ? ORDER BY p.designacao", cmbArmazem.getSelectedItem())));
    }

    static int codigoStock(BDConexao conexao, JComboBox cmbArmazem, JComboBox cmbProduto) throws SQLException {
        return conexao.getCodigoStockByCodArmazem(conexao.getCodigoPublico("tb_produto", String.valueOf(cmbProduto.getSelectedItem())),
                conexao.getCodigoPublico("tb_armazem", String.valueOf(cmbArmazem.getSelectedItem())));
    }

    /**
     * Adds the quantity (negative in a sale) to the stock row, keeping the previous one in
     * quantidade_antiga.
     */
    static boolean mexerStock(Object codStock, Object quantidade) {
        return BDConexao.executar("UPDATE tb_stock SET quantidade_antiga = quantidade_existente,"
                + " quantidade_existente = quantidade_existente + ? WHERE codigo = ?", quantidade, codStock);
    }
}
