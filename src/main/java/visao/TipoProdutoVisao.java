/*
 * Provides a modal Swing dialog for adding, renaming and deleting rows of the "tb_tipo_produto"
 * table, identified by their "designacao" text. The constructor builds the form, opens a
 * BDConexao, hands it to a TipoProdutoController and fills the combo box with all designations.
 * Typing in the search field narrows the combo through the connection, and picking an entry looks
 * up its code and name through the controller; both paths store the code in the shared codigo
 * field. The Save, Alter and Delete buttons funnel into operacao, which sends codigo and the name
 * field to the controller and, on success, clears the fields and reloads the combo.
 */
package visao;

import controller.TipoProdutoController;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import modelo.TipoProdutoModelo;

import util.BDConexao;

/**
 * A JDialog whose form fields, the shared codigo and the database objects all live on the
 * instance, so every handler and the inner key listener act on the same state.
 */
public class TipoProdutoVisao extends JDialog {

    /**
     * Used both by the controller and directly by this dialog to fetch the designation lists shown
     * in the combo.
     */
    private BDConexao conexao;
    /**
     * Replaced by operacao with a fresh instance built from codigo and the name field; the empty
     * instance set in the constructor is not read before that.
     */
    private TipoProdutoModelo tipoProdutoModelo;
    private TipoProdutoController tipoProdutoController;
    private Frame parent;
    /**
     * Stays 0 until the first lookup, then holds the code of the last record found by typing or by
     * picking from the combo; limpar does not reset it, so the next operation still carries that
     * code.
     */
    private int codigo = 0;

    /**
     * initComponents has to run first, because confLabel, the combo model and the key listener all
     * use components that are null until it creates them; setLocationRelativeTo(null) centres the
     * packed dialog on the screen.
     */
    public TipoProdutoVisao(Frame parent, boolean modal) {
        super(parent, modal);
        this.parent = parent;
        initComponents();
        confLabel();
        setLocationRelativeTo(null);
        tipoProdutoModelo = new TipoProdutoModelo();
        // The connection is created before the controller because the controller is built on it.
        // It is also used directly to fill the combo here, on each key press and after each
        // successful save, alter or delete.
        conexao = new BDConexao();
        tipoProdutoController = new TipoProdutoController(conexao);

        cmbTipoProduto.setModel(new DefaultComboBoxModel(conexao.getElementos("tb_tipo_produto",
                "designacao", false)));

        // The listener is attached last because every key press it handles uses both conexao and
        // tipoProdutoController.
        txtInicias.addKeyListener(new TratarEventoTeclado());
    }

    /**
     * Right-aligns the three labels so their text sits next to the fields; it relies on
     * initComponents having created the labels.
     */
    public void confLabel() {
        lbTipoProduto.setHorizontalAlignment(JLabel.RIGHT);
        lbNomes.setHorizontalAlignment(JLabel.RIGHT);
        lbInicaisNome1.setHorizontalAlignment(JLabel.RIGHT);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel2 = new JPanel();
        btnSalvar = new JButton();
        btnAlterar = new JButton();
        btnEliminar = new JButton();
        btnCancelar = new JButton();
        jPanel1 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel5 = new JPanel();
        lbNomes = new JLabel();
        txtInicias = new JTextField();
        cmbTipoProduto = new JComboBox<>();
        lbInicaisNome1 = new JLabel();
        jPanel4 = new JPanel();
        txtTipoProduto = new JTextField();
        lbTipoProduto = new JLabel();

        // Closing the window only disposes the dialog; main adds its own listener to end the JVM
        // when run on its own.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_CATEGORIA::::...");
        setIconImage(null);

        jPanel2.setBorder(BorderFactory.createTitledBorder(""));

        // The icon is loaded from the classpath, so the image must exist under /imagens with this
        // exact name, double space included; if getResource returns null, building the ImageIcon
        // fails.
        btnSalvar.setIcon(new ImageIcon(getClass().getResource("/imagens/button  Salvar-.png"))); // NOI18N
        btnSalvar.setAlignmentX(0.5F);
        // Each button listener just forwards to its private handler below, which keeps the
        // database work out of the layout code.
        btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });

        btnAlterar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Alterar.png"))); // NOI18N
        btnAlterar.setAlignmentX(0.5F);
        btnAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAlterarActionPerformed(evt);
            }
        });

        btnEliminar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Eliminar.png"))); // NOI18N
        btnEliminar.setAlignmentX(0.5F);
        btnEliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/imagens/button-Cancelar.png"))); // NOI18N
        btnCancelar.setAlignmentX(0.5F);
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Places the four buttons in one row at a fixed width of 102 pixels with small gaps; the
        // vertical group below gives them all a height of 37.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnAlterar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnCancelar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnEliminar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnAlterar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSalvar, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "CATEGORIA", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(51, 153, 0)));
        jPanel1.setFont(new Font("Showcard Gothic", 0, 24)); // NOI18N

        jTabbedPane1.setForeground(new Color(51, 153, 0));
        jTabbedPane1.setFont(new Font("Showcard Gothic", 0, 13)); // NOI18N

        lbNomes.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbNomes.setText("Tipo Produto:");

        txtInicias.setBackground(new Color(51, 153, 0));
        txtInicias.setForeground(new Color(255, 255, 255));
        txtInicias.setCaretColor(new Color(255, 255, 255));

        cmbTipoProduto.setBackground(new Color(51, 153, 0));
        cmbTipoProduto.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 14)); // NOI18N
        // Fires when the selection changes, loading the chosen record's code and name into the
        // dialog.
        cmbTipoProduto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbTipoProdutoActionPerformed(evt);
            }
        });

        lbInicaisNome1.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbInicaisNome1.setText("Inicias Tipo Produto:");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // The search tab has two rows, with the initials field above the combo; the labels share a
        // 133-pixel column and right-align against the inputs.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap(89, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbNomes, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbInicaisNome1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(cmbTipoProduto, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtInicias, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
                .addGap(20, 20, 20))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtInicias, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbInicaisNome1))
                .addGap(18, 18, 18)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cmbTipoProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbNomes))
                .addGap(93, 93, 93))
        );

        // The search tab comes first; the editable name lives on the second tab, so a record found
        // here is shown there.
        jTabbedPane1.addTab("PROUCURA", jPanel5);

        txtTipoProduto.setBackground(new Color(51, 153, 0));
        txtTipoProduto.setForeground(new Color(255, 255, 255));
        txtTipoProduto.setCaretColor(new Color(255, 255, 255));

        lbTipoProduto.setFont(new Font("Tw Cen MT Condensed Extra Bold", 0, 16)); // NOI18N
        lbTipoProduto.setText("Novo Tipo:");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(69, 69, 69)
                .addComponent(lbTipoProduto, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33)
                .addComponent(txtTipoProduto, GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbTipoProduto)
                    .addComponent(txtTipoProduto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(48, Short.MAX_VALUE))
        );

        // The name field on this tab is what operacao validates and sends to the controller.
        jTabbedPane1.addTab("tipo produto", jPanel4);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 446, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The tabbed pane starts at 121 pixels high and may grow with the panel.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 121, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the dialog from the preferred sizes above; the constructor then centres it.
        pack();
    }

    /**
     * Save passes operation code 1 plus the words used in the success and error messages; an
     * SQLException is only logged, with no message to the user.
     */
    private void btnSalvarActionPerformed(ActionEvent evt) {
        try {
            operacao(1, "SALVOS", "SALVAR");
        } catch (SQLException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Alter passes code 2 and relies on codigo from an earlier lookup to say which row is changed.
     */
    private void btnAlterarActionPerformed(ActionEvent evt) {
        try {
            operacao(2, "ALTERADO", "ALTERAR");
        } catch (SQLException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * dispose raises windowClosed, not windowClosing, so the exit listener added in main is not
     * triggered by this button.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Asks for confirmation first, showing the current name field; only Yes leads to operation
     * code 3, while No, Cancel or closing the prompt leave the data unchanged.
     */
    private void btnEliminarActionPerformed(ActionEvent evt) {
        try {
            int resposta = JOptionPane.showConfirmDialog(null, "TENS A CERTEZA QUE PRETENDES ELIMINAR ESTE O USUARIO: " + getTipoProduto());
            if (resposta == JOptionPane.YES_OPTION) {
                operacao(3, "ELIMNADO", "ELIMINAR");
            }
        } catch (SQLException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Picking an entry, or any change of selection that fires an action event, runs the same
     * lookup used by the key listener.
     */
    private void cmbTipoProdutoActionPerformed(ActionEvent evt) {
        setDadosTipoProduto();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel, staying with the default if it is not available */
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new, never shown JFrame acts as owner; with modal set to true, setVisible
                // blocks until the dialog closes.
                TipoProdutoVisao dialog = new TipoProdutoVisao(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    // Only a user closing the window through its frame ends the JVM here.
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Returns the raw text without trimming; it feeds validation, the model sent to the controller
     * and the delete prompt.
     */
    public String getTipoProduto() {
        return txtTipoProduto.getText();
    }

    /**
     * Clears only the two text fields; codigo and the combo contents are left as they are.
     */
    public void limpar() {
        txtTipoProduto.setText("");
        txtInicias.setText("");
    }

    /**
     * Returns true, and blocks the operation, only when the name field is exactly empty, so a name
     * made only of spaces passes. Before warning, it recolours the field from green and white to
     * white and black, and nothing shown here switches it back.
     */
    public boolean campos_invalidos() {
        Color backGround = Color.WHITE;
        Color foreGround = Color.BLACK;
        Color caretColor = Color.BLACK;

        if (getTipoProduto().equals("")) {
            txtTipoProduto.setBackground(backGround);
            txtTipoProduto.setForeground(foreGround);
            txtTipoProduto.setCaretColor(caretColor);
            JOptionPane.showMessageDialog(null, "Pf. Pre\u00eancha o campo Nome: ");
            return true;
        }
        return false;
    }

    /**
     * Holds the steps shared by the three buttons: it builds the model, validates, calls the
     * controller and reports the result. On success it shows descricaoCerto, clears the fields and
     * reloads the full list; on failure it shows descricaoErro in an error dialog. An SQLException
     * from the controller propagates to the button handler, which logs it.
     */
    public void operacao(int operacao, String descricaoCerto, String descricaoErro) throws SQLException {
        // The model is built before validation and always takes the current codigo, 0 if no lookup
        // has happened yet.
        tipoProdutoModelo = new TipoProdutoModelo(codigo, getTipoProduto());
        // An empty name stops here, before any database call.
        if (campos_invalidos()) {
            return;
        }
        // Delete, code 3, takes the second branch, which runs the same steps as Save and Alter.
        if (operacao != 3) {
            if (tipoProdutoController.operacao(operacao, tipoProdutoModelo)) {
                JOptionPane.showMessageDialog(null, "DADOS   " + descricaoCerto + " COM SUCESSO NA BD!...");
                limpar();
                // Reloading the whole list makes a new or renamed designation appear and a deleted
                // one disappear, and drops any earlier filter.
                cmbTipoProduto.setModel(new DefaultComboBoxModel(conexao.getElementos("tb_tipo_produto", "designacao", false)));
            } else {
                JOptionPane.showMessageDialog(null, "ERRO AO " + descricaoErro + "NA BD!...", "ERRO", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            if (tipoProdutoController.operacao(operacao, tipoProdutoModelo)) {
                JOptionPane.showMessageDialog(null, "DADOS   " + descricaoCerto + " COM SUCESSO NA BD!...");
                limpar();
                cmbTipoProduto.setModel(new DefaultComboBoxModel(conexao.getElementos("tb_tipo_produto", "designacao", false)));
            } else {
                JOptionPane.showMessageDialog(null, "ERRO AO " + descricaoErro + "NA BD!...", "ERRO", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * An inner, non-static class, so it reads and writes the dialog's conexao, codigo, controller
     * and fields directly.
     */
    class TratarEventoTeclado implements KeyListener {

        /**
         * Rebuilt from the field text on every handled key rather than built up on its own.
         */
        String prefixo = "";

        /**
         * Left empty; only keyPressed does any work.
         */
        public void keyTyped(KeyEvent evt) {
        }

        /**
         * keyPressed runs before the character reaches the field, so the code appends the key
         * itself to the current text. For example, field "Be" and key 'l' give prefixo "Bel", and
         * the combo is refilled with the list getElementosLike returns for "Bel". The key is
         * appended even when the caret is not at the end.
         */
        public void keyPressed(KeyEvent evt) {
            TipoProdutoModelo modelo1 = new TipoProdutoModelo();
            // Backspace, Enter and keys without a printable character (Shift, arrows, Delete) do
            // not refresh the list, so deleting characters leaves the last filtered list in place.
            if ((evt.getKeyCode() != KeyEvent.VK_BACK_SPACE) && (evt.getKeyCode() != KeyEvent.VK_ENTER)
                    && (evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED) && !Character.isISOControl(evt.getKeyChar())) {
                char key = evt.getKeyChar();
                prefixo = txtInicias.getText() + key;
                cmbTipoProduto.setModel(new DefaultComboBoxModel(conexao.getElementosLike("tb_tipo_produto",
                        "designacao", prefixo)));

                try {
                    // A DefaultComboBoxModel built from a non-empty list selects its first entry,
                    // so that entry's code is looked up; with an empty list the selected item is
                    // null and String.valueOf passes the text "null" to getCodigo.
                    codigo = tipoProdutoController.getCodigo(String.valueOf(cmbTipoProduto.getSelectedItem()));
                    modelo1 = tipoProdutoController.getTipoProdutoModelo(codigo);
                } catch (SQLException ex) {
                    Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
                }
                // If the lookup threw, modelo1 is still the empty model created above, and its
                // designation is what appears in the name field.
                txtTipoProduto.setText(modelo1.getDesignacao());
            }
        }

        /**
         * Left empty; only keyPressed does any work.
         */
        public void keyReleased(KeyEvent evt) {
        }
    }

    /**
     * Sets the shared codigo from the combo's selected name and shows the matching record's
     * designation, so a later Alter or Delete targets that record; if the lookup throws, the error
     * is logged and the empty model's designation is shown.
     */
    public void setDadosTipoProduto() {
        TipoProdutoModelo modelo1 = new TipoProdutoModelo();
        try {
            codigo = tipoProdutoController.getCodigo(String.valueOf(cmbTipoProduto.getSelectedItem()));
            modelo1 = tipoProdutoController.getTipoProdutoModelo(codigo);
        } catch (SQLException ex) {
            Logger.getLogger(TipoProdutoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
        txtTipoProduto.setText(modelo1.getDesignacao());
    }

    // Variables declaration
    private JButton btnAlterar;
    private JButton btnCancelar;
    private JButton btnEliminar;
    private JButton btnSalvar;
    /**
     * A raw combo of designation strings whose model is replaced wholesale on every load or
     * filter.
     */
    private JComboBox cmbTipoProduto;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JTabbedPane jTabbedPane1;
    private JLabel lbInicaisNome1;
    private JLabel lbNomes;
    private JLabel lbTipoProduto;
    /**
     * Search text only; its content is never sent to the controller.
     */
    private JTextField txtInicias;
    /**
     * Holds the name that is validated, shown in the delete prompt and saved.
     */
    private JTextField txtTipoProduto;
    // End of variables declaration
}
