/*
 * Drives screens without a user. A daemon thread, started when the class loads, polls the open
 * dialogs, records each message box, and answers it on a later pass, so screens that warn or ask
 * do not block a test. The other methods reach private fields by reflection and drive them as a
 * user would: setting text, clicking, choosing items and firing key presses. nome gives unique
 * data, and textos reads a filled report.
 */
package util;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Test helper: works the private fields of a screen and closes the JOptionPanes it opens,
 * keeping the text of each in mensagens. Confirmations get resposta; input boxes get entrada.
 */
public class Ecra {

    /**
     * Written by the watcher thread and read by tests, hence a copy-on-write list.
     */
    public static final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a value a test sets is seen by the watcher's next answer; the default answers
     * confirmations with yes.
     */
    public static volatile int resposta = JOptionPane.YES_OPTION;
    public static volatile String entrada = "";

    static {
        Thread vigia = new Thread(Ecra::vigiar);
        // As a daemon, the endless loop does not keep the JVM alive once the tests end.
        vigia.setDaemon(true);
        vigia.start();
    }

    private static void vigiar() {
        while (true) {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isShowing()) {
                    JOptionPane pane = procurar(((JDialog) janela).getContentPane());
                    // On first sighting, the message is kept and the pane marked 1, but nothing is
                    // answered yet. A pane already marked 2 is left alone.
                    if (pane != null && pane.getClientProperty("visto") == null) {
                        pane.putClientProperty("visto", 1);
                        mensagens.add(String.valueOf(pane.getMessage()));
                    } else if (pane != null && pane.getClientProperty("visto").equals(1)) {
                        // Only on the second pass: on showing, the JOptionPane resets its value.
                        pane.putClientProperty("visto", 2);
                        // Setting the pane's value on the event thread closes the dialog
                        // JOptionPane built and returns resposta to the caller. The input value is
                        // set first so that an input box returns entrada.
                        SwingUtilities.invokeLater(() -> {
                            if (pane.getWantsInput()) {
                                pane.setInputValue(entrada);
                            }
                            pane.setValue(resposta);
                        });
                    }
                }
            }
            try {
                // Dialogs are checked about every 30 ms, so a box is answered one pass after it is
                // first seen.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the thread.
                return;
            }
        }
    }

    /**
     * Searches depth first through the content tree and returns the first pane found, or null if
     * there is none.
     */
    private static JOptionPane procurar(Container c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        for (java.awt.Component filho : c.getComponents()) {
            if (filho instanceof Container) {
                JOptionPane pane = procurar((Container) filho);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }

    public static String ultima() {
        // Null until some message has been seen.
        return mensagens.isEmpty() ? null : mensagens.get(mensagens.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object ecra, String nome) {
        // getDeclaredField sees only one class's own fields, so the search climbs the superclasses
        // to reach inherited private fields.
        for (Class<?> c = ecra.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong type fails only where the caller uses the
                // result.
                return (T) f.get(ecra);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached when no class in the chain declares the name.
        throw new IllegalArgumentException(nome);
    }

    public static void texto(Object ecra, String campo, String texto) {
        Ecra.<JTextComponent>campo(ecra, campo).setText(texto);
    }

    public static String texto(Object ecra, String campo) {
        return Ecra.<JTextComponent>campo(ecra, campo).getText();
    }

    public static void clicar(Object ecra, String botao) {
        // A press time of 0 clicks at once and runs the listeners on the calling thread.
        Ecra.<AbstractButton>campo(ecra, botao).doClick(0);
    }

    public static void escolher(Object ecra, String combo, Object item) {
        Ecra.<JComboBox<?>>campo(ecra, combo).setSelectedItem(item);
    }

    public static Object escolhido(Object ecra, String combo) {
        return Ecra.<JComboBox<?>>campo(ecra, combo).getSelectedItem();
    }

    /** Types the text key by key, as the user does, telling the field's KeyListeners. */
    public static void teclar(Object ecra, String campo, String texto) {
        JTextComponent t = campo(ecra, campo);
        // Each listener sees the key while the field still holds the previous text, as with Swing,
        // where keyPressed comes before the edit.
        for (char c : texto.toCharArray()) {
            premir(ecra, campo, KeyEvent.VK_UNDEFINED, c);
            t.setText(t.getText() + c);
        }
    }

    /** Tells the field's KeyListeners that a key was pressed, as Swing does before it edits. */
    public static void premir(Object ecra, String campo, int tecla, char c) {
        JTextComponent t = campo(ecra, campo);
        // The event's time and modifiers are 0, and only keyPressed is called, never keyTyped or
        // keyReleased.
        KeyEvent e = new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, tecla, c);
        for (KeyListener k : t.getKeyListeners()) {
            k.keyPressed(e);
        }
    }

    /** A name that no test has used yet. */
    public static String nome(String prefixo) {
        // Uniqueness rests on nanoTime differing between calls.
        return prefixo + System.nanoTime();
    }

    /** The texts of all the pages of a filled report, in order. */
    public static List<String> textos(JasperPrint impressao) {
        List<String> textos = new ArrayList<>();
        for (JRPrintPage pagina : impressao.getPages()) {
            for (JRPrintElement elemento : pagina.getElements()) {
                // Only text elements are kept; other element kinds on the page are skipped.
                if (elemento instanceof JRPrintText) {
                    textos.add(((JRPrintText) elemento).getFullText());
                }
            }
        }
        return textos;
    }
}
