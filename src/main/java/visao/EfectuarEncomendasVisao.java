/*
 * Places an order on a FormularioSaldo screen. The constructor stores the user code, builds the
 * customer, balance, product, price and quantity fields, and then calls mostrar. Picking a
 * customer refreshes the balance and picking a product refreshes the price. salvar compares the
 * balance with price times quantity, inserts the order row and then subtracts the value through
 * somarSaldo. The product code and the price are read from the database again at each use.
 */
package visao;

import java.math.BigDecimal;
import java.sql.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.BDConexao;

/**
 * Records a customer's order of a stocked product (tb_encomenda) and takes its value off the
 * customer's balance.
 */
public class EfectuarEncomendasVisao extends FormularioSaldo {

    /**
     * Column order of the tb_encomenda insert; the values passed in salvar follow it one to one.
     */
    private static final String[] CAMPOS = {"cod_cliente", "cod_produto", "quantidade", "valor", "data_encomenda", "cod_usuario"};
    /**
     * Saved as cod_usuario on every order this screen inserts.
     */
    private final int cod_utilizador;

    public EfectuarEncomendasVisao(int cod_utilizador) {
        super("ENCOMENDA");
        this.cod_utilizador = cod_utilizador;
        // initComponents must run before mostrar, so that Salvar sits before Cancelar in the
        // button row and pack sizes the window with every field already added.
        initComponents();
        mostrar();
    }

    private void initComponents() {
        cmbCliente = cmbClientes();
        txtSaldo = campo(pnCampos, "Saldo:", new JTextField(12));
        cmbProduto = campo(pnCampos, "Produto:", new JComboBox<>(new DefaultComboBoxModel<>(conexao.getElementosProdutoStockLike(""))));
        txtPreco = campo(pnCampos, "Pre\u00e7o:", new JTextField());
        txtQuantidade = campo(pnCampos, "Quantidade:", new JTextField());
        txtSaldo.setEditable(false);
        txtPreco.setEditable(false);
        cmbCliente.addActionListener(evt -> mostrarSaldo());
        cmbProduto.addActionListener(evt -> txtPreco.setText(String.valueOf(getPreco())));
        btnSalvar = botao(Formulario.SALVAR, "Salvar", evt -> salvar());
        // Fills the balance and the price once for the first selections, because the listeners
        // added above react only to later changes.
        mostrarSaldo();
        txtPreco.setText(String.valueOf(getPreco()));
    }

    private void mostrarSaldo() {
        txtSaldo.setText(String.valueOf(saldo(codigoCliente(cmbCliente))));
    }

    private int getCodigoProduto() {
        return conexao.getCodigoByNamePublico("tb_produto", "designacao", String.valueOf(cmbProduto.getSelectedItem()));
    }

    /** Sale price of the product's first stock row. */
    private BigDecimal getPreco() {
        // The product code is looked up from the combo text on each call, so the price always
        // follows the product currently selected.
        return (BigDecimal) BDConexao.valor("SELECT preco_venda FROM tb_stock WHERE cod_produto_codigo = ? ORDER BY codigo", getCodigoProduto());
    }

    private void salvar() {
        // An empty quantity stops here with a warning, before parseInt is reached.
        if (Formulario.vazio(txtQuantidade, "Quantidade")) {
            return;
        }
        int cliente = codigoCliente(cmbCliente);
        int quantidade = Integer.parseInt(txtQuantidade.getText());
        // Example: a price of 250.00 and a quantity of 3 give a valor of 750.00.
        BigDecimal valor = getPreco().multiply(BigDecimal.valueOf(quantidade));
        // compareTo ignores scale, so 750.0 and 750.00 count as equal. A balance exactly equal to
        // valor is accepted; only a smaller balance is refused.
        if (((BigDecimal) saldo(cliente)).compareTo(valor) < 0) {
            JOptionPane.showMessageDialog(null, "SALDO INSUFICIENTE!...", "ERRO", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Because of the &&, the balance is debited only when the insert returns true; otherwise
        // the error message is shown and the balance is untouched. Example: a balance of 1000.00
        // and a valor of 750.00 leave 250.00.
        Formulario.resultado(BDConexao.operacao(1, "tb_encomenda", 0, CAMPOS, cliente, getCodigoProduto(), quantidade, valor,
                new Date(System.currentTimeMillis()), cod_utilizador) && somarSaldo(cliente, valor.negate()), "SALVOS", "SALVAR");
        // Clears the quantity and rereads the balance, so the screen shows the debited amount.
        txtQuantidade.setText("");
        mostrarSaldo();
    }

    private JComboBox<Object> cmbCliente;
    private JTextField txtSaldo;
    private JComboBox<Object> cmbProduto;
    private JTextField txtPreco;
    private JTextField txtQuantidade;
    private JButton btnSalvar;
}
