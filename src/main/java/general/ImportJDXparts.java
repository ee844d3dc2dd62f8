/*
 * Reads a gzip-compressed, serialized JDX project file into static lists and lets the user merge
 * chosen parts of it into the open project in Program. The constructor first calls
 * CompressedFileToList, which fills this class's static state section by section in the file's
 * fixed order. It then builds data_tabel for the chosen import kind and shows it through a
 * read-only table model. The import button turns the selected rows into model indices, which equal
 * indices into the import lists, and passes them to an invoegen method; that method remaps symbol
 * library indexes, appends names and contents to Program's lists and rebuilds Program's search
 * trees. Kinds 6 to 12 skip the table and ask once whether to overwrite or extend a whole project
 * list.
 */
package general;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import program.MainProceduresThread;
import program.Program;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.InitLib;
import brasano.LOGIC_CONNECT;
import brasano.LOGIC_CONTENT;
import brasano.dummyObject;

import tables.SymbolEditorTableRenderer;
import tables.TableCellLogicPageRenderer;
import tables.TableCellMultiEditor;

/*
 * dit programma gaat gedeelten inlezen van JDX(KKS-projecten databestanden) in het al geopende KKS-project
 */
public class ImportJDXparts extends javax.swing.JFrame {

    /**
     * Comment lines of the imported project; overnemenOmschrijvingSheetsKaderLogicaBladen copies
     * the lines that start with "SHEET=name:" for the imported items into
     * Program.commentaarProject.
     */
    private static String[] commentaarProject;
    /**
     * Set from the final field of the file by inlezen_datumTijdProject, so it holds the date text
     * of the last file read.
     */
    public static String actieve_projectFile_date = "";
    /**
     * Starts as the standard library, but inlezen_JDX_symboolLib clears and refills this same
     * list. Cell 3 of an imported element row indexes into this list, not into Program.symboolLib,
     * until the invoegen methods remap it.
     */
    private static List<Object[][]> symboolLib = InitLib.geefStandaardLib();
    private static String[] symboolLibStructuur = InitLib.geefStandaardLibStructuur();
    /**
     * Rows of the imported database: cell 0 is the name, cell 1 the description and cell 2 the
     * second description, which the logic-page table shows as its type column.
     */
    private static Object[][] PsxCad_DATABASE;
    /**
     * Maps each upper-cased name in the imported PsxCad_DATABASE to its row index. Only
     * administratieUnieke_KKS_PsxCad_DATABASE fills it, and only maakLogicaBladenTabel calls that,
     * so lookups in it find entries only for logic-page imports.
     */
    private TreeMap<String, Integer> PsxCad_DATABASE_zoekBoom = new TreeMap<>();
    /**
     * Row i of each names array belongs to entry i of the matching contents list; the readers
     * clear the contents lists before filling them so that this pairing holds after every read.
     */
    private static Object[][] lijstVanKaderNamen;
    private static final List<List> lijstVanKaderInhoud = new LinkedList<>();
    private static Object[][] lijstVanTekeningenNamen;
    private static final List<List> lijstVanTekeningenInhoud = new LinkedList<>();
    private static Object[][] lijstVanLogicaNamen;
    private static final List<List> lijstVanLogicaInhoud = new LinkedList<>();
    /**
     * hoofdSchermenLijst, RTcommunicatieLijst, runtimeParameters, runTime_XML_SHEET_TREE and
     * PsxCad_DATABASE can replace the project's own copies through OverschrijvenXLijstInProject.
     */
    private static Object[][] hoofdSchermenLijst;
    private static Object[][] popupSchermenLijst;
    private static Object[][] schermenLijstTotaal;
    private static Object[][] schermenLijstTotaalCommLijst;
    private static Object[][] schermenLijstTotaalDynTekstenLijst;
    private static Object[][] schermenLijstTotaal_NAV_TABEL;
    private static Object[][] Logic_exclude_WIP_mark_List;
    /**
     * One array of 11-column rows per group, in the layout that
     * inlezen_JDX_CommunicatieLijstVoorRuntime reads.
     */
    private static Object[][][] RTcommunicatieLijst;
    private static Object[][] runtimeParameters;
    private static String[] runTime_XML_SHEET_TREE;
    private static String[] editor_XML_SHEET_TREE;
    private static String[] editor_XML_LOGIC_TREE;
    private static String[] editor_XML_CADRE_TREE;
    /**
     * Defaults that inlezen_JDX_runtimeParameters overrides when it reads a parameter row with a
     * matching name; only the two print offsets are reset before each read.
     */
    private static int attachedPopups = 1;
    private static boolean portrait = false;
    private static boolean A4_blad = false;
    private static int printX_offset = 20;
    private static int printY_offset = 20;
    private static boolean use_PsxCad_alarmLijst = true;
    private static boolean PsxCad_is_Client = false;
    private static float cadre_ALPHA_FACTOR = 0.3f;
    private static String[] runTimeF2_NAVTABEL;
    /**
     * Rows of [color name, color], where the color cell may be a Color or an Integer;
     * maakKleurTabel turns both into a Color for display.
     */
    private static Object[][] kleurTabel;
    /**
     * Rows of [original name, new name]; SymboolDefinitieHernoemVerwijzingen uses them to resolve
     * "#R#" references in copied symbol definitions.
     */
    private static Object[][] hernoemLijst;
    private static Object[][] sheetInhoudHernoemLijst;
    private static Object[][] AlarmPrioKleurTabel;
    private static final Object[][][] RECEPTLOGGINGLIJST = new Object[10][0][0];
    private int[] crossReference_zB_hernoemLijst;
    private String[][] import_KKS_omschrijvingTabel;
    private Object[] KKS_omschrijvingTabel_zoekBoom;
    private int[] crossReference_zB_KKS_omschrijvingTabel;
    private Object[][] HW_AggregatenTypenLijst;
    private Object[][] Popup_generatieLijst;
    private String[] LogicScript;

    /**
     * Rows shown in the table. The model reads this array directly, so a model row index is also
     * the index into the import list it was built from for sheets, cadres and logic pages.
     */
    private Object[][] data_tabel;
    /**
     * Points at one of the kolomNamen arrays chosen in the constructor; its length sets the column
     * count, and the names also serve as column identifiers for getColumn.
     */
    private String[] kolomNamen = null;
    private String[] kolomNamen1 = {"sheet name"};
    private String[] kolomNamen2 = {"color name", "color"};
    private String[] kolomNamen3 = {"original ID_name", "new ID_name"};
    private String[] kolomNamen4 = {"sheet name", "symbol ID", "original ID_name", "new ID_name"};
    private String[] kolomNamen5 = {"cadre name"};
    private String[] kolomNamen6 = {"exists", "logic page", "name exists", "name page", "Desc_2"};
    /**
     * Chosen together with kolomNamen; the renderer methods read one width per column name, so
     * this array must be at least as long as kolomNamen.
     */
    private int[] kolomBreedtes = null;
    private int[] kolomBreedtes1 = {500};
    private int[] kolomBreedtes2 = {200, 100};
    private int[] kolomBreedtes4 = {400, 60, 200, 200};
    private int[] kolomBreedtes6 = {100, 100, 100, 300, 400};
    public DefaultTableModel model;

    private JTable tabel = null;
    /**
     * Status line; the model's getValueAt rewrites its text on every cell fetch, so it follows the
     * selection while the table repaints.
     */
    private JLabel aantalRijen;
    /**
     * Kinds 5 to 12 build no table at all; kind 5 ends straight in dispose.
     */
    private int soortTabel = 0; // 1= sheet, 2= kleur, 3= KKS_eigennaam, 4= symboolNaam in sheet, 6..12= projectlijsten, 13= kaders, 14/15= logica pagina's

    /**
     * Created only for kind 14, so it stays null for every other kind; invoegenLogicsInProject
     * reads it unguarded and is only reached from kind 14 windows.
     */
    private JTextField logicaOffset;
    /**
     * Also created only for kind 14; when selected, existing logic pages receive positions instead
     * of being imported.
     */
    private JCheckBox XY_only;

    /**
     * Opent het importvenster voor het gekozen onderdeel van een JDX-bestand
     *
     * @param PSX_cadProjectPath
     * @param soortImport
     */
    public ImportJDXparts(String PSX_cadProjectPath, int soortImport) {

        // Everything the table shows comes from the static fields that CompressedFileToList fills,
        // so that read must finish before any maak method runs.
        super();

        soortTabel = soortImport;
        // When reading fails, only an error dialog appears and the constructor returns before any
        // component is added or the frame is shown.
        if (!CompressedFileToList(PSX_cadProjectPath)) {
            JOptionPane.showMessageDialog(Program.tekenProgramma, "file not read:\n" + PSX_cadProjectPath, "import", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Each case picks the header and width arrays and fills data_tabel; kind 5 sets nothing
        // and drops through to the dispose branch below.
        switch (soortTabel) {
            case 1: {
                kolomNamen = kolomNamen1;
                kolomBreedtes = kolomBreedtes1;
                maakSheetTabel();

                break;
            }

            case 2: {

                kolomNamen = kolomNamen2;
                kolomBreedtes = kolomBreedtes2;

                maakKleurTabel();
                break;
            }

            case 3: {

                kolomNamen = kolomNamen3;
                kolomBreedtes = kolomBreedtes2;

                maakRenameTabel();
                break;
            }
            case 4: {

                kolomNamen = kolomNamen4;
                kolomBreedtes = kolomBreedtes4;

                maakSheetInhoudRenameTabel();
                break;
            }

            case 5: {

                break;
            }

            // These kinds act at once inside the constructor: OverschrijvenXLijstInProject shows
            // its modal question before the constructor returns.
            case 6: // hoofdSchermenLijst
            case 7: // RTcommunicatieLijst
            case 8: // runtimeParameters
            case 9:
            case 10: // runtime F2 navigatie tabel
            case 11: // telegram lijst
            case 12: { // externe DBF
                OverschrijvenXLijstInProject(soortTabel); // overschrijven of toevoegen van een projectlijst
                break;
            }
            case 13: { // kaders

                kolomNamen = kolomNamen5;
                kolomBreedtes = kolomBreedtes1;

                maakKaderTabel();
                break;
            }
            case 14: { // logicapages

                kolomNamen = kolomNamen6;
                kolomBreedtes = kolomBreedtes6;

                maakLogicaBladenTabel();
                break;
            }
            // Shows the same table as kind 14, but the import button collects LOGIC_CONNECT
            // objects instead of inserting pages.
            case 15: { // logicapage ---> LOGIC_CONNECT referenties
                kolomNamen = kolomNamen6;
                kolomBreedtes = kolomBreedtes6;

                maakLogicaBladenTabel();
                break;
            }

            // Any kind outside the listed cases, such as 0 or 16, shows the sheet list; values
            // above 12 also pass the table test below.
            default: {

                kolomNamen = kolomNamen1;
                kolomBreedtes = kolomBreedtes1;

                maakSheetTabel();
                break;
            }

        }

        // A table is built for kinds 1 to 4 and for 13 and above; kinds 5 to 12 have already done
        // their work here, so the frame is disposed.
        if (soortTabel < 5 || soortTabel > 12) {
            // The overrides answer from the kolomNamen and data_tabel fields themselves, so the
            // model reflects those arrays rather than the data handed to the superclass
            // constructor.
            model = new DefaultTableModel(data_tabel, kolomNamen) { // niet editable table model
                @Override
                public int getColumnCount() {

                    if (kolomNamen != null) {
                        return kolomNamen.length;
                    } else {
                        return 0;
                    }

                }

                @Override
                public int getRowCount() {

                    if (data_tabel != null) {
                        return data_tabel.length;
                    } else {
                        return 0;
                    }

                }

                @Override
                public String getColumnName(int col) {

                    if (kolomNamen[col] != null) {
                        return kolomNamen[col];
                    } else {
                        return null;
                    }

                }

                @Override // implement table cell identifier
                public Object getValueAt(int row, int column) {
                    // Rendering a cell also updates the status label; getSelectedRow gives -1 when
                    // nothing is selected, e.g. "cadre no.= -1 / 12".
                    switch (soortTabel) {

                        case 1: {
                            aantalRijen.setText("sheet no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }
                        case 2: {
                            aantalRijen.setText("color no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }
                        case 3: {
                            aantalRijen.setText("KKS name no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }
                        case 13: { // kaders
                            aantalRijen.setText("cadre no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }
                        case 14: // Logica_pages
                        case 15: {  // LOGIC_CONNECT uit pagina halen
                            aantalRijen.setText("Logic.page no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }

                        default: {
                            aantalRijen.setText("sheet no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                            break;
                        }

                    }

                    // Returns null for an empty table and for any column beyond the end of a
                    // shorter row.
                    if (data_tabel.length > 0) {
                        if (data_tabel[row].length > column) {
                            return data_tabel[row][column];
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }

                }

                // cellen worden niet gewijzigd
                @Override
                public void setValueAt(Object aValue, int row, int column) {

                }

                // implement table cell editing - default FALSE cells no editable
                @Override
                public boolean isCellEditable(int row, int column) {

                    // Editing stays off, so the editors set by the renderer methods are never
                    // started and the import rows cannot be changed from the table.
                    return false; // false = cel niet editable / true = cel wel editable

                }

            };

            tabel = new JTable(model) {

                /**
                 * bij een structuurwijziging van het TableModel worden de
                 * renderers opnieuw toegekend
                 *
                 * @param e
                 */
                @Override
                public void tableChanged(TableModelEvent e) {
                    // A HEADER_ROW event marks a structure change, after which JTable rebuilds its
                    // columns from the model and earlier widths and renderers are lost.
                    boolean reset = false;
                    if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                        reset = true;
                    }
                    // The superclass must run first, because it recreates the TableColumn objects
                    // that the renderer methods then configure.
                    super.tableChanged(e);
                    if (reset) {
                        // Logic pages get TableCellLogicPageRenderer; every other kind gets
                        // SymbolEditorTableRenderer.
                        if (soortTabel == 14 || soortTabel == 15) {

                            VoegRendererToeAanTabel_logics();

                        } else {
                            VoegRendererToeAanTabel(); // renderer toevoegen aan de kolommen
                        }
                    }
                }

            };

            // #########################  Configuratie van de jtable  ###########################
            tabel.setFont(Settings.TABELFONT);
            tabel.setBackground(Settings.TABELACHTERGROND);
            tabel.setFillsViewportHeight(true);
            tabel.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            tabel.setAutoCreateColumnsFromModel(true);
            tabel.setDoubleBuffered(true);
            tabel.setRowHeight(24);

            // The preferred viewport width is the sum of the column widths, at least 200: kind 14
            // gives 100+100+100+300+400 = 1000, and kinds 2 and 3 give 200+100 = 300.
            int totalWidth = 0;

            if (kolomBreedtes != null) {
                for (int i = 0; i < kolomBreedtes.length; i++) {
                    totalWidth = totalWidth + kolomBreedtes[i];
                }
            }

            if (totalWidth < 200) {
                totalWidth = 200;
            }

            tabel.setPreferredScrollableViewportSize(new Dimension(totalWidth, 400));

            tabel.setFocusable(true);
            final JTableHeader theHeader1 = tabel.getTableHeader();
            theHeader1.setFont(Settings.TABELFONT);
            theHeader1.setBackground(Color.LIGHT_GRAY);

            JScrollPane scrollPane = new JScrollPane(tabel);

            add(scrollPane, BorderLayout.CENTER);

            // ##################################################################################
            // ########################## configuratie buttons ###############################################
            // ##################################################################################
            JPanel buttonPane = new JPanel(new BorderLayout());
            JPanel infoPanel = new JPanel(new BorderLayout());
            JPanel centrumPanel = new JPanel(new BorderLayout());
            JPanel logicaPagesPnl = new JPanel(new BorderLayout());

            // Placed on screen only for kinds 1 and 13; for kind 14 it is never shown, so it stays
            // unselected and the logic import always gets false from it.
            final JCheckBox chkLige = new JCheckBox("supress double name warning");
            final JButton exitButton = new JButton("import");
            exitButton.setFont(Settings.MENUFONT);
            exitButton.addActionListener((java.awt.event.ActionEvent evt) -> {
                // View rows are converted to model rows because the invoegen methods use them as
                // indices into data_tabel and the import lists.
                int[] selectedRowsInView = tabel.getSelectedRows();
                // With no selection the button does nothing and the window stays open.
                if (selectedRowsInView.length > 0) {
                    int[] selectedRowsInModel = new int[selectedRowsInView.length];
                    for (int t = 0; t < selectedRowsInModel.length; t++) {
                        selectedRowsInModel[t] = tabel.convertRowIndexToModel(selectedRowsInView[t]);
                    }

                    switch (soortTabel) {

                        case 1: {
                            invoegenSheetsInProject(selectedRowsInModel, chkLige.isSelected());
                            break;
                        }
                        case 2: {
                            invoegenKleurTabelInProject(selectedRowsInModel);
                            break;
                        }
                        // Rename tables hold no sheets, so the button only closes the window.
                        case 3:
                        case 4: { // hernoemtabellen bevatten geen bladen
                            break;
                        }
                        case 13: { // kaders invoegen

                            invoegenKadersInProject(selectedRowsInModel, chkLige.isSelected());

                            break;
                        }

                        case 14: { // logica pagina's invoegen

                            invoegenLogicsInProject(selectedRowsInModel, chkLige.isSelected(), XY_only.isSelected());

                            break;
                        }
                        case 15: { // LOGIC_CONNECT's uit logics halen

                            inlezenLOGIC_CONNECTVanuitLogics(selectedRowsInModel);

                            break;
                        }
                        default: {
                            invoegenSheetsInProject(selectedRowsInModel, chkLige.isSelected());
                            break;
                        }
                    }
                    // The window closes after any import, including one that stopped early through
                    // a cancel or a warning.
                    afsluitenVanDitScherm(); // venster afsluiten
                }
            });
            final JButton closeButton = new JButton("cancel");
            closeButton.setFont(Settings.MENUFONT);
            closeButton.addActionListener((java.awt.event.ActionEvent evt) -> {
                afsluitenVanDitScherm(); // venster afsluiten
            });

            // Kinds 14 and 15 start with the default text; the first getValueAt call replaces it
            // with the logic page wording.
            switch (soortTabel) {

                case 1: {
                    aantalRijen = new JLabel("sheet no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    break;
                }
                case 2: {
                    aantalRijen = new JLabel("color no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    break;
                }
                case 3: {
                    aantalRijen = new JLabel("KKS name no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    break;
                }
                case 13: {
                    aantalRijen = new JLabel("cadre no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    break;
                }

                default: {
                    aantalRijen = new JLabel("sheet no.= " + tabel.getSelectedRow() + " / " + model.getRowCount());

                    break;
                }

            }

            aantalRijen.setFont(Settings.TABELFONT);

            buttonPane.add(exitButton, BorderLayout.CENTER);
            buttonPane.add(closeButton, BorderLayout.EAST);

            // Duplicate-name suppression is offered only for sheets and cadres.
            if (soortTabel == 1 || soortTabel == 13) { // waarschuwing dubbele namen onderdrukbaar bij bladen en kaders
                infoPanel.add(chkLige, BorderLayout.WEST);
            }

            // Kind 14 gets the offset field, the XY-only box and two bulk import buttons; kind 15
            // gets none of these, so logicaOffset stays null there.
            if (soortTabel == 14) {
                // The offset is added to every imported page number: page 12 with offset 100 is
                // imported under the name generated for 112.
                logicaOffset = new JTextField("0");
                logicaOffset.setFont(new Font("SansSerif", Font.PLAIN, 11));
                logicaOffset.setPreferredSize(new Dimension(120, 20));
                logicaOffset.setHorizontalAlignment(JTextField.CENTER);
                logicaOffset.setMinimumSize(new Dimension(120, 20));
                logicaPagesPnl.add(logicaOffset, BorderLayout.CENTER);

                XY_only = new JCheckBox();
                XY_only.setText("XY-pos+T");
                logicaPagesPnl.add(XY_only, BorderLayout.EAST);
                logicaPagesPnl.add(new JLabel("import offset"), BorderLayout.WEST);

                // Imports every page whose column 0 (already in project) is false, apart from the
                // page named MAINSCREEN, without needing a selection.
                final JButton importNotExistsLogicaPagesButton = new JButton("imp.not exist_pages");
                importNotExistsLogicaPagesButton.setFont(Settings.MENUFONT);
                importNotExistsLogicaPagesButton.addActionListener((java.awt.event.ActionEvent evt) -> {

                    // The counting pass sizes selectedRows and data exactly, so it must apply the
                    // same test as the filling loop below; otherwise the arrays would be too short
                    // or keep unfilled entries.
                    int aantal = 0;
                    for (int i = 0; i < data_tabel.length; i++) {
                        if (data_tabel[i][0] != null) {
                            if ((boolean) data_tabel[i][0] != true && !data_tabel[i][1].toString().toUpperCase().equals("MAINSCREEN")) {
                                aantal++;
                            }
                        }
                    }

                    int[] selectedRows = new int[aantal];
                    // Row 0 is the ID/DESCRIPTION/DESC_2 header, followed by one row per page, in
                    // the shape that Program.leesLogicsToPsxCadDatabase receives here.
                    Object[][] data = new Object[aantal + 1][3];
                    data[0] = new Object[]{"ID", "DESCRIPTION", "DESC_2"};
                    int teller = 0;
                    int offset = 0;
                    // A bad offset colors the field orange, shows a warning and returns before
                    // anything is imported, leaving the window open.
                    try {
                        offset = Integer.parseInt(logicaOffset.getText().trim());
                    } catch (NumberFormatException exc1) {
                        logicaOffset.setBackground(Color.orange);
                        JOptionPane.showMessageDialog(ImportJDXparts.this, "offset is not a \nvalid number", "message", JOptionPane.WARNING_MESSAGE);
                        return;
                    }

                    for (int i = 0; i < data_tabel.length; i++) {

                        if (data_tabel[i][0] != null) {
                            boolean temp = (boolean) data_tabel[i][0];
                            String ID_oud = data_tabel[i][1].toString().toUpperCase();

                            if (temp != true && !ID_oud.equals("MAINSCREEN")) {
                                selectedRows[teller] = i;
                                // Column 1 holds the page number; adding the offset and passing
                                // the sum through logicaSchermNaamGenereren gives the name the
                                // page gets in the project.
                                String ID = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(ID_oud) + offset);
                                data[teller + 1] = new Object[]{ID, data_tabel[i][3].toString(), "-"};
                                teller++;
                            }
                        }
                    }

                    if (selectedRows.length > 0) {

                        // invoegenLogicsInProject reads the offset from the field again and
                        // renames the pages in lijstVanLogicaNamen itself.
                        invoegenLogicsInProject(selectedRows, chkLige.isSelected(), XY_only.isSelected());

                        Program.leesLogicsToPsxCadDatabase(data, 2, "BladEnTitelInDatabaseZetten", true);

                        Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
                    }

                    afsluitenVanDitScherm(); // venster afsluiten
                });

                // Imports every page whose column 2 is false, meaning its description was not
                // found in the project database; rows with a null column 2, where the page had no
                // import database row, are left out.
                final JButton importNotExistsLogicaNamesButton = new JButton("imp.not exist_names");
                importNotExistsLogicaNamesButton.setFont(Settings.MENUFONT);
                importNotExistsLogicaNamesButton.addActionListener((java.awt.event.ActionEvent evt) -> {

                    // Counts with the same test as the filling loop below, for the same sizing
                    // reason as in the first bulk button.
                    int aantal = 0;
                    for (int i = 0; i < data_tabel.length; i++) {
                        if (data_tabel[i][2] != null) {
                            if ((boolean) data_tabel[i][2] != true) {
                                aantal++;
                            }
                        }
                    }

                    int[] selectedRows = new int[aantal];
                    Object[][] data = new Object[aantal + 1][3];
                    data[0] = new Object[]{"ID", "DESCRIPTION", "DESC_2"};
                    int teller = 0;
                    int offset = 0;
                    try {
                        offset = Integer.parseInt(logicaOffset.getText().trim());
                    } catch (NumberFormatException exc1) {
                        logicaOffset.setBackground(Color.orange);
                        JOptionPane.showMessageDialog(ImportJDXparts.this, "offset is not a \nvalid number", "message", JOptionPane.WARNING_MESSAGE);
                        return;
                    }

                    for (int i = 0; i < data_tabel.length; i++) {

                        if (data_tabel[i][2] != null) {
                            boolean temp = (boolean) data_tabel[i][2];

                            if (temp != true) {
                                selectedRows[teller] = i;
                                // Unlike the first button, this test does not exclude MAINSCREEN.
                                String ID = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(data_tabel[i][1].toString()) + offset);
                                data[teller + 1] = new Object[]{ID, data_tabel[i][3].toString(), "-"};
                                teller++;
                            }
                        }

                    }

                    if (selectedRows.length > 0) {

                        invoegenLogicsInProject(selectedRows, chkLige.isSelected(), XY_only.isSelected());

                        Program.leesLogicsToPsxCadDatabase(data, 2, "BladEnTitelInDatabaseZetten", true);

                        Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
                    }

                    afsluitenVanDitScherm(); // venster afsluiten
                });

                infoPanel.add(importNotExistsLogicaPagesButton, BorderLayout.WEST);
                infoPanel.add(importNotExistsLogicaNamesButton, BorderLayout.CENTER);
            } else {
                // For all kinds but 14 the status label fills the info area.
                infoPanel.add(aantalRijen, BorderLayout.CENTER);
            }

            // The bottom strip holds the buttons on the left, the info area in the middle and the
            // logic-page extras on the right; that last panel stays empty for other kinds.
            centrumPanel.add(buttonPane, BorderLayout.WEST);
            centrumPanel.add(infoPanel, BorderLayout.CENTER);
            centrumPanel.add(logicaPagesPnl, BorderLayout.EAST);

            add(centrumPanel, BorderLayout.SOUTH);

            add(scrollPane);

            // Fires a HEADER_ROW event, which runs the tableChanged override and so applies widths
            // and renderers the first time.
            model.fireTableStructureChanged();

            setMinimumSize(new Dimension(200, 250));

            // Places the frame's corner 200 pixels left of and above the centre of the main
            // program window.
            setLocation(Program.tekenProgramma.getX() + (Program.tekenProgramma.getWidth() / 2) - 200, Program.tekenProgramma.getY() + (Program.tekenProgramma.getHeight() / 2) - 200);

            setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

            setVisible(true);
            setAlwaysOnTop(true);
            pack();

            // The frame position is kept in Program, here and again when the window closes.
            Program.tabelTekeningenLijst_positie = getLocation();
        } else {

            // Kinds 5 to 12 need no window, so the frame is dropped without being shown.
            dispose(); // geen selectietabel nodig bij het importeren van een lijst
        }

    }

    /**
     * maak Sheet tabel met de namen van de bladen uit het importbestand
     */
    private void maakSheetTabel() {

        // One column holding the sheet name, so table row i stands for entry i of both
        // lijstVanTekeningenNamen and lijstVanTekeningenInhoud.
        data_tabel = new Object[lijstVanTekeningenNamen.length][1];

        for (int i = 0; i < data_tabel.length; i++) {

            data_tabel[i][0] = lijstVanTekeningenNamen[i][0];

        }
        setTitle("Select sheet(s) for import");
    }

    /**
     * importeren logica bladen
     */
    private void maakLogicaBladenTabel() {

        // The search tree must be built first, because the loop below looks up each page name in
        // it.
        administratieUnieke_KKS_PsxCad_DATABASE();

        // Columns follow kolomNamen6: [0] page already in project, [1] page name, [2] description
        // already used in the project database, [3] description and [4] second description.
        // Columns 2 to 4 stay null when the page has no row in the import database.
        data_tabel = new Object[lijstVanLogicaNamen.length][5];

        for (int i = 0; i < data_tabel.length; i++) {

            String naamLogicaPagina = lijstVanLogicaNamen[i][0].toString();
            data_tabel[i][1] = naamLogicaPagina;

            // A hit in Program.logicaLijstNamen_zoekBoom means the project already has a logic
            // page with this name.
            Integer teller = Program.logicaLijstNamen_zoekBoom.get(naamLogicaPagina);

            if (teller != null) {
                data_tabel[i][0] = true;
            } else {
                data_tabel[i][0] = false;
            }

            teller = PsxCad_DATABASE_zoekBoom.get(naamLogicaPagina);
            if (teller != null) {
                int tel = teller;
                // The "" + concatenation turns a null cell into the text "null" rather than
                // failing.
                String oms = "" + PsxCad_DATABASE[tel][1];
                data_tabel[i][3] = oms;
                String typeAdresblad = "" + PsxCad_DATABASE[tel][2];
                data_tabel[i][4] = typeAdresblad;
                data_tabel[i][2] = zoekOmschrijvingInProjectDataBase(oms);
            }
        }
        setTitle("Select Logica page(s)) for import");
    }

    /**
     * Maak Kader tabel met de kadernamen uit het importbestand
     */
    private void maakKaderTabel() {

        data_tabel = new Object[lijstVanKaderNamen.length][1];

        for (int i = 0; i < data_tabel.length; i++) {

            data_tabel[i][0] = lijstVanKaderNamen[i][0];

        }
        setTitle("Select cadre(s) for import");
    }

    /**
     * maak kleurtabel met de kleuren uit het importbestand
     */
    private void maakKleurTabel() {

        // Two columns, name and color, with one row per imported color.
        data_tabel = new Object[kleurTabel.length][2];

        for (int i = 0; i < data_tabel.length; i++) {

            data_tabel[i][0] = kleurTabel[i][0];

            // Normalizes the color cell: a Color is kept, an Integer is turned into a Color by
            // CalcLib.IntToJavaColor, and anything else shows as white.
            if (kleurTabel[i][1] instanceof Color) {
                data_tabel[i][1] = (Color) kleurTabel[i][1];
            } else if (kleurTabel[i][1] instanceof Integer) {
                data_tabel[i][1] = CalcLib.IntToJavaColor((Integer) kleurTabel[i][1]);
            } else {
                data_tabel[i][1] = Color.WHITE;
            }

        }
        setTitle("Select color(s) for import");
    }

    /**
     * Maak Rename tabel
     */
    private void maakRenameTabel() {

        /*
        00= originele naam
        01= nieuwe naam
         */
        data_tabel = new Object[hernoemLijst.length][2];

        for (int i = 0; i < data_tabel.length; i++) {

            data_tabel[i][0] = hernoemLijst[i][0];
            data_tabel[i][1] = hernoemLijst[i][1];
        }
        setTitle("Select KKS for import");
    }

    /**
     * Maak Rename tabel voor de inhoud van de bladen
     */
    private void maakSheetInhoudRenameTabel() {

        /*
        00= tekening naam
        01= symbool id
        02= originele naam elementID
        03= nieuwe elementID (KKS)
         */
        data_tabel = new Object[sheetInhoudHernoemLijst.length][sheetInhoudHernoemLijst[0].length];

        // The width comes from row 0, so every row must be at least that long for arraycopy to
        // succeed.
        for (int i = 0; i < data_tabel.length; i++) {

            System.arraycopy(sheetInhoudHernoemLijst[i], 0, data_tabel[i], 0, data_tabel[i].length);
        }
        setTitle("Select KKS for import");
    }

    /**
     *
     * invoegen tekeningen bevestigd/aangepast in de data_tabel
     *
     * @param selectedRows
     * @param chkSuppressDoubleNames
     */
    private void invoegenSheetsInProject(int[] selectedRows, boolean chkSuppressDoubleNames) {

        // The label lets Cancel in the duplicate dialog stop all remaining sheets, while the
        // rebuild steps after the loop still run for the sheets already handled.
        sheetLoop:
        for (int i = 0; i < selectedRows.length; i++) {
            String tekeningNaam = lijstVanTekeningenNamen[selectedRows[i]][0].toString();

            // Asks Program.sheetNameExistInList with code 2, matching the 0/1/2 cadre/logic/sheet
            // codes that tekeningLijstNummer and the other invoegen methods use.
            int poort = 2;
            boolean vorigeExistance = Program.sheetNameExistInList(tekeningNaam, poort);

            // Stays -1 when no dialog is shown, either because the name is free or because
            // duplicate warnings are suppressed.
            int keuzeMenu = -1;
            String tekstToevoeging2 = "";
            // When warnings are suppressed, an existing sheet keeps keuzeMenu at -1 with
            // vorigeExistance true, so the import test below skips it: it is neither overwritten
            // nor imported.
            if (vorigeExistance && !chkSuppressDoubleNames) {

                Object[] choices = {"overwrite sheet", "rename import sheet", "Cancel"};

                keuzeMenu = JOptionPane.showOptionDialog(ImportJDXparts.this,
                        "sheet: " + tekeningNaam + "\nalready in list",
                        "sheet name not allowed",
                        JOptionPane.YES_NO_CANCEL_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null, //icon
                        choices,
                        choices[2]);

                switch (keuzeMenu) {
                    // overschrijven bestaande sheet in het project

                    case 0:
                        // The project sheet's own List object is emptied and refilled, so anything
                        // holding that list sees the new rows. The rows are copied as read; the
                        // cell 3 remapping below applies only to sheets imported as new.
                        List tekeningInhoud_vervangen = lijstVanTekeningenInhoud.get(selectedRows[i]);
                        Integer tekeningOud_teller = Program.tekeningenLijstNamen_zoekBoom.get(tekeningNaam);

                        if (tekeningOud_teller != null) {

                            List tekening = Program.lijstVanTekeningenInhoud.get(tekeningOud_teller);

                            tekening.clear();

                            for (int t = 0; t < tekeningInhoud_vervangen.size(); t++) {
                                tekening.add((Object[]) tekeningInhoud_vervangen.get(t));
                            }

                            // If the overwritten sheet is the one on screen, it is loaded again so
                            // the view shows the new content.
                            if (Program.tekenProgramma.tekenGedeelte.naamTekening.equals(tekeningNaam)) {
                                Program.wisselenVanTekening(tekeningNaam, true, false, Program.tekenProgramma, false);
                            }
                        }
                        break;
                    // Appends "_1" until the name is free, at most 20 times: "A" taken and "A_1"
                    // taken gives "A_1_1". The same suffix goes into tekstToevoeging2 for the
                    // symbol names. If all 20 names are taken, the list entry keeps its old name.
                    case 1: // sheet blijft erin bestaan, maar krijgt nieuwe naam
                        int teller = 0;
                        boolean exitWitblok = false;
                        do {
                            teller++;
                            tekeningNaam = tekeningNaam + "_1";
                            tekstToevoeging2 = tekstToevoeging2 + "_1";
                            exitWitblok = !(Program.sheetNameExistInList(tekeningNaam, poort));
                            if (exitWitblok) {
                                lijstVanTekeningenNamen[selectedRows[i]][0] = tekeningNaam;
                            }
                        } while (!exitWitblok && teller < 20);

                        break;
                    // Cancel, or closing the dialog (which returns -1), stops the whole loop.
                    default:
                        break sheetLoop;
                }

            }

            // Imports sheets that were renamed or whose name was free; overwritten and skipped
            // sheets are left alone.
            if (keuzeMenu == 1 || (keuzeMenu == -1 && !vorigeExistance)) {
                // importeren van sheet

                // invoegen SymboolLib
                if (keuzeMenu == -1) {
                    tekstToevoeging2 = "";
                }

                // struct tekening
                List tekening = lijstVanTekeningenInhoud.get(selectedRows[i]);

                // Cell 5 of an element row is its symbol name and cell 3 its index in the import
                // library; each row is pointed at the entry of the same name in
                // Program.symboolLib.
                for (int yy = 0; yy < tekening.size(); yy++) {
                    Object[] struct = (Object[]) tekening.get(yy);

                    String omsTekst = struct[5].toString().toUpperCase();

                    int originalLibIndex = (int) struct[3];

                    // On a renamed sheet the symbol names get the same suffix, e.g. "VALVE"
                    // becomes "VALVE_1", so a new library entry is made instead of reusing the
                    // project's "VALVE".
                    String zoekOms = omsTekst + tekstToevoeging2;
                    struct[5] = zoekOms;

                    Integer zoekLibIndex = Program.symboolLib_zoekBoom.get(zoekOms);

                    if (zoekLibIndex == null) {

                        // toevoegen aan library
                        Object[][] objectArray = GeneralFunctions.kopieren_Array(symboolLib.get(originalLibIndex));
                        // The copy's header row stores its own new index in cell 3 and its name in
                        // cell 5; synchroniseerSymboolLibTree reads exactly these two cells.
                        objectArray[0][3] = Program.symboolLib.size();
                        objectArray[0][5] = zoekOms;
                        // Resolves "#R#" references in the copied definition through hernoemLijst.
                        objectArray = SymboolDefinitieHernoemVerwijzingen(objectArray);

                        Program.symboolLib.add(objectArray);

                        // The new entry is the last in the list, so its index is size minus 1.
                        struct[3] = Program.symboolLib.size() - 1;

                        // Rebuilding the search tree at once lets later rows of this same sheet
                        // with the same name find the new entry instead of adding it again.
                        Program.maak_binaireTree_symbolenLib();
                        // Group 0 appends the new symbol lines without an IMPORT_GROUP or
                        // SYNCH_GROUP header.
                        synchroniseerSymboolLibTree(0, Program.symboolLibStructuur);

                    } else {

                        // symbool bestaat reeds, gekoppeld aan nieuwe lib index
                        struct[3] = zoekLibIndex;
                    }

                    tekening.set(yy, struct);

                }

                // Appends the name row and the contents list; the project now holds the same list
                // object as the import list.
                Program.lijstVanTekeningenNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanTekeningenNamen, lijstVanTekeningenNamen[selectedRows[i]]);
                Program.lijstVanTekeningenInhoud.add(tekening);

                // The editor sheet tree is extended only when the project already has one.
                if (Program.editor_XML_SHEET_TREE != null) {
                    Program.editor_XML_SHEET_TREE = GeneralFunctions.tussenvoegenSchermInXML_Tree(Program.editor_XML_SHEET_TREE, "MAIN", "\t" + lijstVanTekeningenNamen[selectedRows[i]][0]);
                }
            }
        }

        // Copies comment lines for every selected row, including sheets that were overwritten or
        // skipped.
        overnemenOmschrijvingSheetsKaderLogicaBladen(selectedRows);

        // Indexes and the overview trees are rebuilt once, after all sheets have been handled.
        Program.maak_binaireTree_CV_VAR_voor_Runtime();
        Program.updateSymboolLibStructuur();
        Program.synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(false, null, null, -1, false);
        Program.updateIconsSheetLijstTekengedeelte();
        Program.maak_binaireTree_tekeningenLijstNamen();

        Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
    }

    /**
     * Rewrites every cell whose text starts with "#R#" in rows 1 and on, leaving header row 0
     * alone. The rest of the text is looked up in column 0 of hernoemLijst, and the cell becomes
     * the text of column 1: "#R#P01" with the row {P01, P02} becomes "P02". Cells without a match
     * keep their "#R#" text. The rows are changed in place and the same array is returned.
     */
    private Object[][] SymboolDefinitieHernoemVerwijzingen(Object[][] objectArray) {

        for (int r = 1; r < objectArray.length; r++) {
            Object[] rij = objectArray[r];

            for (int kol = 0; kol < rij.length; kol++) {

                // A null cell becomes the text "null", which never starts with "#R#".
                String cel = "" + rij[kol];

                // crossreference verwijzing hernoemLijst met nieuwe KKS namen
                if (cel.startsWith("#R#")) {
                    cel = cel.substring(3);

                    // loop door referentie tabel
                    for (int kolR1 = 0; kolR1 < hernoemLijst.length; kolR1++) {

                        if (cel.equals("" + hernoemLijst[kolR1][0])) {

                            rij[kol] = "" + hernoemLijst[kolR1][1];
                            break;
                        }
                    }

                }
            }
            objectArray[r] = rij;
        }
        return objectArray;

    }

    /**
     *
     * @param groupOldLib : geeft aan in welke treegroup de nieuwe symbolen
     * toegevoegd moeten worden
     * @param treeStruct : uitgangspunt waar groupOldLib wordt toegevoegd
     */
    private void synchroniseerSymboolLibTree(int groupOldLib, String[] treeStruct) {

        // Collects each library entry's stored index (header cell 3) and name (header cell 5), in
        // library order.
        Object[][] libObjectTree = new Object[Program.symboolLib.size()][2];
        for (int i = 0; i < libObjectTree.length; i++) {
            libObjectTree[i][0] = Program.symboolLib.get(i)[0][3]; // opslaan originele libIndex in tabel
            libObjectTree[i][1] = Program.symboolLib.get(i)[0][5]; // opslaan symboolnaam in tabel
        }

        // With a null structure nothing changes.
        if (treeStruct != null) {

            // This is the caller's array, so the nulling below edits Program.symboolLibStructuur
            // itself until the result replaces it.
            String[] structLijnVoorAanpassing = treeStruct;

            // verwijder verwijzingen naar groepen, als deze niet aanwezig zijn als groep
            for (int i = 0; i < structLijnVoorAanpassing.length; i++) {

                if (structLijnVoorAanpassing[i] != null) {
                    // Lines starting with "//" refer to symbols; each is upper-cased and removed
                    // when no library entry has that name.
                    if (structLijnVoorAanpassing[i].trim().startsWith("//")) {

                        structLijnVoorAanpassing[i] = structLijnVoorAanpassing[i].toUpperCase();
                        String groepNaam = structLijnVoorAanpassing[i].substring(2).toUpperCase();

                        // zoeken naar referentie
                        boolean gevonden = false;
                        for (Object[] groupList1 : libObjectTree) {

                            if (groupList1[1].toString().toUpperCase().equals(groepNaam)) {
                                gevonden = true;
                                break;

                            }
                        }

                        if (!gevonden) {
                            structLijnVoorAanpassing[i] = null;
                        }
                    }

                }
            }

            // cleanup structuurlijn
            List collectionLibLinkedList = new LinkedList();

            // Removed lines are dropped, keeping the order of the rest.
            for (String collectionLibLinkedList1 : structLijnVoorAanpassing) {
                if (collectionLibLinkedList1 != null) {
                    collectionLibLinkedList.add(collectionLibLinkedList1);
                }
            }

            // The group header is added at most once, just before the first missing symbol, and
            // only for groupOldLib 1 or 2; every caller in this class passes 0.
            boolean delayedGeneratingGroups = true;

            // Every library symbol without a "//NAME" line gets one appended; a newly imported
            // VALVE_1 adds "//VALVE_1".
            for (Object[] groupList1 : libObjectTree) {

                boolean symbolNotallInGroup = true;
                String groepNaam = "//" + groupList1[1].toString().toUpperCase();

                // controle of het symbool al in de structuur voorkomt
                for (Object collectionLibLinkedList11 : collectionLibLinkedList) {

                    if (((String) collectionLibLinkedList11).toUpperCase().equals(groepNaam)) {
                        symbolNotallInGroup = false;
                        break;
                    }
                }

                if (symbolNotallInGroup) { // symbool toevoegen aan de structuur

                    if (delayedGeneratingGroups) {

                        if (groupOldLib == 1) {
                            collectionLibLinkedList.add("IMPORT_GROUP");
                        } else if (groupOldLib == 2) {
                            collectionLibLinkedList.add("SYNCH_GROUP");
                        }
                        delayedGeneratingGroups = false;
                    }

                    collectionLibLinkedList.add(groepNaam);
                }

            }

            // tijdelijk Object array naar String array
            String[] tempArrayString = new String[collectionLibLinkedList.size()];
            for (int t = 0; t < tempArrayString.length; t++) {
                tempArrayString[t] = (String) collectionLibLinkedList.get(t);
            }

            // The rebuilt list replaces Program.symboolLibStructuur.
            Program.symboolLibStructuur = tempArrayString;

        }

    }

    /**
     *
     * invoegen logica blad bevestigd/aangepast in de data_tabel, indien
     * import_posXY geselecteerd is, worden alleen de XY-posities overgenomen
     *
     * @param selectedRows
     * @param suppressDoubleNames
     * @param import_posXY
     */
    private void invoegenLogicsInProject(int[] selectedRows, boolean suppressDoubleNames, boolean import_posXY) {

        // Overwrite prompts are asked at most once per library index in one call; the index is
        // recorded whatever the answer.
        List symboolLibLinkedList = new LinkedList(); // lib-indexen waarvoor al om overschrijven is gevraagd

        // A NumberFormatException anywhere in this block, from the offset or from a page number,
        // ends in the offset warning below.
        try {
            int offset = Integer.parseInt(logicaOffset.getText().trim());

            // blijft true tenzij het laatst gevonden lengteverschil alleen een LOGIC_CONNECT uitbreiding is
            boolean synchroniseren = true;

            // Collects the names on IN and OUT elements of imported pages, for the database step
            // after the loop.
            HashSet usedDCS_Signals_inSelection = new HashSet();

            //##########################  JDX imports       #################################
            for (int i = 0; i < selectedRows.length; i++) {

                // The page number plus the offset gives the new name, which is written back into
                // lijstVanLogicaNamen so the later database and comment steps see it.
                String logicaNaam = lijstVanLogicaNamen[selectedRows[i]][0].toString();    //naam sheet
                logicaNaam = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(logicaNaam) + offset);
                lijstVanLogicaNamen[selectedRows[i]][0] = logicaNaam;

                // In XY mode only pages that already exist are touched, and only their positions;
                // pages not in the project are skipped.
                if (import_posXY) {

                    if (Program.sheetNameExistInList(logicaNaam, 1)) {
                        // overname posities

                        List logicaPraag = lijstVanLogicaInhoud.get(selectedRows[i]);

                        int positieTo = tekeningLijstNummer(logicaNaam, 1);
                        List logicaPagTo = Program.lijstVanLogicaInhoud.get(positieTo);

                        // An element matches when the library index (cell 15), symbol name (cell
                        // 5) and variable from cell 17 agree and the symbol is not SIGNAL_LINE;
                        // the first match gets the X (cell 7) and Y (cell 9) values.
                        for (int g = 0; g < logicaPraag.size(); g++) {
                            Object[] symboolDefinitieFrom = (Object[]) logicaPraag.get(g);

                            int libNummer = (int) symboolDefinitieFrom[15];
                            String symbolNaam = symboolDefinitieFrom[5].toString();
                            String variabeleNaam = GeneralFunctions.geefID_van_ID_TXT_or_String(symboolDefinitieFrom[17], 0);

                            for (int g2 = 0; g2 < logicaPagTo.size(); g2++) {

                                Object[] symboolDefinitieTo = (Object[]) logicaPagTo.get(g2);

                                int libNummerTo = (int) symboolDefinitieTo[15];
                                String symbolNaamTo = symboolDefinitieTo[5].toString();
                                String variabeleNaamTo = GeneralFunctions.geefID_van_ID_TXT_or_String(symboolDefinitieTo[17], 0);

                                if (libNummerTo == libNummer
                                        && !symbolNaamTo.equals("SIGNAL_LINE")
                                        && symbolNaamTo.equals(symbolNaam)
                                        && variabeleNaamTo.equals(variabeleNaam)) {
                                    // zelfde symbool en zelfde variable, dan XY pos overnemen

                                    int Xpos = (int) symboolDefinitieFrom[7];
                                    int Yposb = (int) symboolDefinitieFrom[9];

                                    symboolDefinitieTo[7] = Xpos;
                                    symboolDefinitieTo[9] = Yposb;

                                    // For IN and OUT the input and output arrays of the
                                    // LOGIC_CONTENT in cell 21 are copied too, when both sides
                                    // hold one.
                                    if (symbolNaam.equals("IN") || symbolNaam.equals("OUT")) {
                                        if (symboolDefinitieFrom[21] instanceof LOGIC_CONTENT && symboolDefinitieTo[21] instanceof LOGIC_CONTENT) {
                                            LOGIC_CONTENT logicContentFrom = (LOGIC_CONTENT) symboolDefinitieFrom[21];
                                            LOGIC_CONTENT logicContentTo = (LOGIC_CONTENT) symboolDefinitieTo[21];
                                            logicContentTo.schrijfIngangenArray(logicContentFrom.geefIngangen());
                                            logicContentTo.schrijfUitgangenArray(logicContentFrom.geefUitgangen());
                                            symboolDefinitieTo[21] = logicContentTo;
                                        }
                                    }

                                    // Only the first matching target element is changed for each
                                    // imported element.
                                    break;
                                }

                            }

                        }

                    }
                } else if (Program.sheetNameExistInList(logicaNaam, 1)) {
                    // logica tekening bestaat reeds
                    if (!suppressDoubleNames) {
                        // Without suppression the warning is shown and the loop ends, leaving the
                        // remaining pages; with suppression the page is skipped and the loop goes
                        // on.
                        JOptionPane.showMessageDialog(ImportJDXparts.this, "name of logic page\nalready in list\nchange the name", "sheet name not allowed", JOptionPane.ERROR_MESSAGE);

                        break;
                    }

                } else {
                    // logica tekening bestaat NIET

                    List symboolLibCopy = Program.symboolLib;

                    // The page's contents list is the object that gets appended to the project
                    // after its rows are remapped.
                    List logicaPage = (List) lijstVanLogicaInhoud.get(selectedRows[i]);

                    // struct logicPagina
                    for (int yy = 0; yy < logicaPage.size(); yy++) {
                        Object[] struct = (Object[]) logicaPage.get(yy);

                        String omsTekst = struct[5].toString().toUpperCase();

                        String pinNaam = GeneralFunctions.geefID_van_ID_TXT_or_String(struct[17], 0);

                        if (omsTekst.equals("IN") || omsTekst.equals("OUT")) {
                            usedDCS_Signals_inSelection.add(pinNaam);
                        }

                        // The lookup uses the upper-cased name without any suffix, so a symbol
                        // with the same name reuses the project's entry.
                        Integer zoekLibIndex = Program.symboolLib_zoekBoom.get(omsTekst);

                        if (zoekLibIndex == null) {
                            // toevoegen aan library

                            int originalLibTo = (int) struct[3];

                            // symboolLibCopy is the same list object as Program.symboolLib, so
                            // this appends the imported definition to the project library,
                            // unchanged and without rewriting its header cells.
                            symboolLibCopy.add(symboolLib.get(originalLibTo));

                            struct[3] = Program.symboolLib.size() - 1;

                            Program.symboolLib = symboolLibCopy;

                            synchroniseerSymboolLibTree(0, Program.symboolLibStructuur);

                            // Rebuilt at once so later rows of this page find the new entry.
                            Program.maak_binaireTree_symbolenLib();

                        } else {

                            // symbool bestaat reeds, gekoppeld aan nieuwe lib index
                            int originalLibTo = (int) struct[3];
                            // Keeps the import index, because cell 3 is overwritten just below.
                            int importLibIndex = originalLibTo; // index in de import-bibliotheek

                            if (originalLibTo != (int) zoekLibIndex) {
                                struct[3] = (int) zoekLibIndex;
                                originalLibTo = (int) zoekLibIndex;
                            }

                            // The project definition's header row sets the expected element row
                            // length.
                            Object[][] lengteSymbool_to = Program.symboolLib.get(originalLibTo);

                            // test lengte
                            if (lengteSymbool_to[0].length != struct.length) {

                                // synchroniseren keeps only the result of the last length mismatch
                                // and decides at the end whether declarations are synchronized. A
                                // row exactly two longer that ends in a LOGIC_CONNECT counts as
                                // fine: header length 20 and row length 22 set it to false with no
                                // prompt.
                                synchroniseren = true;
                                if (struct.length == lengteSymbool_to[0].length + 2) {
                                    if (struct[struct.length - 1] instanceof LOGIC_CONNECT) {
                                        synchroniseren = false;
                                    }
                                }

                                if (synchroniseren) {

                                    // checken of overschrijving plaats moeten vinden
                                    boolean checkOrWarning = true;

                                    // controleren of voor deze lib al gevraagd is
                                    for (int g = 0; g < symboolLibLinkedList.size(); g++) {

                                        if (((int) symboolLibLinkedList.get(g)) == originalLibTo) {
                                            checkOrWarning = false;
                                            break;
                                        }
                                    }
                                    // On the first mismatch for this library index the user
                                    // decides; Yes puts the import definition in place of the
                                    // project entry at the same index.
                                    if (checkOrWarning) {

                                        int confirm = JOptionPane.showConfirmDialog(ImportJDXparts.this, "Overwrite existing symbol\n" + omsTekst + "?\nLength declaration is different", "Yes / No", JOptionPane.YES_NO_OPTION);

                                        if (confirm == 0) { //JOptionPane.YES_OPTION is default (0)
                                            Object[][] symboolDatSet = symboolLib.get(importLibIndex);

                                            // bijwerken
                                            symboolLibCopy.set(zoekLibIndex, symboolDatSet);

                                            Program.symboolLib = symboolLibCopy;
                                            // maken standaard bomen
                                            Program.maak_binaireTree_symbolenLib();
                                        }

                                        // Cell 3 now equals zoekLibIndex, so further rows of this
                                        // symbol are not asked about again.
                                        symboolLibLinkedList.add((int) struct[3]);
                                    }

                                }

                            } else {
                                // testen op variable naam verschillen tussen huidige symboolLib en het geimporteerde symbool
                                for (int iteratie = 0; iteratie < struct.length; iteratie += 2) {

                                    // With equal lengths every even cell of the row is compared as
                                    // text with the project header; the first difference prompts
                                    // once per library index.
                                    if (!struct[iteratie].toString().equals(lengteSymbool_to[0][iteratie].toString())) {

                                        // checken of overschrijving plaats moeten vinden
                                        boolean checkOrWarning = true;

                                        // controleren of voor deze lib al gevraagd is
                                        for (int g = 0; g < symboolLibLinkedList.size(); g++) {

                                            if (((int) symboolLibLinkedList.get(g)) == originalLibTo) {
                                                checkOrWarning = false;
                                                break;
                                            }
                                        }

                                        if (checkOrWarning) {

                                            int confirm = JOptionPane.showConfirmDialog(ImportJDXparts.this, "Overwrite existing symbol\n" + omsTekst + "?\nVar names are different", "Yes / No", JOptionPane.YES_NO_OPTION);

                                            if (confirm == 0) { //JOptionPane.YES_OPTION is default (0)
                                                String omsTekstTo = struct[5].toString();

                                                Integer zoekLibIndexTo = Program.symboolLib_zoekBoom.get(omsTekstTo);

                                                Object[][] symboolDatSet = symboolLib.get(zoekLibIndexTo);

                                                // bijwerken
                                                symboolLibCopy.set(zoekLibIndex, symboolDatSet);

                                                Program.symboolLib = symboolLibCopy;
                                                // maken standaard bomen
                                                Program.maak_binaireTree_symbolenLib();
                                            }

                                            symboolLibLinkedList.add((int) struct[3]);
                                            // One differing cell is enough; the rest of the row is
                                            // not compared.
                                            break;
                                        }

                                    }

                                }

                            }

                        }

                    }

                    // The page is appended after all its rows have been remapped; skipped pages
                    // are not added.
                    Program.lijstVanLogicaNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanLogicaNamen, lijstVanLogicaNamen[selectedRows[i]]);
                    Program.lijstVanLogicaInhoud.add(logicaPage);

                }
            }

            // The database step runs only when the project database exists and has at least its
            // header row.
            if (Program.PsxCad_DATABASE != null) {
                if (Program.PsxCad_DATABASE.length >= 1) {

                    // Only the length of the header row is used, as a template for new rows.
                    Object[] columnNames = Program.getRowData_PsxCad_DATABASE(0); // kopregel als sjabloon (alleen de lengte telt)

                    List PsxCad_DATABASE_list = new LinkedList();

                    // Runs for every selected row, including pages that were skipped or only
                    // repositioned above; column 1 of the model is the page number from before the
                    // offset.
                    for (int r = 0; r < selectedRows.length; r++) {

                        Object[] newObjectRow;
                        newObjectRow = GeneralFunctions.kopieren_Array(columnNames);

                        int CADe_logica_nummer = Integer.parseInt("" + model.getValueAt(selectedRows[r], 1)) + offset;

                        // The lookup key is the bare number, e.g. "112" for page 12 with offset
                        // 100, while a new row's name cell gets logicaSchermNaamGenereren(112).
                        String TagNaam = "" + CADe_logica_nummer;

                        if (Program.getRowIndex_PsxCad_DATABASE(TagNaam) == null) {

                            // naam
                            newObjectRow[0] = GeneralFunctions.logicaSchermNaamGenereren(CADe_logica_nummer);

                            //omschrijving
                            newObjectRow[1] = model.getValueAt(selectedRows[r], 3);

                            // typeAdres
                            newObjectRow[2] = model.getValueAt(selectedRows[r], 4);

                            // Columns after the type are filled with "--".
                            for (int g = 3; g < newObjectRow.length; g++) {

                                newObjectRow[g] = "--";
                            }

                            PsxCad_DATABASE_list.add(newObjectRow);

                        } else {
                            // overschrijven bestaande omschrijving en type

                            Program.setCelData_PsxCad_DATABASE(TagNaam, "DESCRIPTION", model.getValueAt(selectedRows[r], 3));
                            // An existing row gets its description and second description from
                            // table columns 3 and 4.
                            Program.setCelData_PsxCad_DATABASE(TagNaam, "DESC_2", model.getValueAt(selectedRows[r], 4));
                        }

                    }

                    // updaten PsxCad_DATABASE
                    Object[][] PsxCadDATABASE_nieuweArray = new Object[PsxCad_DATABASE_list.size() + 1][];

                    // The array passed on holds the header row first, then only the new rows.
                    PsxCadDATABASE_nieuweArray[0] = Program.getRowData_PsxCad_DATABASE(0);

                    for (int r = 0; r < PsxCad_DATABASE_list.size(); r++) {

                        PsxCadDATABASE_nieuweArray[r + 1] = (Object[]) PsxCad_DATABASE_list.get(r);

                    }

                    Program.addDataTo_PsxCad_DATABASE(PsxCadDATABASE_nieuweArray);

                    // ################################################################
                    // ########   gebruikte IN/OUT signalen in DATABASE opnemen  #####
                    // ################################################################
                    Object[][] DCS_Signals = new Object[usedDCS_Signals_inSelection.size() + 1][5];

                    // Row 0 is the header; each IN or OUT name gets columns 1 to 4 from the import
                    // database when found, and null cells otherwise.
                    DCS_Signals[0] = Program.getRowData_PsxCad_DATABASE(0);

                    // HashSet order is not kept, so the signal rows come in no fixed order;
                    // lookups succeed only for names stored upper-case, as the import search tree
                    // keys are.
                    String[] strArray = (String[]) usedDCS_Signals_inSelection.toArray(new String[usedDCS_Signals_inSelection.size()]);

                    for (int r = 0; r < strArray.length; r++) {
                        DCS_Signals[r + 1][0] = strArray[r];
                        Integer index = PsxCad_DATABASE_zoekBoom.get(strArray[r]);
                        if (index != null) {
                            DCS_Signals[r + 1][1] = PsxCad_DATABASE[index][1];
                            DCS_Signals[r + 1][2] = PsxCad_DATABASE[index][2];
                            DCS_Signals[r + 1][3] = PsxCad_DATABASE[index][3];
                            DCS_Signals[r + 1][4] = PsxCad_DATABASE[index][4];
                        }
                    }

                    // Existing signal names are updated in place and the rest are appended.
                    insertOrChangeInDatabase(DCS_Signals);

                }
            }

            // XY mode only copies comment lines, rebuilds the page name tree and switches to logic
            // mode when it is not active.
            if (import_posXY) {
                overnemenOmschrijvingSheetsKaderLogicaBladen(selectedRows);
                Program.maak_binaireTree_logicaLijstNamen();
                if (!Program.LOGIC_MODE_ACTIVE) {
                    Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
                }
            } else {

                // A full import rebuilds the indexes, synchronizes declarations only when the last
                // length check left synchroniseren true, and sorts the logic pages by name.
                Program.maak_binaireTree_CV_VAR_voor_Runtime();
                Program.updateSymboolLibStructuur();
                if (synchroniseren) {
                    Program.synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(false, null, null, -1, false);
                }
                Program.maak_binaireTree_logicaLijstNamen();
                Program.sorterenOpNaamVanDeLogicaTekeningen(true, "");

                if (!Program.LOGIC_MODE_ACTIVE) {
                    Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
                }
            }

            new MainProceduresThread("", 10, false, false, 4);

        } catch (NumberFormatException exc) {
            // Pages handled before the exception stay in the project; only the remaining steps are
            // skipped.
            logicaOffset.setBackground(Color.orange);
            JOptionPane.showMessageDialog(ImportJDXparts.this, "offset is not a \nvalid number", "message", JOptionPane.WARNING_MESSAGE);
        }

    }

    /**
     * Collects, per upper-cased symbol name, the LOGIC_CONNECT found in the last cell of element
     * rows of the selected pages into Program.referentie_LOGIC_CONNECT. The map is cleared first,
     * so only these pages count, and nothing is added to the project. Page names are regenerated
     * without the offset, which kind 15 does not offer.
     */
    private void inlezenLOGIC_CONNECTVanuitLogics(int[] selectedRows) {

        if (Program.referentie_LOGIC_CONNECT != null) {
            Program.referentie_LOGIC_CONNECT.clear();
        } else {
            Program.referentie_LOGIC_CONNECT = new TreeMap<>();
        }

        String logicaNaam;

        try {
            //##########################  JDX imports       #################################
            for (int i = 0; i < selectedRows.length; i++) {

                logicaNaam = lijstVanLogicaNamen[selectedRows[i]][0].toString();    //naam sheet
                // Only the page number has to parse here; a failure shows the offset warning even
                // though no offset is involved.
                logicaNaam = GeneralFunctions.logicaSchermNaamGenereren(Integer.parseInt(logicaNaam));
                lijstVanLogicaNamen[selectedRows[i]][0] = logicaNaam;

                List logicaPage = (List) lijstVanLogicaInhoud.get(selectedRows[i]);

                // struct logicPagina
                for (int yy = 0; yy < logicaPage.size(); yy++) {
                    Object[] struct = (Object[]) logicaPage.get(yy);

                    if (struct[struct.length - 1] instanceof LOGIC_CONNECT) {

                        String omsTekst = struct[5].toString().toUpperCase();
                        LOGIC_CONNECT LC = (LOGIC_CONNECT) Program.referentie_LOGIC_CONNECT.get(omsTekst);

                        // The first page in the selection wins: when two pages both hold an AND
                        // connector, the first one's object is kept.
                        if (LC == null) {
                            LC = (LOGIC_CONNECT) struct[struct.length - 1];
                            Program.referentie_LOGIC_CONNECT.put(omsTekst, LC);

                        }
                    }
                }

            }

            // Cleared only after all selected pages have been read without error.
            Program.lezenReferentie = false;
        } catch (NumberFormatException exc1) {
            // Kind 15 has no offset field, so the null check prevents a NullPointerException on
            // that path.
            if (logicaOffset != null) {
                logicaOffset.setBackground(Color.orange);
            }
            JOptionPane.showMessageDialog(ImportJDXparts.this, "offset is not a \nvalid number", "message", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Adds the selected cadres whose names are still free. Existing names give an error, unless
     * suppressed, and are skipped while the loop goes on. Symbol indexes in each element row are
     * remapped by name as for sheets, but without a suffix or "#R#" rewriting.
     */
    private void invoegenKadersInProject(int[] selectedRows, boolean chkSuppressDoubleNames) {

        List cadreFrame;

        //##########################  JDX imports       #################################
        for (int i = 0; i < selectedRows.length; i++) {

            if (Program.sheetNameExistInList(lijstVanKaderNamen[selectedRows[i]][0].toString(), 0)) {

                if (!chkSuppressDoubleNames) {
                    JOptionPane.showMessageDialog(ImportJDXparts.this, "name of sheet\nalready in list\nchange the name", "sheet name not allowed", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                // The name row is appended before the contents are remapped; both end up at the
                // same position in their project lists.
                Program.lijstVanKaderNamen = GeneralFunctions.invoegenRegelInTabel(Program.lijstVanKaderNamen, lijstVanKaderNamen[selectedRows[i]]);
                cadreFrame = (List) lijstVanKaderInhoud.get(selectedRows[i]);

                for (int j = 0; j < cadreFrame.size(); j++) {

                    Object[] symboolEigenschappen = (Object[]) cadreFrame.get(j);

                    int symboolVerwijzing = (int) symboolEigenschappen[3];
                    String symboolNaam = symboolEigenschappen[5].toString().toUpperCase();

                    Integer zoekIndex2 = Program.symboolLib_zoekBoom.get(symboolNaam);

                    if (zoekIndex2 == null) {
                        // symboolLib referentie toevoegen, ten behoeve van binaire tree

                        Object[][] symboolDatSet = GeneralFunctions.kopieren_Array(symboolLib.get(symboolVerwijzing));
                        // The copy's header stores its new index and the upper-cased name for the
                        // structure sync.
                        symboolDatSet[0][3] = Program.symboolLib.size();
                        symboolDatSet[0][5] = symboolNaam;
                        Program.symboolLib.add(symboolDatSet);

                        symboolEigenschappen[3] = Program.symboolLib.size() - 1; // opnieuw toekenning van het uiteindelijke verwijzing naar het symbool

                        // Rebuilt at once so later rows of this cadre find the new entry.
                        Program.maak_binaireTree_symbolenLib();

                        synchroniseerSymboolLibTree(0, Program.symboolLibStructuur);
                    } else {
                        // bestaande verwijzing, verwijzing behouden
                        symboolEigenschappen[3] = zoekIndex2; // opnieuw toekenning van het uiteindelijke verwijzing naar het symbool
                    }

                    cadreFrame.set(j, symboolEigenschappen);

                }

                Program.lijstVanKaderInhoud.add(cadreFrame);
            }

        }

        // Rebuilds structure, declarations, overview trees and the frame menu once, after all
        // cadres.
        Program.updateSymboolLibStructuur();
        Program.synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(false, null, null, -1, false);
        Program.tekenProgramma.schermenOverzicht_V2.maakNieuweTrees();
        Program.tekenProgramma.UpdateMenuInFrame();
    }

    /**
     *
     * @param vraagSheetNaam
     * @param lijstIndex: 0= cadre / 1= logica / 2= sheet
     * @return
     */
    private int tekeningLijstNummer(String vraagSheetNaam, int lijstIndex) {

        // An Integer is used so that a map miss, which gives null, can become -1 at the end.
        // Cadres are found by a linear search over the name column: an unknown name returns -1,
        // and a name in row 3 returns 3.
        Integer returnValue = -1;

        switch (lijstIndex) {
            case 0: {
                // kaders

                for (int t = 0; t < Program.lijstVanKaderNamen.length; t++) {

                    String naamKader = Program.lijstVanKaderNamen[t][0].toString();

                    if (vraagSheetNaam.equals(naamKader)) {
                        returnValue = t;
                        break;
                    }
                }
                break;
            }
            case 1: {
                // logica
                returnValue = Program.logicaLijstNamen_zoekBoom.get(vraagSheetNaam);
                break;
            }
            case 2: {
                // sheets

                returnValue = Program.tekeningenLijstNamen_zoekBoom.get(vraagSheetNaam);
                break;
            }
            default: {

                returnValue = Program.tekeningenLijstNamen_zoekBoom.get(vraagSheetNaam);
                break;
            }
        }

        if (returnValue != null) {
            return returnValue;
        } else {
            return -1;
        }

    }

    /**
     * importeren van een kleurentabel
     *
     * @param selectedRows
     */
    private void invoegenKleurTabelInProject(int[] selectedRows) {

        // Selected rows are appended after the existing colors in a new array without a name
        // check, so a duplicate name is added as well: 10 project colors plus 3 selected give 13
        // rows.
        Object[][] nieuweTabel = new Object[Program.kleurTabel.length + selectedRows.length][];

        System.arraycopy(Program.kleurTabel, 0, nieuweTabel, 0, Program.kleurTabel.length);

        for (int i = 0; i < selectedRows.length; i++) {
            // The row arrays themselves are shared between the import table and the project table.
            nieuweTabel[Program.kleurTabel.length + i] = kleurTabel[selectedRows[i]];
        }

        Program.kleurTabel = nieuweTabel;
    }

    /**
     * overschrijven of aanvullen van een projectlijst met de lijst uit het
     * importbestand
     */
    private void OverschrijvenXLijstInProject(int soortLijst) {

        // The list name is used only in the question text; kind 9 gets an empty name.
        String lijstNaam;
        switch (soortLijst) {

            case 6: {
                lijstNaam = "main screen list";
                break;
            }
            case 7: {
                lijstNaam = "communication list";
                break;
            }
            case 8: {
                lijstNaam = "runtime parameters";
                break;
            }
            case 10: {
                lijstNaam = "runtime F2 navigation tabel";
                break;
            }
            case 11: {
                lijstNaam = "telegram Add/Replace list";
                break;
            }
            case 12: {
                lijstNaam = "external DBF";
                break;
            }
            default: {
                lijstNaam = "";
                break;
            }

        }

        // For the external database the middle choice merges only descriptions instead of
        // appending rows.
        String naamVanNieuweTekstPortMengen = "add to";
        if (soortLijst == 12) {
            naamVanNieuweTekstPortMengen = "only DESCRIPTION/DESC_2";
        }

        String[] opties = {"Overwrite", naamVanNieuweTekstPortMengen, "Cancel"};
        int colorPortConfirm;
        // The buttons map to YES_OPTION for Overwrite, NO_OPTION for the middle choice, and
        // CANCEL_OPTION or -1 for Cancel and closing, which change nothing.
        colorPortConfirm = JOptionPane.showOptionDialog(Program.tekenProgramma, "Overwrite or add to existing list: " + lijstNaam + "\n of the project?", "Overwrite / Add to", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, null, opties, opties[2]);

        // Overwrite makes Program refer to this class's static array, so both now point at the
        // same array. Kinds 9 and 11 change nothing.
        if (colorPortConfirm == JOptionPane.YES_OPTION) { //JOptionPane.YES_OPTION is default (0)

            // overschrijven bestaande lijst
            switch (soortLijst) {
                case 6: {
                    Program.hoofdSchermenLijst = hoofdSchermenLijst;
                    break;
                }
                case 7: {
                    Program.RTcommunicatieLijst = RTcommunicatieLijst;
                    break;
                }
                case 8: {
                    Program.runtimeParameters = runtimeParameters;
                    break;
                }
                case 10: {
                    Program.runTime_XML_SHEET_TREE = runTime_XML_SHEET_TREE;
                    break;
                }
                case 12: {
                    Program.PsxCad_DATABASE = PsxCad_DATABASE;
                    break;
                }
                default: {
                    break;
                }

            }

        } else if (colorPortConfirm == JOptionPane.NO_OPTION) {

            // Only kinds 6 and 12 act on the middle choice; kind 6 appends rows, e.g. 4 project
            // screens plus 3 imported give 7.
            switch (soortLijst) {
                case 6: {
                    Object[][] PsxCad9 = new Object[Program.hoofdSchermenLijst.length + hoofdSchermenLijst.length][];
                    System.arraycopy(Program.hoofdSchermenLijst, 0, PsxCad9, 0, Program.hoofdSchermenLijst.length);
                    System.arraycopy(hoofdSchermenLijst, 0, PsxCad9, Program.hoofdSchermenLijst.length, hoofdSchermenLijst.length);

                    Program.hoofdSchermenLijst = PsxCad9;
                    break;
                }
                case 12: {
                    overnemenOmschrijvingenInProjectDataBase();

                    break;
                }
                default: {
                    break;
                }

            }

        }

    }

    /**
     * toekennen renderer aan een kolom
     */
    private void VoegRendererToeAanTabel() {

        // For each column name this sets the preferred width, a TableCellMultiEditor and a
        // SymbolEditorTableRenderer; getColumn finds the column by its header name, so kolomNamen
        // must match the model's column names.
        if (tabel != null) {
            if (tabel.getColumnModel() != null) {
                if (kolomNamen != null) {

                    for (int i = 0; i < kolomNamen.length; i++) {

                        if (tabel.getColumnCount() >= 0) {
                            if (tabel.getColumnModel().getColumn(i) != null) {
                                tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);

                                tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
                                tabel.getColumn(kolomNamen[i]).setCellRenderer(new SymbolEditorTableRenderer(null, false, false));
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * toekennen renderer aan een logica-pagina property
     */
    private void VoegRendererToeAanTabel_logics() {

        // Same as VoegRendererToeAanTabel, but for kinds 14 and 15, with
        // TableCellLogicPageRenderer for every column.
        if (tabel != null) {
            if (tabel.getColumnModel() != null) {
                if (kolomNamen != null) {

                    for (int i = 0; i < kolomNamen.length; i++) {

                        if (tabel.getColumnCount() >= 0) {
                            if (tabel.getColumnModel().getColumn(i) != null) {
                                tabel.getColumnModel().getColumn(i).setPreferredWidth(kolomBreedtes[i]);

                                tabel.getColumn(kolomNamen[i]).setCellEditor(new TableCellMultiEditor());
                                tabel.getColumn(kolomNamen[i]).setCellRenderer(new TableCellLogicPageRenderer());
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Stores the position before dispose, so the next window can reuse it.
     */
    private void afsluitenVanDitScherm() {

        Program.tabelTekeningenLijst_positie = getLocation();
        removeAll();
        dispose();

    }

    // ###########################################
    // ########### to list for original data #####
    // ###########################################
    /** false when the file could not be read whole: the lists may then hold another file's data */
    public static boolean CompressedFileToList(String fileName) {

        // A path that is not an existing file falls back to psxcad.jdx, resolved against user.dir
        // when that ends in "/build/classes/" or "PsxCad.jar" and against the working directory
        // otherwise.
        File f = new File(fileName);

        if (!f.isFile()) {
            fileName = "psxcad.jdx";
        }

        String psxCadLocation = System.getProperty("user.dir");

        if (fileName.equals("psxcad.jdx")) {
            if (psxCadLocation.endsWith("/build/classes/")) {
                fileName = psxCadLocation.replace("/build/classes/", "/").replace("/", "\\") + "psxcad.jdx";
            } else if (psxCadLocation.endsWith("PsxCad.jar")) {

                // Trace: user.dir "/C:/app/PsxCad.jar" gives pad "/C:/app/", then "C:/app/" once
                // the leading slash before the drive letter goes, and the file becomes
                // "C:\app\psxcad.jdx".
                int test = psxCadLocation.lastIndexOf("/");

                String pad = psxCadLocation.substring(0, test + 1);

                // voorloop-slash voor een schijfletter verwijderen
                if (pad.startsWith("/C:") || pad.startsWith("/D:") || pad.startsWith("/E:") || pad.startsWith("/F:") || pad.startsWith("/G:") || pad.startsWith("/H:") || pad.startsWith("/I:") || pad.startsWith("/J:")) {

                    pad = pad.substring(1);
                }

                fileName = pad.replace("/", "\\") + "psxcad.jdx";

            }

        }

        try {
            FileInputStream fileIn = new FileInputStream(fileName);

            // read object from gzip file
            GZIPInputStream gzipInputStream = new GZIPInputStream(fileIn);

            // Layout: gzip around an object stream holding a UTF name, three version ints and a
            // double, then the sections below. Every reader consumes its whole section whether or
            // not it keeps it, so removing or reordering one call misaligns all later reads.
            ObjectInputStream defaultObjectInputStream = new ObjectInputStream(gzipInputStream);

            long compressedFileSize = defaultObjectInputStream.available();

            String codeString = defaultObjectInputStream.readUTF();

            int majorPSXversion = defaultObjectInputStream.readInt();
            int minorPSXversion = defaultObjectInputStream.readInt();
            int finePSXversion = defaultObjectInputStream.readInt();

            System.out.println("loading file : " + fileName + " ; nameInFile = " + codeString + " V" + majorPSXversion + "." + minorPSXversion + "." + finePSXversion);

            double eventtime_InlezenJDX = defaultObjectInputStream.readDouble();

            // LEZEN Programma Properties

            inlezen_JDX_commentaarProject(defaultObjectInputStream);

            inlezen_JDX_symboolLib(defaultObjectInputStream);
            inlezen_JDX_symboolLibStructuur(defaultObjectInputStream);

            inlezen_JDX_lijstVankaderNamen(defaultObjectInputStream);
            inlezen_JDX_lijstVankaderInhoud(defaultObjectInputStream);

            // lezen pagina blad lijsten
            inlezen_JDX_lijstVanTekeningenNamen(defaultObjectInputStream);

            inlezen_JDX_lijstVanTekeningenInhoud(defaultObjectInputStream, fileName);

            // lezen schermenlijsten, communicatielijst en runtime parameters
            inlezen_JDX_hoofdSchermenLijst(defaultObjectInputStream);
            inlezen_JDX_popupSchermenLijst(defaultObjectInputStream);
            inlezen_JDX_schermenLijstTotaal(defaultObjectInputStream);
            // Read only to move the stream past this section.
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream); // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_CommunicatieLijstVoorRuntime(defaultObjectInputStream);
            inlezen_JDX_runtimeParameters(defaultObjectInputStream);

            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream); // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_Depcrecated3DObjectArray(defaultObjectInputStream, 0); // niet gebruikt, blijft voor compatibiliteit bestaan
            // 0= runTime_XML_SHEET_TREE, 1= editor_XML_SHEET_TREE, 2= editor_XML_LOGIC_TREE, 3= editor_XML_CADRE_TREE
            inlezen_JDX_runtimeNavigatieTabel(defaultObjectInputStream, 0);

            // inlezen kleurtabel
            inlezen_JDX_kleurTabel(defaultObjectInputStream);

            // inlezen hernoemLijst
            inlezen_JDX_hernoemLijst(defaultObjectInputStream);

            // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);

            // inlezen PsxCad_DATABASE
            inlezen_JDX_PsxCad_DATABASE(defaultObjectInputStream, fileName);

            // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);

            // inlezen AlarmPrioKleurTabel
            inlezen_JDX_AlarmPrioKleurTabel(defaultObjectInputStream);

            // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);
            inlezen_JDX_Depcrecated3DObjectArray(defaultObjectInputStream, -1);

            // lezen logica lijsten
            inlezen_JDX_lijstVanLogicaNamen(defaultObjectInputStream);
            inlezen_JDX_lijstVanLogicaInhoud(defaultObjectInputStream, fileName);

            // niet gebruikt, blijft voor compatibiliteit bestaan
            inlezen_JDX_Depcrecated2DObjectArray(defaultObjectInputStream);

            // inlezen logica scripts
            inlezen_JDX_LogicScript(defaultObjectInputStream);

            // lezen schermenLijstTotaal_NAV_TABEL
            inlezen_JDX_schermenLijstTotaal_NAV_TABEL(defaultObjectInputStream);

            // lezen lijst met logic pagina's die uitgesloten zijn van WIP-mark
            inlezen_JDX_Logic_exclude_WIP_mark_List(defaultObjectInputStream);

            // lezen editor XML sheet tree
            inlezen_JDX_runtimeNavigatieTabel(defaultObjectInputStream, 1);

            // lezen editor XML logica tree
            inlezen_JDX_runtimeNavigatieTabel(defaultObjectInputStream, 2);

            // lezen editor XML kader tree
            inlezen_JDX_runtimeNavigatieTabel(defaultObjectInputStream, 3);

            inlezen_datumTijdProject(defaultObjectInputStream);

            // All sections have been read, so the static lists hold this file's data.
            defaultObjectInputStream.close();
            fileIn.close();
            gzipInputStream.close();

        } catch (IOException e) {
            System.out.println("file not read: " + fileName + " " + e);
            return false;
        } catch (ClassNotFoundException ex) {
            System.out.println("file not read: " + fileName + " " + ex);
            return false;
        }
        return true;
    }

    /**
     * overnemen van de omschrijvingen (SHEET=naam:) van de geimporteerde
     * bladen, kaders of logica pagina's in het projectcommentaar
     *
     * @param selectedRows
     */
    private void overnemenOmschrijvingSheetsKaderLogicaBladen(int[] selectedRows) {

        // A comment line goes to the project, upper-cased, when it starts with "SHEET=name:" for
        // any selected item: "sheet=A:pump" with A selected adds "SHEET=A:PUMP". Each line is
        // added at most once per call, without checking whether the project already holds it, and
        // the project comments are then sorted.
        for (int i = 0; i < commentaarProject.length; i++) {

            String commentaarRegel = commentaarProject[i].toUpperCase();

            for (int j = 0; j < selectedRows.length; j++) {

                String naam;
                // The names come from the list that matches the window's kind, so the same
                // selected indices mean pages, cadres or sheets.
                if (soortTabel == 14 || soortTabel == 15) {
                    naam = lijstVanLogicaNamen[selectedRows[j]][0].toString();
                } else if (soortTabel == 13) {
                    naam = lijstVanKaderNamen[selectedRows[j]][0].toString();
                } else {
                    naam = lijstVanTekeningenNamen[selectedRows[j]][0].toString();
                }

                if (commentaarRegel.startsWith("SHEET=" + naam + ":")) {
                    Program.commentaarProject = GeneralFunctions.invoegenRegelInTabel(Program.commentaarProject, commentaarRegel);
                    break;
                }
            }
        }

        Arrays.sort(Program.commentaarProject);
    }

    /**
     * opbouwen zoekboom op naam (hoofdletters) voor de PsxCad_DATABASE uit het
     * importbestand
     */
    private void administratieUnieke_KKS_PsxCad_DATABASE() {

        // The tree is cleared and rebuilt from the current import database, so it never holds rows
        // of an earlier read.
        if (PsxCad_DATABASE_zoekBoom != null) {
            PsxCad_DATABASE_zoekBoom.clear();
        } else {
            PsxCad_DATABASE_zoekBoom = new TreeMap<>();
        }

        for (int i = 0; i < PsxCad_DATABASE.length; i++) {

            Object[] rij = PsxCad_DATABASE[i];

            if (rij != null && rij[0] != null) {
                // The name cell is upper-cased in the import rows themselves; with duplicate names
                // the later row index replaces the earlier one in the tree.
                rij[0] = rij[0].toString().toUpperCase();
                PsxCad_DATABASE_zoekBoom.put(rij[0].toString().toUpperCase(), i);
            }
        }
    }

    /**
     * zoekt of de omschrijving in de project DATABASE al voorkomt bij een naam
     * van 5 tekens die begint en eindigt met een getal
     *
     * @param omschrijving
     * @return
     */
    private boolean zoekOmschrijvingInProjectDataBase(String omschrijving) {

        // "--", "-" and an empty text never count as found. Otherwise the project database is
        // scanned from row 1, skipping the header, for a five-character name that begins and ends
        // with a number according to CalcLib and has exactly this description, compared
        // case-sensitively.
        if (!omschrijving.equals("--") && !omschrijving.equals("-") && !omschrijving.isEmpty()) {

            for (int i = 1; i < Program.PsxCad_DATABASE.length; i++) {

                Object[] rij = Program.PsxCad_DATABASE[i];
                String naam = rij[0].toString();

                if (naam.length() == 5 && CalcLib.TestOpBeginGetal(naam) && CalcLib.TestOpEindigenOpGetal(naam)
                        && omschrijving.equals(rij[1].toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * inlezen commentaar van het project
     *
     * @param OIS
     * @throws IOException
     */
    private static void inlezen_JDX_commentaarProject(ObjectInputStream OIS) throws IOException {

        // A count followed by that many UTF strings; a count of 0 leaves an empty array.
        int commentaarProject_size = OIS.readInt();
        commentaarProject = new String[commentaarProject_size];

        if (commentaarProject_size > 0) {

            for (int t = 0; t < commentaarProject_size; t++) {
                commentaarProject[t] = OIS.readUTF();

            }

        }
    }

    /**
     * inlezen symboollLib
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_symboolLib(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Layout: the number of definitions, then for each the row count, and for each row its
        // length followed by that many objects.
        int aantal_symbool_libs = OIS.readInt();

        // Clearing keeps the same list object but replaces the standard library contents with the
        // file's.
        symboolLib.clear();

        if (aantal_symbool_libs > 0) {
            Object[][] member;
            for (int t = 0; t < aantal_symbool_libs; t++) {
                member = new Object[OIS.readInt()][];
                for (int h = 0; h < member.length; h++) {
                    member[h] = new Object[OIS.readInt()];
                    for (int h2 = 0; h2 < member[h].length; h2++) {

                        member[h][h2] = OIS.readObject();

                    }

                }

                symboolLib.add(member);
            }

        }

    }

    /**
     * inlezen symboollLib structuur
     *
     * @param OIS
     * @throws IOException
     */
    private static void inlezen_JDX_symboolLibStructuur(ObjectInputStream OIS) throws IOException {

        // A count followed by that many UTF lines.
        int aantal_symbool_libs_strucuur = OIS.readInt();

        symboolLibStructuur = new String[aantal_symbool_libs_strucuur];
        if (aantal_symbool_libs_strucuur > 0) {

            for (int t = 0; t < aantal_symbool_libs_strucuur; t++) {
                symboolLibStructuur[t] = OIS.readUTF();
            }
        }
    }

    /**
     * inlezen kadernamenlijst
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVankaderNamen(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Each row is prefixed with its length; cell 0, the name, is upper-cased so the duplicate
        // checks compare upper-case names.
        int size = OIS.readInt();
        lijstVanKaderNamen = new Object[size][];

        if (size > 0) {

            for (int t = 0; t < size; t++) {

                Object[] newKader = new Object[OIS.readInt()];

                for (int h = 0; h < newKader.length; h++) {

                    newKader[h] = OIS.readObject();

                }
                newKader[0] = newKader[0].toString().toUpperCase();
                lijstVanKaderNamen[t] = newKader;
            }

        }
    }

    /**
     * inlezen kaderinhoud
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVankaderInhoud(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Per cadre: an element count, then for each element its length and that many objects; the
        // list is cleared first so entry t lines up with name row t.
        int size = OIS.readInt();
        lijstVanKaderInhoud.clear();

        int size2;

        if (size > 0) {

            for (int t = 0; t < size; t++) {

                size2 = OIS.readInt();

                List kaderInhoud = new LinkedList();

                for (int h = 0; h < size2; h++) {
                    Object[] temp_objectRegel = new Object[OIS.readInt()];

                    for (int z = 0; z < temp_objectRegel.length; z++) {
                        temp_objectRegel[z] = OIS.readObject();
                    }

                    kaderInhoud.add(temp_objectRegel);

                }
                lijstVanKaderInhoud.add(kaderInhoud);
            }

        }
    }

    /**
     * inlezen Sheet-lijst met namen
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVanTekeningenNamen(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Same layout as the cadre names; sheet names are upper-cased too.
        int size = OIS.readInt();

        lijstVanTekeningenNamen = new Object[size][];

        if (size > 0) {

            for (int t = 0; t < size; t++) {

                Object[] newSheet = new Object[OIS.readInt()];

                for (int h = 0; h < newSheet.length; h++) {

                    newSheet[h] = OIS.readObject();

                }
                newSheet[0] = newSheet[0].toString().toUpperCase();
                lijstVanTekeningenNamen[t] = newSheet;

            }

        }
    }

    /**
     * inlezen Sheetlijst met inhoud
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVanTekeningenInhoud(ObjectInputStream OIS, String filename) throws IOException, ClassNotFoundException {

        // Same layout as the cadre contents, kept in file order so that entry t matches sheet name
        // row t.
        int size = OIS.readInt();
        lijstVanTekeningenInhoud.clear();

        int size2;

        if (size > 0) {

            for (int t = 0; t < size; t++) {

                if (t % 40 == 0) {
                    double percentage = t * 800d / size;

                }

                size2 = OIS.readInt();

                List bladInhoud = new LinkedList();
                for (int h = 0; h < size2; h++) {
                    Object[] temp_objectRegel = new Object[OIS.readInt()];

                    for (int z = 0; z < temp_objectRegel.length; z++) {
                        temp_objectRegel[z] = OIS.readObject();
                    }

                    bladInhoud.add(temp_objectRegel);
                }

                lijstVanTekeningenInhoud.add(bladInhoud);

            }

        }

    }

    /**
     * Lezen hoofdschermen lijst
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_hoofdSchermenLijst(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // A row count, then for each row its length and that many objects; the same layout is used
        // by most of the list readers below.
        int size = OIS.readInt();

        hoofdSchermenLijst = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                hoofdSchermenLijst[h] = temp;
            }
        }
    }

    /**
     *
     * Lezen popup-schermen lijst,
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_popupSchermenLijst(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        int size = OIS.readInt();

        popupSchermenLijst = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                popupSchermenLijst[h] = temp;
            }
        }
    }

    /**
     * Lezen totale schermenlijst
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_schermenLijstTotaal(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        int size = OIS.readInt();

        schermenLijstTotaal = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                schermenLijstTotaal[h] = temp;
            }
        }
    }

    /**
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_CommunicatieLijstVoorRuntime(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Per group a row count, then eleven fixed fields per row: a UTF string, two ints, two UTF
        // strings, a typed value, three UTF strings and two booleans.
        int size = OIS.readInt();
        RTcommunicatieLijst = new Object[size][][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();

                Object[][] temp = new Object[size2][11];

                for (int h2 = 0; h2 < temp.length; h2++) {

                    temp[h2][0] = OIS.readUTF();
                    temp[h2][1] = (Integer) OIS.readInt();
                    temp[h2][2] = (Integer) OIS.readInt();
                    temp[h2][3] = OIS.readUTF();
                    temp[h2][4] = OIS.readUTF();
                    // A type tag picks how the value in column 5 is read: 0 boolean, 1 int, 2
                    // float, 3 double, any other tag a UTF string.
                    switch (OIS.readInt()) {
                        case 0:
                            temp[h2][5] = (Boolean) OIS.readBoolean(); // waarde boolean
                            break;
                        case 1:
                            temp[h2][5] = (Integer) OIS.readInt(); // waarde int32
                            break;
                        case 2:
                            temp[h2][5] = (Float) OIS.readFloat(); // waarde float
                            break;
                        case 3:
                            temp[h2][5] = (Double) OIS.readDouble(); // waarde double
                            break;
                        default:
                            temp[h2][5] = OIS.readUTF(); // waarde string
                            break;
                    }

                    temp[h2][6] = OIS.readUTF();
                    temp[h2][7] = OIS.readUTF();
                    temp[h2][8] = OIS.readUTF();
                    temp[h2][9] = (Boolean) OIS.readBoolean();
                    temp[h2][10] = (Boolean) OIS.readBoolean();
                }
                RTcommunicatieLijst[h] = temp;
            }
        }
    }

    /**
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_runtimeParameters(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        int size = OIS.readInt();
        runtimeParameters = new Object[size][];

        // defaults resetten
        printX_offset = 20;
        // The print offsets are reset because the static fields keep their values between reads;
        // the alpha factor and attached popups are not reset and keep earlier values when the file
        // lacks them.
        printY_offset = 20;

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }

                // behandelen alpha factor kader
                if (temp[0].toString().toUpperCase().equals("ALPHA FACTOR CADRE") || temp[0].toString().toUpperCase().equals("ALPHA_FACTOR_CADRE")) {

                    // A Float is used as is, other text is parsed, and unparseable text gives 0.3.
                    if (temp[1] instanceof Float) {
                        cadre_ALPHA_FACTOR = (float) (Float) temp[1];
                    } else {
                        try {
                            cadre_ALPHA_FACTOR = (float) Float.parseFloat(temp[1].toString());
                        } catch (NumberFormatException ex) {

                            cadre_ALPHA_FACTOR = 0.3f;
                        }
                    }
                }

                // Names are compared upper-cased and accept a space or an underscore; a value that
                // is not an Integer gives 1.
                if (temp[0].toString().toUpperCase().equals("ATTACHED_POPUPS") || temp[0].toString().toUpperCase().equals("ATTACHED POPUPS")) {

                    if (temp[1] instanceof Integer) {
                        attachedPopups = (int) (Integer) temp[1];
                    } else {
                        attachedPopups = 1;
                    }

                }

                if (temp[0].toString().toUpperCase().equals("PRINT X-OFFSET")) {

                    if (temp[1] instanceof Integer) {
                        printX_offset = (int) (Integer) temp[1];
                    } else {
                        printX_offset = 20;
                    }

                    // Offsets are clamped to at least 20: 5 becomes 20 and 35 stays 35.
                    if (printX_offset <= 20) {
                        printX_offset = 20;
                    }

                }

                if (temp[0].toString().toUpperCase().equals("PRINT Y-OFFSET")) {

                    if (temp[1] instanceof Integer) {
                        printY_offset = (int) (Integer) temp[1];
                    } else {
                        printY_offset = 20;
                    }

                    if (printY_offset <= 20) {
                        printY_offset = 20;
                    }

                }

                runtimeParameters[h] = temp;
            }

        }
    }

    private static void inlezen_datumTijdProject(ObjectInputStream OIS) throws IOException, ClassNotFoundException {
        // The int before the date string is read only to move the stream past it.
        OIS.readInt();
        actieve_projectFile_date = OIS.readUTF();

    }

    /**
     * inlezen navigatie tabel en bestemming toekennen
     *
     * @param OIS
     * @param navTabel 0= runTime_XML_SHEET_TREE, 1= editor_XML_SHEET_TREE, 2=
     * editor_XML_LOGIC_TREE, 3= editor_XML_CADRE_TREE
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_runtimeNavigatieTabel(ObjectInputStream OIS, int navTabel) throws IOException, ClassNotFoundException {

        // The local array shadows the field of the same name; the navTabel code decides which of
        // the four tree fields receives it, and an unknown code goes to the runtime tree.
        int size = OIS.readInt();

        String[] runTimeF2_NAVTABEL = new String[size];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                String regel = OIS.readUTF();
                runTimeF2_NAVTABEL[h] = regel;
            }

        }

        switch (navTabel) {
            case 0: {
                runTime_XML_SHEET_TREE = runTimeF2_NAVTABEL;
                break;
            }
            case 1: {
                editor_XML_SHEET_TREE = runTimeF2_NAVTABEL;
                break;
            }
            case 2: {
                editor_XML_LOGIC_TREE = runTimeF2_NAVTABEL;
                break;
            }
            case 3: {
                editor_XML_CADRE_TREE = runTimeF2_NAVTABEL;
                break;
            }
            default: {
                runTime_XML_SHEET_TREE = runTimeF2_NAVTABEL;
                break;
            }
        }

    }

    /**
     * inlezen kleurtabel
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_kleurTabel(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Row length prefixes, then objects; a color cell may be a Color or an Integer.
        int size = OIS.readInt();
        kleurTabel = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object temp[] = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                kleurTabel[h] = temp;
            }
        }
    }

    /**
     * inlezen PsxCad_DATABASE
     *
     * @param OIS
     * @param filename
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_PsxCad_DATABASE(ObjectInputStream OIS, String filename) throws IOException, ClassNotFoundException {

        // Length-prefixed rows of objects; a dummyObject in the file is stored as null, so null
        // cells survive the round trip.
        int size = OIS.readInt();
        PsxCad_DATABASE = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    Object ob = OIS.readObject();
                    if (ob instanceof dummyObject) {
                        temp[h2] = null;
                    } else {
                        temp[h2] = ob;
                    }

                }
                PsxCad_DATABASE[h] = temp;
            }
        }

    }

    /**
     * inlezen AlarmPrioKleurTabel
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_AlarmPrioKleurTabel(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Same length-prefixed row layout as the other list sections.
        int size = OIS.readInt();
        AlarmPrioKleurTabel = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object temp[] = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                AlarmPrioKleurTabel[h] = temp;
            }
        }

    }

    /**
     * inlezen hernoemlijst
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_hernoemLijst(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Rows of [original name, new name] in the length-prefixed layout.
        int size = OIS.readInt();
        hernoemLijst = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                hernoemLijst[h] = temp;
            }
        }

    }

    /**
     * inlezen van onbenutte 2DimObjectArray
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_Depcrecated2DObjectArray(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Reads a full section in the length-prefixed row layout and keeps nothing, leaving the
        // stream at the start of the next section.
        int size = OIS.readInt();

        Object[][] tempList = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                tempList[h] = temp;
            }
        }

    }

    /**
     * inlezen van onbenutte 3DimObjectArray
     *
     * @param OIS
     * @param iniferenceType 0= strings, anders objecten
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_Depcrecated3DObjectArray(ObjectInputStream OIS, int iniferenceType) throws IOException, ClassNotFoundException {

        // Three levels of counts; type 0 reads each cell as a UTF string and any other value reads
        // objects, and the result is not kept.
        int size = OIS.readInt();
        int size2;
        Object[][][] tempList = new Object[size][][];

        for (int h = 0; h < size; h++) {
            size2 = OIS.readInt();
            Object[][] tempList2 = new Object[size2][];

            for (int h2 = 0; h2 < tempList2.length; h2++) {
                int size3 = OIS.readInt();

                Object[] temp = new Object[size3];

                for (int h2a = 0; h2a < temp.length; h2a++) {

                    switch (iniferenceType) {
                        case 0:
                            temp[h2a] = OIS.readUTF();
                            break;

                        default:
                            temp[h2a] = OIS.readObject();
                            break;

                    }
                }
                tempList2[h2] = temp;
            }
            tempList[h] = tempList2;
        }

    }

    /**
     * inlezen van logica pagina's
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVanLogicaNamen(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Cell 0 is upper-cased and passed through GeneralFunctions.logicaBladNummer; the logic
        // import later parses this name with Integer.parseInt.
        int size = OIS.readInt();

        lijstVanLogicaNamen = new Object[size][];

        if (size > 0) {

            for (int t = 0; t < size; t++) {

                Object[] newSheet = new Object[OIS.readInt()];

                for (int h = 0; h < newSheet.length; h++) {

                    newSheet[h] = OIS.readObject();

                }
                newSheet[0] = GeneralFunctions.logicaBladNummer(newSheet[0].toString().toUpperCase());

                lijstVanLogicaNamen[t] = newSheet;

            }

        }
    }

    /**
     * inlezen logica lijst met inhoud
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_lijstVanLogicaInhoud(ObjectInputStream OIS, String filename) throws IOException, ClassNotFoundException {

        // Same layout as the sheet contents; entry t matches logic name row t.
        int size = OIS.readInt();
        int size2;
        lijstVanLogicaInhoud.clear();
        if (size > 0) {

            for (int t = 0; t < size; t++) {

                size2 = OIS.readInt();

                List bladInhoud = new LinkedList();
                for (int h = 0; h < size2; h++) {
                    Object[] temp_objectRegel = new Object[OIS.readInt()];

                    for (int z = 0; z < temp_objectRegel.length; z++) {
                        temp_objectRegel[z] = OIS.readObject();
                    }

                    bladInhoud.add(temp_objectRegel);

                }

                lijstVanLogicaInhoud.add(bladInhoud);

            }

        }

    }

    /**
     * inlezen logica-scripts
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_LogicScript(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // The scripts are read into a local array only to move the stream past them.
        int size = OIS.readInt();
        String[] processScriptsLib = new String[size];

        if (size > 0) {

            for (int h = 0; h < size; h++) {

                processScriptsLib[h] = OIS.readUTF();
            }

        }
    }

    /**
     * inlezen navigatietabel van de totale schermenlijst
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_schermenLijstTotaal_NAV_TABEL(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Same length-prefixed row layout as the other list sections.
        int size = OIS.readInt();
        schermenLijstTotaal_NAV_TABEL = new Object[size][];

        if (size > 0) {
            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];
                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }
                schermenLijstTotaal_NAV_TABEL[h] = temp;
            }
        }
    }

    /**
     * inlezen lijst van logica pagina's die uitgesloten zijn van WIP-mark
     *
     * @param OIS
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void inlezen_JDX_Logic_exclude_WIP_mark_List(ObjectInputStream OIS) throws IOException, ClassNotFoundException {

        // Same length-prefixed row layout as the other list sections.
        int size = OIS.readInt();
        Logic_exclude_WIP_mark_List = new Object[size][];

        if (size > 0) {

            for (int h = 0; h < size; h++) {
                int size2 = OIS.readInt();
                Object[] temp = new Object[size2];

                for (int h2 = 0; h2 < temp.length; h2++) {
                    temp[h2] = OIS.readObject();
                }

                Logic_exclude_WIP_mark_List[h] = temp;
            }

        }
    }

    /**
     *
     * @param tabel: [0]= naam / [1..3]= kolommen die overgenomen worden; rij 0
     * is de kopregel
     */
    private void insertOrChangeInDatabase(Object[][] tabel) {

        // Starts at row 1. A name found as an exact key in the project tree overwrites columns 1
        // to 3 of that row, and its row here becomes null. The rest, header included, go through
        // ArrayNullPosOpschonen and are appended: with three signals of which one exists, the
        // header and two rows are passed on. The caller's array is changed in place.
        for (int i = 1; i < tabel.length; i++) {
            String namePt = "" + tabel[i][0];

            Integer tel = Program.PsxCad_DATABASE_zoekBoom.get(namePt);

            if (tel != null) {

                Program.PsxCad_DATABASE[tel][1] = tabel[i][1];
                Program.PsxCad_DATABASE[tel][2] = tabel[i][2];
                Program.PsxCad_DATABASE[tel][3] = tabel[i][3];

                tabel[i] = null;

            }

        }

        Program.addDataTo_PsxCad_DATABASE(GeneralFunctions.ArrayNullPosOpschonen(tabel));

    }

    private void overnemenOmschrijvingenInProjectDataBase() {

        // For each imported row whose name is a key in the project tree, copies cells 1 and 2
        // unless they are blank, "-" or the text "null" in any case, which also covers null cells.
        // Names not in the project are not added, and the two counts printed say how many cells
        // were copied.
        int aantal = 0;
        int aantal2 = 0;

        for (int i = 0; i < PsxCad_DATABASE.length; i++) {

            String KKS = PsxCad_DATABASE[i][0].toString();
            Integer zoekKKS = Program.PsxCad_DATABASE_zoekBoom.get(KKS);
            if (zoekKKS != null) {
                String d1 = "" + PsxCad_DATABASE[i][1];
                String d2 = "" + PsxCad_DATABASE[i][2];

                if (!d1.isBlank() && !d1.equals("-") && !d1.toLowerCase().equals("null")) {
                    Program.PsxCad_DATABASE[zoekKKS][1] = d1;
                    aantal++;
                }
                if (!d2.isBlank() && !d2.equals("-") && !d2.toLowerCase().equals("null")) {
                    Program.PsxCad_DATABASE[zoekKKS][2] = d2;
                    aantal2++;
                }

            }
        }

        System.out.println("aantal description / desc_2 = " + aantal + " / " + aantal2);

    }

}
