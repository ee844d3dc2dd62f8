package brasano;

import general.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import tables.SymbolEditorTableRenderer;

@SuppressWarnings("serial")

public class GeneralObjectArrayTable extends JDialog
{

    private String[] kolomNamen = null;
    private Object[][] data_tabel;
    private int[] kolomBreedtes = null;
    private DefaultTableModel model;
    private JTable tabel = null;
    private JLabel aantalRijen;
    private int[] selectedRows = null;
    private final Point location;
    private boolean loc_fixed = false;
    private String USERTEXT = "sheet no. = ";

    
    /**
     * With this constructor, the dialog's top-left corner is placed exactly at the given point.
     */
    public GeneralObjectArrayTable(Point location)
    {
        // gebruik absolute positionering
        super();
        this.location = location;
        loc_fixed = true;
    }
    
    /**
     * With this constructor, the dialog is centred on the frame's middle; half the dialog size is
     * subtracted once it has been packed.
     */
    public GeneralObjectArrayTable(JFrame frame)
    {
        // gebruik relatieve positionering
        super();
        this.location = new  Point(frame.getX()+(frame.getWidth()/2),
							        frame.getY()+(frame.getHeight()/2));
    }
    
    /**
     * This blocks until the modal dialog closes. It returns the selected row indexes after OK, or
     * null after Cancel. The dialog cannot be closed by the window button.
     */
    public int[] createDialog(Object[][] dataarray, String[] kolomen, int[] breedtes, String userText)
    {
        kolomNamen = kolomen;
        data_tabel = dataarray;
        kolomBreedtes = breedtes;
        if (userText != null && !userText.isBlank()) {USERTEXT = userText;}
        maakModel();
        maakTabel();
        generalConstructorPart();
        return selectedRows;
    }
    
    private void maakModel()
    {
        // Hieronder is opbouw van de tabel gegeven, alleen lezen
        model = new DefaultTableModel (data_tabel, kolomNamen)
	    {
		// geef breedte van de tabel
		@Override
                public int getColumnCount()
                {
                    if (kolomNamen != null) return kolomNamen.length; else return 0;
                }
					
		// geef aantal rows van de tabel
		@Override
                public int getRowCount()
                {
                    if (data_tabel != null) return data_tabel.length; else return 0;
                }
			    
		// geef kolomnamen = tabelkopregisters
		@Override
                public String getColumnName(int columnIndex)
                {
                    if (kolomNamen[columnIndex] != null) return kolomNamen[columnIndex]; else return null;
                }
			    
		// Geef de waarde uit het tabelschema
		@Override
		public Object getValueAt(int rowIndex, int columnIndex)
                {
                    // Every cell read updates the row label, so the label must exist before the
                    // table paints. It is created in generalConstructorPart before the dialog is
                    // made visible.
                    aantalRijen.setText(USERTEXT + " " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    // A short row returns null for its missing columns instead of throwing.
                    if (data_tabel.length > 0 && data_tabel[rowIndex].length > columnIndex) {
						return data_tabel[rowIndex][columnIndex];
					} else {
						return null;
					}
                }
			    
                // cellen worden niet gewijzigd
		@Override
                public void setValueAt (Object obj, int row, int col)
				{
				}
		
		    // cellen zijn niet bewerkbaar
		@Override
                public boolean isCellEditable(int row, int col)
                {
                    return false;
                }
	};
    }
    
    private void maakTabel()
    // Creeer oplegging tabel
    {
        // draag model over aan tabel
        tabel = new JTable(model)
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                    boolean headerChanged = true;
                    // Only a structure change carries HEADER_ROW. The columns are then rebuilt,
                    // and the widths and renderers must be applied again.
                    headerChanged = (e.getFirstRow() == TableModelEvent.HEADER_ROW);
                    super.tableChanged(e);

                    if (headerChanged) 
                    {
                            VoegRendererToeAanTabel();
                    }	
            }
        };
        // tekstaanhechting
	tabel.setFont(Settings.TABELFONT);
	tabel.setBackground(Settings.TABELACHTERGROND);
	tabel.setFillsViewportHeight(true);
	tabel.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	tabel.setAutoCreateColumnsFromModel(true);
	tabel.setDoubleBuffered(true);
	tabel.setRowHeight(24);
	int breedte = 0;
	if (kolomBreedtes != null)
	{
		for (int i=0;i<kolomBreedtes.length;i++)
		{
			breedte += kolomBreedtes[i];
		}
	}
	// The width is held to at least 200 pixels, which also covers an absent breedtes array.
	if (breedte < 200) {breedte = 200;}
	tabel.setPreferredScrollableViewportSize(new Dimension(breedte, 400));
	tabel.setFocusable(true);
        // Tabelregisters veranderen
	JTableHeader tabelregisters = tabel.getTableHeader();
	tabelregisters.setFont(Settings.TABELFONT);
	tabelregisters.setBackground(Color.lightGray);
    }


     private void VoegRendererToeAanTabel()
    {
	if (tabel != null && tabel.getColumnModel() != null && kolomNamen != null)
	{
		for (int to=0;to < kolomNamen.length;to++)
		{
			if (tabel.getColumnCount() >= 0)
			{
				if (tabel.getColumnModel().getColumn(to) != null)
				{
					// breedtes, when given, needs at least as many entries as kolomNamen has names,
					// and the names must be unique, because getColumn looks columns up by their
					// header value.
					if (kolomBreedtes != null) {tabel.getColumnModel().getColumn(to).setPreferredWidth(kolomBreedtes[to]);}
					tabel.getColumn(kolomNamen[to]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));			
				}
			}
		}
	}
    }



    private void generalConstructorPart()
    {
        // maak container voor de tabel - plaats vervolgens de tabel in de container
        final JScrollPane container = new JScrollPane(tabel);
        add(container, BorderLayout.CENTER);

        // Maak paneel met het tonen van het aantal rijen en bijbehorende knoppen
	final JPanel onderkant_dialog = new JPanel(new BorderLayout());
	final JPanel  ok_can_panel = new JPanel(new BorderLayout());
	final JPanel  label_panel = new JPanel(new BorderLayout());
	final JPanel  oostPanel = new JPanel(new BorderLayout());

        // OK knop, geeft het resultaat terug als index van de geselecteerde regels
	// selecteren sluit het scherm af
	final JButton ok = new JButton("OK");
	ok.setFont(Settings.MENUFONT);
	ok.addActionListener((ActionEvent arg0) ->
        {
            int[] rr = tabel.getSelectedRows();
            // OK does nothing while no row is selected, so the dialog stays open.
            if (rr.length > 0)     {selectedRows = rr; afsluitenScherm();}
	});
        // CANCEL knop
	final JButton annuleren = new JButton("Cancel");
	annuleren.setFont(Settings.MENUFONT);
	annuleren.addActionListener((ActionEvent arg0) ->
        {
		selectedRows = null;
		afsluitenScherm();
	});
	// label met cijferinformatie
        aantalRijen = new JLabel("sheet no.= " + tabel.getSelectedRow() + " / " + tabel.getRowCount());
	aantalRijen.setFont(Settings.TABELFONT);
	ok_can_panel.add(ok, BorderLayout.CENTER);
	ok_can_panel.add(annuleren, BorderLayout.EAST);
	label_panel.add(aantalRijen, BorderLayout.CENTER);
	onderkant_dialog.add(ok_can_panel, BorderLayout.WEST);
	onderkant_dialog.add(label_panel, BorderLayout.CENTER);
	onderkant_dialog.add(oostPanel, BorderLayout.EAST);
	// voeg Dialog - met bijbehorende label/knoppen - toe
	add(onderkant_dialog, BorderLayout.SOUTH);
	// Zet de tabel
	add(container);
	// This fires HEADER_ROW, which makes tableChanged apply the widths and renderers to the
	// rebuilt columns.
	model.fireTableStructureChanged();
	this.setMinimumSize(new Dimension(200, 250));
        this.pack();
	//beeld scherm af: bepaal grootte en loceer op scherm 
	final int breedte = this.getWidth()/2;
	final int hoogte = this.getHeight()/2;
	// vaste locatie of gecentreerd op het onderliggende scherm
	if (loc_fixed) {this.setLocation(location);}
	else {this.setLocation(location.x - breedte, location.y - hoogte);}
	// sluitknop van het venster doet niets
	this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	// The dialog is modal, so setVisible blocks here until afsluitenScherm disposes it.
	this.setModal(true);    
	// toon de modale dialoog
	this.setAlwaysOnTop(true);
	this.setVisible(true);
	this.toFront();
    }

 
    public void afsluitenScherm()
    // Sluit scherm met gui
    {
        this.setModal(false);
        this.dispose();
    }


}
