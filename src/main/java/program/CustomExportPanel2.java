/*
 * Exports a panel to an image file through a small form with x, y, width, height and format
 * fields. The editor constructor fills in the whole preferred size of the panel, and the runtime
 * constructor passes its own region and ignores schermNaamPlek. Both go through the private
 * constructor, which builds the grid and wires the save button to a file chooser. opslaan reads
 * the fields again when the button is used, so edits the user makes in between take effect.
 */
package program;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;
import runtime.RT_MainFrame;
import runtime.RT_MainPanel;

/**
 * Saves a panel, or a part of it (x, y, width, height in pixels of the panel), to a png, gif or
 * jpg file.
 */
public class CustomExportPanel2 extends JDialog {

    private final JComponent paneel;
    /**
     * The fields are text, so their values are parsed only when saving; a bad entry shows up in
     * melding instead of throwing.
     */
    final JTextField x = new JTextField("0"), y = new JTextField("0"), breedte = new JTextField(), hoogte = new JTextField();
    final JComboBox<String> formaat = new JComboBox<>(new String[]{"png", "gif", "jpg"});
    final JLabel melding = new JLabel(" ");

    public CustomExportPanel2(MainFrame hoofdClass, MainPanel paneel) {
        this(hoofdClass, paneel, 0, 0, paneel.getPreferredSize().width, paneel.getPreferredSize().height);
    }

    public CustomExportPanel2(RT_MainFrame hoofdClass, RT_MainPanel paneel, int x0, int y0, int breedte, int hoogte, int schermNaamPlek) {
        this((JFrame) hoofdClass, paneel, x0, y0, breedte, hoogte);
    }

    private CustomExportPanel2(JFrame ouder, JComponent paneel, int x0, int y0, int b, int h) {
        super(ouder, "Save to image");
        this.paneel = paneel;
        x.setText("" + x0);
        y.setText("" + y0);
        breedte.setText("" + b);
        hoogte.setText("" + h);
        // Seven rows of two cells: five labelled fields, the two buttons, and the message label in
        // the last row.
        setLayout(new GridLayout(7, 2, 4, 4));
        add(new JLabel("x"));
        add(x);
        add(new JLabel("y"));
        add(y);
        add(new JLabel("width"));
        add(breedte);
        add(new JLabel("height"));
        add(hoogte);
        add(new JLabel("format"));
        add(formaat);
        JButton opslaan = new JButton("save as ...");
        opslaan.addActionListener(e -> {
            JFileChooser fc = new JFileChooser(Program.jFileChooserPreviousPath);
            if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) opslaan(fc.getSelectedFile());
        });
        JButton sluiten = SettingsLookAndFeel.sluitKnop(this);
        add(opslaan);
        add(sluiten);
        add(melding);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // The dialog opens at the owner window's top-left corner.
        setLocation(ouder.getLocation());
        setVisible(true);
    }

    /** the region of the panel to the file, with the format's extension added when missing */
    void opslaan(File file) {
        String fmt = "" + formaat.getSelectedItem();
        // The extension is compared in lower case, so "plan.PNG" is kept as is, while "plan"
        // becomes "plan.png".
        if (!file.getName().toLowerCase().endsWith("." + fmt)) file = new File(file.getPath() + "." + fmt);
        try {
            int b = Integer.parseInt(breedte.getText().strip()), h = Integer.parseInt(hoogte.getText().strip());
            // The image is at least 1 by 1 pixel, so a zero or negative size does not make the
            // BufferedImage constructor throw.
            BufferedImage beeld = new BufferedImage(Math.max(1, b), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = beeld.createGraphics();
            g.setColor(Color.WHITE);
            // The white fill gives a background for anything the panel leaves unpainted.
            g.fillRect(0, 0, b, h);
            // Shifting by minus x and y makes the chosen region land at the image origin; for
            // example, x 100 and y 50 put panel point (100, 50) at pixel (0, 0).
            g.translate(-Integer.parseInt(x.getText().strip()), -Integer.parseInt(y.getText().strip()));
            paneel.paint(g);
            g.dispose();
            ImageIO.write(beeld, fmt, file);
            melding.setText("saved " + file.getName());
        } catch (NumberFormatException | IOException ex) {
            // A number that cannot be parsed in any field, or a write error, is reported in the
            // dialog and no file is written.
            melding.setText("not saved: " + ex.getMessage());
        }
    }
}
