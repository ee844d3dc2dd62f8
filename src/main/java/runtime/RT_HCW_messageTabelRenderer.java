/*
 * Colours each alarm-table cell by the priority value of its row, looked up in
 * Program.AlarmPrioKleurTabel; with vinkjes set, Boolean cells show a check box.
 */
package runtime;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import brasano.CalcLib;
import program.Program;

/**
 * Renderer of the alarm rows: the colours of the row's priority (column prioKolom) from
 * Program.AlarmPrioKleurTabel, rows {prio, background, foreground, active}; with vinkjes a Boolean
 * cell is a check box.
 */
public class RT_HCW_messageTabelRenderer extends DefaultTableCellRenderer {

    private final int prioKolom;
    private final boolean vinkjes;
    private final JCheckBox vinkje = new JCheckBox();

    public RT_HCW_messageTabelRenderer(int prioKolom, int typeKolom, boolean vinkjes) {
        this.prioKolom = prioKolom;
        this.vinkjes = vinkjes;
        vinkje.setHorizontalAlignment(CENTER);
        vinkje.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable tabel, Object waarde, boolean gekozen, boolean focus, int rij, int kolom) {
        // One check box is shared by all Boolean cells; it is reset for each cell before being
        // returned.
        Component c = vinkjes && waarde instanceof Boolean ? vinkje : super.getTableCellRendererComponent(tabel, waarde, gekozen, focus, rij, kolom);
        if (c == vinkje) vinkje.setSelected((Boolean) waarde);
        // Priority is read from the model row (convertRowIndexToModel) so sorting keeps colours
        // right; a model without that column gives null and the table's own colours.
        Object prio = tabel.getModel().getColumnCount() > prioKolom ? tabel.getModel().getValueAt(tabel.convertRowIndexToModel(rij), prioKolom) : null;
        Color achter = tabel.getBackground(), voor = tabel.getForeground();
        // Every matching colour row is applied, so a later match overrides an earlier one; only
        // kleur[3] exactly Boolean.FALSE turns a row off.
        for (Object[] kleur : Program.AlarmPrioKleurTabel) {
            if (prio != null && ("" + kleur[0]).equals(("" + prio).strip()) && !Boolean.FALSE.equals(kleur[3])) {
                achter = kleur(kleur[1], achter);
                voor = kleur(kleur[2], voor);
            }
        }
        // A selected row darkens its priority colour rather than using the selection colour.
        c.setBackground(gekozen ? achter.darker() : achter);
        c.setForeground(voor);
        return c;
    }

    private static Color kleur(Object k, Color standaard) {
        // A Color is used as is, an Integer converted by CalcLib, anything else (null too) keeps
        // the default.
        return k instanceof Color ? (Color) k : k instanceof Integer ? CalcLib.IntToJavaColor((Integer) k) : standaard;
    }
}
