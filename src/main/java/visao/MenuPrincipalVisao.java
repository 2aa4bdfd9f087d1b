/*
 * Builds the application's main window: a maximized frame with a title banner and four menus
 * (FICHEIRO, LISTAGENS, SISTEMA, ENCOMENDAS) whose items open the other screens and listings. The
 * constructor builds every component, stores the user code and then asks BDConexao for that user's
 * permission records. Each record's designation is looked up and matched by exact text to one menu
 * item, and the constructor enables an item only through such a match. Any failure while loading
 * permissions leaves all permission-controlled items disabled. The same user code is passed on to
 * the sale, stock entry, order and balance windows, and main starts the frame for a code given on
 * the command line.
 */
package visao;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import lista.ListaUsuarioVisao;
import lista.ListagemEncomendas;
import lista.ListagemTodasEncomendas;
import lista.ListagemTodosProdutos;
import lista.ListagemTodosProdutosComDesconto;
import lista.ListarEntradasProdutosPorEntervaloData;
import lista.ListarProdutoStock;
import lista.ListarProdutosAcomprar;
import lista.ListarRelatorioDiario;
import lista.ListarTodasVendas;
import lista.ListarTodasVendasCredito;
import lista.ListarVendasByUsuarios;

import modelo.ItemPermissaoModelo;

import net.sf.jasperreports.engine.JRException;

import util.BDConexao;

/**
 * Main menu frame whose state is the Swing components built in initComponents plus the user code;
 * main creates and shows it on the event dispatch thread through invokeLater.
 */
public class MenuPrincipalVisao extends javax.swing.JFrame 
{

    /**
     * Menu items whose enabled state follows the user's permissions; all are created in
     * initComponents, so none may be touched before that call returns. jMenuItem1 (Sair) and
     * jMenuItem13 (Extrato Produto) are never passed to setEnabled and stay enabled for every
     * user.
     */
    private JMenuItem jDadosEmpresa;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem13;
    private JPanel jPanel1;
    private JMenuItem jPercentagemDesconto;
    /**
     * Separators only divide the items inside each menu; no code reads them after they are added.
     */
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator10;
    private JPopupMenu.Separator jSeparator11;
    private JPopupMenu.Separator jSeparator12;
    private JPopupMenu.Separator jSeparator13;
    private JPopupMenu.Separator jSeparator14;
    private JPopupMenu.Separator jSeparator15;
    private JPopupMenu.Separator jSeparator16;
    private JPopupMenu.Separator jSeparator17;
    private JPopupMenu.Separator jSeparator18;
    private JPopupMenu.Separator jSeparator19;
    private JPopupMenu.Separator jSeparator2;
    private JPopupMenu.Separator jSeparator20;
    private JPopupMenu.Separator jSeparator21;
    private JPopupMenu.Separator jSeparator22;
    private JPopupMenu.Separator jSeparator23;
    private JPopupMenu.Separator jSeparator24;
    private JPopupMenu.Separator jSeparator25;
    private JPopupMenu.Separator jSeparator26;
    private JPopupMenu.Separator jSeparator27;
    private JPopupMenu.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JPopupMenu.Separator jSeparator5;
    private JPopupMenu.Separator jSeparator6;
    private JPopupMenu.Separator jSeparator7;
    private JPopupMenu.Separator jSeparator8;
    private JPopupMenu.Separator jSeparator9;
    private JMenuItem jmAdiconarSaldo;
    private JMenuItem jmAnulamentoFactura;
    private JMenuItem jmCadastroCliente;
    private JMenuItem jmCadastroUsuario;
    private JMenuItem jmCategoria;
    private JMenuItem jmEfectuarEncomenda;
    private JMenuItem jmEliminarEncomenda;
    private JMenuItem jmEntradaProdutos;
    private JMenuItem jmFornecedor;
    private JMenuItem jmListagensEncomendaPorCliente;
    private JMenuItem jmListagensTodasEncomendas;
    private JMenuItem jmListagensTodosProdutoComDesconto;
    private JMenuItem jmListagensTodosProdutos;
    private JMenuItem jmListarProdutosStock;
    private JMenuItem jmListarUsuario;
    private JMenuItem jmPagamentoCredito;
    private JMenuItem jmPermissao;
    private JMenuItem jmProduto;
    private JMenuItem jmProdutosActualizar;
    private JMenuItem jmReeprmirFacura;
    private JMenuItem jmRegistroEntradas;
    private JMenuItem jmRelatorioDiario;
    private JMenuItem jmStock;
    private JMenuItem jmTodasVendas;
    private JMenuItem jmVenda;
    private JMenuItem jmVendaCredito;
    private JMenuItem jmVendaPorUsuario;
    /**
     * Code of the user the menu is built for, set once in the constructor; it selects the
     * permission records in busca_permissao and is handed to the sale, stock entry, order and
     * balance windows.
     */
    private int cod_utilizador;

    /**
     * Creates new form MenuPrincipalVisao
     */
    public MenuPrincipalVisao(int cod) 
    {
        // initComponents must run first: it creates every menu item, and busca_permissao below
        // calls setEnabled on them, which would throw NullPointerException on fields that are
        // still null.
        initComponents();
        this.cod_utilizador = cod;

        // Centres the packed window on the screen; the maximize request that follows then makes it
        // fill the screen where the platform supports that state.
        this.setLocationRelativeTo(null);// centralizar
        // Replaces the EXIT_ON_CLOSE set inside initComponents: the close button now only hides
        // the frame without disposing it, so ending the program goes through the Sair item, which
        // calls System.exit.
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

        setResizable(true);
        // ORs MAXIMIZED_BOTH into the current state, so other state bits already set are kept
        // rather than overwritten.
        setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH);// maximizar a janela
        // Must come after cod_utilizador is assigned, since the lookup reads it. Until this call
        // every item is enabled, because Swing creates menu items enabled.
        busca_permissao();
        
    }

    /**
     * Loads the permission records for cod_utilizador and applies them through setStatusUsuario.
     * Nothing is rethrown: an SQLException is logged under PermissaoVisao's logger name, any other
     * exception has its stack trace printed, and both cases end with setPermissoes(false). A user
     * whose permissions cannot be read therefore gets no controlled item, even those
     * setStatusUsuario had enabled before it failed. Being public, it can be called again to
     * reapply the current records.
     */
    public void busca_permissao()
    {
       try 
       {
            // The whole Vector is fetched before any item changes; if the query throws,
            // setStatusUsuario is never reached and the catch blocks disable everything.
            setStatusUsuario(BDConexao.getItemPermissaoByIdUser(this.cod_utilizador));
       } 
       catch (SQLException ex) 
       {
           Logger.getLogger(PermissaoVisao.class.getName()).log(Level.SEVERE, null, ex);
           setPermissoes(false);
       }catch(Exception e)
       {
           e.printStackTrace();
           setPermissoes(false);
       }
    }
    /**
     * Resets every controlled item to disabled, then enables one item for each record whose
     * designation matches a known permission name. Each record needs its own BDConexao lookup, so
     * n records mean n lookups. Matching is exact and case-sensitive; an unknown name is ignored,
     * and a repeated record just enables the same item again. Example: records with designations
     * "Venda" and "Stock" leave only jmVenda and jmStock enabled among the controlled items, and
     * an empty vector leaves all of them disabled. A null vector throws NullPointerException at
     * size(), which busca_permissao catches.
     */
    public void setStatusUsuario(Vector<ItemPermissaoModelo> vector)
    {
       ItemPermissaoModelo tipo_usuario=new ItemPermissaoModelo();
       String permissao="";
       
        // Disabling first makes the result depend only on this vector, so calling the method again
        // with fewer records takes away access that was granted earlier.
        setPermissoes(false);

       for(int i=0;i<vector.size();i++)
       {
            // A null designation would throw NullPointerException at the equals calls below; when
            // reached from busca_permissao, that is caught and ends with every controlled item
            // disabled.
            permissao=BDConexao.getDesignacaoPermissao(vector.get(i).getIdPermissao());
            // Writes each designation to standard output as it is processed.
            System.out.println("PERMISSAO PRINCIPAL "+permissao);
            // The strings compared here are permission designations, not the menu labels, and the
            // two differ in places, so a label can be renamed freely but a designation cannot
            // change without changing its string here.
            if(permissao.equals("Venda")){
                this.jmVenda.setEnabled(true);
            }
            else if(permissao.equals("Listar Usuarios")){
              this.jmListarUsuario.setEnabled(true);
            }
            else if(permissao.equals("Listar Produtos do Stock")){
                this.jmListarProdutosStock.setEnabled(true);
            }
            else if(permissao.equals("Listar Todas Vendas")){
               this. jmTodasVendas.setEnabled(true);
            }
            else if(permissao.equals("Listar Venda Por Usuario")){
                this.jmVendaPorUsuario.setEnabled(true);
            }
            else if(permissao.equals("Listar Venda Credito")){
              this.jmVendaCredito.setEnabled(true);
            }
            else if(permissao.equals("Registro de Entradas no Stock")){
               this.jmRegistroEntradas.setEnabled(true);
            }
            else if(permissao.equals("Relatorio Diario")){
               this.jmRelatorioDiario.setEnabled(true);
            }
            else if(permissao.equals("Listagens de Todos os Produtos")){
               this.jmListagensTodosProdutos.setEnabled(true);
            }
            else if(permissao.equals("Listagens de Todos os Produtos com Desconto")){
                this.jmListagensTodosProdutoComDesconto.setEnabled(true);
            }
            else if(permissao.equals("Produtos a Actualizar")){
                this.jmProdutosActualizar.setEnabled(true);
            }
            else if(permissao.equals("Cadastrar Usuario")){
                this.jmCadastroUsuario.setEnabled(true);
            }
            else if(permissao.equals("Anulamento de Factura")){
               this.jmAnulamentoFactura.setEnabled(true);
            }
            else if(permissao.equals("Stock")){
                this.jmStock.setEnabled(true);
            }
            else if(permissao.equals("Produto")){
                this.jmProduto.setEnabled(true);
            }
            else if(permissao.equals("Fornecedor")){
                this.jmFornecedor.setEnabled(true);
            }
            else if(permissao.equals("Categoria")){
               this.jmCategoria.setEnabled(true);
            }
            else if(permissao.equals("Reemprimir Factura")){
                this.jmReeprmirFacura.setEnabled(true);
            }     
            else if(permissao.equals("Pagamento Credito")){
               this.jmPagamentoCredito.setEnabled(true);
            }     
            else if(permissao.equals("Entrada dos Produto")){
              this.jmEntradaProdutos.setEnabled(true);
            }     
            else if(permissao.equals("Permissao")){
              this.jmPermissao.setEnabled(true);
            }     
            else if(permissao.equals("Percentagem de Desconto")){
              this.jPercentagemDesconto.setEnabled(true);
            }     
            else if(permissao.equals("Dados da Empresa")){
              this.jDadosEmpresa.setEnabled(true);
            }
            else if(permissao.equals("Cadastrar Cliente")){
               this.jmCadastroCliente.setEnabled(true);
            }
            else if(permissao.equals("Efectuar Encomenda")){
               this.jmEfectuarEncomenda.setEnabled(true);
            }  
            else if(permissao.equals("Listagens de Encomendas por Cliente")){
              jmListagensEncomendaPorCliente.setEnabled(true);
            }
            else if(permissao.equals("Listagens de Todas Encomendas")){
                jmListagensTodasEncomendas.setEnabled(true);
            }
         
            else if(permissao.equals("Adicioanr Saldo")){
                 jmAdiconarSaldo.setEnabled(true);
            }
            else if(permissao.equals("Eliminar Encomenda")){
                 jmEliminarEncomenda.setEnabled(true);
            }
            
            
        }
     
    }
    /**
     * Sets the same enabled state on each of the 29 permission-controlled items; Sair and Extrato
     * Produto are not among them. setStatusUsuario calls it with false as a reset, and
     * busca_permissao calls it with false after a failure. An item added to the menus and to
     * setStatusUsuario must also be added here, or it keeps whatever state it last had when
     * permissions are reapplied.
     */
    public void setPermissoes(boolean status)
    {
        this.jmVenda.setEnabled(status);
        this.jmListarUsuario.setEnabled(status);
        this.jmListarProdutosStock.setEnabled(status);
        this.jmTodasVendas.setEnabled(status);
        this.jmVendaPorUsuario.setEnabled(status);
        this.jmVendaCredito.setEnabled(status);
        this.jmRegistroEntradas.setEnabled(status);
        this.jmRelatorioDiario.setEnabled(status);
        this.jmListagensTodosProdutos.setEnabled(status);
        this.jmListagensTodosProdutoComDesconto.setEnabled(status);
        this.jmProdutosActualizar.setEnabled(status);
        this.jmCadastroUsuario.setEnabled(status);
        this.jmListagensTodosProdutos.setEnabled(status);
        this.jmAnulamentoFactura.setEnabled(status);
        this.jmStock.setEnabled(status);
        this.jmProduto.setEnabled(status);
        this.jmFornecedor.setEnabled(status);
        this.jmCategoria.setEnabled(status);
        this.jmReeprmirFacura.setEnabled(status);
        this.jmPagamentoCredito.setEnabled(status);
        this.jmEntradaProdutos.setEnabled(status);
        this.jmPermissao.setEnabled(status);
        this.jPercentagemDesconto.setEnabled(status);
        this.jDadosEmpresa.setEnabled(status);
        this.jmCadastroCliente.setEnabled(status);
        this.jmEfectuarEncomenda.setEnabled(status);
        jmListagensEncomendaPorCliente.setEnabled(status);
        jmListagensTodasEncomendas.setEnabled(status);
        jmAdiconarSaldo.setEnabled(status);
        jmEliminarEncomenda.setEnabled(status);
    }

  
  
  
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created first; the menus are then filled in display order, and each
        // item's listener only forwards to one private handler further down.
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jmVenda = new JMenuItem();
        jSeparator9 = new JPopupMenu.Separator();
        jMenuItem1 = new JMenuItem();
        jMenu2 = new JMenu();
        jmListarUsuario = new JMenuItem();
        jSeparator3 = new JPopupMenu.Separator();
        jmListarProdutosStock = new JMenuItem();
        jSeparator5 = new JPopupMenu.Separator();
        jmTodasVendas = new JMenuItem();
        jSeparator6 = new JPopupMenu.Separator();
        jmVendaPorUsuario = new JMenuItem();
        jSeparator12 = new JPopupMenu.Separator();
        jmVendaCredito = new JMenuItem();
        jSeparator15 = new JPopupMenu.Separator();
        jmRegistroEntradas = new JMenuItem();
        jSeparator16 = new JPopupMenu.Separator();
        jmRelatorioDiario = new JMenuItem();
        jSeparator17 = new JPopupMenu.Separator();
        jmListagensTodosProdutos = new JMenuItem();
        jSeparator20 = new JPopupMenu.Separator();
        jmListagensTodosProdutoComDesconto = new JMenuItem();
        jSeparator27 = new JPopupMenu.Separator();
        jmProdutosActualizar = new JMenuItem();
        jMenu3 = new JMenu();
        jmCadastroUsuario = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        jmAnulamentoFactura = new JMenuItem();
        jSeparator2 = new JPopupMenu.Separator();
        jmStock = new JMenuItem();
        jSeparator4 = new JPopupMenu.Separator();
        jmProduto = new JMenuItem();
        jSeparator7 = new JPopupMenu.Separator();
        jmFornecedor = new JMenuItem();
        jSeparator8 = new JPopupMenu.Separator();
        jmCategoria = new JMenuItem();
        jSeparator10 = new JPopupMenu.Separator();
        jmReeprmirFacura = new JMenuItem();
        jSeparator11 = new JPopupMenu.Separator();
        jMenuItem13 = new JMenuItem();
        jSeparator13 = new JPopupMenu.Separator();
        jmPagamentoCredito = new JMenuItem();
        jSeparator14 = new JPopupMenu.Separator();
        jmEntradaProdutos = new JMenuItem();
        jSeparator18 = new JPopupMenu.Separator();
        jmPermissao = new JMenuItem();
        jSeparator19 = new JPopupMenu.Separator();
        jPercentagemDesconto = new JMenuItem();
        jSeparator21 = new JPopupMenu.Separator();
        jDadosEmpresa = new JMenuItem();
        jMenu4 = new JMenu();
        jmCadastroCliente = new JMenuItem();
        jSeparator22 = new JPopupMenu.Separator();
        jmEfectuarEncomenda = new JMenuItem();
        jSeparator23 = new JPopupMenu.Separator();
        jmListagensEncomendaPorCliente = new JMenuItem();
        jSeparator24 = new JPopupMenu.Separator();
        jmListagensTodasEncomendas = new JMenuItem();
        jSeparator25 = new JPopupMenu.Separator();
        jmAdiconarSaldo = new JMenuItem();
        jSeparator26 = new JPopupMenu.Separator();
        jmEliminarEncomenda = new JMenuItem();

        // This EXIT_ON_CLOSE is replaced by HIDE_ON_CLOSE in the constructor, which runs after
        // this method returns.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("....::: DM_MENU_PRINCIPAL");

        // Dark blue background for the banner panel that fills the content pane; the white labels
        // below are drawn on it.
        jPanel1.setBackground(new Color(0, 0, 102));

        // Style 1 is Font.BOLD and style 0 in the next labels is Font.PLAIN; the last argument is
        // the point size.
        jLabel2.setFont(new Font("Times New Roman", 1, 54));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setText("S.G.C 1.0");

        jLabel3.setFont(new Font("Times New Roman", 0, 36));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setText("RETALHO");

        jLabel4.setFont(new Font("Times New Roman", 0, 36));
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setText("Sistema de Gestão Comercial");

        // Pins the three labels to the bottom-right corner horizontally: a container gap of at
        // least 660 pixels, which can grow to Short.MAX_VALUE, takes all spare width before them,
        // and trailing alignment lines up their right edges.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(660, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3, Alignment.TRAILING)
                    .addComponent(jLabel4, Alignment.TRAILING)
                    .addComponent(jLabel2, Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertically a growable gap of at least 512 pixels pushes the stack down, leaving from top
        // to bottom jLabel2 ("S.G.C 1.0"), an 18-pixel gap, jLabel4, a related-size gap, jLabel3
        // and the default container gap.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(512, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addGap(18, 18, 18)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addContainerGap())
        );

        // Green border, one pixel thick on all four sides of the menu bar.
        jMenuBar1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(0, 102, 0)));
        jMenuBar1.setFont(new Font("Segoe UI Symbol", 0, 12));

        jMenu1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        // Icons are loaded from /imagens on the classpath; if a resource is missing, getResource
        // returns null and the ImageIcon cannot be built from it, so the frame fails to construct.
        // The same holds for every icon below.
        jMenu1.setIcon(new ImageIcon(getClass().getResource("/imagens/3863_32x32.png"))); // NOI18N
        jMenu1.setText("FICHEIRO");
        jMenu1.setFont(new Font("Times New Roman", 0, 10));

        // Ctrl+V triggers jmVenda; a disabled Swing menu item ignores its accelerator as well as
        // clicks, so every shortcut here follows the permission flags too. Shortcuts share a
        // letter only with different modifiers: Ctrl+V here and Shift+V for all sales, Alt+F and
        // Ctrl+Alt+F for suppliers and categories, Ctrl+P and Alt+P for invoice cancelling and
        // products.
        jmVenda.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK));
        jmVenda.setText("Venda");
        // Each anonymous listener only forwards the event to a private handler, so an item's
        // behaviour is changed in its handler rather than here.
        jmVenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmVendaActionPerformed(evt);
            }
        });
        jMenu1.add(jmVenda);
        jMenu1.add(jSeparator9);

        // Sair is also bound to Alt+F4 and runs jMenuItem1ActionPerformed, which ends the process.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK));
        jMenuItem1.setIcon(new ImageIcon(getClass().getResource("/imagens/eliminar_16x16.png"))); // NOI18N
        jMenuItem1.setText("Sair");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuBar1.add(jMenu1);

        jMenu2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jMenu2.setIcon(new ImageIcon(getClass().getResource("/imagens/1323287592_stock_task.png"))); // NOI18N
        jMenu2.setText("LISTAGENS");
        jMenu2.setFont(new Font("Times New Roman", 0, 10));

        jmListarUsuario.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.SHIFT_MASK));
        jmListarUsuario.setText("Listar Usuarios");
        jmListarUsuario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListarUsuarioActionPerformed(evt);
            }
        });
        jMenu2.add(jmListarUsuario);
        jMenu2.add(jSeparator3);

        jmListarProdutosStock.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.SHIFT_MASK));
        jmListarProdutosStock.setText("Listar Produtos do Stock");
        jmListarProdutosStock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListarProdutosStockActionPerformed(evt);
            }
        });
        jMenu2.add(jmListarProdutosStock);
        jMenu2.add(jSeparator5);

        jmTodasVendas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.SHIFT_MASK));
        jmTodasVendas.setText("Listar Todas Vendas ");
        jmTodasVendas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmTodasVendasActionPerformed(evt);
            }
        });
        jMenu2.add(jmTodasVendas);
        jMenu2.add(jSeparator6);

        jmVendaPorUsuario.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.SHIFT_MASK));
        jmVendaPorUsuario.setText("Listar Venda Por Usuario");
        jmVendaPorUsuario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmVendaPorUsuarioActionPerformed(evt);
            }
        });
        jMenu2.add(jmVendaPorUsuario);
        jMenu2.add(jSeparator12);

        jmVendaCredito.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.SHIFT_MASK));
        jmVendaCredito.setText("Listar Venda Credito");
        jmVendaCredito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmVendaCreditoActionPerformed(evt);
            }
        });
        jMenu2.add(jmVendaCredito);
        jMenu2.add(jSeparator15);

        jmRegistroEntradas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.SHIFT_MASK));
        jmRegistroEntradas.setText("Registro de Entradas no Stock");
        jmRegistroEntradas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmRegistroEntradasActionPerformed(evt);
            }
        });
        jMenu2.add(jmRegistroEntradas);
        jMenu2.add(jSeparator16);

        // Relatorio Diario has no accelerator; like the three listing items after it, it is
        // reached only through the menu.
        jmRelatorioDiario.setText("Relatorio Diario");
        jmRelatorioDiario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmRelatorioDiarioActionPerformed(evt);
            }
        });

        jMenu2.add(jmRelatorioDiario);
        jMenu2.add(jSeparator17);

        jmListagensTodosProdutos.setText("Listagens de Todos os Produtos");
        jmListagensTodosProdutos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListagensTodosProdutosActionPerformed(evt);
            }
        });
        jMenu2.add(jmListagensTodosProdutos);
        jMenu2.add(jSeparator20);

        jmListagensTodosProdutoComDesconto.setText("Listagens de Todos os Produtos com Desconto");
        jmListagensTodosProdutoComDesconto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListagensTodosProdutoComDescontoActionPerformed(evt);
            }
        });
        jMenu2.add(jmListagensTodosProdutoComDesconto);
        jMenu2.add(jSeparator27);

        // The label "Compra por fazer" differs from the permission that enables this item,
        // "Produtos a Actualizar", and from the field name.
        jmProdutosActualizar.setText("Compra por fazer");
        jmProdutosActualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmProdutosActualizarActionPerformed(evt);
            }
        });
        jMenu2.add(jmProdutosActualizar);

        jMenuBar1.add(jMenu2);

        jMenu3.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jMenu3.setIcon(new ImageIcon(getClass().getResource("/imagens/2215_32x32.png"))); // NOI18N
        jMenu3.setText("SISTEMA");
        jMenu3.setFont(new Font("Times New Roman", 0, 10));

        jmCadastroUsuario.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK));
        // SISTEMA labels carry the letter prefixes A to K as plain text; the last two items,
        // Percentagem de Desconto and Dados da Empresa, have none.
        jmCadastroUsuario.setText("A. Cadastrar Usuario");
        jmCadastroUsuario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmCadastroUsuarioActionPerformed(evt);
            }
        });
        jMenu3.add(jmCadastroUsuario);
        jMenu3.add(jSeparator1);

        jmAnulamentoFactura.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK));
        jmAnulamentoFactura.setText("B. Anulamento de Factura");
        jmAnulamentoFactura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmAnulamentoFacturaActionPerformed(evt);
            }
        });
        jMenu3.add(jmAnulamentoFactura);
        jMenu3.add(jSeparator2);

        jmStock.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        jmStock.setText("C. Stock");
        jmStock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmStockActionPerformed(evt);
            }
        });
        jMenu3.add(jmStock);
        jMenu3.add(jSeparator4);

        jmProduto.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.ALT_MASK));
        jmProduto.setText("D. Produto");
        jmProduto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmProdutoActionPerformed(evt);
            }
        });
        jMenu3.add(jmProduto);
        jMenu3.add(jSeparator7);

        jmFornecedor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.ALT_MASK));
        jmFornecedor.setText("E. Fornecedor");
        jmFornecedor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmFornecedorActionPerformed(evt);
            }
        });
        jMenu3.add(jmFornecedor);
        jMenu3.add(jSeparator8);

        jmCategoria.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK));
        jmCategoria.setText("F. Categoria");
        jmCategoria.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmCategoriaActionPerformed(evt);
            }
        });
        jMenu3.add(jmCategoria);
        jMenu3.add(jSeparator10);

        jmReeprmirFacura.setText("G. Reemprimir Factura");
        jmReeprmirFacura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmReeprmirFacuraActionPerformed(evt);
            }
        });
        jMenu3.add(jmReeprmirFacura);
        jMenu3.add(jSeparator11);

        // Extrato Produto has no permission check: no name in setStatusUsuario and no call in
        // setPermissoes refers to it, so every user can open it.
        jMenuItem13.setText("H. Extrato Produto");
        jMenuItem13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem13ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem13);
        jMenu3.add(jSeparator13);

        jmPagamentoCredito.setText("I. Pagamento Credito");
        jmPagamentoCredito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmPagamentoCreditoActionPerformed(evt);
            }
        });
        jMenu3.add(jmPagamentoCredito);
        jMenu3.add(jSeparator14);

        jmEntradaProdutos.setText("J. Entrada dos Produto");
        jmEntradaProdutos.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmEntradaProdutosActionPerformed(evt);
            }
        });
        jMenu3.add(jmEntradaProdutos);
        jMenu3.add(jSeparator18);

        jmPermissao.setText("K. Permissao");
        jmPermissao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmPermissaoActionPerformed(evt);
            }
        });
        jMenu3.add(jmPermissao);
        jMenu3.add(jSeparator19);

        jPercentagemDesconto.setText("Percentagem de Desconto");
        jPercentagemDesconto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPercentagemDescontoActionPerformed(evt);
            }
        });
        jMenu3.add(jPercentagemDesconto);
        jMenu3.add(jSeparator21);

        jDadosEmpresa.setText("Dados da Empresa");
        jDadosEmpresa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jDadosEmpresaActionPerformed(evt);
            }
        });
        jMenu3.add(jDadosEmpresa);

        jMenuBar1.add(jMenu3);

        // Unlike the other three menus, ENCOMENDAS gets no raised bevel border.
        jMenu4.setIcon(new ImageIcon(getClass().getResource("/imagens/encomenda_32x32.png"))); // NOI18N
        jMenu4.setText("ENCOMENDAS");
        jMenu4.setFont(new Font("Times New Roman", 0, 10));

        jmCadastroCliente.setText("Cadastro de Cliente");
        jmCadastroCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmCadastroClienteActionPerformed(evt);
            }
        });
        jMenu4.add(jmCadastroCliente);
        jMenu4.add(jSeparator22);

        jmEfectuarEncomenda.setText("Efectuar Encomendas");
        jmEfectuarEncomenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmEfectuarEncomendaActionPerformed(evt);
            }
        });
        jMenu4.add(jmEfectuarEncomenda);
        jMenu4.add(jSeparator23);

        jmListagensEncomendaPorCliente.setText("Listagens de encomendas por Cliente");
        jmListagensEncomendaPorCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListagensEncomendaPorClienteActionPerformed(evt);
            }
        });
        jMenu4.add(jmListagensEncomendaPorCliente);
        jMenu4.add(jSeparator24);

        jmListagensTodasEncomendas.setText("Listagens de Todas Encomendas");
        jmListagensTodasEncomendas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmListagensTodasEncomendasActionPerformed(evt);
            }
        });
        jMenu4.add(jmListagensTodasEncomendas);
        jMenu4.add(jSeparator25);

        jmAdiconarSaldo.setText("Adicionar Saldo");
        jmAdiconarSaldo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmAdiconarSaldoActionPerformed(evt);
            }
        });
        jMenu4.add(jmAdiconarSaldo);
        jMenu4.add(jSeparator26);

        jmEliminarEncomenda.setText("Eliminar Encomenda");
        jmEliminarEncomenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jmEliminarEncomendaActionPerformed(evt);
            }
        });
        jMenu4.add(jmEliminarEncomenda);

        jMenuBar1.add(jMenu4);

        // Installs the bar as the frame's menu bar, outside the content pane, so it sits above the
        // banner.
        setJMenuBar(jMenuBar1);

        // The banner panel is stretched both ways up to Short.MAX_VALUE, so it fills the content
        // pane when the frame is maximized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame to its preferred layout, set by the 660 and 512 pixel gaps plus the
        // label sizes; the constructor then centres and maximizes it.
        pack();
    }

    /**
     * Opens the user registration dialog owned by this frame. The second argument is the inherited
     * rootPaneCheckingEnabled field, which JFrame sets to true when its own construction finishes.
     * The other dialogs below are opened the same way.
     */
    private void jmCadastroUsuarioActionPerformed(ActionEvent evt) {
        new UsuarioVisao(this, rootPaneCheckingEnabled).show();
    }

    /**
     * If the dialog's constructor throws SQLException, the error is only logged at SEVERE and no
     * window opens, with nothing shown to the user; the other handlers with this try block behave
     * alike.
     */
    private void jmStockActionPerformed(ActionEvent evt) {
        try {
            new StockVisao(this, rootPaneCheckingEnabled).show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * ListaUsuarioVisao is built with no owner or arguments; show() makes it visible.
     */
    private void jmListarUsuarioActionPerformed(ActionEvent evt) {
        new ListaUsuarioVisao().show();
    }

    private void jmProdutoActionPerformed(ActionEvent evt) {
        try {
            new ProdutoVisao(this, rootPaneCheckingEnabled).show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jmListarProdutosStockActionPerformed(ActionEvent evt) {
        new ListarProdutoStock().show();
    }

    /**
     * Passes cod_utilizador, so the sale window receives the code of this menu's user; a failing
     * constructor is logged and no window opens.
     */
    private void jmVendaActionPerformed(ActionEvent evt) {
        try {

            new VendaUsuarioVisao(this.cod_utilizador).show();

        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);

        }
    }

    /**
     * Only constructs ListarTodasVendas; nothing is called on the new object, so whatever it
     * displays comes from its constructor. The same applies to the other listings below that are
     * built without show().
     */
    private void jmTodasVendasActionPerformed(ActionEvent evt) {
        new ListarTodasVendas();
    }


    private void jmVendaPorUsuarioActionPerformed(ActionEvent evt) {
        new ListarVendasByUsuarios().show();
    }

    private void jmFornecedorActionPerformed(ActionEvent evt) {
        new FornecedorVisao(this, rootPaneCheckingEnabled).show();
    }

    private void jmCategoriaActionPerformed(ActionEvent evt) {
        new TipoProdutoVisao(this, rootPaneCheckingEnabled).show();
    }

    private void jmAnulamentoFacturaActionPerformed(ActionEvent evt) {
        new AnulamentoFacturaVisao(this, rootPaneCheckingEnabled).show();
    }

    private void jmReeprmirFacuraActionPerformed(ActionEvent evt) {
        new ReemprimirFacturaVisao(this, rootPaneCheckingEnabled).show();
    }

    private void jMenuItem13ActionPerformed(ActionEvent evt) {
        try {
            new ExtratoProdutoVisao(this, rootPaneCheckingEnabled).show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * The constructor can throw JRException from JasperReports or SQLException; both are logged
     * and nothing else happens.
     */
    private void jmVendaCreditoActionPerformed(ActionEvent evt) {
        try {
            new ListarTodasVendasCredito();
        } catch (JRException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jmPagamentoCreditoActionPerformed(ActionEvent evt) {
        new PagamentoCreditoVisao(this, rootPaneCheckingEnabled).show();
    }

    /**
     * The stock entry window receives this frame as owner and cod_utilizador as well.
     */
    private void jmEntradaProdutosActionPerformed(ActionEvent evt) {
        try {
            new EntradaVisao(this, rootPaneCheckingEnabled, this.cod_utilizador).show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jmRegistroEntradasActionPerformed(ActionEvent evt) {
        try {
            new ListarEntradasProdutosPorEntervaloData().show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jmRelatorioDiarioActionPerformed(ActionEvent evt) {
        try {
            
           new ListarRelatorioDiario().show();

        } catch (SQLException e) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    private void jmListagensTodosProdutosActionPerformed(ActionEvent evt) {
        new ListagemTodosProdutos();
    }

    /**
     * PermissaoVisao receives no reference to this frame and no user code.
     */
    private void jmPermissaoActionPerformed(ActionEvent evt) {
        new PermissaoVisao().show();
    }

    /**
     * Ends the JVM with status 0, closing every open window at once; within this class it is the
     * exit path, since the close button only hides the frame.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    /**
     * A SQLException from the discount dialog's constructor is logged and the dialog does not
     * open.
     */
    private void jPercentagemDescontoActionPerformed(ActionEvent evt) {

        try {
            new PercentagemDesconto(this, rootPaneCheckingEnabled).show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs for the item labelled "Compra por fazer".
     */
    private void jmProdutosActualizarActionPerformed(ActionEvent evt) {
        try {
            new ListarProdutosAcomprar().show();
        } catch (SQLException ex) {
            Logger.getLogger(MenuPrincipalVisao.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void jDadosEmpresaActionPerformed(ActionEvent evt) {
        new EmpresaVisao(this, rootPaneCheckingEnabled).show();
    }

    private void jmCadastroClienteActionPerformed(ActionEvent evt) {
        new CadastroClienteVisao().show();
    }

    /**
     * The order window receives cod_utilizador and is shown without this frame as owner.
     */
    private void jmEfectuarEncomendaActionPerformed(ActionEvent evt) {
        new EfectuarEncomendasVisao(this.cod_utilizador).show();
    }

    private void jmListagensEncomendaPorClienteActionPerformed(ActionEvent evt) {
        new ListagemEncomendas().show();
    }

    /**
     * Construction only, like the other listings without show().
     */
    private void jmListagensTodasEncomendasActionPerformed(ActionEvent evt) {
        new ListagemTodasEncomendas();
    }

    /**
     * The balance window receives cod_utilizador and is shown without this frame as owner.
     */
    private void jmAdiconarSaldoActionPerformed(ActionEvent evt) {
        new LoginEntradaEfectuarSaldo(this.cod_utilizador).show();
    }

    private void jmEliminarEncomendaActionPerformed(ActionEvent evt) {
        new RemoverEncomendasVisao().show();
    }

    /**
     * Construction only, like the other listings without show().
     */
    private void jmListagensTodosProdutoComDescontoActionPerformed(ActionEvent evt) {
        new ListagemTodosProdutosComDesconto();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) 
    {
        

        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Picks Nimbus when it is installed and stops at the first match; if no look and feel
            // is named Nimbus, the loop sets nothing and the default stays. It runs before any
            // component is created, so the frame is built with the chosen look.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A look-and-feel failure is only logged; startup continues with the look and feel
            // already in place.
            java.util.logging.Logger.getLogger(MenuPrincipalVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipalVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipalVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(MenuPrincipalVisao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The first argument is the code of the user whose permissions the menu shows.
        final int cod_utilizador = Integer.parseInt(args[0]);
        // The frame is created and shown on the event dispatch thread, as Swing requires. If
        // args[0] is absent or not an integer, parseInt above fails with
        // ArrayIndexOutOfBoundsException or NumberFormatException before any window exists.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // setVisible(true) runs after the constructor has centred, maximized and applied
                // permissions, so the menu never appears before its items are restricted.
                new MenuPrincipalVisao(cod_utilizador).setVisible(true);
            }
        });
    }

    
}
