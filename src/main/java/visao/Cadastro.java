package visao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;

import util.BDConexao;

/**
 * TipoProdutoVisao's way of working, shared by the registration screens: the combo of names (the
 * first column) picks a row of the table, the text fields show its columns, and operacao saves (1),
 * alters (2) or deletes (3) it through BDConexao.operacao with the same messages. A field that is
 * not editable is only shown, never written.
 */
class Cadastro {

    final BDConexao conexao = new BDConexao();
    private final String tabela;
    private final JComboBox combo;
    private final String[] campos;
    private final JTextField[] textos;
    /** Key of the row last picked; as in TipoProdutoVisao, a save does not reset it. */
    int codigo;

    /** The combo may be null (a screen of one fixed row); textos[0] holds the name. */
    Cadastro(String tabela, JComboBox combo, String[] campos, JTextField... textos) {
        this.tabela = tabela;
        this.combo = combo;
        this.campos = campos;
        this.textos = textos;
        for (JTextField texto : textos) {
            Formulario.verde(texto);
        }
        if (combo != null) {
            Formulario.verde(combo);
            preencher();
            combo.addActionListener(e -> carregar(conexao.getCodigoByNamePublico(tabela, campos[0], String.valueOf(combo.getSelectedItem()))));
        }
    }

    /** The button running operacao; deleting asks first and goes on only on YES. */
    JButton botao(String texto, String icone, int operacao, String descricaoCerto, String descricaoErro) {
        return Formulario.botao(icone, texto, e -> {
            if (operacao != 3 || JOptionPane.showConfirmDialog(null, "TENS A CERTEZA QUE PRETENDES ELIMINAR: "
                    + textos[0].getText()) == JOptionPane.YES_OPTION) {
                operacao(operacao, descricaoCerto, descricaoErro);
            }
        });
    }

    /** Salvar, Alterar, Eliminar and Cancelar (which closes the window). */
    JButton[] botoes(Window janela) {
        return new JButton[]{botao("Salvar", Formulario.SALVAR, 1, "SALVOS", "SALVAR"), botao("Alterar", Formulario.ALTERAR, 2, "ALTERADO", "ALTERAR"),
            botao("Eliminar", Formulario.ELIMINAR, 3, "ELIMNADO", "ELIMINAR"), Formulario.botao(Formulario.CANCELAR, "Cancelar", e -> janela.dispose())};
    }

    final void preencher() {
        combo.setModel(new DefaultComboBoxModel(conexao.getElementos(tabela, campos[0], true)));
    }

    /** Shows the row with this key (empty fields when there is none). */
    void carregar(int codigo) {
        this.codigo = codigo;
        Vector<Vector<Object>> linhas = BDConexao.consultar("SELECT " + String.join(", ", campos) + " FROM " + tabela + " WHERE codigo = ?", codigo);
        for (int i = 0; i < textos.length; i++) {
            textos[i].setText(linhas.isEmpty() ? "" : Objects.toString(linhas.get(0).get(i), ""));
        }
    }

    boolean gravar(int operacao) {
        List<String> escritos = new ArrayList<>();
        List<Object> valores = new ArrayList<>();
        for (int i = 0; i < textos.length; i++) {
            if (textos[i].isEditable()) {
                escritos.add(campos[i]);
                valores.add(textos[i].getText());
            }
        }
        return BDConexao.operacao(operacao, tabela, codigo, escritos.toArray(new String[0]), valores.toArray());
    }

    /** Warns and turns the name field white when it is empty. */
    boolean campos_invalidos() {
        if (textos[0].getText().equals("")) {
            textos[0].setBackground(Color.WHITE);
            textos[0].setForeground(Color.BLACK);
            textos[0].setCaretColor(Color.BLACK);
            JOptionPane.showMessageDialog(null, "Pf. Pre\u00eancha o campo Nome: ");
            return true;
        }
        return false;
    }

    /** Done, the fields are cleared and the combo reloaded; a screen without combo keeps showing its row. */
    void operacao(int operacao, String descricaoCerto, String descricaoErro) {
        if (!campos_invalidos() && Formulario.resultado(gravar(operacao), descricaoCerto, descricaoErro) && combo != null) {
            for (JTextField texto : textos) {
                texto.setText("");
            }
            preencher();
        }
    }
}
