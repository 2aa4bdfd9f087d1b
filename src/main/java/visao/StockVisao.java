/*
 * Swing dialog for entering and editing stock records: it reads product, warehouse and stock data
 * through one BDConexao and writes through StockController. The constructor fills the type,
 * warehouse and product combos and sets the entry date to today. Typing initials fills a search
 * list, and picking an entry loads that product's stock record for the selected warehouse into
 * both tabs. Salvar and Alterar both go through operacao, which checks for empty fields, builds a
 * StockModelo from the form and passes it to the controller. Every combo is turned into a database
 * code by looking up its displayed text, so the visible designation is the key at each read.
 */
package visao;

import com.toedter.calendar.JDateChooser;

import controller.ProdutoController;
import controller.StockController;
import controller.TipoProdutoController;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import modelo.ProdutoModelo;
import modelo.StockModelo;

import util.BDConexao;

/**
 * The dialog's own widgets hold all form state; controllers are created on demand around the
 * shared conexao rather than kept, except stockController.
 */
public class StockVisao extends javax.swing.JDialog {

    /**
     * Created in the constructor after the widgets exist; every code lookup, list fill and
     * controller in this class goes through this one instance.
     */
    private BDConexao conexao;
    /**
     * Holds the record built by the most recent operacao call; ver_dados_stock uses a local of the
     * same name and leaves this field alone.
     */
    private StockModelo stockModelo;
    private StockController stockController;
    /**
     * Stock row id placed in every StockModelo that operacao builds; it is 0 until Alterar looks
     * it up, and afterwards keeps that value, which a later Salvar also sends.
     */
    private int codigo = 0;
    private Frame parent;

    /**
     * The steps run in a fixed order: widgets are created before confiLabel touches them, and
     * conexao exists before any combo is filled. Any SQLException from the initial lookups
     * propagates to the caller, so no dialog is returned in that case.
     */
    public StockVisao(java.awt.Frame parent, boolean modal) throws SQLException {
        super(parent, modal);
        this.parent = parent;
        initComponents();
        confiLabel();
        // Centres the already packed dialog on the screen rather than on parent.
        setLocationRelativeTo(null);
        conexao = new BDConexao();
        stockController = new StockController(conexao);
        jcDataEntrada.setDate(new java.util.Date());
        cmbtipoProduto.setModel(new DefaultComboBoxModel(conexao.getElementos("tb_tipo_produto", "designacao", false)));
        cmbArmazem.setModel(new DefaultComboBoxModel(conexao.getElementos("tb_armazem", "designacao", false)));
        // Filled last because it filters products by the type combo's selection, which
        // DefaultComboBoxModel sets to the first element of the type array when that array is not
        // empty.
        cmbProduto.setModel(new DefaultComboBoxModel(conexao.getElementos2("tb_produto", "designacao", "cod_Tipo_Produto", getCodigoTipoProduto())));
        // Only this key listener is attached to the initials field; each printable key refreshes
        // the search list and the form.
        txtIniciaisProdutos.addKeyListener(new TratarEventoProduto());
    }

    /**
     * Right-aligns the label texts so each one sits against its field in the GroupLayout columns.
     */
    public void confiLabel() {
        lbInicaisNome.setHorizontalAlignment(SwingConstants.RIGHT);
        lbInicaisNome.setHorizontalAlignment(SwingConstants.RIGHT);
        lbProduto.setHorizontalAlignment(SwingConstants.RIGHT);
        lbDataEntrada.setHorizontalAlignment(SwingConstants.RIGHT);
        lbStatus.setHorizontalAlignment(SwingConstants.RIGHT);
        lbStatus.setHorizontalAlignment(SwingConstants.RIGHT);
        lbQuantidade.setHorizontalAlignment(SwingConstants.RIGHT);
        lbProdutos.setHorizontalAlignment(SwingConstants.RIGHT);
        lbPrecoVenda.setHorizontalAlignment(SwingConstants.RIGHT);
        lbPrecoCompra.setHorizontalAlignment(SwingConstants.RIGHT);
        lbQuantidade.setHorizontalAlignment(SwingConstants.RIGHT);
        lbQuantidadeBaixa.setHorizontalAlignment(SwingConstants.RIGHT);
        lbQuantidadeCritica.setHorizontalAlignment(SwingConstants.RIGHT);
        lbStatus.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new JPanel();
        btnSalvar = new JButton();
        btnAlterar = new JButton();
        btnEliminar = new JButton();
        btnCancelar = new JButton();
        jPanel1 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel4 = new JPanel();
        jPanel6 = new JPanel();
        cmbProdutos = new JComboBox<>();
        lbProdutos = new JLabel();
        lbInicaisNome = new JLabel();
        txtIniciaisProdutos = new JTextField();
        jPanel5 = new JPanel();
        lbCategoria = new JLabel();
        cmbtipoProduto = new JComboBox<>();
        lbProduto = new JLabel();
        lbDataEntrada = new JLabel();
        cmbProduto = new JComboBox<>();
        jcDataEntrada = new JDateChooser();
        lbArmazem = new JLabel();
        cmbArmazem = new JComboBox<>();
        jPanel3 = new JPanel();
        lbStatus = new JLabel();
        cmbStatus = new JComboBox<>();
        lbQuantidade = new JLabel();
        lbPrecoCompra = new JLabel();
        txtPrecoCompra = new JTextField();
        txtQuantidade = new JTextField();
        lbPrecoVenda = new JLabel();
        txtPrecoVenda = new JTextField();
        lbQuantidadeCritica = new JLabel();
        txtQuantidadeCritica = new JTextField();
        lbQuantidadeBaixa = new JLabel();
        txtQuantidadeBaixa = new JTextField();

        // Closing the window releases it without exiting; main adds its own listener to end the VM
        // when run alone.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_STOCK ::::...");
        setIconImage(null);

        jPanel2.setBorder(BorderFactory.createTitledBorder(""));

        btnSalvar.setIcon(new ImageIcon(getClass().getResource("/imagens/button  Salvar-.png"))); // NOI18N
        btnSalvar.setAlignmentX(0.5F);
        // Save delegates to operacao with code 1, the insert path.
        btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });

        btnAlterar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Alterar.png"))); // NOI18N
        btnAlterar.setAlignmentX(0.5F);
        // Alterar first resolves the stock row id, then runs the update path.
        btnAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAlterarActionPerformed(evt);
            }
        });

        btnEliminar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Eliminar.png"))); // NOI18N
        btnEliminar.setAlignmentX(0.5F);
        // The delete button is created disabled.
        btnEliminar.setEnabled(false);

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Cancelar.png"))); // NOI18N
        btnCancelar.setAlignmentX(0.5F);
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGap(11, 11, 11)
                    .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(btnAlterar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                    .addGap(14, 14, 14)
                    .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                    .addGap(14, 14, 14)
                    .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(17, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnAlterar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "STOCK", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(51, 153, 0)));
        jPanel1.setFont(new Font("Showcard Gothic", 0, 24));

        jTabbedPane1.setForeground(new Color(51, 153, 0));
        jTabbedPane1.setFont(new Font("Showcard Gothic", 0, 13));

        jPanel6.setBorder(BorderFactory.createTitledBorder("BUSCA DO PRODUTO NO STOCK"));

        cmbProdutos.setBackground(new Color(51, 153, 0));
        cmbProdutos.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        // Picking a search result replaces the form's contents with that product's stock record.
        cmbProdutos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbProdutosActionPerformed(evt);
            }
        });

        lbProdutos.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbProdutos.setText("Produtos Existentes no Stock:");

        lbInicaisNome.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbInicaisNome.setText("Inicias Produtos:");

        // Text typed here is the prefix for the search list; its key listener is attached in the
        // constructor.
        txtIniciaisProdutos.setBackground(new Color(51, 153, 0));
        txtIniciaisProdutos.setForeground(new Color(255, 255, 255));
        txtIniciaisProdutos.setCaretColor(new Color(255, 255, 255));

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                            .addComponent(lbProdutos)
                            .addGap(27, 27, 27)
                            .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(txtIniciaisProdutos, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                                .addComponent(cmbProdutos, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addComponent(lbInicaisNome, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                    .addContainerGap(28, Short.MAX_VALUE)
                    .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbInicaisNome)
                        .addComponent(txtIniciaisProdutos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cmbProdutos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbProdutos))
                    .addGap(22, 22, 22))
        );

        jPanel5.setBorder(BorderFactory.createTitledBorder("PRODUTO A ENTRAR NO STOCK"));

        lbCategoria.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbCategoria.setText("Tipo Produto:");

        cmbtipoProduto.setBackground(new Color(51, 153, 0));
        cmbtipoProduto.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        // Changing the type rebuilds the product list beneath it.
        cmbtipoProduto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbtipoProdutoActionPerformed(evt);
            }
        });

        lbProduto.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbProduto.setText("Produto:");

        lbDataEntrada.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbDataEntrada.setText("Data Entrada:");

        cmbProduto.setBackground(new Color(51, 153, 0));
        cmbProduto.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        cmbProduto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbProdutoActionPerformed(evt);
            }
        });

        lbArmazem.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbArmazem.setText("Armazém:");

        cmbArmazem.setBackground(new Color(51, 153, 0));
        cmbArmazem.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        // Changing the warehouse reloads the searched product's record for the new warehouse.
        cmbArmazem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbArmazemActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(lbCategoria, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbProduto, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbDataEntrada, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbArmazem, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 57, Short.MAX_VALUE)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(cmbArmazem, 0, 188, Short.MAX_VALUE)
                        .addComponent(cmbtipoProduto, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cmbProduto, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jcDataEntrada, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbArmazem)
                        .addComponent(cmbArmazem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbCategoria)
                        .addComponent(cmbtipoProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbProduto, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cmbProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(lbDataEntrada, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jcDataEntrada, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGap(27, 27, 27)
                    .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(18, 18, 18)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(23, 23, 23))
        );

        // First tab: the search box on top and the entry combos and date below.
        jTabbedPane1.addTab("DADOS", jPanel4);

        lbStatus.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbStatus.setText("Status:");

        cmbStatus.setBackground(new Color(51, 153, 0));
        cmbStatus.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        // These two strings are the only status values offered; getStatus sends the chosen text
        // unchanged.
        cmbStatus.setModel(new DefaultComboBoxModel<>(new String[] {"Activo", "Desactivo" }));

        lbQuantidade.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbQuantidade.setText("Quantidade:");

        lbPrecoCompra.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbPrecoCompra.setText("Preco da Compra:");

        // Read-only: the purchase price is always written from the selected product's record,
        // never typed.
        txtPrecoCompra.setEditable(false);
        txtPrecoCompra.setBackground(new Color(51, 153, 0));
        txtPrecoCompra.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtPrecoCompra.setForeground(new Color(255, 255, 255));

        // Read-only as well, so its content comes only from loaded stock records or from
        // limpar_stock, which sets "0".
        txtQuantidade.setEditable(false);
        txtQuantidade.setBackground(new Color(51, 153, 0));
        txtQuantidade.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtQuantidade.setForeground(new Color(255, 255, 255));
        txtQuantidade.setText("0");
        txtQuantidade.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtQuantidadeActionPerformed(evt);
            }
        });

        lbPrecoVenda.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbPrecoVenda.setText("Preco da Venda (Valor):");

        txtPrecoVenda.setBackground(new Color(51, 153, 0));
        txtPrecoVenda.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtPrecoVenda.setForeground(new Color(255, 255, 255));

        lbQuantidadeCritica.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbQuantidadeCritica.setText("Qt.Critica:");

        txtQuantidadeCritica.setBackground(new Color(51, 153, 0));
        txtQuantidadeCritica.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtQuantidadeCritica.setForeground(new Color(255, 255, 255));

        lbQuantidadeBaixa.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbQuantidadeBaixa.setText("Qt.Baixa:");

        txtQuantidadeBaixa.setBackground(new Color(51, 153, 0));
        txtQuantidadeBaixa.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtQuantidadeBaixa.setForeground(new Color(255, 255, 255));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(lbPrecoVenda, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(txtPrecoVenda, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(lbStatus, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(cmbStatus, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                            .addGap(86, 86, 86)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                                    .addComponent(lbQuantidadeCritica, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(txtQuantidadeCritica, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(lbPrecoCompra, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                                        .addComponent(lbQuantidade, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                            .addGap(0, 2, Short.MAX_VALUE)
                                            .addComponent(txtPrecoCompra, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                            .addComponent(txtQuantidade, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                            .addGap(0, 0, Short.MAX_VALUE))))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(lbQuantidadeBaixa, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(txtQuantidadeBaixa, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)))))
                    .addGap(19, 19, 19))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(62, 62, 62)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbPrecoCompra)
                        .addComponent(txtPrecoCompra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbQuantidade)
                        .addComponent(txtQuantidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(lbQuantidadeCritica)
                        .addComponent(txtQuantidadeCritica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbQuantidadeBaixa)
                        .addComponent(txtQuantidadeBaixa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbPrecoVenda)
                        .addComponent(txtPrecoVenda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lbStatus, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cmbStatus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(81, Short.MAX_VALUE))
        );

        // Second tab, shown with an icon and no title, holds the quantities, prices and status.
        jTabbedPane1.addTab("", new ImageIcon(getClass().getResource("/imagens/1323444801_currency_dollar red.png")), jPanel3); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 446, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jTabbedPane1)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(25, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes computed by the layouts above.
        pack();
    }

    private void btnSalvarActionPerformed(ActionEvent evt) {                                          
            // Code 1 selects the insert branch, which also checks for a duplicate product in the
            // warehouse.
            try {
                operacao(1, "SALVOS", "SALVAR");
            } catch (SQLException ex) {
                // Database errors are only logged; the user sees no message for them.
                Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
            }
    }                                       

    private void btnAlterarActionPerformed(ActionEvent evt) {                                           
            try {
                // The update branch identifies the row only by codigo, so it is set here from the
                // current product and warehouse before operacao builds the model.
                codigo = conexao.getCodigoStockByCodArmazem(getCodigoProduto(),getCodigoArmazem());
                operacao(2, "ALTERADO", "ALTERAR");
            } catch (SQLException ex) {
                Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
            }
    }                                      

    private void btnCancelarActionPerformed(ActionEvent evt) {                                            
        // Any unsaved input in the form is discarded.
        dispose();
    }                                           

    private void cmbtipoProdutoActionPerformed(ActionEvent evt) {                                               
        try {
            // The new model selects its first product, so the purchase price is refreshed right
            // after to match that product.
            cmbProduto.setModel(new DefaultComboBoxModel(conexao.getElementos2("tb_produto","designacao","cod_Tipo_Produto", getCodigoTipoProduto())));
            setPrecoCompraProduto();
        } catch (SQLException ex) {
            Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                              

    private void cmbProdutoActionPerformed(ActionEvent evt) {                                           
        try {
            // Keeps the read-only purchase price in step with the product now selected.
            setPrecoCompraProduto();
        } catch (SQLException ex) {
            Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                          
    /**
     * Resolves cmbProduto's text to a product code, fetches that product through ProdutoController
     * and writes its price with String.valueOf; getPrecoCompra later parses this text back as a
     * float.
     */
    public void  setPrecoCompraProduto() throws SQLException{
        txtPrecoCompra.setText(String.valueOf(new ProdutoController(conexao).getProduto(getCodigoProduto()).getPreco()));
    }
    private void cmbProdutosActionPerformed(ActionEvent evt) {                                            
        try {
            // Zeroing first means any figure the load does not overwrite reads 0 rather than the
            // previous product's value.
            limpar_stock();
            // The record shown is for the product chosen in the search list and the warehouse
            // currently chosen in cmbArmazem.
            ver_dados_stock(getProduto());
            setPrecoCompraProduto();
        } catch (SQLException ex) {
            Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                           

    private void cmbArmazemActionPerformed(ActionEvent evt) {                                           
        try {
                // Same reload as a search pick: the searched product stays, only the warehouse
                // part of the lookup changes.
                limpar_stock();
                ver_dados_stock(getProduto());
                setPrecoCompraProduto();
        } catch (SQLException ex) {
            Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                          

    private void txtQuantidadeActionPerformed(ActionEvent evt) {                                              
        
    }                                             

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Uses Nimbus when installed; if the loop finds none, the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(StockVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(StockVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(StockVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(StockVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            // Runs on the event dispatch thread; a new hidden JFrame acts as owner, and closing
            // the dialog ends the VM.
            public void run() {
                try {
                    StockVisao dialog = new StockVisao(new javax.swing.JFrame(), true);
                    dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                        @Override
                        public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    dialog.setVisible(true);
                } catch (SQLException ex) {
                    Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * Integer.parseInt accepts only an optional sign and digits, so text such as "3.5" or " 3"
     * throws NumberFormatException; campos_invalidos catches only the empty case.
     */
    public int getQuantidade() {
        return Integer.parseInt(txtQuantidade.getText());
    }
    /**
     * Reads the same field as getQuantidade, so both quantity values in a built StockModelo are
     * equal.
     */
    public int getQuantidadeAntiga() {
        return Integer.parseInt(txtQuantidade.getText());
    }
    /**
     * Looks up the codigo column of tb_stock by the product code from cmbProduto, without
     * involving the warehouse.
     */
    public int getCodigoStockByCodProduto() throws SQLException {
        return conexao.getCodigoByCodigoPublico("tb_stock","codigo","cod_produto_codigo", getCodigoProduto());
    }
    /**
     * Uses the search list, not the entry combo. With nothing selected, String.valueOf turns the
     * null selection into the text "null", and that text is what the lookup receives.
     */
    public int getProduto() throws SQLException {
        return conexao.getCodigoPublico("tb_produto", String.valueOf(cmbProdutos.getSelectedItem()));
    }
    /**
     * The warehouse's code is found by its displayed designation, so two warehouses with the same
     * name cannot be told apart here.
     */
    public int getCodigoArmazem() throws SQLException {
        return conexao.getCodigoPublico("tb_armazem", String.valueOf(cmbArmazem.getSelectedItem()));
    }

    /**
     * Uses the entry combo cmbProduto, the product actually saved; compare getProduto, which reads
     * the search list.
     */
    public int getCodigoProduto() throws SQLException {
        return conexao.getCodigoPublico("tb_produto", String.valueOf(cmbProduto.getSelectedItem()));
    }

    public String getStatus() {
        return String.valueOf(cmbStatus.getSelectedItem());
    }

    public int getCodigoTipoProduto() throws SQLException {
        // Read in the constructor and on every type change to filter the product list.
        return conexao.getCodigoPublico("tb_tipo_produto", String.valueOf(cmbtipoProduto.getSelectedItem()));
    }

    /**
     * Needs a date in the chooser, which the constructor sets to today. Months from Calendar start
     * at 0, hence the + 1, and no part is zero-padded: month index 2 and day 5 give year-3-5.
     */
    public String getDataEntrada() {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(jcDataEntrada.getDate());
        return gc.get(GregorianCalendar.YEAR) + "-" + (gc.get(GregorianCalendar.MONTH) + 1) + "-" + gc.get(GregorianCalendar.DAY_OF_MONTH);
    }

    /**
     * Float.parseFloat expects a dot as decimal separator, so "12,5" throws NumberFormatException
     * while "12.5" parses.
     */
    public float getPrecoVenda() {
        return Float.parseFloat(txtPrecoVenda.getText());
    }

    /**
     * Adds a percentage margin to the purchase price: price 200 and percentagen 15 give 200 * 0.15
     * + 200 = 230. Dividing by 100f keeps the fraction; an int division would give 0 for any value
     * below 100.
     */
    public float getValor(int percentagen) {
        return getPrecoCompra() * (percentagen / 100f) + getPrecoCompra();
    }

    /**
     * Parses the text written by setPrecoCompraProduto; empty text throws NumberFormatException.
     */
    public float getPrecoCompra() {
        return Float.parseFloat(txtPrecoCompra.getText());
    }

    /**
     * Reverse of the code lookups: from a product code back to its designation.
     */
    public String getProduto(int codigo) {
        return conexao.getDescrisoByCodigoPublico("tb_produto", "designacao", codigo);
    }

    /**
     * Same parsing rule as getQuantidade; limpar_stock leaves "0" here, which passes.
     */
    public int getQuantidadeCritica() {
        return Integer.parseInt(txtQuantidadeCritica.getText());
    }

    public int getQuantidadeBaixa() {
        return Integer.parseInt(txtQuantidadeBaixa.getText());
    }

    /**
     * Requires at least one product in cmbProduto, since setSelectedIndex(0) on an empty model
     * throws IllegalArgumentException. The selection fires cmbProduto's listener, which refreshes
     * the purchase price.
     */
    public void limpar() {
        cmbProduto.setSelectedIndex(0);
        cmbStatus.setSelectedItem("Activo");
    }

    /**
     * Returns true, after showing a message, when the quantity, critical quantity, low quantity
     * or sale price text is empty. That field is recoloured white with black text and left that
     * way.
     */
    public boolean campos_invalidos() {
        Color backGround = Color.WHITE;
        Color foreGround = Color.BLACK;
        Color caretColor = Color.BLACK;
        // Quantity is tested first and on its own, so its message takes priority over the other
        // three.
        if (txtQuantidade.getText().equals("")) {
            txtQuantidade.setBackground(backGround);
            txtQuantidade.setForeground(foreGround);
            txtQuantidade.setCaretColor(caretColor);
            JOptionPane.showMessageDialog(null, "Pf. Insira a quantidade: ");
            return true;
        } else {
            // The editable figures are parsed when the record is built, so none may be empty.
            JTextField[] campos = {txtQuantidadeCritica, txtQuantidadeBaixa, txtPrecoVenda};
            String[] nomes = {"a quantidade critica", "a quantidade baixa", "o preco de venda"};
            // Stops at the first empty field in array order, so one call reports at most one
            // field.
            for (int i = 0; i < campos.length; i++) {
                if (campos[i].getText().equals("")) {
                    campos[i].setBackground(backGround);
                    campos[i].setForeground(foreGround);
                    campos[i].setCaretColor(caretColor);
                    JOptionPane.showMessageDialog(null, "Pf. Insira " + nomes[i] + ": ");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Code 1 inserts, after checking that the product is not already in the chosen warehouse. Any
     * other code updates the row identified by codigo. The model is built only after the check,
     * so the parsing getters see no empty field; text that is not a number still makes them throw
     * NumberFormatException out of this method.
     */
    public void operacao(int operacao, String descricaoCerto, String descricaoErro) throws SQLException {
        if (!campos_invalidos()) {
            // Built once, before the branch, so insert and update send identical data; building it
            // makes several database lookups and parses every figure.
            stockModelo = new StockModelo(codigo, getCodigoProduto(),getCodigoArmazem(), getDataEntrada(), getQuantidade(),getQuantidadeAntiga(),getStatus(), getPrecoVenda(),getQuantidadeCritica(),getQuantidadeBaixa());
            if (operacao == 1) {
                // The duplicate check is by product and warehouse together, so the same product
                // can still be saved in another warehouse.
                if (!this.exist_produto_armazem()) {
                    if (stockController.operacao(operacao, stockModelo)) {
                        JOptionPane.showMessageDialog(null, "DADOS   " + descricaoCerto + " COM SUCESSO NA BD!...");
                        // After a successful write the form is reset: first product, Activo
                        // status, then all figures set to "0".
                        limpar();
                        limpar_stock();
                    } else {
                        // On a false result the form is left as it was, so the user can correct it
                        // and retry.
                        JOptionPane.showMessageDialog(null, "ERRO AO " + descricaoErro + "NA BD!...", "ERRO", JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "ERRO ESTE PRODUTO JA SE ENCONTRA NESTE ARMAZEM", "ERRO", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                // Updates skip the duplicate check; the target row is the one codigo points to.
                if (stockController.operacao(operacao, stockModelo)) {
                    JOptionPane.showMessageDialog(null, "DADOS   " + descricaoCerto + " COM SUCESSO NA BD!...");
                    limpar();
                    limpar_stock();
                } else {
                    JOptionPane.showMessageDialog(null, "ERRO AO " + descricaoErro + "NA BD!...", "ERRO", JOptionPane.ERROR_MESSAGE);
                } 
            }
        }
    }

    /**
     * Checks the product code alone, with no warehouse.
     */
    public boolean exist_produto() throws SQLException {
        return new StockController(conexao).exist(getCodigoProduto());
    }

    /**
     * Used by the insert branch of operacao; it reads both combos at call time.
     */
    public boolean exist_produto_armazem() throws SQLException {
        return new StockController(conexao).exist_armazem(getCodigoProduto(),getCodigoArmazem());
    }

    /**
     * Rebuilds the search list from every product designation matching the typed prefix, then
     * loads the first match's price and stock record.
     */
    class TratarEventoTeclado implements KeyListener {

        /**
         * Prefix as it will read once the pressed key lands; rebuilt on every printable key.
         */
        String prefixo = "";
        /**
         * Code of the first match in the rebuilt list; 0 only before the first key.
         */
        int codigo_produto = 0;

        /**
         * keyPressed runs before the typed character reaches the text field. The key's char is
         * therefore appended to the current text to form the prefix as it will read. Backspace,
         * Enter and keys without a printable character (Shift, arrows, Delete) are skipped, so
         * deleting characters does not refresh the list.
         */
        public void keyPressed(KeyEvent evt) {
            if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE || evt.getKeyCode() == KeyEvent.VK_ENTER
                    || evt.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(evt.getKeyChar())) {

            } else {
                char key = evt.getKeyChar();
                // The current text is trimmed before the key is added: "ab " plus 'c' gives "abc".
                prefixo = txtIniciaisProdutos.getText().trim() + key;
                // A DefaultComboBoxModel built from a non-empty array selects its first element,
                // which the next line reads.
                cmbProdutos.setModel(new DefaultComboBoxModel(conexao.getElementosLike("tb_produto", "designacao", prefixo)));
                codigo_produto = conexao.getCodigoByNamePublico("tb_produto", "designacao", String.valueOf(cmbProdutos.getSelectedItem()));
                System.out.println("CODIGO: " + codigo_produto + "Produto: " + cmbProdutos.getSelectedItem());
                ProdutoController produtoController = new ProdutoController(conexao);
                ProdutoModelo produtoModelo = new ProdutoModelo();
                try {
                    // The product fetched by code supplies the read-only purchase price.
                    produtoModelo = produtoController.getProduto(codigo_produto);
                    txtPrecoCompra.setText(String.valueOf(produtoModelo.getPreco()));
                } catch (SQLException ex) {
                    Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Loads the stock record for that product in whichever warehouse cmbArmazem shows.
                ver_dados_stock(codigo_produto);
            }
        }

        public void keyReleased(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

    }
    /**
     * Listener attached to the initials field. It builds the prefix the same way as
     * TratarEventoTeclado but fills the list from getElementosProdutoStockLike, then clears and
     * reloads the form for the list's first entry.
     */
    class TratarEventoProduto implements KeyListener {

        /**
         * Unlike TratarEventoTeclado, the text is not trimmed: "ar " plus 'r' gives "ar r".
         */
        String prefixo = "";
        int codigo_produto = 0;

        public void keyPressed(KeyEvent evt) {
            if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE || evt.getKeyCode() == KeyEvent.VK_ENTER
                    || evt.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(evt.getKeyChar())) {

            } else {
                char key = evt.getKeyChar();
                // Backspace, Enter and non-printing keys were filtered above, so only additions to
                // the text reach this point.
                prefixo = txtIniciaisProdutos.getText() + key;
                System.err.println("CHEGUEI");
                // The new model selects its first element, which getProduto reads next; with no
                // matches the selection is null and the lookups receive the text "null".
                cmbProdutos.setModel(new DefaultComboBoxModel(conexao.getElementosProdutoStockLike(prefixo)));
                try {
                    // Zero first, then load, so a record missing a figure does not inherit the
                    // last product's value.
                    limpar_stock();
                    ver_dados_stock(getProduto());
                    setPrecoCompraProduto();
                } catch (SQLException ex) {
                    Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

        public void keyReleased(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

    }

    /**
     * Computes the margin per unit and in total as the sale price is typed: with text "12" and key
     * '5' the prefix is "125"; a purchase price of 100 gives lucro 25, and a quantity of 4 gives
     * lucroTotal 100.
     */
    class TratarEventoLucroProduto implements KeyListener {

        String prefixo = "";
        double lucro;
        double lucroTotal;
        int codigo_produto = 0;

        public void keyPressed(KeyEvent evt) {
            if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE || evt.getKeyCode() == KeyEvent.VK_ENTER
                    || evt.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(evt.getKeyChar())) {

            } else {
                char key = evt.getKeyChar();
                // The key is appended because keyPressed fires before the character reaches the
                // field.
                prefixo = txtPrecoVenda.getText().trim() + key;
                // A key that makes the text non-numeric, such as a letter, makes parseDouble throw
                // NumberFormatException out of the handler.
                lucro = Double.parseDouble(prefixo) - Double.parseDouble(txtPrecoCompra.getText());
                lucroTotal = lucro * Double.parseDouble(txtQuantidade.getText());
            }
        }

        public void keyReleased(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

    }
    /**
     * Its keyPressed only prints a fixed line to standard output.
     */
    class TratarEventoValorVenda implements KeyListener {

        public void keyPressed(KeyEvent evt) {
            System.out.println("Cheguei!..");
        }

        public void keyReleased(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

    }
    /**
     * Resets the four figures to "0", not to empty, so they pass campos_invalidos without any
     * typing; the purchase price is left as it was.
     */
    public void limpar_stock() {
        txtQuantidade.setText("0");
        txtQuantidadeCritica.setText("0");
        txtQuantidadeBaixa.setText("0");
        txtPrecoVenda.setText("0");
    }

    /**
     * The stock record is looked up by the given product code and the warehouse currently
     * selected. The form is then filled from that record and from its product.
     */
    public void ver_dados_stock(int codigo) {
        try {
            StockModelo stockModelo = new StockController(conexao).getStockProduto(codigo,getCodigoArmazem());
            ProdutoModelo produtoModelo = new ProdutoController(conexao).getProduto(stockModelo.getCodigo_produto());
            // Setting a combo's selection fires its action listeners, so this rebuilds cmbProduto
            // for the stored type; the product must therefore be selected after this line, not
            // before.
            cmbtipoProduto.setSelectedItem(new TipoProdutoController(conexao).getTipoProdutoModelo(produtoModelo.getCod_Tipo_Produto()).getDesignacao());
            cmbArmazem.setSelectedItem(conexao.getDescrisaoArmazemByCodigo(stockModelo.getCod_armazem()));
            // Works only if the designation is in the list just rebuilt for the product's type.
            cmbProduto.setSelectedItem(produtoModelo.getDesignacao());
            String data = stockModelo.getDataEntrada();
            try {
                // Reads fixed positions: four-digit year at 0-3, month at 5-6 and day at 8-9, so a
                // stored value must be zero-padded, as in yyyy-MM-dd.
                int dia = Integer.parseInt(data.substring(8, 10));
                int mes = Integer.parseInt(data.substring(5, 7));
                int ano = Integer.parseInt(data.substring(0, 4));
                // The deprecated Date constructor takes the year minus 1900 and a zero-based
                // month, hence both offsets. Any parsing failure is swallowed below and leaves the
                // chooser's previous date in place.
                jcDataEntrada.setDate(new java.util.Date(ano - 1900, mes - 1, dia));
            } catch (Exception e) {
            }
            // Refreshes the purchase price for the product just selected in cmbProduto.
            setPrecoCompraProduto();
            txtQuantidade.setText(String.valueOf(stockModelo.getQuantidade_existente()));
            txtQuantidadeCritica.setText(String.valueOf(stockModelo.getQuantidadeCritica()));
            txtQuantidadeBaixa.setText(String.valueOf(stockModelo.getQuantidadeBaixa()));
            txtPrecoVenda.setText(String.valueOf(stockModelo.getPreco_venda()));
            // Only "Activo" and "Desactivo" are in the status model, so any other stored text
            // leaves the current selection unchanged.
            cmbStatus.setSelectedItem(stockModelo.getStatus());
        } catch (SQLException ex) {
            Logger.getLogger(StockVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
   // Variables declaration - do not modify                     
    private JButton btnAlterar;
    private JButton btnCancelar;
    private JButton btnEliminar;
    private JButton btnSalvar;
    private JComboBox cmbArmazem;
    /**
     * Entry combo: the product that is saved, filtered by cmbtipoProduto.
     */
    private JComboBox cmbProduto;
    /**
     * Search list: filled from the typed initials and used only to choose which record to load.
     */
    private JComboBox cmbProdutos;
    private JComboBox cmbStatus;
    private JComboBox cmbtipoProduto;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JTabbedPane jTabbedPane1;
    /**
     * Date chooser whose value getDataEntrada formats and ver_dados_stock sets.
     */
    private JDateChooser jcDataEntrada;
    private JLabel lbCategoria;
    private JLabel lbArmazem;
    private JLabel lbDataEntrada;
    private JLabel lbInicaisNome;
    private JLabel lbPrecoCompra;
    private JLabel lbPrecoVenda;
    private JLabel lbProduto;
    private JLabel lbProdutos;
    private JLabel lbQuantidade;
    private JLabel lbQuantidadeBaixa;
    private JLabel lbQuantidadeCritica;
    private JLabel lbStatus;
    /**
     * Initials box that drives the search list through its key listener.
     */
    private JTextField txtIniciaisProdutos;
    private JTextField txtPrecoCompra;
    private JTextField txtPrecoVenda;
    private JTextField txtQuantidade;
    private JTextField txtQuantidadeBaixa;
    private JTextField txtQuantidadeCritica;
    // End of variables declaration                   
}
