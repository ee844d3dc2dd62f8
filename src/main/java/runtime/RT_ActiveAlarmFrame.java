/*
 * Builds a window that starts hidden and holds one active-alarm table in a scroll pane, with an
 * optional button panel below it. The window's width comes from the table's preferred width and
 * its height from the main drawing window. Callers show the window themselves and can move it with
 * forceerPositie. They must call vernieuwDatalink so the table reads the shared active-alarm
 * array.
 */
package runtime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import program.Program;

public class RT_ActiveAlarmFrame extends JFrame implements KeyListener {

    public RT_ActiveAlarmTable tabelX = null;

   
    public RT_ActiveAlarmFrame(boolean metKnoppen) {

        tabelX = new RT_ActiveAlarmTable(400);
       
        add(new JScrollPane(tabelX), BorderLayout.CENTER);

        if (metKnoppen) {
            add(new RT_AlarmTableButtonPanel(this), BorderLayout.SOUTH);
        }

        // A structure-change event makes the table rebuild its columns from the model, and its
        // tableChanged override then applies the column widths, renderers and editors.
        tabelX.model.fireTableStructureChanged();

        setMinimumSize(new Dimension(260, 250));
        setSize(new Dimension(tabelX.getPrefferedWidth() + 40, Program.tekenProgramma.getHeight()));

        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        setVisible(false);

        Program.tabelTekeningenLijst_positie = getLocation();

    }
    
    public void forceerPositie(Point locatie)
    {
        setLocation(locatie);
    }

    @Override
    public void keyTyped(KeyEvent ke) {

    }

    @Override
    public void keyPressed(KeyEvent ke) {

    }

    @Override
    public void keyReleased(KeyEvent ke) {
   
    }

    public void vernieuwDatalink() {
        tabelX.vernieuwDatalink();
    }
   
    public void afsluitenVanDitScherm()
    {
            this.setVisible(false);
    }
    
    

}
