/*
 * Builds a JTree from the name list and editor tree lines of the active mode, opens a drawing when
 * the user picks a leaf, and lets other code mark a drawing without opening it. Groups and the
 * root allow children and drawing leaves do not, which is how the listener, getSelectedGroup and
 * selectSheet tell them apart. The flag zelfGeselecteerd is set around each model change and
 * programmatic selection, so those do not switch the drawing. maakNieuweTrees has to run again
 * after names or tree lines change.
 */
package program;

import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import brasano.GeneralFunctions;
import brasano.PsxCadTreeRenderer;
import general.Settings;

/**
 * The tree of the drawings of the current mode: screen sheets, logic pages or cadres, grouped as
 * the editor tree of that mode (Program.editor_XML_*_TREE) says; drawings it does not name hang
 * under the root. Logic pages show as "<b>number</b> description". Choosing a drawing opens it.
 */
public class SheetTree extends JPanel {

    public MainFrame hoofdClass;
    private final JTree boom = new JTree();
    private final PsxCadTreeRenderer renderer = new PsxCadTreeRenderer(0);
    /**
     * True only while this class itself changes the model or the selection, and the listener
     * ignores events during that time.
     */
    private boolean zelfGeselecteerd = false;

    public SheetTree(MainFrame hoofdClass) {
        super(new BorderLayout());
        this.hoofdClass = hoofdClass;
        boom.setFont(Settings.TABELFONT);
        boom.setCellRenderer(renderer);
        boom.setToolTipText("");
        boom.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) boom.getLastSelectedPathComponent();
            // The root and groups are ignored; only leaves open a drawing.
            if (zelfGeselecteerd || knoop == null || knoop.getAllowsChildren()) return;
            String naam = naamVan(knoop);
            Program.wisselenVanTekening(naam, false, false, hoofdClass, false);
        });
        add(new JScrollPane(boom), BorderLayout.CENTER);
        maakNieuweTrees();
    }

    private static String naamVan(Object knoop) {
        // The leaf text, which for a logic page is the HTML label, goes through logicaBladNummer
        // and is upper-cased, so names compare without regard to case.
        return GeneralFunctions.logicaBladNummer(knoop.toString()).toUpperCase();
    }

    /** rebuilds the tree for the current mode */
    public final void maakNieuweTrees() {
        Object[][] namen;
        String[] xml;
        int type;
        if (Program.CADRE_MODE_ACTIVE) {
            namen = Program.lijstVanKaderNamen;
            xml = Program.editor_XML_CADRE_TREE;
            // These type codes (0 sheet, 1 cadre, 2 logic) drive both the renderer and label.
            type = 1;
        } else if (Program.LOGIC_MODE_ACTIVE) {
            namen = Program.lijstVanLogicaNamen;
            xml = Program.editor_XML_LOGIC_TREE;
            type = 2;
        } else {
            namen = Program.lijstVanTekeningenNamen;
            xml = Program.editor_XML_SHEET_TREE;
            type = 0;
        }
        renderer.veranderTypeTree(type);
        // The root title is the first tree line if there is one, otherwise a default for the mode.
        DefaultMutableTreeNode wortel = new DefaultMutableTreeNode(xml != null && xml.length > 0 ? xml[0] : type == 1 ? "CADRES" : type == 2 ? "LOGIC PAGES" : "SHEETS");
        java.util.Set<String> bestaand = new java.util.HashSet<>();
        // Holds the known names in upper case; a tree line naming anything else is dropped.
        for (Object[] rij : namen) bestaand.add(("" + rij[0]).toUpperCase());
        java.util.Set<String> geplaatst = new java.util.HashSet<>();
        if (xml != null) {
            java.util.Deque<DefaultMutableTreeNode> stapel = new java.util.ArrayDeque<>();
            stapel.push(wortel);
            // After the root line, "<BEGIN GROUP:" opens a group and "<END" closes one, and any
            // other line is a drawing name. For example, "<BEGIN GROUP:PUMPS,1>" loses its
            // 13-character prefix, then the ">" and then the text from the comma, which leaves
            // "PUMPS".
            for (int i = 1; i < xml.length; i++) {
                String regel = xml[i].strip();
                if (regel.startsWith("<BEGIN GROUP:")) {
                    String groep = regel.substring(13).replace(">", "");
                    if (groep.contains(",")) groep = groep.substring(0, groep.indexOf(','));
                    DefaultMutableTreeNode knoop = new DefaultMutableTreeNode(groep.strip());
                    stapel.peek().add(knoop);
                    stapel.push(knoop);
                } else if (regel.startsWith("<END")) {
                    // The root is never popped, so an extra END line leaves later names under the
                    // root.
                    if (stapel.size() > 1) stapel.pop();
                } else if (bestaand.contains(regel.toUpperCase()) && geplaatst.add(regel.toUpperCase())) {
                    stapel.peek().add(new DefaultMutableTreeNode(label(regel, type), false));
                }
            }
        }
        // Names that no tree line placed go under the root in list order.
        for (Object[] rij : namen) {
            String naam = ("" + rij[0]).toUpperCase();
            if (geplaatst.add(naam)) wortel.add(new DefaultMutableTreeNode(label(naam, type), false));
        }
        zelfGeselecteerd = true;
        // With asksAllowsChildren true, a group without drawings still shows as a folder and
        // drawings show as leaves.
        boom.setModel(new DefaultTreeModel(wortel, true));
        // getRowCount grows as rows expand, so nested groups also open within this one loop.
        for (int i = 0; i < boom.getRowCount(); i++) boom.expandRow(i);
        zelfGeselecteerd = false;
    }

    private static String label(String naam, int type) {
        if (type != 2) return naam;
        // A logic page label shows the page name in bold followed by its DESCRIPTION, or just the
        // bold name when the description is null.
        Object omschrijving = Program.getCelData_PsxCad_DATABASE(naam, "DESCRIPTION");
        return "<html><b>" + naam + "</b> " + (omschrijving == null ? "" : omschrijving);
    }

    /** the selected nodes, null when none is selected */
    public TreePath[] geefSelectedSheets() {
        return boom.getSelectionPaths();
    }

    /** the group of the selected node (the node itself when it is a group), "MAIN" at the root */
    public String getSelectedGroup() {
        DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) boom.getLastSelectedPathComponent();
        if (knoop == null) return "MAIN";
        // A leaf is replaced by its parent, so a leaf directly under the root gives "MAIN".
        if (!knoop.getAllowsChildren()) knoop = (DefaultMutableTreeNode) knoop.getParent();
        return knoop.isRoot() ? "MAIN" : knoop.toString();
    }

    /** marks the drawing naam in the tree without opening it */
    public void selectSheet(String naam, boolean logicaModus) {
        if (naam == null) return;
        DefaultMutableTreeNode wortel = (DefaultMutableTreeNode) boom.getModel().getRoot();
        Enumeration<?> knopen = wortel.depthFirstEnumeration();
        while (knopen.hasMoreElements()) {
            DefaultMutableTreeNode knoop = (DefaultMutableTreeNode) knopen.nextElement();
            // The first matching leaf in depth-first order is selected; with no match the
            // selection stays as it was.
            if (!knoop.getAllowsChildren() && naamVan(knoop).equals(naam.toUpperCase())) {
                zelfGeselecteerd = true;
                TreePath pad = new TreePath(knoop.getPath());
                boom.setSelectionPath(pad);
                boom.scrollPathToVisible(pad);
                zelfGeselecteerd = false;
                return;
            }
        }
    }

    public void boomActief() {
        boom.setEnabled(true);
    }

    public void boomDeActief() {
        boom.setEnabled(false);
    }

    public void boomZichtbaar(boolean zichtbaar) {
        setVisible(zichtbaar);
    }
}
