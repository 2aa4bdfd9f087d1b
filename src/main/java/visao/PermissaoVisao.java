/*
 * Edits user permissions. At start it builds one check box per tb_permissao row, keyed by the
 * row's codigo. Choosing a user calls marcar, which ticks the boxes matching that user's
 * tb_item_permissao rows. salvar deletes all of the user's rows and inserts one for each ticked
 * box, and reports failure if any insert fails. Both methods look up the user code from the name
 * in the combo each time.
 */
package visao;

import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import modelo.ItemPermissaoModelo;

import util.BDConexao;

/**
 * Gives the user picked exactly the permissions ticked (tb_item_permissao); there is one box for
 * each row of tb_permissao.
 */
public class PermissaoVisao extends JFrame {

    private final BDConexao conexao = new BDConexao();
    /** The boxes by the codigo of their permission. */
    private final Map<Integer, JCheckBox> permissoes = new LinkedHashMap<>();
    private JComboBox cmbUsuario;
    private JButton btnSalvar;
    private JButton btnCancelar;

    public PermissaoVisao() {
        initComponents();
        // marcar runs after initComponents because it needs both the combo and the filled box map.
        marcar();
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("...::::: DM_PERMISSAO::::...");
        cmbUsuario = Formulario.verde(new JComboBox(conexao.getElementos("tb_usuario", "nome", false)));
        cmbUsuario.addActionListener(e -> marcar());
        JPanel pnPermissoes = new JPanel(new GridLayout(0, 3));
        pnPermissoes.setBorder(BorderFactory.createTitledBorder("PERMISSOES"));
        // Boxes are created in codigo order, and the LinkedHashMap keeps that order for later
        // iteration. The casts expect codigo as an Integer and designacao as a String.
        for (Vector<Object> linha : BDConexao.consultar("SELECT codigo, designacao FROM tb_permissao ORDER BY codigo")) {
            JCheckBox caixa = new JCheckBox((String) linha.get(1));
            permissoes.put((Integer) linha.get(0), caixa);
            pnPermissoes.add(caixa);
        }
        // Added to the centre before montar runs; montar puts the user grid in the north and the
        // buttons in the south, and passing null as the table leaves this panel in the centre.
        getContentPane().add(pnPermissoes);
        btnSalvar = Formulario.botao(Formulario.SALVAR, "Salvar", e -> salvar());
        btnCancelar = Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> dispose());
        Formulario.montar(this, Formulario.grelha("Usuario:", cmbUsuario), null, btnSalvar, btnCancelar);
    }

    private int getCodigoUsuario() {
        return conexao.getCodigoByNamePublico("tb_usuario", "nome", String.valueOf(cmbUsuario.getSelectedItem()));
    }

    /** Ticks the boxes of the permissions the user holds now. */
    private void marcar() {
        try {
            Vector<ItemPermissaoModelo> itens = BDConexao.getItemPermissaoByIdUser(getCodigoUsuario());
            // Every box is set on each call, so boxes the user lacks are cleared and no ticks
            // remain from the previous user. Example: a user holding permissions 2 and 5 gets only
            // those two boxes ticked.
            permissoes.forEach((codigo, caixa) -> caixa.setSelected(itens.stream().anyMatch(i -> i.getIdPermissao() == codigo)));
        } catch (SQLException ex) {
            Logger.getLogger(PermissaoVisao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void salvar() {
        int usuario = getCodigoUsuario();
        // Delete then insert replaces the whole set, and only the inserts count toward the
        // reported result. Example: a user had 1 and 3 and now has 3 and 4 ticked; the delete
        // removes both old rows and the loop inserts 3 and 4.
        BDConexao.executar("DELETE FROM tb_item_permissao WHERE cod_usuario = ?", usuario);
        boolean feito = true;
        for (Map.Entry<Integer, JCheckBox> permissao : permissoes.entrySet()) {
            if (permissao.getValue().isSelected()) {
                // &= keeps the loop going after a failure, so later boxes are still inserted while
                // feito stays false. With no box ticked, feito stays true and the user is left
                // with no permissions.
                feito &= BDConexao.operacao(1, "tb_item_permissao", 0, new String[]{"cod_usuario", "cod_permissao"}, usuario, permissao.getKey());
            }
        }
        Formulario.resultado(feito, "SALVOS", "SALVAR");
    }
}
