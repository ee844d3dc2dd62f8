package runtime;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the status cell (column kolom) of the runtime communication list: green for
 * "UPDATED", cyan for "active screen", orange for "No communication".
 */
public class RT_CommTableRenderer extends DefaultTableCellRenderer {

    private final int kolom;

    public RT_CommTableRenderer(int kolom) {
        this.kolom = kolom;
    }

    @Override
    public Component getTableCellRendererComponent(JTable tabel, Object waarde, boolean gekozen, boolean focus, int rij, int k) {
        Component c = super.getTableCellRendererComponent(tabel, waarde, gekozen, focus, rij, k);
        // The column is compared by model index, so the colours follow the status column even
        // after the user moves it. Every other cell gets "" and falls to the default.
        String status = tabel.convertColumnIndexToModel(k) == kolom && waarde != null ? waarde.toString() : "";
        Color kleur = switch (status) {
            case "UPDATED" -> Color.GREEN;
            case "active screen" -> Color.CYAN;
            case "No communication" -> Color.ORANGE;
            // Renderer components are reused, so the default colours must be set again. Otherwise
            // a cell would keep the colour of an earlier status.
            default -> gekozen ? tabel.getSelectionBackground() : tabel.getBackground();
        };
        c.setBackground(kleur);
        return c;
    }
}
