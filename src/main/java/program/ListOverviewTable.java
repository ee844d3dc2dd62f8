package program;

import java.awt.Point;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import brasano.LOGIC_CONTENT;
import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Overview tables: 1 the symbol library (number, name, drawing rows, parameters, times used),
 * 2 the logic pages (page, symbols, logic blocks), 3 the screen sheets (sheet, symbols, size).
 */
public class ListOverviewTable extends JFrame {

    final JTable tabel;

    public ListOverviewTable(Point locatie, int soort) {
        Object[][] rijen;
        String[] kolommen;
        if (soort == 1) {
            setTitle("Symbol library");
            kolommen = new String[]{"lib", "name", "drawing rows", "parameters", "used"};
            int[] gebruikt = new int[Program.symboolLib.size()];
            for (List<List<Object[]>> lijsten : List.of(Program.lijstVanTekeningenInhoud, Program.lijstVanLogicaInhoud, Program.lijstVanKaderInhoud)) {
                for (List<Object[]> blad : lijsten) {
                    for (Object[] s : blad) {
                        if (s[3] instanceof Integer && (Integer) s[3] >= 0 && (Integer) s[3] < gebruikt.length) gebruikt[(Integer) s[3]]++;
                    }
                }
            }
            rijen = new Object[Program.symboolLib.size()][];
            for (int i = 0; i < rijen.length; i++) {
                Object[][] d = Program.symboolLib.get(i);
                rijen[i] = new Object[]{i, d[0][5], d.length - 1, d[0].length / 2, gebruikt[i]};
            }
        } else if (soort == 2) {
            setTitle("Logic content sizes");
            kolommen = new String[]{"page", "symbols", "logic blocks"};
            rijen = new Object[Program.lijstVanLogicaNamen.length][];
            for (int i = 0; i < rijen.length; i++) {
                List<Object[]> blad = Program.lijstVanLogicaInhoud.get(i);
                int blokken = 0;
                for (Object[] s : blad) if (s.length > 21 && s[21] instanceof LOGIC_CONTENT) blokken++;
                rijen[i] = new Object[]{Program.lijstVanLogicaNamen[i][0], blad.size(), blokken};
            }
        } else {
            setTitle("Sheet content sizes");
            kolommen = new String[]{"sheet", "symbols", "width", "height"};
            rijen = new Object[Program.lijstVanTekeningenNamen.length][];
            for (int i = 0; i < rijen.length; i++) {
                Object[] r = Program.lijstVanTekeningenNamen[i];
                rijen[i] = new Object[]{r[0], Program.lijstVanTekeningenInhoud.get(i).size(), r[2], r[3]};
            }
        }
        tabel = new JTable(rijen, kolommen);
        tabel.setFont(Settings.TABELFONT);
        tabel.setBackground(Settings.TABELACHTERGROND);
        tabel.setAutoCreateRowSorter(true);
        tabel.setDefaultEditor(Object.class, null);
        add(new JScrollPane(tabel));
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(520, 500);
        setLocation(locatie);
        setVisible(true);
    }
}
