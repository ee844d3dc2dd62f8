package runtime;

import javax.swing.JPanel;

/**
 * The table of the 10 signals of a trend window.
 */
public class RT_TrendGroupSignalTable extends JPanel {

    public RT_TrendGroupSignalTable(RT_TrendGroupScreen hoofdClass, String naamTypical) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public void gegevensTabel(String[] sinfo, double[] s1, double[] s2, double[] s3, double[] s4, double[] s5, double[] s6, double[] s7, double[] s8, double[] s9, double[] s10, int vulpointer) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public int geselecteerdeRegelTabel() {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public void updateLimietenViaZoom(double[] y1, double[] y2, double[] y3, double[] y4, double[] y5, double[] y6, double[] y7, double[] y8, double[] y9, double[] y10) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }

    public void gegevensCursors(int modus, double[] waarden) {
        throw new UnsupportedOperationException("not written yet"); // issue 12
    }
}
