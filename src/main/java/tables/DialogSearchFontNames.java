/*
 * Shows a modal list of the system's font family names, filtered live by a case-insensitive search
 * text. OK writes the selected name into the calling editor's fontNaam. Because the dialog is
 * modal, setVisible at the end of the constructor blocks until the dialog is disposed, so the
 * caller can read fontNaam as soon as the constructor returns.
 */
package tables;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import general.SettingsLookAndFeel;

/**
 * Searchable font name chooser (modal): the fonts whose name holds the typed text; OK sets the
 * editor's fontNaam.
 */
public class DialogSearchFontNames extends JDialog {

    final JTextField zoek = new JTextField(20);
    final DefaultListModel<String> namen = new DefaultListModel<>();
    final JList<String> lijst = new JList<>(namen);
    final JButton ok = new JButton("OK");

    public DialogSearchFontNames(TableCellFontNamesEditor hoofdClass, JFrame ouder, String huidigeFont) {
        super(ouder, "Font", true);
        // The full list is read once; the filter only narrows it.
        String[] alle = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        // An empty search text matches every name, and each search rebuilds the list model from
        // scratch.
        Runnable filteren = () -> {
            namen.clear();
            for (String n : alle) if (n.toLowerCase().contains(zoek.getText().strip().toLowerCase())) namen.addElement(n);
        };
        // All three document events filter again, so typing, deleting and attribute changes all
        // update the list.
        zoek.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) {
                filteren.run();
            }

            public void removeUpdate(javax.swing.event.DocumentEvent e) {
                filteren.run();
            }

            public void changedUpdate(javax.swing.event.DocumentEvent e) {
                filteren.run();
            }
        });
        // The list is filled before the current font is selected; setSelectedValue then selects it
        // if it is listed and scrolls to it.
        filteren.run();
        lijst.setSelectedValue(huidigeFont, true);
        ok.addActionListener(e -> {
            // With no selection the editor's font stays unchanged, but the dialog still closes.
            if (lijst.getSelectedValue() != null) hoofdClass.fontNaam = lijst.getSelectedValue();
            dispose();
        });
        JPanel knoppen = new JPanel();
        knoppen.add(ok);
        add(zoek, BorderLayout.NORTH);
        add(new JScrollPane(lijst), BorderLayout.CENTER);
        add(knoppen, BorderLayout.SOUTH);
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(300, 400);
        setLocationRelativeTo(ouder);
        // This comes last because, for a modal dialog, it blocks here until dispose.
        setVisible(true);
    }
}
