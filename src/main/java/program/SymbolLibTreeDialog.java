package program;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import brasano.DisplaySymbolPanel;
import brasano.GeneralFunctions;
import general.Settings;

/**
 * The symbol library browser shown in the "symbols" tab (dx): the tree of Program.symboolLibStructuur
 * with a preview of the chosen symbol; a double click hangs it on the drawing's mouse for placing.
 * Structure lines: a group name, "&#42;/name" a sub group in it, "//name" a symbol in the current
 * (sub) group.
 */
public class SymbolLibTreeDialog {

    public final JPanel dx = new JPanel(new BorderLayout());
    private final JTree boom = new JTree();
    private final DisplaySymbolPanel voorbeeld;
    /**
     * Index into Program.symboolLib; -1 when no symbol is chosen.
     */
    private int gekozen = -1;

    public SymbolLibTreeDialog(MainPanel tekenGedeelte, int x, int y, int breedte, int hoogte, boolean b1, boolean b2) {
        voorbeeld = new DisplaySymbolPanel(dx);
        boom.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e) {
                // Each double click hands over a fresh copy, so several placements share no row.
                if (e.getClickCount() == 2 && gekozen >= 0) tekenGedeelte.geselecteerdSymboolAanMuis(geefGekozenSymbool(), gekozen, false);
            }
        });
        boom.setFont(Settings.TABELFONT);
        boom.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) boom.getLastSelectedPathComponent();
            // An empty group is a leaf too; a name not found in the lookup sets gekozen to -1.
            if (knoop != null && knoop.isLeaf()) toonSymbool(knoop.toString());
        });
        JSplitPane splitser = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(boom), new JScrollPane(voorbeeld));
        splitser.setResizeWeight(0.6);
        dx.add(splitser, BorderLayout.CENTER);
        maakBoom();
    }

    /** rebuilds the tree from the library structure */
    public final void maakBoom() {
        DefaultMutableTreeNode wortel = new DefaultMutableTreeNode("symbols");
        DefaultMutableTreeNode groep = wortel, subGroep = null;
        for (String regel : Program.symboolLibStructuur) {
            if (regel.startsWith("//")) {
                (subGroep != null ? subGroep : groep).add(new DefaultMutableTreeNode(regel.substring(2)));
            } else if (regel.startsWith("*/")) {
                subGroep = new DefaultMutableTreeNode(regel.substring(2));
                groep.add(subGroep);
            } else {
                groep = new DefaultMutableTreeNode(regel);
                subGroep = null;
                wortel.add(groep);
            }
        }
        boom.setModel(new DefaultTreeModel(wortel));
    }

    private void toonSymbool(String naam) {
        // The lookup is by upper-cased name.
        Integer nr = Program.symboolLib_zoekBoom.get(naam.toUpperCase());
        gekozen = nr == null ? -1 : nr;
        if (nr != null) voorbeeld.updateSymbool(geefGekozenSymbool());
    }

    /** a new symbol row of the library symbol chosen in the tree, null when none is chosen */
    public Object[] geefGekozenSymbool() {
        // Also covers an index left over after the library has become shorter.
        if (gekozen < 0 || gekozen >= Program.symboolLib.size()) return null;
        // A copy, so placing the symbol never alters the library row.
        Object[] symbool = GeneralFunctions.kopieerSymboolRegel(Program.symboolLib.get(gekozen)[0], false);
        symbool[3] = gekozen; // the entry looked up by name
        return symbool;
    }
}
