package visao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import util.BDConexao;

/**
 * Base of the balance and order screens: green fields in two columns, icon buttons, the customer
 * combo and the change of a customer's balance (tb_cliente.saldo).
 */
abstract class FormularioSaldo extends JFrame {

    static final Color VERDE = new Color(51, 153, 0);
    protected BDConexao conexao = new BDConexao();
    protected JPanel pnCampos = painel("");
    protected JPanel pnBotoes = new JPanel();
    protected JButton btnCancelar;

    FormularioSaldo(String titulo) {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_" + titulo + " ::::...");
        pnCampos.setBorder(BorderFactory.createTitledBorder(null, titulo, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, VERDE));
        add(pnCampos, BorderLayout.CENTER);
        add(pnBotoes, BorderLayout.SOUTH);
    }

    static JPanel painel(String titulo) {
        JPanel painel = new JPanel(new GridLayout(0, 2, 5, 5));
        painel.setBorder(BorderFactory.createTitledBorder(titulo));
        return painel;
    }

    /** Adds the label and the field, painted green with white text, to the panel. */
    static <T extends JComponent> T campo(JPanel painel, String rotulo, T campo) {
        painel.add(new JLabel(rotulo, JLabel.RIGHT));
        painel.add(campo);
        return Formulario.verde(campo);
    }

    JButton botao(String imagem, String texto, ActionListener accao) {
        JButton botao = Formulario.botao(imagem, texto, accao);
        pnBotoes.add(botao);
        return botao;
    }

    JComboBox<Object> cmbClientes() {
        return campo(pnCampos, "Cliente:", new JComboBox<>(conexao.getElementos("tb_cliente", "nome", false)));
    }

    int codigoCliente(JComboBox<Object> cmbCliente) {
        return conexao.getCodigoByNamePublico("tb_cliente", "nome", String.valueOf(cmbCliente.getSelectedItem()));
    }

    static Object saldo(int cliente) {
        return BDConexao.valor("SELECT saldo FROM tb_cliente WHERE codigo = ?", cliente);
    }

    /** Adds valor (negative to take off) to the customer's balance. */
    static boolean somarSaldo(int cliente, Object valor) {
        return BDConexao.executar("UPDATE tb_cliente SET saldo = saldo + ? WHERE codigo = ?", valor, cliente);
    }


    /** Adds Cancelar, sizes and centres the screen. */
    void mostrar() {
        btnCancelar = botao(Formulario.CANCELAR, "Cancelar", evt -> dispose());
        pack();
        setLocationRelativeTo(null);
    }
}
