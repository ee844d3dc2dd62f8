/*
 * Shows the active alarms from Program.actieveAlarmenLijst in a JTable whose own model reads from
 * a private data array, and that array is rebound to the shared list whenever the list changes.
 * nieuweMeldingen merges one incoming alarm message into the shared list, then rebuilds Program's
 * sorted lookup and refreshes the view. Edits to the Ack., Invert and Suppress cells write back to
 * the list, the database and the communication layer. controleOpActieveAlarmen recomputes
 * Program.alarmNewNotAccepted after each change, and a row filter can match one named column
 * against a search word.
 */
package runtime;

import general.Settings;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

import program.Program;

import tables.SheetContentSmallTableCellRenderer;
import tables.TableCellMultiEditor;

public class RT_ActiveAlarmTable extends JTable {

    /*
     Array format: 
     Object[] actief Boolean - onbevestigd Boolean - String-prio - String-tijdIn - String-signaal - String-description - String-status - String-groepCode - String-tijdUit 
     -info - Integer-ALL AlarmType - String-date - Invert Boolean - Suppress Boolean - alarm row
        
     */
    private Object[][] data;
    /**
     * Fifteen headers, whose positions must match the row layout and the column numbers written
     * into setValueAt, isCellEditable and VoegRendererToeAanTabel (1 Ack., 12 Invert, 13 Suppress,
     * 14 alarm row); the filter matches these names after strip and upper-casing.
     */
    private String[] kolomNamen = {"Act", "Ack.", "Prio", "Time In", "ID tag", "Description", "Status", "Group", "Time Out", "", "AlarmType", "Date", "Invert", "Suppress", "Alarm row"};
    /**
     * Pixel widths in kolomNamen order; they sum to 1450, so the 260 floor in tabelOpmaak and
     * getPrefferedWidth is not reached with these values.
     */
    private int[] kolomBreedtes = {40, 40, 40, 150, 200, 230, 230, 60, 60, 0, 70, 150, 60, 60, 60};
    public DefaultTableModel model;
    private int hoogte = 100;
    /* Indien zoekopdracht vooraf gedefineerd is */
    private String filterKolomNaam = null;
    /**
     * -1 means no filter column, and include then accepts every row.
     */
    private int filterIndexKolom = -1;
    private String filterZoekNaam = null;
    /**
     * Selects the match mode in filterFunction; -1 or any value outside 0 to 5 makes
     * filterFunction return false for every row once a filter column is set.
     */
    private int filterFunction = -1;

    /*
     FUNCTION TYPE: 0 = filterZoekNaam gevuld met woord dat exact aansluit.
     1= filterZoekNaam gevuld met woord dat begin webt
     2= filterZoekNaam gevuld met woord dat ergens in staat
     3= filterZoekNaam gevuld met woord dat eind vormt
     4 = begin OF (OR) ergens
     5 = eind OF (OR) ergens     
     */
   

    public RT_ActiveAlarmTable(int hoogte, String kolom, String zoekNaam) {

        // Null arguments throw here; filterFunction stays -1 in this constructor, so a matched
        // column hides all rows until zoekCriteriaAanTable supplies a mode.
        this.filterKolomNaam = kolom.strip().toUpperCase();
        this.filterZoekNaam = zoekNaam.strip();

        for (int index = 0; index < kolomNamen.length; index++) {

            if (this.filterKolomNaam.equals(kolomNamen[index].strip().toUpperCase())) {
                this.filterIndexKolom = index;
                break;
            }

        }

        this.hoogte = hoogte;
        // maakTableFilter builds its TableRowSorter on model, so maakDataEnModel must run first.
        maakDataEnModel();
        tabelOpmaak();
        maakTableFilter(this);

    }

    public RT_ActiveAlarmTable(int hoogte) {

        this.hoogte = hoogte;

        maakDataEnModel();
        tabelOpmaak();
        maakTableFilter(this);

    }

    /**
     * Clears the filter column first, so a null column or word, or an unknown column name, turns
     * filtering off while still storing the mode. New criteria apply when the sorter next
     * re-evaluates rows, for example after fireTableDataChanged.
     */
    public void zoekCriteriaAanTable(String kolom, String zoekNaam, int functie) {

        this.filterIndexKolom = -1;
        this.filterFunction = functie;

        if (kolom == null || zoekNaam == null) {
            return;
        }

        this.filterKolomNaam = kolom.strip().toUpperCase();
        this.filterZoekNaam = zoekNaam.strip();

        for (int index = 0; index < kolomNamen.length; index++) {
            if (this.filterKolomNaam.equals(kolomNamen[index].strip().toUpperCase())) {
                this.filterIndexKolom = index;
                break;
            }

        }

    }

    @Override
    public void tableChanged(TableModelEvent event) {

        TableModelEvent e = event;

        boolean naKoptabelWijzigingSig = false;

        // A first row of -1 marks a header-structure event; JTable then recreates its columns from
        // the model and drops per-column widths, renderers and editors, so they are reapplied only
        // after super has rebuilt them.
        if (e.getFirstRow() == -1) {

            naKoptabelWijzigingSig = true;

        }

        super.tableChanged(e);

        if (naKoptabelWijzigingSig == true) {

            VoegRendererToeAanTabel();           

        }      

    }

    /**
     * data starts as one row of eleven nulls, so the table shows one empty row until
     * vernieuwDatalink or nieuweMeldingen replaces it. The anonymous model ignores
     * DefaultTableModel's own storage and reads counts, names and values from kolomNamen and from
     * whatever array data refers to at call time.
     */
    private void maakDataEnModel() {
        data = new Object[1][11];

        model = new DefaultTableModel(data, kolomNamen) {

            @Override
            public int getColumnCount() {

                if (kolomNamen != null) {

                    return kolomNamen.length;

                }

                return 0;
            }

            @Override
            public int getRowCount() {
                if (data != null) {
                    return data.length;
                } else {
                    return 0;
                }

            }

            @Override
            public String getColumnName(int column) {

                if (kolomNamen[column] != null) {

                    return kolomNamen[column];

                }

                return null;
            }

            @Override
            public Object getValueAt(int row, int column) {

                // Returns null instead of throwing for rows past the array, null rows, or rows
                // shorter than the column, for example column 14 of the eleven-wide placeholder
                // row.
                if (data != null) {

                    if (row < data.length) {

                        if (data[row] != null) {

                            if ((data.length > 0) && (data[row].length > column)) {

                                return data[row][column];
                            }

                            return null;
                        }

                        return null;

                    }

                    return null;
                } else {
                    return null;
                }

            }

            // row is a model index, because JTable converts the edited view row before calling
            // this. Other columns are ignored, and a true Ack. value changes nothing, so an alarm
            // cannot be set back to unacknowledged from the table.
            @Override
            public void setValueAt(Object value, int row, int col) {

                /* Kwiteren */
                if (col == 1) {

                    if ((Boolean) value == false) {

                        // Alarm uit actieve lijst halen          
                        if ((Program.use_PsxCad_alarmLijst) && (col == 1)) {

                            data[row][1] = false;

                            if (Program.PsxCad_is_Client) {

                                Program.QT_SIGNAAL = data[row][4].toString();

                                Program.commandoVersturenNaarCommunicatie("QT(" + data[row][4].toString() + ")", "QT(" + data[row][4].toString() + ")", false);

                            } else {

                                Program.SERVER_QT_signalen.add("QT_" + data[row][4].toString());

                                Program.SERVER_QT_TELLER = 20;

                            }

                        }

                        controleOpActieveAlarmen();

                    }

                    /* Invert en Suppress */
                } else if ((col == 12) || (col == 13)) {

                    if (value instanceof Boolean) {

                        Boolean invert = (Boolean) value;

                        data[row][col] = invert;

                        // Column 14 holds, as text, the row in Program.alarmLijst_uit_DBF, which
                        // keeps invert and suppress three columns further left; column 12 writes
                        // to 9 and column 13 to 10.
                        int alarmRij = Integer.parseInt(getValueAt(row, 14).toString());

                        Program.alarmLijst_uit_DBF[alarmRij][col - 3] = invert;

                        String kenmerk = "ALARM_INVERT";

                        if (col == 13) {
                            kenmerk = "ALARM_SUPPRESS";
                        }

                        // Stored by ID tag under ALARM_INVERT or ALARM_SUPPRESS; after that, the
                        // communication screen redraws its table if one is open.
                        Program.setCelData_PsxCad_DATABASE(data[row][4].toString(), kenmerk, invert);

                        controleOpActieveAlarmen();

                        if (Program.RTCommScherm_ACTIEFx != null) {

                            Program.RTCommScherm_ACTIEFx.verVersTabel();

                        }
                    }

                }

            }

            @Override
            public boolean isCellEditable(int row, int col) {

                if ((col == 1) || (col == 12) || (col == 13)) {
                    return true;
                } else {
                    return false;
                }

            }

        };

        setModel(model);

    }

    /**
     * Auto-resize is off so the kolomBreedtes widths hold and the scroll pane scrolls sideways. No
     * automatic sorter is created, because maakTableFilter installs its own.
     */
    private void tabelOpmaak() {

        setFont(Settings.TABELFONT);

        /* Achtergrond */
        this.setBackground(Settings.TABELACHTERGROND);
        this.setFillsViewportHeight(true);

        /* Resize */
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.setAutoCreateRowSorter(false);
        this.setAutoCreateColumnsFromModel(true);
        this.setColumnSelectionAllowed(false);

        /* Table header */
        this.getTableHeader().setReorderingAllowed(false);

        this.setDoubleBuffered(true);

        // Hoogte cellen
        this.setRowHeight(24);

        int totaalBreedte = 0;

        for (int i = 0; i < this.kolomBreedtes.length; i++) {

            totaalBreedte += this.kolomBreedtes[i];

        }

        if (totaalBreedte < 260) {

            totaalBreedte = 260;

        }

        // Vaste Hoogte en breedte van tabel. 
        Dimension dimensie = new Dimension(totaalBreedte, hoogte);

        // The preferred viewport is the summed column width, at least 260, by hoogte.
        this.setPreferredScrollableViewportSize(dimensie);
        this.setMinimumSize(dimensie);

        /* Scherm kan gefocused worden */
        //--------------------------------------------------------------------------------------------------
        this.setFocusable(true);

        /*  Koptabel geometrie */
        JTableHeader header = this.getTableHeader();
        header.setFont(Settings.TABELFONT);
        header.setBackground(Color.lightGray);

    }

    /**
     * Same sum as tabelOpmaak, 1450 with the current widths and never below 260; the frame adds 40
     * to this for its own width.
     */
    public int getPrefferedWidth() {

        int totaalBreedte = 0;

        for (int i = 0; i < this.kolomBreedtes.length; i++) {

            totaalBreedte += this.kolomBreedtes[i];

        }

        if (totaalBreedte < 260) {

            totaalBreedte = 260;

        }

        return totaalBreedte;

    }

    /**
     * Binds data to the shared array itself, so in-place row changes show up, but a replaced
     * Program.actieveAlarmenLijst needs another call; no change event is fired here.
     */
    public void vernieuwDatalink() {

        this.data = Program.actieveAlarmenLijst;

    }

    /**
     * Runs after each structure change. It sets every column width, gives Ack. the multi-editor
     * and the message renderer, gives Invert and Suppress the multi-editor and the small sheet
     * renderer, and gives all other columns the message renderer. Columns are found by header
     * name, which works because every name, including the one empty header, is distinct.
     */
    private void VoegRendererToeAanTabel() {

        if (this.getColumnModel() == null) {
            return;
        }

        if (kolomNamen == null) {
            return;
        }

        for (int col = 0; col < kolomNamen.length; col++) {

            if ((this.getColumnCount() >= 0) && (this.getColumnModel().getColumn(col) != null)) {

                this.getColumnModel().getColumn(col).setPreferredWidth(kolomBreedtes[col]);

                /* Acknowledge */
                if (col == 1) {

                    // CHECKBOX
                    this.getColumn(kolomNamen[col]).setCellEditor(new TableCellMultiEditor());

                    this.getColumn(kolomNamen[col]).setCellRenderer(new RT_HCW_messageTabelRenderer(2, 10, true));

                    /* Invert en suppress */
                } else if ((col == 12) || (col == 13)) {

                    this.getColumn(kolomNamen[col]).setCellEditor(new TableCellMultiEditor());

                    this.getColumn(kolomNamen[col]).setCellRenderer(new SheetContentSmallTableCellRenderer());
                    /* Al de rest */
                } else {

                    this.getColumn(kolomNamen[col]).setCellRenderer(new RT_HCW_messageTabelRenderer(2, 10, true));

                }

            }

        }

    }

    /**
     * Incoming fields: 0 prio, 1 time in, 3 ID tag and 10 alarm row, while 2 and 4 to 8 go to row
     * columns 3 and 5 to 9. The ID tag is found by binary search in Program.alarmLijst_zoekBoom,
     * which must stay sorted, and a negative result is handled as a new alarm.
     */
    public void nieuweMeldingen(Object[] lijst) {      

        //Alarm in lijst als deze reeds bestaat.
        String id = lijst[3].toString();

        int index = Arrays.binarySearch(Program.alarmLijst_zoekBoom, id);

        boolean quittanceable = false;

        if ((index < 0) && (index < Program.crossReference_zB_alarmLijst.length) && (Program.actieveAlarmenLijst != null) && (Program.actieveAlarmenLijst.length >= 0)) {
            //Alarm bestaat niet, nieuwe invoegen indien quittanceable.

            //Voeg alarm toe
            Object[] alarm = new Object[15];

            //---------------------------
            // Beschrijving gegevens
            //---------------------------    
            String prio = lijst[0].toString().toUpperCase().strip();

            // A new alarm is kept only if its prio is a non-negative number whose entry in
            // Program.AlarmPrioKleurTabel has true at index 3. For example, prio "2" with entry
            // {2, ..., ..., true} is inserted, while a blank, negative, NULL or unlisted prio
            // drops the message. A non-numeric prio makes parseInt throw.
            if (!prio.isBlank()) {

                if (!prio.startsWith("-")) {

                    if (!prio.equals("NULL")) {

                        int prioAlarmLevel = Integer.parseInt(prio);

                        for (Object[] x : Program.AlarmPrioKleurTabel) {

                            if (prioAlarmLevel == (Integer) x[0]) {

                                quittanceable = (Boolean) x[3];
                                break;

                            }

                        }

                    }

                }

            }

            if (quittanceable) {

                String tijdIn = lijst[1].toString();
                String x = lijst[2].toString();
                String y = lijst[4].toString();              
                String z = lijst[5].toString();
                String u = lijst[6].toString();             
                String info = lijst[7].toString();
                String datum = lijst[8].toString();

                // Actief = true, onbevestigd = true, String-prio, String-tijdIn, String-signaal, String-description, String-status, String-groepCode, String-tijdUit 
                // -info, Integer-ALL AlarmType, String-date, Invert Boolean, suppress Boolean, alarm row
                alarm[0] = true;
                alarm[1] = true;

                alarm[2] = prio;
                alarm[3] = x;
                alarm[4] = id;
                alarm[5] = y;
                alarm[6] = z;
                alarm[7] = u;
                alarm[8] = info;
                alarm[9] = datum;
                alarm[10] = 40;
                alarm[11] = tijdIn;
                alarm[12] = false;
                alarm[13] = false;

                // Kept as text; setValueAt parses it later to reach the alarm's database row.
                alarm[14] = lijst[10].toString();

                // Vergroot array en plaats alarm
                data = new Object[Program.actieveAlarmenLijst.length + 1][]; // nieuwe lijst maken
                System.arraycopy(Program.actieveAlarmenLijst, 0, data, 1, data.length - 1); // kopieer oude naar nieuwe lijst + neerleggen op positie 1
                data[0] = alarm;

                Program.actieveAlarmenLijst = data;

               Program.maak_binaireTree_alarmlijst();
               
                this.controleOpActieveAlarmen();

            }

        } else {

            //Bestaat reeds
            int rij = Program.crossReference_zB_alarmLijst[index];

            // rij is the list position that the cross-reference gives for the found tag; positions
            // out of range are ignored.
            if ((rij >= 0) && (rij < Program.actieveAlarmenLijst.length)) {

                Object[] value = Program.actieveAlarmenLijst[rij];

                //Prio kijken indien verandert en indien niet actief.
                String propValPRIO = lijst[0].toString();

                // The stored prio must parse as an integer. For example, a stored -3 with an
                // incoming 3 reactivates the row, but a stored 3 with an incoming 5 on an active
                // row changes nothing.
                int beginPRIO = Integer.parseInt(value[2].toString());

                // Reads the row's Act column.
                boolean quitanceable = (boolean) value[0];

                // Reactivated when the stored prio was negative and the new one is not, or when
                // the stored row is inactive. Ack. is set again so the alarm must be acknowledged.
                if ((beginPRIO < 0) && (!propValPRIO.startsWith("-")) || (quitanceable == false)) {
                    //prio wijzigen, reset alarm, laat tonen.

                    String tijdIn = lijst[1].toString();
                    String x = lijst[2].toString();
                    String y = lijst[4].toString();
                    String z = lijst[5].toString();
                    String u = lijst[6].toString();
                    String info = lijst[7].toString();
                    String datum = lijst[8].toString();

                    // Updated in place, keeping Invert, Suppress and alarm row in columns 12 to
                    // 14; the length check guards rows narrower than twelve columns before column
                    // 11 is written.
                    value[0] = true;
                    value[1] = true;
                    value[2] = propValPRIO;
                    value[3] = x;
                    value[4] = id;
                    value[5] = y;
                    value[6] = z;
                    value[7] = u;
                    value[8] = info;
                    value[9] = datum;
                    value[10] = 40;      // all         

                    if (value.length >= 12) {

                        value[11] = tijdIn;

                    }

                    Program.actieveAlarmenLijst[Program.crossReference_zB_alarmLijst[index]] = value;

                    // Nieuwe array met dezelfde alarmen
                    data = new Object[Program.actieveAlarmenLijst.length][]; // nieuwe lijst maken
                    System.arraycopy(Program.actieveAlarmenLijst, 0, data, 0, data.length); // kopieer oude naar nieuwe lijst

                    Program.actieveAlarmenLijst = data;

                    Program.maak_binaireTree_alarmlijst();

                    this.controleOpActieveAlarmen();

                }

            }

        }
      
        // Fired on every call, even when nothing changed, which also makes the row filter run
        // again; nieuweAlarmMeldingen is set true on every call as well.
        this.model.fireTableDataChanged();

        Program.nieuweAlarmMeldingen = true;

    }

    public void nieuweMeldingenClient() {

        // Enkel voor de Client PsxCAD Socket        
        this.data = Program.actieveAlarmenLijst;

        // Unlike nieuweMeldingen, nothing is merged here; the list was already replaced, so only
        // the link, the flag and the view are refreshed.
        this.controleOpActieveAlarmen();

        this.model.fireTableDataChanged();

        Program.nieuweAlarmMeldingen = true;

    }

    /**
     * Clears Ack. on every row of the array data refers to, which is the shared list once linked.
     * Passing true keeps a client from setting QT_ALL_CLIENT, and alarmNewNotAccepted is cleared
     * even when the mode flag is off.
     */
    public void kwiteerAlles(boolean stelQtAllAchtergrond) {

        if (Program.use_PsxCad_alarmLijst) {

            // Ack. checkbox van elk alarm op false zetten.          
            for (Object[] items : this.data) {
                items[1] = false;
            }

            this.model.fireTableDataChanged();

            /* Indien Client van PsxCad moet QT ALL doorgestuurd worden */
            if ((Program.PsxCad_is_Client) && (!stelQtAllAchtergrond)) {

                Program.QT_ALL_CLIENT = true;

            }

        }

        Program.alarmNewNotAccepted = false;

    }

    /**
     * Uses the same sorted lookup and cross-reference as nieuweMeldingen, writes the shared list
     * directly and sends no command. Unknown tags change nothing, but the view is still refreshed
     * and the flag recomputed.
     */
    public void kwiteerSignaal(String signaal) {

        if (Program.use_PsxCad_alarmLijst) {

            int index = Arrays.binarySearch(Program.alarmLijst_zoekBoom, signaal);

            if (index >= 0) {

                index = Program.crossReference_zB_alarmLijst[index];

                if (index >= 0) {

                    if (index < Program.actieveAlarmenLijst.length) {

                        Program.actieveAlarmenLijst[index][1] = false;

                    }
                }
            }

            this.model.fireTableDataChanged();
            this.controleOpActieveAlarmen();

        }

    }

    /**
     * Reads the shared list, not data. It sets Program.alarmNewNotAccepted when a row is active,
     * still unacknowledged and has its prio in Program.alarmPriosActive, and a blank setting
     * counts every prio. This is a substring test, so with alarmPriosActive "12", prio 1 or 2 also
     * matches.
     */
    private void controleOpActieveAlarmen() {

        Program.alarmNewNotAccepted = false;

        //0. actief
        //1. onbevestigd (Ack. checkbox)
        //2. prio
      
        for (Object[] x : Program.actieveAlarmenLijst) {

            boolean actief = (Boolean) x[0];
            
            boolean onbevestigd = false;
            
            if ((Boolean) x[1]) {           
                
                onbevestigd = true;
                
            }

            String prioNiveau = "" + x[2];

            boolean weergavePrio = Program.alarmPriosActive.contains(prioNiveau);

            if (Program.alarmPriosActive.isBlank()) {

                weergavePrio = true;

            }

            if (actief && onbevestigd && weergavePrio) {

                Program.alarmNewNotAccepted = true;
                break;

            }

        }

    }

    // Voor aanpassing van tabel
    private void maakTableFilter(JTable tabel) {

        RowFilter<Object, Object> rij_filter = new RowFilter<Object, Object>() {

            @Override
            public boolean include(Entry<? extends Object, ? extends Object> entry) {

                // The criteria fields are read each time a row is tested, so changes apply on the
                // next re-sort.
                if (filterIndexKolom != -1) {

                    String waarde = entry.getStringValue(filterIndexKolom).strip();

                    return filterFunction(waarde);

                }

                return true;

            }

        };

        // The sorter is tied to this model instance, so replacing the model would need a new
        // sorter.
        TableRowSorter<DefaultTableModel> sorteerRij = new TableRowSorter<DefaultTableModel>(model);
        sorteerRij.setRowFilter(rij_filter);

        tabel.setRowSorter(sorteerRij);

    }

    /**
     * Modes 4 and 5 give the same result as mode 2, because a word at the start or end is also
     * contained. With search word AB, the value ABC passes modes 1, 2, 4 and 5 and fails 0 and 3,
     * and an empty word passes modes 1 to 5.
     */
    private boolean filterFunction(String waarde) {

        boolean filterJa = false;

        switch (this.filterFunction) {
            case 0:
                filterJa = waarde.equals(this.filterZoekNaam);
                break;

            case 1:
                filterJa = waarde.startsWith(this.filterZoekNaam);
                break;

            case 2:
                filterJa = waarde.contains(this.filterZoekNaam);
                break;

            case 3:
                filterJa = waarde.endsWith(this.filterZoekNaam);
                break;

            case 4:
                filterJa = (waarde.startsWith(this.filterZoekNaam)) || (waarde.contains(this.filterZoekNaam));

                break;

            case 5:
                filterJa = (waarde.endsWith(this.filterZoekNaam)) || (waarde.contains(this.filterZoekNaam));
        }

        return filterJa;

    }

}
