/*
 * Lets the user edit a tree definition as plain text, one row per line, and writes the edited rows
 * back into the Program field chosen by the type code. The constructor builds and shows the dialog
 * at once. The update button splits the text, stores it, rebuilds the screen overview trees, flags
 * the sheet symbol list as changed and disposes the dialog, while cancel only disposes it.
 */
package general;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import program.MainFrame;
import program.Program;

/**
 * Editor of a tree definition, one line per row; "update" stores it back into the Program field
 * of its type: 1 runtime navigation tree, 2 symbol library structure, 3 editor tree of sheets,
 * 4 of logic pages, 5 of cadres.
 */
public class TreeEditorDialog extends JDialog {

    final JTextArea tekst = new JTextArea(30, 50);
    final JButton bijwerken = new JButton("update");

    public TreeEditorDialog(MainFrame hoofdClass, String[] boom, int type, Point locatie) {
        super(hoofdClass, "Tree editor");
        tekst.setFont(Settings.TABELFONT);
        // Rows are joined with newlines so that line i of the text area is row i of the tree; the
        // split at update reverses this.
        tekst.setText(String.join("\n", boom));
        bijwerken.addActionListener(e -> {
            // The limit -1 keeps trailing empty lines, so "A\nB\n" gives {"A", "B", ""} and the
            // tree keeps its blank last row.
            String[] regels = tekst.getText().split("\n", -1);
            switch (type) {
                case 1: Program.runTime_XML_SHEET_TREE = regels; break;
                // Only the symbol library structure also rebuilds the tree of tp.
                case 2: Program.symboolLibStructuur = regels; hoofdClass.tp.maakBoom(); break;
                case 3: Program.editor_XML_SHEET_TREE = regels; break;
                case 4: Program.editor_XML_LOGIC_TREE = regels; break;
                case 5: Program.editor_XML_CADRE_TREE = regels; break;
                // An unknown type stores nothing, yet the trees below are still rebuilt.
                default: break;
            }
            hoofdClass.schermenOverzicht_V2.maakNieuweTrees();
            Program.sheetSymbolenLijstVeranderd.set(0, true);
            dispose();
        });
        JButton annuleren = new JButton("cancel");
        annuleren.addActionListener(e -> dispose());
        JPanel knoppen = new JPanel();
        knoppen.add(bijwerken);
        knoppen.add(annuleren);
        add(new JScrollPane(tekst), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // A null location falls back to the main frame's corner.
        setLocation(locatie != null ? locatie : hoofdClass.getLocation());
        setVisible(true);
    }
}
