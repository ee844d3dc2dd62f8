package program;

import java.awt.Point;
import javax.swing.JFrame;

/**
 * Overview tables: 1 symbol library, 2 logic content sizes, 3 sheet content sizes.
 */
public class ListOverviewTable extends JFrame {

    public ListOverviewTable(Point locatie, int soort) {
        throw new UnsupportedOperationException("not written yet"); // issue 7
    }
}
