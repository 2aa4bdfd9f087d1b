/*
 * Edits tb_produto rows through a Cadastro bound to the product combo and to the name and price
 * fields. Two of its steps are overridden to handle the product type, which lives in
 * tb_tipo_produto and is shown by its designation. Loading a product selects its type in the type
 * combo, and saving turns the chosen designation back into a code and hands a ProdutoModelo to
 * ProdutoController. The type combo's items come from the connection the Cadastro holds, so they
 * can only be set once the Cadastro exists.
 */
package visao;

import controller.ProdutoController;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import modelo.ProdutoModelo;

/**
 * Saves, alters and deletes products (tb_produto): name, purchase price and type, through
 * ProdutoController.
 */
public class ProdutoVisao extends JDialog {

    private JComboBox cmbProduto;
    private JComboBox cmbTipoProduto;
    private JTextField txtNome;
    private JTextField txtPreco;
    private JButton btnSalvar;
    private JButton btnAlterar;
    private JButton btnEliminar;
    private JButton btnCancelar;

    public ProdutoVisao(Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_PRODUTO::::...");
        cmbProduto = new JComboBox();
        cmbTipoProduto = Formulario.verde(new JComboBox());
        txtNome = new JTextField(20);
        txtPreco = new JTextField();
        Cadastro cadastro = new Cadastro("tb_produto", cmbProduto, new String[]{"designacao", "preco"}, txtNome, txtPreco) {
            @Override
            void carregar(int codigo) {
                // The base load runs first. The product is then fetched again by code so its type
                // code can be mapped to the designation the combo lists. A database error is only
                // logged, and the type selected before stays on screen.
                super.carregar(codigo);
                try {
                    cmbTipoProduto.setSelectedItem(conexao.getDescrisoByCodigoPublico("tb_tipo_produto", "designacao",
                            new ProdutoController(conexao).getProduto(codigo).getCod_Tipo_Produto()));
                } catch (SQLException ex) {
                    Logger.getLogger(ProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            @Override
            boolean gravar(int operacao) {
                // codigo is the Cadastro's current code and operacao is passed through unchanged.
                // Float.parseFloat throws NumberFormatException on an empty or non-numeric price,
                // before the controller is reached.
                return new ProdutoController(conexao).operacao(operacao, new ProdutoModelo(codigo, txtNome.getText(),
                        Float.parseFloat(txtPreco.getText()), conexao.getCodigoByNamePublico("tb_tipo_produto", "designacao",
                        String.valueOf(cmbTipoProduto.getSelectedItem()))));
            }
        };
        // false asks for the list without the empty first entry that true adds, as BDConexaoTest
        // checks.
        cmbTipoProduto.setModel(new DefaultComboBoxModel(cadastro.conexao.getElementos("tb_tipo_produto", "designacao", false)));
        // The four buttons come back in the order save, alter, delete, cancel, and the grid and
        // button row are built from them.
        JButton[] botoes = cadastro.botoes(this);
        btnSalvar = botoes[0];
        btnAlterar = botoes[1];
        btnEliminar = botoes[2];
        btnCancelar = botoes[3];
        Formulario.montar(this, Formulario.grelha("Produto:", cmbProduto, "Nome:", txtNome, "Pre\u00e7o de Compra:", txtPreco,
            "Tipo Produto:", cmbTipoProduto), null, botoes);
    }
}
