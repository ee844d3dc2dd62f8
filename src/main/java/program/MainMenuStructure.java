/*
 * Builds the editor's menu bar and binds each menu item to a handler that works on the shared
 * static state in Program and on the owning MainFrame. In edit mode maakMenu first creates every
 * listener and only then builds the menus, because each item is bound to whatever listener its
 * field holds at that moment. Several handlers refuse to run while Program.RT_actief is set.
 * Handlers open dialogs or file choosers and pass long jobs to MainProceduresThread with a job
 * number. The project open/save methods and the file exports are public, so other code can reuse
 * the same file-choosing and naming rules.
 */
package program;

import database.DatabaseTable;

import general.ImportJDXparts;
import general.Settings;
import general.TreeEditorDialog;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.ToolTipManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import misc.PSWADM;

import plc.PLC_Logics_InfoOverview;

import brasano.CalcLib;
import brasano.GeneralFunctions;
import brasano.ID_TXT_RT_CMD;
import brasano.POPUP_NAMEN;
import brasano.PsxCadUI;
import brasano.TypicalGenerator;

import velnerix.RuntimeParametersDialog;
import velnerix.RuntimeParametersTable;
import velnerix.RuntimeScreens_ConfigTable;

import tables.AlarmPrioTable;
import tables.ColorTable;
import tables.SheetContentTable;

//class linked to MainFrame hoofdClass
public class MainMenuStructure extends JMenuBar {

    /**
     * Owning frame. Handlers use it as dialog parent and for its drawing panel (tekenGedeelte),
     * its screen location and its sheet overview (schermenOverzicht_V2). Handlers read this field
     * when they fire, not when they are created, so a later change of the field is seen by every
     * handler.
     */
    public MainFrame hoofdClass;
    /**
     * Top-level menus. All of them are created in maakMenu even when edit mode is off, so
     * maakMenuEnable can switch them without null checks.
     */
    private JMenu menuProject, menuSheet, menuEdit, menuView, menuImport, menuRunTime, menuTools, menuHelp, 
            menuOld, menuNETWORK_LICENSE, menuLOCAL_LICENSE;
    //
    private ActionListener
        //
        nieuwProject,
        laadProject,
        opslaanProject,
        iniProject, 
        opslaanDeelPlaatje,
        printBlad,
        afsluitenPsxCad,
        //
        toonCompleteSheetInhoud,
        toonCommentaarProject,
        //
        nieuwTekenBlad,
        editSheetParameters,
        AUTO_afmetingTekenBlad,
        AUTO_afmetingGeselecteerdeTekenBlad,
        kopieerTekenBlad,
        hernoemTekenBlad,
        verwijderTekenBlad,
        //
        edit_RTparameters2,
        edit_RTparameters,
        edit_RT_NAV_TREE,
        edit_editor_SHEET_TREE,
        edit_editor_LOGIC_TREE,
        edit_editor_CADRE_TREE,
        edit_kleurTabel,
        edit_AlarmPrioKleurTabel,
        edit_symboolLibStructuur,
        edit_PsxCadDATABASE,
        edit_navTabel,
        //
        startRuntime,
        RT_configuratie,
        //
        toonUIManagerScherm,
        toonLicentieScherm,
        toonADMLicentieScherm,
        toonStatusRaspberryPI,
        //
        toonSymboolLibOverzicht, 
        toonSchermenGrootteOverzicht,
        toonLogicaGrootteOverzicht,
        toonAboutPsxCad,
        toonSessieWaardenEnInitWaardenDatabase,
        genereerSymbolRapportage,
        // 
        importSymbolenUitSymboolLib,
        importKleurTabel,
        importHoofdSchermenLijst, 
        importRuntimeParameters,
        importRuntimeF2_NAVTABEL,
        importDataBase,
        importRuntimeDynText,
        //
        exportLogicaTagsToDataBase,
        exportDataBaseTagTypesToLogica,
        //
        autoResolveTypeConflicts,
        removeAutomaticNames,
        //
        import_viaPlugin,
        //
        importSheets,
        importKaders,
        importLogicaBladen,
        //
        repareerProject, 
        hernoemAlleIDnummers,
        verwijderenNietGebruikteSymbolen,
        verwijderTagInfoInSymbolen,
        //
        editLogicaSettingTekenMode,
        // logica
        genereerLogicaBladenStatusOverzicht,
        genereerLogicaRapportage,
        genereerNOCR_Rapportage,
        genereerNOCR_Rapportage2,
        genereerLosseLijnenLogicaRapportage,
        genereerBlokkenErrorRapportage,
        genereerBlokkenLCchangedRapportage,
        genereerBlokkenLCchangedMissingRapportage,
        genereerLogicaBlokkenControleRapportage,
        genereerAutoGen_foutenDoorOntbreken,
        genereerOntbrekenAansluitLijnen,
        genereerAutoGen_foutenInLogicContent,
        //
        genereerTypicals
        ;
    /**
     * Fixed at construction. When false, no listener is created and no item is added, so the bar
     * shows empty menus plus the licence label.
     */
    private final boolean editModeActief;
    /**
     * Makes the three mode radio items exclusive: selecting one, by the user or through
     * updateModeSelectie, clears the other two.
     */
    private final ButtonGroup viewgroup = new ButtonGroup();
    /**
     * Kept as fields, unlike the other items, so updateModeSelectie can set the selection from
     * Program's mode flags at any later time.
     */
    private final JRadioButtonMenuItem toScreenMode = new JRadioButtonMenuItem("Screen mode"), toLogicMode = new JRadioButtonMenuItem("Logic mode"), toCadreMode = new JRadioButtonMenuItem("Cadre mode");

    /**
     * Stores both arguments before maakMenu runs, because maakMenu reads editModeActief; the whole
     * bar is built inside the constructor.
     */
    public MainMenuStructure(MainFrame hoofdClass, boolean editModeActief) {
        this.hoofdClass = hoofdClass;
        this.editModeActief = editModeActief;
        maakMenu();
    }

    /**
     * Builds the bar in a fixed order: listeners, menus, fonts, radio group, menu items, the menus
     * onto the bar, and last the licence label at the right end.
     */
    private void maakMenu() {
        this.setBackground(new Color(236, 236, 236));
        this.setBorderPainted(false);
        // Listeners must exist before the itemsAan... methods run. Swing ignores
        // addActionListener(null), so an item bound before its listener exists would stay inert.
        if (editModeActief) {
            MaakAlleActionListeners();
        }
        //
        menuProject = new JMenu("Project");
        menuSheet = new JMenu("Sheet");
        menuEdit = new JMenu("Edit");
        menuView = new JMenu("View");
        menuImport = new JMenu("Import");
        menuRunTime = new JMenu("RunTime");
        menuTools = new JMenu("Tools");
        menuHelp = new JMenu("Help");
        menuOld = new JMenu("Old");
        menuNETWORK_LICENSE = new JMenu("Network license");
        menuLOCAL_LICENSE = new JMenu("Professional license");
        //
        menuProject.setFont(Settings.MENUFONT);
        menuSheet.setFont(Settings.MENUFONT);
        menuEdit.setFont(Settings.MENUFONT);
        menuView.setFont(Settings.MENUFONT);
        menuImport.setFont(Settings.MENUFONT);
        menuRunTime.setFont(Settings.MENUFONT);
        menuTools.setFont(Settings.MENUFONT);
        menuHelp.setFont(Settings.MENUFONT);
        //
        menuNETWORK_LICENSE.setFont(Settings.MENUFONT);
        menuLOCAL_LICENSE.setFont(Settings.MENUFONT);
        //
        viewgroup.add(toScreenMode);
        viewgroup.add(toLogicMode);
        viewgroup.add(toCadreMode);
        // Each helper fills one menu and binds its items to listener fields set above; the helpers
        // only add items and do not depend on each other.
        if (editModeActief) {
            itemsAanMenuFile(menuProject);
            itemsAanMenuSheet(menuSheet);
            itemsAanMenuEdit(menuEdit);
            itemsAanMenuView(menuView);
            itemsAanMenuImport(menuImport);
            itemsAanMenuRuntime(menuRunTime);
            itemsAanMenuTools(menuTools);
            itemsAanMenuHelp(menuHelp);
            items_Old(menuOld);
        }
        //
        this.add(menuProject);
        this.add(menuSheet);
        this.add(menuEdit);
        this.add(menuView);
        this.add(menuImport);
        this.add(menuRunTime);
        this.add(menuTools);
        this.add(menuHelp);

        //
        if (Program.type_licentie == 1) {

            // Program.type_licentie 1 selects the network label, checked with
            // studentLicentieAanwezig. Both outcomes disable the menu, so it works only as a
            // status label whose text tells whether that licence was found.
            if (Program.licentie.studentLicentieAanwezig() == false) {
                menuNETWORK_LICENSE.setText("No Network license");
                menuNETWORK_LICENSE.setEnabled(false);
            } else {
                menuNETWORK_LICENSE.setText("Network license");
                menuNETWORK_LICENSE.setEnabled(false);
            }
            this.add(menuNETWORK_LICENSE);
        } else {
            // Any other licence type uses the local label, checked with licentieAanwezig. Again
            // both texts are shown disabled, so the label cannot be clicked.
            if (Program.licentie.licentieAanwezig() == false) {
                menuLOCAL_LICENSE.setText("No license");
                menuLOCAL_LICENSE.setEnabled(false);
            } else {
                menuLOCAL_LICENSE.setText("Professional license");
                menuLOCAL_LICENSE.setEnabled(false);
            }

            this.add(menuLOCAL_LICENSE);
        }

        //
        this.setFocusable(false);
    }

    /**
     * Enables or disables every top-level menu at once. The two licence menus are forced to
     * disabled whatever blnEnabled is, matching maakMenu, where they serve only as labels.
     */
    public void maakMenuEnable(boolean blnEnabled) {
        menuProject.setEnabled(blnEnabled);
        menuSheet.setEnabled(blnEnabled);
        menuView.setEnabled(blnEnabled);
        menuEdit.setEnabled(blnEnabled);
        menuImport.setEnabled(blnEnabled);
        menuRunTime.setEnabled(blnEnabled);
        menuTools.setEnabled(blnEnabled);
        menuHelp.setEnabled(blnEnabled);
        menuOld.setEnabled(blnEnabled);
        menuLOCAL_LICENSE.setEnabled(false);
        menuNETWORK_LICENSE.setEnabled(false);
    }

    /**
     * Fills the Project menu. Items appear in the order of the add calls below, with separators,
     * not in the order they are created; the description item is created fifth but shown fourth.
     */
    private void itemsAanMenuFile(JMenu menu) {
        JMenuItem menuItemNieuwProject = new JMenuItem("New project");
        menuItemNieuwProject.setFont(Settings.MENUFONT);
        menuItemNieuwProject.addActionListener(nieuwProject);
        //
        JMenuItem menuItemOpenProject = new JMenuItem("Open project");
        menuItemOpenProject.setFont(Settings.MENUFONT);
        menuItemOpenProject.addActionListener(laadProject);
        //
        JMenuItem menuItemSaveProject = new JMenuItem("Save project");

        menuItemSaveProject.setFont(Settings.MENUFONT);
        menuItemSaveProject.addActionListener(opslaanProject);
        //
        JMenuItem menuItemNieuwePROJECTTemplate = new JMenuItem("Use as template project");

        menuItemNieuwePROJECTTemplate.setFont(Settings.MENUFONT);
        menuItemNieuwePROJECTTemplate.addActionListener(iniProject);
        //
        JMenuItem menuItemCommentaarProject = new JMenuItem("Project description");

        menuItemCommentaarProject.setFont(Settings.MENUFONT);
        menuItemCommentaarProject.addActionListener(toonCommentaarProject);

        //
        JMenuItem miPrintBlad = new JMenuItem("Print");
        miPrintBlad.setFont(Settings.MENUFONT);
        miPrintBlad.addActionListener(printBlad);
        //
        //
        JMenuItem menuItemExit = new JMenuItem("Exit");
        menuItemExit.setFont(Settings.MENUFONT);
        menuItemExit.addActionListener(afsluitenPsxCad);
        //
        menu.add(menuItemNieuwProject);
        menu.add(menuItemOpenProject);
        menu.add(menuItemSaveProject);
        menu.add(menuItemCommentaarProject);
        menu.addSeparator();
        menu.add(menuItemNieuwePROJECTTemplate);
        menu.addSeparator();
        menu.add(miPrintBlad);
        menu.addSeparator();
        menu.add(menuItemExit);
    }

    /**
     * Fills the Sheet menu. New and Parameters both lead to InsertSheet, and Copy, Rename and
     * Delete each open their own dialog on the sheet overview.
     */
    private void itemsAanMenuSheet(JMenu menu) {
        JMenuItem menuItemNieuwTkeenBlad = new JMenuItem("New");

        menuItemNieuwTkeenBlad.setFont(Settings.MENUFONT);
        menuItemNieuwTkeenBlad.addActionListener(nieuwTekenBlad);
        //
        JMenuItem menuItemEditSheetParameters = new JMenuItem("Parameters");

        menuItemEditSheetParameters.setFont(Settings.MENUFONT);
        menuItemEditSheetParameters.addActionListener(editSheetParameters);
        //
        JMenuItem miKopieerTekeningBlad = new JMenuItem("Copy");
        miKopieerTekeningBlad.setFont(Settings.MENUFONT);
        miKopieerTekeningBlad.addActionListener(kopieerTekenBlad);
        //
        JMenuItem miOpslaanOfZichtTekening = new JMenuItem("Save to Image");

        miOpslaanOfZichtTekening.setFont(Settings.MENUFONT);
        miOpslaanOfZichtTekening.addActionListener(opslaanDeelPlaatje);
        //
        JMenuItem menuItemHernaamTekenBlad = new JMenuItem("Rename");

        menuItemHernaamTekenBlad.setFont(Settings.MENUFONT);
        menuItemHernaamTekenBlad.addActionListener(hernoemTekenBlad);
        //
        JMenuItem menuItemVerwijderTekenBlad = new JMenuItem("Delete");

        menuItemVerwijderTekenBlad.setFont(Settings.MENUFONT);
        menuItemVerwijderTekenBlad.addActionListener(verwijderTekenBlad);
        //
        JMenuItem miBekijkCompleteTekening = new JMenuItem("Show content");

        miBekijkCompleteTekening.setFont(Settings.MENUFONT);
        miBekijkCompleteTekening.addActionListener(toonCompleteSheetInhoud);
        //
        JMenuItem miAutoResizeSheetGrootte = new JMenuItem("Auto sizes");

        miAutoResizeSheetGrootte.setFont(Settings.MENUFONT);
        miAutoResizeSheetGrootte.addActionListener(AUTO_afmetingTekenBlad);
        //
        //
        JMenuItem miAutoResizeSheetGeseleteerdeGrootte = new JMenuItem("Selected auto sizes");

        miAutoResizeSheetGeseleteerdeGrootte.setFont(Settings.MENUFONT);
        miAutoResizeSheetGeseleteerdeGrootte.addActionListener(AUTO_afmetingGeselecteerdeTekenBlad);
        //
        menu.add(menuItemNieuwTkeenBlad);
        menu.add(menuItemEditSheetParameters);
        menu.add(miKopieerTekeningBlad);
        menu.add(miOpslaanOfZichtTekening);
        menu.add(menuItemHernaamTekenBlad);
        menu.add(menuItemVerwijderTekenBlad);
        menu.add(menuItemVerwijderTekenBlad);
        menu.add(miBekijkCompleteTekening);
        menu.add(miAutoResizeSheetGrootte);
        menu.add(miAutoResizeSheetGeseleteerdeGrootte);
    }

    /**
     * Fills the Edit menu: the database table, a Trees submenu for the four tree editors, the two
     * colour tables, and a submenu with the synchronisation and clean-up actions.
     */
    private void itemsAanMenuEdit(JMenu menu) {
        JMenuItem menuItemEditDATABASE = new JMenuItem("Database");

        menuItemEditDATABASE.setFont(Settings.MENUFONT);
        menuItemEditDATABASE.addActionListener(edit_PsxCadDATABASE);
        //
        JMenuItem menuItemEdit_SYMBOOL_LIB_Structure = new JMenuItem("Symbol lib.");

        menuItemEdit_SYMBOOL_LIB_Structure.setFont(Settings.MENUFONT);
        menuItemEdit_SYMBOOL_LIB_Structure.addActionListener(edit_symboolLibStructuur);
        //
        JMenuItem menuItemEdit_NAV_TREE_Structure = new JMenuItem("Screens");
        menuItemEdit_NAV_TREE_Structure.setFont(Settings.MENUFONT);
        menuItemEdit_NAV_TREE_Structure.addActionListener(edit_editor_SHEET_TREE);
        //
        JMenuItem menuItemEdit_NAV_TREE_Logic = new JMenuItem("Logics");
        menuItemEdit_NAV_TREE_Logic.setFont(Settings.MENUFONT);
        menuItemEdit_NAV_TREE_Logic.addActionListener(edit_editor_LOGIC_TREE);
        //
        JMenuItem menuItemEdit_NAV_TREE_Cadre = new JMenuItem("Cadres");
        menuItemEdit_NAV_TREE_Cadre.setFont(Settings.MENUFONT);
        menuItemEdit_NAV_TREE_Cadre.addActionListener(edit_editor_CADRE_TREE);
        //
        JMenuItem menuItemEditKleurTabel = new JMenuItem("Color table");
        menuItemEditKleurTabel.setFont(Settings.MENUFONT);
        menuItemEditKleurTabel.addActionListener(edit_kleurTabel);
        //
        JMenuItem menuItemEditAlarmKleurTabel = new JMenuItem("Alarm parameters");
        menuItemEditAlarmKleurTabel.setFont(Settings.MENUFONT);
        menuItemEditAlarmKleurTabel.addActionListener(edit_AlarmPrioKleurTabel);
        //
        JMenuItem miDBcommunicatieOptieExportLogicaTags = new JMenuItem("Logics Tags to DataBase");

        miDBcommunicatieOptieExportLogicaTags.setFont(Settings.MENUFONT);
        miDBcommunicatieOptieExportLogicaTags.addActionListener(exportLogicaTagsToDataBase);
        //
        JMenuItem miDBcommunicatieOptieImportDatabase = new JMenuItem("DataBase Tags to Logics");
        miDBcommunicatieOptieImportDatabase.setFont(Settings.MENUFONT);
        miDBcommunicatieOptieImportDatabase.addActionListener(exportDataBaseTagTypesToLogica);
        //
        JMenuItem miDBcommunicatieOptie_ResolveConflicts = new JMenuItem("AutoResolve type conflicts");
        miDBcommunicatieOptie_ResolveConflicts.setFont(Settings.MENUFONT);
        miDBcommunicatieOptie_ResolveConflicts.addActionListener(autoResolveTypeConflicts);
        //
        JMenuItem miDBcommunicatieOptie_RemoveAutomaticNames = new JMenuItem("Remove automatic names");
        miDBcommunicatieOptie_RemoveAutomaticNames.setFont(Settings.MENUFONT);
        miDBcommunicatieOptie_RemoveAutomaticNames.addActionListener(removeAutomaticNames);
        //
        JMenuItem miVerwijderOngebruikteSymbolen = new JMenuItem("Clean project / Delete unused symbols");

        miVerwijderOngebruikteSymbolen.setFont(Settings.MENUFONT);
        miVerwijderOngebruikteSymbolen.addActionListener(verwijderenNietGebruikteSymbolen);
        //
        JMenuItem miVerwijderTagInfoInSymbolen = new JMenuItem("Delete tagInfo in symbols");

        miVerwijderTagInfoInSymbolen.setFont(Settings.MENUFONT);
        miVerwijderTagInfoInSymbolen.addActionListener(verwijderTagInfoInSymbolen);

        //
        JMenuItem miImporteerSymbolenUitSymboolLib = new JMenuItem("Synch.sheet content with symbol lib.");
        miImporteerSymbolenUitSymboolLib.setFont(Settings.MENUFONT);
        miImporteerSymbolenUitSymboolLib.addActionListener(repareerProject);
        //
        JMenuItem miHernoemAlleIDnummers = new JMenuItem("Sheet content redefine ID numbers");

        miHernoemAlleIDnummers.setFont(Settings.MENUFONT);
        miHernoemAlleIDnummers.addActionListener(hernoemAlleIDnummers);
        //
        menu.add(menuItemEditDATABASE);
        //
        JMenu menuItem_Edit_All_TREE_Structures = new JMenu("Trees");
        //
        menuItem_Edit_All_TREE_Structures.add(menuItemEdit_SYMBOOL_LIB_Structure);
        // Symbol library, screens, logics and cadres share one submenu; each item opens
        // TreeEditorDialog on a different tree held in Program.
        menuItem_Edit_All_TREE_Structures.add(menuItemEdit_NAV_TREE_Structure);
        menuItem_Edit_All_TREE_Structures.add(menuItemEdit_NAV_TREE_Logic);
        menuItem_Edit_All_TREE_Structures.add(menuItemEdit_NAV_TREE_Cadre);
        //
        menu.add(menuItem_Edit_All_TREE_Structures);
        //
        menu.add(menuItemEditKleurTabel);
        menu.add(menuItemEditAlarmKleurTabel);

        // Items that rewrite project data in bulk are grouped here; most of them ask for
        // confirmation before they change anything.
        JMenu menuItem_Edit_Communicatie = new JMenu("Sychronize");
        menuItem_Edit_Communicatie.add(miDBcommunicatieOptieExportLogicaTags);
        menuItem_Edit_Communicatie.add(miDBcommunicatieOptieImportDatabase);
        menuItem_Edit_Communicatie.add(miDBcommunicatieOptie_ResolveConflicts);
        menuItem_Edit_Communicatie.add(miDBcommunicatieOptie_RemoveAutomaticNames);
        menuItem_Edit_Communicatie.add(miVerwijderOngebruikteSymbolen);
        menuItem_Edit_Communicatie.add(miVerwijderTagInfoInSymbolen);
        menuItem_Edit_Communicatie.add(miImporteerSymbolenUitSymboolLib);
        menuItem_Edit_Communicatie.add(miHernoemAlleIDnummers);
        menu.add(menuItem_Edit_Communicatie);
    }

    /**
     * Fills the View menu. It calls updateModeSelectie before building, so the right radio item is
     * already selected when the menu first opens.
     */
    private void itemsAanMenuView(JMenu menu) {
        //
        JMenuItem menuItemViewSymboolLibrary = new JMenuItem("List symbol library");

        //  
        updateModeSelectie();
        //
        menuItemViewSymboolLibrary.setFont(Settings.MENUFONT);
        menuItemViewSymboolLibrary.addActionListener(toonSymboolLibOverzicht);
        //
        toScreenMode.setFont(Settings.MENUFONT);
        // Screen mode leaves whichever other mode is active by calling that mode's toggle,
        // checking cadre first. When neither flag is set, the click does nothing because screen
        // mode is already shown.
        toScreenMode.addActionListener((ae) -> {
            if (Program.CADRE_MODE_ACTIVE) {
                Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenKaderEnSheetTekenMode();

            } else if (Program.LOGIC_MODE_ACTIVE) {
                Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
            }
        });

        //
        toLogicMode.setFont(Settings.MENUFONT);
        toLogicMode.addActionListener((ae) -> {
            // The logic toggle is used only when logic mode is off; it leaves cadre mode itself.
            if (!Program.LOGIC_MODE_ACTIVE) {
                Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
            }
        });
        //
        toCadreMode.setFont(Settings.MENUFONT);
        // Cadre mode toggles only when cadre mode is off; selecting it again while it is active
        // does nothing.
        toCadreMode.addActionListener((ae) -> {
            if (!Program.CADRE_MODE_ACTIVE) {
                Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenKaderEnSheetTekenMode();
            }
        });
        //
        JMenuItem menuItem_GenereerLogicaRapportage = new JMenuItem("Logic integrity");

        menuItem_GenereerLogicaRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerLogicaRapportage.addActionListener(genereerLogicaRapportage);
        //
        JMenuItem menuItem_GenereerLogicaSignalenOverzicht = new JMenuItem("Logic not connected signals");
        menuItem_GenereerLogicaSignalenOverzicht.setFont(Settings.MENUFONT);
        menuItem_GenereerLogicaSignalenOverzicht.addActionListener(genereerLosseLijnenLogicaRapportage);
        //
        JMenuItem menuItem_GenereerNOCR_Rapportage = new JMenuItem("Not used IN");
        menuItem_GenereerNOCR_Rapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerNOCR_Rapportage.addActionListener(genereerNOCR_Rapportage);
        //
        JMenuItem menuItem_GenereerNOCR_Rapportage2 = new JMenuItem("Not used OUT");
        menuItem_GenereerNOCR_Rapportage2.setFont(Settings.MENUFONT);
        menuItem_GenereerNOCR_Rapportage2.addActionListener(genereerNOCR_Rapportage2);

        //
        JMenuItem menuItem_GenereerAutogen_foutenDoorOntbreken = new JMenuItem("Signal_Line(s) connection errors");
        menuItem_GenereerAutogen_foutenDoorOntbreken.setFont(Settings.MENUFONT);
        menuItem_GenereerAutogen_foutenDoorOntbreken.addActionListener(genereerAutoGen_foutenDoorOntbreken);
        //
        JMenuItem menuItem_ontbrekendeAansluitlijnen = new JMenuItem("Signal_Line(s) missing");
        menuItem_ontbrekendeAansluitlijnen.setFont(Settings.MENUFONT);
        menuItem_ontbrekendeAansluitlijnen.addActionListener(genereerOntbrekenAansluitLijnen);
        //
        JMenuItem menuItem_GenereerAutogen_foutenInLogicContent = new JMenuItem("Logic symbols LOGIC CONTENT status");
        menuItem_GenereerAutogen_foutenInLogicContent.setFont(Settings.MENUFONT);
        menuItem_GenereerAutogen_foutenInLogicContent.addActionListener(genereerAutoGen_foutenInLogicContent);
        //
        JMenuItem menuItem_GenereerBlokken_errorRapportage = new JMenuItem("Logic symbols with ERROR");
        menuItem_GenereerBlokken_errorRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerBlokken_errorRapportage.addActionListener(genereerBlokkenErrorRapportage);
        //
        JMenuItem menuItem_GenereerBlokken_LC_changedRapportage = new JMenuItem("Logic symbols with LC_CHANGED");
        menuItem_GenereerBlokken_LC_changedRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerBlokken_LC_changedRapportage.addActionListener(genereerBlokkenLCchangedRapportage);

        //
        JMenuItem menuItem_GenereerBlokken_LC_changedMissingRapportage = new JMenuItem("Logic symbols LC_CHANGED missing");
        menuItem_GenereerBlokken_LC_changedMissingRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerBlokken_LC_changedMissingRapportage.addActionListener(genereerBlokkenLCchangedMissingRapportage);

        //
        JMenuItem menu_GenereerLogicaSheetsStatusOverzicht = new JMenuItem("Logic sheets status overview");
        menu_GenereerLogicaSheetsStatusOverzicht.setFont(Settings.MENUFONT);
        menu_GenereerLogicaSheetsStatusOverzicht.addActionListener(genereerLogicaBladenStatusOverzicht);
        //
        JMenuItem menuItem_GenereerRapportage = new JMenuItem("Logic blocks used overview");

        menuItem_GenereerRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerRapportage.addActionListener(genereerLogicaBlokkenControleRapportage);
        //
        JMenuItem menuItemViewTekeningInhoud = new JMenuItem("List sheet content sizes");

        menuItemViewTekeningInhoud.setFont(Settings.MENUFONT);
        menuItemViewTekeningInhoud.addActionListener(toonSchermenGrootteOverzicht);
        //
        JMenuItem menuItemViewLogicaInhoud = new JMenuItem("List logic content sizes");

        menuItemViewLogicaInhoud.setFont(Settings.MENUFONT);
        menuItemViewLogicaInhoud.addActionListener(toonLogicaGrootteOverzicht);
        //
        JMenuItem menu_toonSessieWaardenEnInitWaardenDatabase = new JMenuItem("Compare Session - Init values");

        menu_toonSessieWaardenEnInitWaardenDatabase.setFont(Settings.MENUFONT);
        menu_toonSessieWaardenEnInitWaardenDatabase.addActionListener(toonSessieWaardenEnInitWaardenDatabase);
        //
        JMenuItem menuItem_GenereerSymbolRapportage = new JMenuItem("symbol lib report");

        menuItem_GenereerSymbolRapportage.setFont(Settings.MENUFONT);
        menuItem_GenereerSymbolRapportage.addActionListener(genereerSymbolRapportage);

        //
        JMenu menu_GenereerRapporten = new JMenu("Project overview");
        //
        menu_GenereerRapporten.add(menuItemViewTekeningInhoud);
        // The report submenu is split by separators into groups: content size lists, symbol and
        // signal checks, not-used IN/OUT and signal-line checks, sheet and block overviews, then
        // the session-value comparison and the symbol lib report.
        menu_GenereerRapporten.add(menuItemViewLogicaInhoud);
        menu_GenereerRapporten.addSeparator();
        menu_GenereerRapporten.add(menuItem_GenereerLogicaRapportage);
        menu_GenereerRapporten.add(menuItem_GenereerBlokken_errorRapportage);
        menu_GenereerRapporten.add(menuItem_GenereerBlokken_LC_changedRapportage);
        menu_GenereerRapporten.add(menuItem_GenereerBlokken_LC_changedMissingRapportage);

        menu_GenereerRapporten.add(menuItem_GenereerLogicaSignalenOverzicht);
        menu_GenereerRapporten.add(menuItem_GenereerAutogen_foutenInLogicContent);

        menu_GenereerRapporten.addSeparator();

        menu_GenereerRapporten.add(menuItem_GenereerNOCR_Rapportage);
        menu_GenereerRapporten.add(menuItem_GenereerNOCR_Rapportage2);
        menu_GenereerRapporten.add(menuItem_GenereerAutogen_foutenDoorOntbreken);
        menu_GenereerRapporten.add(menuItem_ontbrekendeAansluitlijnen);
        menu_GenereerRapporten.addSeparator();
        menu_GenereerRapporten.add(menu_GenereerLogicaSheetsStatusOverzicht);
        menu_GenereerRapporten.add(menuItem_GenereerRapportage);
        menu_GenereerRapporten.addSeparator();
        menu_GenereerRapporten.add(menu_toonSessieWaardenEnInitWaardenDatabase);
        //
        menu_GenereerRapporten.add(menuItem_GenereerSymbolRapportage);
        //
        menu.add(toScreenMode);
        menu.add(toLogicMode);
        menu.add(toCadreMode);
        //
        menu.addSeparator();
        //
        //
        menu.add(menuItemViewSymboolLibrary);
        menu.add(menu_GenereerRapporten);
    }

    /**
     * Fills menuOld. Its runtime item opens RuntimeParametersTable, while the Runtime menu's
     * Parameters item opens RuntimeParametersDialog instead.
     */
    private void items_Old(JMenu menu) {
        JMenuItem menuItemEditRuntimeParameters = new JMenuItem("Runtime parameters(old)");

        menuItemEditRuntimeParameters.setFont(Settings.MENUFONT);
        menuItemEditRuntimeParameters.addActionListener(edit_RTparameters);
        //
        JMenuItem menuItemInstellingenCommLogicaBladen = new JMenuItem("Logics drawing parameters");

        menuItemInstellingenCommLogicaBladen.setFont(Settings.MENUFONT);
        menuItemInstellingenCommLogicaBladen.addActionListener(editLogicaSettingTekenMode);
        menu.add(menuItemInstellingenCommLogicaBladen);
        menu.add(menuItemEditRuntimeParameters);
    }

    /**
     * Fills the Import menu. Each item opens a file chooser, and most of them pass the chosen file
     * to ImportJDXparts with their own action number.
     */
    private void itemsAanMenuImport(JMenu menu) {
        JMenuItem menuItemImportSheets = new JMenuItem("Screens");

        menuItemImportSheets.setFont(Settings.MENUFONT);
        menuItemImportSheets.addActionListener(importSheets);
        //
        JMenuItem menuItemImportLogics = new JMenuItem("Logics");

        menuItemImportLogics.setFont(Settings.MENUFONT);
        menuItemImportLogics.addActionListener(importLogicaBladen);
        //
        JMenuItem menuItemImportKaders = new JMenuItem("Cadres");

        menuItemImportKaders.setFont(Settings.MENUFONT);
        menuItemImportKaders.addActionListener(importKaders);
        //
        JMenuItem menuItemImportKleurtabel = new JMenuItem("Color table");

        menuItemImportKleurtabel.setFont(Settings.MENUFONT);
        menuItemImportKleurtabel.addActionListener(importKleurTabel);
        //
        JMenuItem menuItemImportSymboolLib = new JMenuItem("Symbols / Logic blocks");

        menuItemImportSymboolLib.setFont(Settings.MENUFONT);
        menuItemImportSymboolLib.addActionListener(importSymbolenUitSymboolLib);
        //
        JMenuItem menuItemImportHoofdTekeningenLijst = new JMenuItem("Screen configuration");

        menuItemImportHoofdTekeningenLijst.setFont(Settings.MENUFONT);
        menuItemImportHoofdTekeningenLijst.addActionListener(importHoofdSchermenLijst);
        //
        JMenuItem menuItemImportRuntimeParameters = new JMenuItem("Runtime parameters");

        menuItemImportRuntimeParameters.setFont(Settings.MENUFONT);
        menuItemImportRuntimeParameters.addActionListener(importRuntimeParameters);
        //

        JMenuItem menuItemImportF2_NAVTABEL = new JMenuItem("Tree Runtime screens");
        menuItemImportF2_NAVTABEL.setFont(Settings.MENUFONT);
        menuItemImportF2_NAVTABEL.addActionListener(importRuntimeF2_NAVTABEL);
        //
        JMenuItem menuItemImportDataBase = new JMenuItem("Database (description) from ext.project");
        menuItemImportDataBase.setFont(Settings.MENUFONT);
        menuItemImportDataBase.addActionListener(importDataBase);
        //
        JMenuItem menuItemImportRTdynTekst = new JMenuItem("Runtime dynamic text(txt)");

        menuItemImportRTdynTekst.setFont(Settings.MENUFONT);
        menuItemImportRTdynTekst.addActionListener(importRuntimeDynText);
        //

        //
        menu.add(menuItemImportSheets);
        menu.add(menuItemImportLogics);
        menu.add(menuItemImportKaders);
        menu.add(menuItemImportKleurtabel);
        //
        menu.add(menuItemImportSymboolLib);
        //
        menu.add(menuItemImportHoofdTekeningenLijst);
        menu.add(menuItemImportRuntimeParameters);
        //
        //
        menu.add(menuItemImportDataBase);
        //
        menu.add(menuItemImportRTdynTekst);

    }

    /**
     * Fills the Runtime menu: start, parameters, screen configuration, navigation tree and
     * navigation table, in that order.
     */
    private void itemsAanMenuRuntime(JMenu menu) {
        JMenuItem menuItemStartRunTime = new JMenuItem("Start");

        menuItemStartRunTime.setFont(Settings.MENUFONT);
        menuItemStartRunTime.addActionListener(startRuntime);
        //
        JMenuItem menuItemEditRuntimeParameters2 = new JMenuItem("Parameters");

        menuItemEditRuntimeParameters2.setFont(Settings.MENUFONT);
        menuItemEditRuntimeParameters2.addActionListener(edit_RTparameters2);
        //
        JMenuItem menuItemRT_configuratie = new JMenuItem("Screen configuration");

        menuItemRT_configuratie.setFont(Settings.MENUFONT);
        menuItemRT_configuratie.addActionListener(RT_configuratie);
        //
        //
        JMenuItem menuItemEdit_RT_NAV_TREE_Structure = new JMenuItem("Navigation tree");

        menuItemEdit_RT_NAV_TREE_Structure.setFont(Settings.MENUFONT);
        menuItemEdit_RT_NAV_TREE_Structure.addActionListener(edit_RT_NAV_TREE);
        //
        JMenuItem miEdit_NAVTable = new JMenuItem("Navigation table");

        miEdit_NAVTable.setFont(Settings.MENUFONT);
        miEdit_NAVTable.addActionListener(edit_navTabel);
        menu.add(menuItemStartRunTime);
        menu.add(menuItemEditRuntimeParameters2);
        menu.add(menuItemRT_configuratie);
        menu.add(menuItemEdit_RT_NAV_TREE_Structure);
        menu.add(miEdit_NAVTable);
        //
        //

    }

    /**
     * Fills the Tools menu with the two fixed items first, then lets any plugin classes in
     * Program.menuClasses attach to this same menu.
     */
    private void itemsAanMenuTools(JMenu menu) {
        //
        JMenuItem menuItemUserPlugin = new JMenuItem("User plugin");
        menuItemUserPlugin.setFont(Settings.MENUFONT);
        menuItemUserPlugin.addActionListener(import_viaPlugin);
        //
        JMenuItem miGeneratePresets = new JMenuItem("Generate typical blocks");
        miGeneratePresets.setFont(Settings.MENUFONT);
        miGeneratePresets.addActionListener(genereerTypicals);
        //
        menu.add(miGeneratePresets);
        //
        menu.add(menuItemUserPlugin);
        //
        if (Program.menuClasses != null) {
            // Each plugin class is tried in list order. sb collects every class name tried so far,
            // so when a reflective call fails the printed text lists the plugins up to and
            // including the failing one.
            StringBuilder sb = new StringBuilder();
            List ll = Program.menuClasses;
            for (int i = 0; i < Program.menuClasses.size(); i++) {
                Class d = Program.menuClasses.get(i);
                sb.append(d.getName()).append("\n");
                try {
                    // getConstructor finds only a public constructor taking exactly (PsxCadUI,
                    // JMenu). A class without one throws NoSuchMethodException and is skipped
                    // without any output.
                    Constructor m = d.getConstructor(new Class[]{PsxCadUI.class, JMenu.class});
                    if (m != null) {
                        // The instance is built with Program.PSX_UI and this Tools menu as
                        // arguments. The result must be a JMenu, as the cast requires, and it is
                        // kept only in this local variable.
                        JMenu tempMenu = (JMenu) m.newInstance(Program.PSX_UI, menu);
                    }
                } catch (NoSuchMethodException skip) {

                } catch (SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException eex) {
                    System.out.println(sb.toString());
                } catch (NoClassDefFoundError err) {
                    // getCause may be null for NoClassDefFoundError, and then the error's own
                    // message is printed.
                    System.out.println(err.getCause() != null ? err.getCause().getMessage() : err.getMessage());
                }
            }
        }

    }

    /**
     * Fills the Help menu. Two items are built every time but are only attached when their
     * condition below holds.
     */
    private void itemsAanMenuHelp(JMenu menu) {
        JMenuItem menuItemAbout = new JMenuItem("About PsxCad");

        menuItemAbout.setFont(Settings.MENUFONT);
        menuItemAbout.addActionListener(toonAboutPsxCad);
        //
        JMenuItem menuItemUIManagerDefaults = new JMenuItem("UIManager");

        menuItemUIManagerDefaults.setFont(Settings.MENUFONT);
        menuItemUIManagerDefaults.addActionListener(toonUIManagerScherm);
        //
        JMenuItem menuItemLicentie = new JMenuItem("License");

        menuItemLicentie.setFont(Settings.MENUFONT);
        menuItemLicentie.addActionListener(toonLicentieScherm);
        //
        JMenuItem miADM_LicentieInfo = new JMenuItem("ADM_Licenses");

        miADM_LicentieInfo.setFont(Settings.MENUFONT);
        //
        miADM_LicentieInfo.addActionListener(toonADMLicentieScherm);
        //
        //
        JMenuItem mitoonStatusRaspberryPI = new JMenuItem("Status Raspberry PI");

        mitoonStatusRaspberryPI.setFont(Settings.MENUFONT);
        //
        mitoonStatusRaspberryPI.addActionListener(toonStatusRaspberryPI);
        menu.add(menuItemAbout);
        menu.add(menuItemUIManagerDefaults);
        // The status item is attached only when Program.hardwareIsRaspBerry_PI is set; its
        // listener exists either way.
        if (Program.hardwareIsRaspBerry_PI) {
            menu.add(mitoonStatusRaspberryPI);
        }
        menu.add(menuItemLicentie);
        // The admin licence item is built and given its listener in every case, but it is only
        // added to the menu when this comparison holds.
        if (Program.licentie.PASSWORD == Settings.PsxCad_LC_N) {
            menu.add(miADM_LicentieInfo);
        }
    }

    /**
     * Creates every handler and stores it in a field. It is called once from maakMenu, in edit
     * mode, before any item is bound. Handlers read Program's static state when they fire, so they
     * always act on the project that is loaded at click time.
     */
    private void MaakAlleActionListeners() {
        //
        nieuwProject = (doc) -> {
            // Handlers that load, save or restructure the project check Program.RT_actief first
            // and, while the runtime runs, only show runtimeLooptMelding.
            if (Program.RT_actief) {
                runtimeLooptMelding();
            } else {
                nieuwProject();

            }

        };
        //
        laadProject = (ActionEvent doc) -> {
            if (Program.RT_actief) {
                runtimeLooptMelding();
            } else {
                openenBestand();
            }
        };
        //
        opslaanProject = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    opslaanBestand(false, false);
                }
            }
        };
        //
        iniProject = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Yes (0) assigns the open project's path to Program.templateProject. No or
                // closing the dialog leaves it unchanged. Only the path string is assigned; no
                // file is touched here.
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Current project as" + "\n" + "new template project?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    Program.templateProject = Program.actieve_projectFile;
                }

            }

        };
        //
        opslaanDeelPlaatje = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Opens the image export panel on the drawing panel currently shown in the frame.
                new CustomExportPanel2(hoofdClass, hoofdClass.tekenGedeelte);
            }
        };
        //
        printBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                Program.printenTekening(hoofdClass, hoofdClass.tekenGedeelte, false);
            }

        };
        //
        afsluitenPsxCad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                hoofdClass.afsluitenProgramma(true);
            }
        };
        //

        toonCompleteSheetInhoud = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Stores the new table in hoofdClass.completeBekijkSheet so the frame keeps a
                // reference to it. It receives the current sheet's symbol list and the
                // Program.sheetSymbolenLijstVeranderd flag.
                hoofdClass.completeBekijkSheet = new SheetContentTable(hoofdClass, hoofdClass.tekenGedeelte.sheetSymbolenLijst,
                        Program.sheetSymbolenLijstVeranderd, true);
            }

        };

        //
        toonCommentaarProject = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new TextEditorFrame(hoofdClass, Program.commentaarProject, 10);
            }

        };

        //
        toonSymboolLibOverzicht = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The three overview tables differ only in the number passed: 1 for the symbol
                // library item, 3 for screen content sizes and 2 for logic content sizes.
                new ListOverviewTable(hoofdClass.getLocation(), 1);
            }
        };

        //
        toonSchermenGrootteOverzicht = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new ListOverviewTable(hoofdClass.getLocation(), 3);
            }
        };
        //
        toonLogicaGrootteOverzicht = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                //
                new ListOverviewTable(hoofdClass.getLocation(), 2);

            }
        };

        //
        toonSessieWaardenEnInitWaardenDatabase = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // selecteer Session file
                Object data[][] = GeneralFunctions.compareSessieFileMetDB(
                        GeneralFunctions.keuze_file(hoofdClass, "session file", "jsx", true).toString());
                // The user first picks a session file (.jsx), which compareSessieFileMetDB turns
                // into table rows. Headers and widths are paired by index, so both arrays must
                // keep eight entries: "Tag Name" gets 400, DESCRIPTION 200, and every other column
                // 100.
                String kolomKoppen[] = new String[]{"Tag Name", "DESCRIPTION", "DESC_2",
                    "DESC_3", "SIGNAL_TYPE", "SIGNAL_VALUE", "DB_INIT", "Different"};
                int[] kolomBreedtes = new int[]{400, 200, 100, 100, 100, 100, 100, 100};
                new DatabaseTable(hoofdClass.getLocation(), data, kolomKoppen, kolomBreedtes);
            }
        };

        //
        startRuntime = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Runtime needs a screen configuration. With Program.hoofdSchermenLijst null, only
                // the error dialog is shown and nothing below runs.
                if (Program.hoofdSchermenLijst != null) {
                    // These preparation steps run before the RT_actief test, so they also run when
                    // the runtime is already active and the start is then refused.
                    Program.parametersNaarDefault();
                    Program.controleParametersInProject();
                    GeneralFunctions.generateDataBaseSearchTree();
                    // Tooltips stay visible for 12_000 ms, that is 12 s. The setting applies to
                    // Swing's shared ToolTipManager and so to every tooltip in the program.
                    ToolTipManager.sharedInstance().setDismissDelay(12_000);
                    if (!Program.RT_actief) {
                        // Without either licence only the demo warning is shown; this handler then
                        // does not start the runtime.
                        if (Program.licentie.licentieAanwezig() == false && Program.licentie.studentLicentieAanwezig() == false) {
                            // toon waarschuwing
                            JOptionPane.showMessageDialog(Program.tekenProgramma, "This is a demo version of PsxCad" + "\n"
                                    + "with limited functionality" + "\n" + "No valid license found", "warning", JOptionPane.INFORMATION_MESSAGE);
                        } else if (Program.Comm_type == 2) {
                            // maak verbinding en synchroniseer runtime database met PSXcad
                            int status = JOptionPane.showConfirmDialog(hoofdClass, "Synchronize database" + "\n" + "with logic pages", "Yes / No", JOptionPane.YES_NO_CANCEL_OPTION);
                            // With Comm_type 2 the user chooses. Yes (0) starts the sync thread
                            // with job 4, the job the "Logics Tags to DataBase" item uses, but
                            // with its fourth argument true. No (1) starts the runtime directly.
                            // Cancel (2) or closing (-1) does nothing.
                            if (status == 0) {
                                // start sync
                                new MainProceduresThread("", 10, false, true, 4);
                            } else if (status == 1) {
                                // geen sync dus start RT
                                Program.start_RunTime();
                            }

                        } else {
                            // Any other communication type starts the runtime without asking.
                            Program.start_RunTime();
                        }

                    } else {
                        JOptionPane.showMessageDialog(Program.tekenProgramma, "Runtime is active" + "\n" + "key action is blocked", "not permitted", JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    // Shown as a confirm dialog with ERROR_MESSAGE as its option type; the
                    // returned value is not used.
                    JOptionPane.showConfirmDialog(hoofdClass, "Runtime is not configured" + "\n" + "run Screen configuration first",
                            "no runtime structure", JOptionPane.ERROR_MESSAGE);
                }
            }
        };

        //
        RT_configuratie = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    // Re-selects the drawing already shown, with the same wisselenVanTekening call
                    // the report handlers make. RuntimeScreens_ConfigTable then edits
                    // Program.hoofdSchermenLijst, the list that startRuntime requires to be
                    // non-null.
                    Program.wisselenVanTekening(hoofdClass.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);

                    new RuntimeScreens_ConfigTable(Program.hoofdSchermenLijst, Program.tekenProgramma.getLocation());
                }
            }
        };

        //
        //
        edit_RTparameters = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    // This older table edits Program.runtimeParameters directly, while
                    // edit_RTparameters2 below opens a dialog instead; both are blocked while the
                    // runtime runs.
                    new RuntimeParametersTable(Program.runtimeParameters, hoofdClass.getLocation());
                }
            }
        };
        edit_RTparameters2 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    new RuntimeParametersDialog(Program.tekenProgramma.getLocation());
                }
            }
        };

        //
        editLogicaSettingTekenMode = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                //
                new Settings_drawing_logics();
                //

            }
        };

        //
        kopieerTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // select screen to be copied
                new CopySheet(hoofdClass.schermenOverzicht_V2);
            }
        };

        //
        edit_RT_NAV_TREE = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {

                    // The runtime navigation tree is built by Settings.initNavTree only on first
                    // use and stored in Program. TreeEditorDialog then edits it with mode 1, and
                    // later openings reuse the same tree.
                    if (Program.runTime_XML_SHEET_TREE == null) {
                        Program.runTime_XML_SHEET_TREE = Settings.initNavTree();
                    }
                    new TreeEditorDialog(hoofdClass, Program.runTime_XML_SHEET_TREE, 1, null);
                }
            }
        };
        //
        edit_editor_SHEET_TREE = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    // The three editor trees for screens, logics and cadres follow the same
                    // pattern, using initNavTreeEditor(0), (1) and (2) and dialog modes 3, 4 and
                    // 5. Each tree is created once and kept in Program.
                    if (Program.editor_XML_SHEET_TREE == null) {
                        Program.editor_XML_SHEET_TREE = Settings.initNavTreeEditor(0);
                    }
                    new TreeEditorDialog(hoofdClass, Program.editor_XML_SHEET_TREE, 3, null);
                }
            }
        };
        //
        edit_editor_LOGIC_TREE = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    if (Program.editor_XML_LOGIC_TREE == null) {
                        Program.editor_XML_LOGIC_TREE = Settings.initNavTreeEditor(1);
                    }
                    new TreeEditorDialog(hoofdClass, Program.editor_XML_LOGIC_TREE, 4, null);
                }
            }
        };
        //
        edit_editor_CADRE_TREE = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    if (Program.editor_XML_CADRE_TREE == null) {
                        Program.editor_XML_CADRE_TREE = Settings.initNavTreeEditor(2);
                    }
                    new TreeEditorDialog(hoofdClass, Program.editor_XML_CADRE_TREE, 5, null);
                }
            }
        };
        // 
        edit_kleurTabel = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new ColorTable(Program.kleurTabel, Program.tekenProgramma.getLocation());
            }
        };

        //
        edit_AlarmPrioKleurTabel = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new AlarmPrioTable(Program.AlarmPrioKleurTabel, Program.tekenProgramma.getLocation());
            }
        };

        //
        edit_symboolLibStructuur = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Creates Program.runTime_XML_SHEET_TREE if needed, as edit_RT_NAV_TREE does, then
                // opens the symbol library tree Program.symboolLibStructuur with mode 2. Unlike
                // the other tree editors, this one has no runtime check.
                if (Program.runTime_XML_SHEET_TREE == null) {
                    Program.runTime_XML_SHEET_TREE = Settings.initNavTree();
                }
                new TreeEditorDialog(hoofdClass, Program.symboolLibStructuur, 2, Program.tekenProgramma.getLocation());
            }
        };
        //
        edit_PsxCadDATABASE = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The Database and Navigation table items share DatabaseTable and differ only in
                // the mode number, 0 here and 1 for edit_navTabel.
                new DatabaseTable(Program.tekenProgramma.getLocation(), 0, "");
            }
        };

        //
        edit_navTabel = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new DatabaseTable(Program.tekenProgramma.getLocation(), 1, "");
            }
        };

        //
        toonUIManagerScherm = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new UIManagerScherm(hoofdClass);
            }
        };
        //
        toonLicentieScherm = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {

                // Opens the licence dialog with the frame as parent; this handler performs no
                // licence check of its own.
                new DialogPassWord(hoofdClass);
            }
        };
        //
        toonADMLicentieScherm = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new PSWADM(hoofdClass);
            }
        };
        //
        toonStatusRaspberryPI = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new Status_Raspberry_PI();
            }
        };

        //
        nieuwTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                 // New and Parameters both open InsertSheet on the group selected in the sheet
                 // overview. New passes true and Parameters passes false as the second argument.
                 new InsertSheet(hoofdClass.schermenOverzicht_V2,true, hoofdClass.schermenOverzicht_V2.getSelectedGroup());
            }
        };
        //
        editSheetParameters = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new InsertSheet(hoofdClass.schermenOverzicht_V2, false, hoofdClass.schermenOverzicht_V2.getSelectedGroup());
            }
        };
        //
        AUTO_afmetingTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Resizing applies to all sheets, so only Yes (0) proceeds. No or closing the
                // dialog leaves every sheet size unchanged.
                int antwoord = JOptionPane.showConfirmDialog(hoofdClass, "Really autogenerate sheet size" + "\n" + "for All sheets?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (antwoord == 0) {
                    Program.tekenProgramma.tekenGedeelte.aanpassenSheetAfmetingen();
                }

            }
        };

        //
        AUTO_afmetingGeselecteerdeTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // alle gevonden en GESELECTEERDE symbolen worden met X en Y storage gemeten
                new AUTO_XY_RESIZE(hoofdClass.tekenGedeelte, hoofdClass.getLocation());

                //
            }
        };

        //
        verwijderTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                if (Program.RT_actief) {
                    runtimeLooptMelding();
                } else {
                    // Sheet deletion is blocked while the runtime runs; the dialog works on the
                    // frame's sheet overview.
                    new DeleteSheetDialog(hoofdClass.schermenOverzicht_V2);
                }
            }
        };
        //
        hernoemTekenBlad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {

                // The dialog receives the overview and the name of the drawing now shown, so
                // renaming starts from the current sheet.
                new RenameSheetDialog(hoofdClass.schermenOverzicht_V2, hoofdClass.tekenGedeelte.naamTekening);
            }
        };
        ////
        importSymbolenUitSymboolLib = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The chooser offers project (.jdx) and symbol library (.jlx) files. The all-files
                // filter is off, .jdx is preselected, and the chooser starts in the last used
                // folder.
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J symbol lib file(.jlx)", "jlx");
                FileNameExtensionFilter fltProject = new FileNameExtensionFilter("ZIP J project file(.jdx)", "jdx");
                //
                fc.addChoosableFileFilter(fltProject);
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(fltProject);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    String file = fc.getSelectedFile().toString();
                    List importLijst = null;
                    // The reader is chosen by suffix: a name ending in .jdx is read as a project
                    // and any other name, including .jlx, as a symbol library. The result goes to
                    // ImportSymbolsIntoLibrary for Program.symboolLibStructuur, and the folder is
                    // remembered only after approval.
                    if (file.endsWith(".jdx")) {
                        importLijst = Program.CompressedFileToImportSymbolLibFunctie(file);
                    } else {
                        importLijst = Program.compressedFileNaarSymbolenUitSymboolLib(file);
                    }
                    new ImportSymbolsIntoLibrary(hoofdClass.getLocation(), importLijst, Program.symboolLibStructuur);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }
        };

        //
        importKleurTabel = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The file imports below share one pattern: a chooser limited to one extension
                // with the all-files filter off, starting in Program.jFileChooserPreviousPath. On
                // approval the path goes to ImportJDXparts with an action number, and the folder
                // is remembered; Cancel leaves the remembered folder unchanged.
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import color table)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 2;
                    // Action 2 here. Sheets use 1, cadres 13, logic pages 14, screen configuration
                    // 6, runtime parameters 8, database 12 and the F2 navigation list 10.
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importSheets = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import sheets)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 1;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importKaders = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //
                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import cadres)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 13;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importLogicaBladen = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import Logic pages)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 14;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importHoofdSchermenLijst = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //
                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import main screen list)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 6;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importRuntimeParameters = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import runtime parameters)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 8;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importDataBase = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import runtime parameters)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 12;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };

        //
        importRuntimeDynText = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("dyntext file", "txt");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer naar map de content
                    String data[] = Program.leesDefFileToMem(fc.getSelectedFile().toString(), true);
                    // per sheet name: tag -> replacement text
                    TreeMap<String, TreeMap> syncRT_NAV_DATA = new TreeMap<>();
                    // uitlezen dyntxt File
                    for (int i = 0; i < data.length; i++) {
                        // Each line is stripped, blank lines are skipped, and the rest is split on
                        // tabs. Only lines with at least three columns count, read as sheet name,
                        // tag and replacement text. For example, "Overview\t%#T_PUMP1\tPump
                        // running" gives syncRT_NAV_DATA["Overview"]["%#T_PUMP1"] = "Pump
                        // running".
                        data[i] = data[i].strip();
                        if (!data[i].isBlank()) {
                            String regel[] = CalcLib.JSsplit(data[i], "\t");
                            if (regel.length >= 3) {
                                String ss = regel[0].strip();
                                String tag = regel[1].strip();
                                String id_txt = regel[2].strip();
                                // A sheet's inner map is created the first time its name appears.
                                // A repeated sheet and tag pair keeps the text of the last line,
                                // because put overwrites. Columns after the third are ignored.
                                if (!syncRT_NAV_DATA.containsKey(ss)) {
                                    // nieuwe sheet
                                    syncRT_NAV_DATA.put(ss, new TreeMap<String, TreeMap>());
                                }

                                TreeMap navData = syncRT_NAV_DATA.get(ss);
                                navData.put(tag, id_txt);
                            }
                        }

                    }

                    // Second pass over every drawing. Program.lijstVanTekeningenNamen and
                    // lijstVanTekeningenInhoud are paired by index, so both must be in the same
                    // order and content must have at least as many entries as names. Only the
                    // mapping under the drawing's own name is applied to it.
                    for (int index = 0; index < Program.lijstVanTekeningenNamen.length; index++) {
                        //  loop door lijst van Nodes
                        Object[] navRij = Program.lijstVanTekeningenNamen[index];
                        String tekenNaam = "" + navRij[0];
                        // Prints each drawing name to standard output as the pass reaches it.
                        System.out.println("screenName = " + tekenNaam);
                        List<Object[]> tekenContent = Program.lijstVanTekeningenInhoud.get(index);
                        for (int x = 0; x < tekenContent.size(); x++) {
                            Object[] symRij = tekenContent.get(x);
                            // Only the odd slots of each symbol row (1, 3, 5, …) are examined, and
                            // even slots are never changed. Strings, ID_TXT_RT_CMD and POPUP_NAMEN
                            // values have their text passed through findTagInTreeMap; values of
                            // other types are left as they are.
                            for (int y = 1; y < symRij.length; y += 2) {
                                Object dat = symRij[y];
                                if (dat instanceof String) {
                                    // geldig %#T_variableNaam%
                                    String tagInfo = ("" + dat).strip();
                                    // On sheet "Overview", "%#T_PUMP1" becomes "Pump running". A
                                    // string that does not start with %#T_, or is not in that
                                    // sheet's map, is still written back in stripped form.
                                    symRij[y] = findTagInTreeMap(syncRT_NAV_DATA, tagInfo, tekenNaam);
                                } else if (dat instanceof ID_TXT_RT_CMD) {
                                    //
                                    ID_TXT_RT_CMD data32 = (ID_TXT_RT_CMD) dat;
                                    // Four text fields of the command object are mapped one at a
                                    // time. The object is changed in place and then stored back
                                    // into the same slot.
                                    data32.set_ID_TXT(findTagInTreeMap(syncRT_NAV_DATA, data32.geef_id_txt(), tekenNaam));
                                    data32.set_ID_TXT2(findTagInTreeMap(syncRT_NAV_DATA, data32.geef_id_txt2(), tekenNaam));
                                    data32.set_RT_NAV(findTagInTreeMap(syncRT_NAV_DATA, data32.geef_rt_nav(), tekenNaam));
                                    data32.set_RT_NAV_ATL(findTagInTreeMap(syncRT_NAV_DATA, data32.geef_rt_nav_atl(), tekenNaam));
                                    symRij[y] = data32;
                                } else if (dat instanceof POPUP_NAMEN) {
                                    POPUP_NAMEN data60 = (POPUP_NAMEN) dat;
                                    // Five fields are mapped. The sheet name is read with
                                    // geef_autogen_SheetNaam but written with schrijf_sheetNaam.
                                    data60.schrijf_popupNaam(findTagInTreeMap(syncRT_NAV_DATA, data60.geef_popupNaam(), tekenNaam));
                                    data60.schrijf_sheetNaam(findTagInTreeMap(syncRT_NAV_DATA, data60.geef_autogen_SheetNaam(), tekenNaam));
                                    data60.schrijf_KKS_eenheid(findTagInTreeMap(syncRT_NAV_DATA, data60.geef_KKS_eenheid(), tekenNaam));
                                    data60.schrijf_KKS_omschrijving(findTagInTreeMap(syncRT_NAV_DATA, data60.geef_KKS_omschrijving(), tekenNaam));
                                    data60.schrijf_KKS_omschrijving2(findTagInTreeMap(syncRT_NAV_DATA, data60.geef_KKS_omschrijving2(), tekenNaam));

                                    symRij[y] = data60;
                                }
                            }
                            // The row array was already changed in place; this set stores the same
                            // array reference back into the list.
                            tekenContent.set(x, symRij);
                        }

                    }

                    // The folder is remembered after the whole pass. The replacements stay in
                    // Program's in-memory lists; this handler writes no file.
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }

            }

        };
        //
        //
        importRuntimeF2_NAVTABEL = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file(import runtime F2 navigation list)", "jdx");
                //
                fc.addChoosableFileFilter(flt);
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    int action = 10;
                    new ImportJDXparts(fc.getSelectedFile().toString(), action);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }
            }

        };
        //

        //
        import_viaPlugin = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // open dialoogje
                JFileChooser fc = new JFileChooser();
                //

                fc.setPreferredSize(Settings.FC_SIZE);
                //        
                FileNameExtensionFilter flt = new FileNameExtensionFilter("java file", "java");
                //
                fc.addChoosableFileFilter(flt);
                // The User plugin item accepts only .java files. The chosen path is handed to
                // MainProceduresThread as job 12, and the folder is remembered.
                fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(flt);
                int retval = fc.showOpenDialog(hoofdClass);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    // importeer 
                    new MainProceduresThread(fc.getSelectedFile().getPath(), 10, false, false, 12);
                    Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                }

            }

        };

        //
        repareerProject = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Yes (0) resynchronises the symbol declarations of all sheets with the symbol
                // library. The fixed arguments false, null, null, -1, false are never changed by
                // this handler.
                int keuze = JOptionPane.showConfirmDialog(hoofdClass, "Confirm synchronisation with symbol lib" + "\n" + "for All sheets", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (keuze == 0) {
                    Program.synchroniserenTekeningSymboolDeclaratieMetSymbolenLib2(false, null, null, -1, false);
                }
            }
        };
        //

        hernoemAlleIDnummers = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Renumbering rewrites every symbol ID, so the prompt warns that existing
                // communication variables are lost. Only Yes (0) runs
                // nieuweIDnummersToekennenIndeSheetSymbolenLijsten.
                int keuze = JOptionPane.showConfirmDialog(hoofdClass, "Confirm rename alle ID numbers for All sheets" + "\n" + "All existing communication variables" + "\n" + " WILL BE LOST!", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (keuze == 0) {
                    nieuweIDnummersToekennenIndeSheetSymbolenLijsten();
                }

            }

        };

        //
        verwijderenNietGebruikteSymbolen = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                int keuze = JOptionPane.showConfirmDialog(hoofdClass, "Confirm delete ALL unused" + "\n" + "symbols && sheets?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (keuze == 0) {
                    // Unused symbols are removed first, then unused sheets, in that order and only
                    // after Yes (0).
                    Program.opschonenProjectVanNietGebruikteSymbolen(Program.tekenProgramma);
                    Program.opschonenProjectVanNietGebruikteSheets();

                }
            }

        };

        //
        verwijderTagInfoInSymbolen = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                int keuze = JOptionPane.showConfirmDialog(hoofdClass, "Confirm delete tagInfo from logic symbols", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (keuze == 0) {
                    Program.deleteTagInfo();
                }

            }
        };

        //
        //
        //
        //
        genereerLogicaRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Text reports are built as a StringBuilder and shown in TextEditorFrame. The
                // checks that return a String[][] are shown instead in SymbolSearchDialog under a
                // title.
                StringBuilder rapport = PLC_Logics_InfoOverview.genereerIntegriteitRapport();
                new TextEditorFrame(hoofdClass, rapport, true, 1);
            }
        };
        //
        //
        genereerSymbolRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {

                StringBuilder rapport = PLC_Logics_InfoOverview.genereerSymbolsRapport();
                new TextEditorFrame(hoofdClass, rapport, true, 0);
            }
        };

        //
        //
        genereerLosseLijnenLogicaRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // er wordt een tekening in MODEL geplaatst en een zoekopdracht gestart
                Program.wisselenVanTekening(Program.tekenProgramma.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);
                // The four connection checks first re-select the current drawing through
                // wisselenVanTekening, which, as the comment above says, places it in the model
                // before the search.
                String[][] data = PLC_Logics_InfoOverview.nietAangeslotenSignalen_V2();
                new SymbolSearchDialog(hoofdClass, data, "not connected");

            }
        };

        //
        genereerAutoGen_foutenDoorOntbreken = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // er wordt een tekening in MODEL geplaatst en een zoekopdracht gestart
                Program.wisselenVanTekening(Program.tekenProgramma.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);
                String[][] data = PLC_Logics_InfoOverview.foutAangeslotenSignalen_V2();
                new SymbolSearchDialog(hoofdClass, data, "autogen.data missing to make connection");

            }
        };

        //
        genereerOntbrekenAansluitLijnen = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // er wordt een tekening in MODEL geplaatst en een zoekopdracht gestart
                Program.wisselenVanTekening(Program.tekenProgramma.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);
                String[][] data = PLC_Logics_InfoOverview.ontbrekendeAansluitLijnen();
                new SymbolSearchDialog(hoofdClass, data, "missing SIGNAL_LINE(s)");

            }
        };

        //
        //
        genereerAutoGen_foutenInLogicContent = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // er wordt een tekening in MODEL geplaatst en een zoekopdracht gestart
                Program.wisselenVanTekening(Program.tekenProgramma.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);
                String[][] data = PLC_Logics_InfoOverview.PORTRegels_LOGIC_CONTENT_V2();
                new SymbolSearchDialog(hoofdClass, data, "PORT#### and LOGIC CONTENT");

            }
        };

        //
        genereerBlokkenErrorRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The block-status checks and the two not-used checks read the data as it is,
                // without re-selecting the drawing first.
                String[][] data = PLC_Logics_InfoOverview.symbolsWithError();
                new SymbolSearchDialog(hoofdClass, data, "SYMBOL CONNECT TYPE ERROR");

            }
        };

        //
        genereerBlokkenLCchangedRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                String[][] data = PLC_Logics_InfoOverview.symbolsWithLCchanged();
                new SymbolSearchDialog(hoofdClass, data, "SYMBOL LC_CHANGED = true");

            }
        };

        //
        genereerBlokkenLCchangedMissingRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                String[][] data = PLC_Logics_InfoOverview.symbolsWithMissingLCchanged();
                new SymbolSearchDialog(hoofdClass, data, "SYMBOL LC_CHANGED missing");

            }
        };

        //
        genereerNOCR_Rapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {

                String[][] data = PLC_Logics_InfoOverview.IN_notUsed();
                new SymbolSearchDialog(hoofdClass, data, "IN not used");

            }
        };
        //
        genereerNOCR_Rapportage2 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                String[][] data = PLC_Logics_InfoOverview.OUT_notUsed();
                new SymbolSearchDialog(hoofdClass, data, "OUT not used");

            }
        };
        //
        genereerLogicaBladenStatusOverzicht = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // Both overview reports go to TextEditorFrame with the same trailing arguments
                // (true, 0) as the symbol lib report.
                StringBuilder data = PLC_Logics_InfoOverview.genereerLogicaSheetOVerzichtRapport();
                new TextEditorFrame(hoofdClass, data, true, 0);

            }
        };

        //
        genereerLogicaBlokkenControleRapportage = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                StringBuilder sb = PLC_Logics_InfoOverview.genereerLogicaBlokkenOverzichtRapport();
                new TextEditorFrame(hoofdClass, sb, true, 0);

            }
        };

        //
        exportLogicaTagsToDataBase = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                // The tag export runs on MainProceduresThread as job 4. Database-to-logic uses job
                // 5 and type conflict resolution uses job 14, all with the same other arguments.
                new MainProceduresThread("", 10, false, false, 4);
            }
        };

        //
        exportDataBaseTagTypesToLogica = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new MainProceduresThread("", 10, false, false, 5);
            }

        };

        //
        autoResolveTypeConflicts = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new MainProceduresThread("", 10, false, false, 14);
            }
        };

        //
        removeAutomaticNames = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent aevt) {
                int choice = JOptionPane.showConfirmDialog(hoofdClass, "Really remove automatic names?" + "\n" + "for sName id's?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (choice == JOptionPane.YES_OPTION) {
                    // Yes renames the automatic names to symbol ids and then runs job 4, the same
                    // job as the "Logics Tags to DataBase" item.
                    Program.renameAutomaticNamesToSymbolIds();
                    new MainProceduresThread("", 10, false, false, 4);
                }
            }
        };

        //
        genereerTypicals = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent aevt) {
                // Re-selects the current drawing, asks for a default block width prefilled with
                // "120", and reads the width table from TypicalGenerator.typicalBreedtes before
                // the answer is checked.
                Program.wisselenVanTekening(Program.tekenProgramma.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);
                //
                String wError = (String) JOptionPane.showInputDialog(Program.tekenProgramma, "Please enter default block width", "Please enter default block width", JOptionPane.QUESTION_MESSAGE, null, null, "120");
                TreeMap bdTemp = TypicalGenerator.typicalBreedtes();
                try {
                    // Cancel gives null, and then nothing is generated. The text is stripped
                    // before parsing, so " 150 " gives 150. "abc" or "12.5" throws
                    // NumberFormatException, and only the error dialog is shown.
                    if (wError != null) {
                        TypicalGenerator.genereerTypicalsVanafLogicaBladen(bdTemp, Integer.parseInt(wError.strip()));
                    }

                } catch (NumberFormatException nfe) {
                    JOptionPane.showMessageDialog(Program.tekenProgramma, "Variable should be" + "\n" + "an Integer", "value not allowed", JOptionPane.ERROR_MESSAGE);

                }

            }
        };

        //
        toonAboutPsxCad = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent doc) {
                new AboutDialog(Program.tekenProgramma, Program.tekenProgramma.getLocation());
            }
        };

    }

    ////////////////////////////////////////////////////////////////////////////
    public void nieuwProject() {
        // Yes saves and then starts a new project, No starts a new project without saving, and
        // closing the prompt does neither. The save thread (job 15) starts the new project once
        // the file is written.
        int keuze = JOptionPane.showConfirmDialog(hoofdClass, "Save current project?", "Yes / No", JOptionPane.YES_NO_OPTION);
        if (keuze == JOptionPane.YES_OPTION) {
            // Logic mode is left through its toggle before saving. In cadre mode the switch
            // happens inside opslaanBestand instead, which checks both flags.
            if (Program.LOGIC_MODE_ACTIVE) {
                Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
            }
            opslaanBestand(false, 15);
        } else if (keuze == JOptionPane.NO_OPTION) {
            // No starts a fresh project at once, without saving first.
            Program.newProject();
        }
        // 
    }

    /**
     * Leaves logic mode, then asks whether to save. Yes saves with job 3, which per the job
     * comment on opslaanBestand goes on to open a file. No or closing the dialog goes straight to
     * openenFile.
     */
    public void openenBestand() {
        if (Program.LOGIC_MODE_ACTIVE) {
            Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
        }
        // vraag of huidige moet worden opgeslagen
        if (JOptionPane.showConfirmDialog(hoofdClass, "Save current project?", "Yes / No", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            opslaanBestand(false, true);
        } else {
            openenFile();
        }
    }

    public void openenFile() {
        // Loading is refused while the runtime runs; in that case only an error dialog appears.
        if (Program.RT_actief == false) {
            JFileChooser fc = new JFileChooser();
            //
            fc.setPreferredSize(Settings.FC_SIZE);
            //        
            FileNameExtensionFilter flt = new FileNameExtensionFilter("ZIP J drawing Panel file", "jdx");
            //
            fc.addChoosableFileFilter(flt);
            fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
            fc.setAcceptAllFileFilterUsed(false);
            fc.setFileFilter(flt);
            int retval = fc.showOpenDialog(hoofdClass);
            // The name must end in .jdx, .JDX or .jd0 to .jd5, compared case-sensitively, so
            // ".Jd1" is refused. Only then does MainProceduresThread load it as job 1. For any
            // approved name, the folder, the file and the default settings are still stored, even
            // when no load starts.
            if (retval == JFileChooser.APPROVE_OPTION) {

                //     
                if (fc.getSelectedFile().toString().endsWith(".jdx") || fc.getSelectedFile().toString().endsWith(".JDX")
                        || fc.getSelectedFile().toString().endsWith(".jd0") || fc.getSelectedFile().toString().endsWith(".jd1")
                        || fc.getSelectedFile().toString().endsWith(".jd2") || fc.getSelectedFile().toString().endsWith(".jd3")
                        || fc.getSelectedFile().toString().endsWith(".jd4") || fc.getSelectedFile().toString().endsWith(".jd5")) {

                    new MainProceduresThread(fc.getSelectedFile().getPath(), 5, false, false, 1);

                }
                Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                Program.jFileChooserPreviousFile = fc.getSelectedFile();
                Settings.opslaanDefaultSettings();
            }
        } else {
            JOptionPane.showConfirmDialog(hoofdClass, "Runtime still active" + "\n"
                    + "close before loading" + "\n" + "other project", "Runtime still open", JOptionPane.ERROR_MESSAGE);
        }
        ///
    }

    /**
     * Public entry point. laadnaRTvoorsync true selects job 3 (save, then open a file) and false
     * selects job 2 (save only). afsluiten is passed on to the save thread unchanged.
     */
    public void opslaanBestand(boolean afsluiten, boolean laadnaRTvoorsync) {
        opslaanBestand(afsluiten, laadnaRTvoorsync ? 3 : 2);
    }

    /** saves through the save thread's job typeFunctie (2 only saves, 3 then opens a file, 15 then starts a new project) */
    private void opslaanBestand(boolean afsluiten, int typeFunctie) {

        // Any special drawing mode is left first, logic before cadre, so the save starts from
        // screen mode.
        if (Program.LOGIC_MODE_ACTIVE) {
            Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenLogicaEnSheetTekenMode(false, true);
        } else if (Program.CADRE_MODE_ACTIVE) {
            Program.tekenProgramma.tekenGedeelte.KP_wisselenTussenKaderEnSheetTekenMode();
        }
        //  kijken of bestand moet worden overschreven
        if (Program.opslaanOfInlezenIsActief == false) {
            // If a save or load is already marked active, the method returns without any dialog.
            // Otherwise the chooser opens in the last folder, with the all-files filter left
            // available.
            JFileChooser fc = new JFileChooser();
            //

            fc.setPreferredSize(Settings.FC_SIZE);
            //      
            fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
            fc.setPreferredSize(Settings.FC_SIZE);
            //      
            if (Program.actieve_projectFile != null) {
                if (!Program.actieve_projectFile.isEmpty()) {
                    // Preselecting the open project's file means a plain save targets the same
                    // name and goes through the overwrite prompt below.
                    fc.setSelectedFile(new File(Program.actieve_projectFile));
                }
            }
            //
            FileNameExtensionFilter filter = new FileNameExtensionFilter("V4 ZIP J drawing Panel file", "jdx");
            fc.setAcceptAllFileFilterUsed(true);
            fc.setFileFilter(filter);
            //
            switch (fc.showSaveDialog(hoofdClass)) {
                case JFileChooser.APPROVE_OPTION:
                    // The busy flag is raised as soon as a name is approved. It is lowered again
                    // here when the user declines to overwrite or the folder is missing, but this
                    // method leaves it raised when the save is handed to the thread.
                    Program.opslaanOfInlezenIsActief = true;
                    File fIn = fc.getSelectedFile();
                    String fileString = fIn.toString();
                    //                 
                    if (!fileString.endsWith(".jdx")) {
                        fileString = fileString + ".jdx";
                        fIn = new File(fileString);
                    }
                    // kijken of bestand bestaat
                    boolean doorgaan = false;
                    if (fIn.exists()) {
                        int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                        if (veranderAction == 0) {
                            doorgaan = true;
                        } else {
                            Program.opslaanOfInlezenIsActief = false;
                        }
                    } else {
                        // For a new file only the parent folder has to exist. If it does not, the
                        // message suggests a bad character and nothing is saved.
                        File parentPath = new File(fIn.getParent());
                        if (parentPath.exists()) {
                            doorgaan = true;
                        } else {
                            JOptionPane.showMessageDialog(hoofdClass, "Error Path not found!" + "\n" + "Wrong character in file name", "not saved", JOptionPane.ERROR_MESSAGE);
                            Program.opslaanOfInlezenIsActief = false;
                            doorgaan = false;
                        }
                    }

                    //
                    if (doorgaan) {
                        //    
                        String file = fIn.getAbsolutePath();
                        // 
                        if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                            // bestandsNAAM ZONDER ext...
                            if (filter == fc.getFileFilter()) {
                                file = file + ".sav";
                            }

                        } else {
                            // bestandsnaam MET GEG ext..
                            file = file.replace(".jdx", ".sav");
                        }

                        // The name ends in .jdx here, so the dot test on the fourth-last character
                        // succeeds and .jdx is replaced by .sav: "C:\work\plant.jdx" becomes
                        // "C:\work\plant.sav". The current drawing is then re-selected before the
                        // thread starts.
                        Program.wisselenVanTekening(hoofdClass.tekenGedeelte.naamTekening, false, false, Program.tekenProgramma, false);

                        if (file.endsWith(".sav")) {
                            // The thread writes to the .sav path and receives afsluiten and the
                            // job number. The folder, the file and the default settings are stored
                            // right after.
                            new MainProceduresThread(file, 10, afsluiten, false, typeFunctie);
                         }
                        Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
                        Program.jFileChooserPreviousFile = fc.getSelectedFile();
                        Settings.opslaanDefaultSettings();
                    }
                    break;
                case JFileChooser.CANCEL_OPTION:
                    // Cancel lowers the busy flag that the guard above checks.
                    Program.opslaanOfInlezenIsActief = false;
                    break;
                default:
                    // Any other chooser result, such as JFileChooser.ERROR_OPTION, shows this
                    // message; the busy flag is not changed.
                    JOptionPane.showMessageDialog(hoofdClass, "Saving already" + "\n" + "in progress", "saving in progress", JOptionPane.ERROR_MESSAGE);
            }

        }
        //
    }

    //
    public void opslaanSymboolLib() {
        // Exports the symbol library to a .jlx file. When a project is open, the suggested name is
        // its path with ".jdx" swapped for ".jlx" through CalcLib.vervangTekstInString, as in
        // plant.jdx → plant.jlx; with no open project nothing is preselected.
        JFileChooser fc = new JFileChooser();
        //
        fc.setPreferredSize(Settings.FC_SIZE);
        //      
        fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
        //
        if (Program.actieve_projectFile != null) {
            if (!Program.actieve_projectFile.isEmpty()) {
                // verander .jdx name in .jlx
                String naam = CalcLib.vervangTekstInString(Program.actieve_projectFile, ".jdx", ".jlx");
                fc.setSelectedFile(new File(naam));
            }
        }
        // 
        FileNameExtensionFilter flt = new FileNameExtensionFilter("V4 ZIP J symbol lib file(.jlx)", "jlx");
        //
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(flt);

        int retval = fc.showSaveDialog(hoofdClass);
        if (retval == JFileChooser.APPROVE_OPTION) {
            //      
            File fIn = fc.getSelectedFile();
            boolean doorgaan = false;
            // Unlike opslaanBestand, once the overwrite is confirmed the existing file is deleted
            // just before the library is written to that same name. If that write fails, the
            // old file is gone.
            if (fIn.exists()) {
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    doorgaan = true;
                }
            } else {
                doorgaan = true;
            }
            //
            if (doorgaan) {
                //
                String file = fIn.getAbsolutePath();
                // 
                if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                    // bestandsNAAM ZONDER ext...
                    if (flt == fc.getFileFilter()) {
                        // A name without a three-letter extension gets .jlx added while the .jlx
                        // filter is active. For example, in "C:\work\lib" the fourth-last
                        // character is 'l', not '.'. A name such as "lib.txt" keeps its extension,
                        // fails the .jlx test below, and nothing is written.
                        file = file + ".jlx";
                    }

                }
                //      

                //
                if (file.endsWith(".jlx")) {
                    // The delete runs only when the name was not extended above, that is, when the
                    // typed name already ended in .jlx.
                    if (file.equals(fIn.getAbsolutePath())) {
                        fIn.delete();
                    }
                    Program.symboolLibNaarCompressedFile(file);
                }
            }
            // The folder is remembered for any approved choice, including a declined overwrite or
            // a refused extension.
            Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
            //          

        }
    }

    //
    public void opslaanKaderDefinities() {
        // Same steps as opslaanSymboolLib, for cadre definitions. The extension is .jkx, the
        // suggestion is plant.jdx → plant.jkx, and the writer is
        // Program.kaderDefinitiesNaarCompressedFile.
        JFileChooser fc = new JFileChooser();
        //
        fc.setPreferredSize(Settings.FC_SIZE);
        //      
        fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
        //
        if (Program.actieve_projectFile != null) {
            if (!Program.actieve_projectFile.isEmpty()) {
                // verander .jdx name in .jkx
                String naam = CalcLib.vervangTekstInString(Program.actieve_projectFile, ".jdx", ".jkx");
                fc.setSelectedFile(new File(naam));
            }
        }
        // 
        FileNameExtensionFilter flt = new FileNameExtensionFilter("V4 ZIP J symbol cadre file(.jkx)", "jkx");
        //
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(flt);

        int retval = fc.showSaveDialog(hoofdClass);
        if (retval == JFileChooser.APPROVE_OPTION) {
            //      
            File fIn = fc.getSelectedFile();
            boolean doorgaan = false;
            // Delete-then-write order: the existing .jkx is removed just before
            // kaderDefinitiesNaarCompressedFile writes to that same name.
            if (fIn.exists()) {
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    doorgaan = true;
                }
            } else {
                doorgaan = true;
            }
            //
            if (doorgaan) {
                //
                String file = fIn.getAbsolutePath();
                // 
                if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                    // bestandsNAAM ZONDER ext...
                    if (flt == fc.getFileFilter()) {
                        // "C:\work\cadres" becomes "C:\work\cadres.jkx". A name that already has
                        // another three-letter extension is left alone and not written.
                        file = file + ".jkx";
                    }

                }
                //      

                //
                if (file.endsWith(".jkx")) {
                    if (file.equals(fIn.getAbsolutePath())) {
                        fIn.delete();
                    }
                    Program.kaderDefinitiesNaarCompressedFile(file);
                }
            }
            Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
            //          

        }
    }

    //
    public void opslaanExtData() {
        // Writes Program's external data as a tabbed .txt file. The suggested name is the project
        // path with .txt in place of .jdx.
        JFileChooser fc = new JFileChooser();
        //
        fc.setPreferredSize(Settings.FC_SIZE);
        //      
        fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
        //
        if (Program.actieve_projectFile != null) {
            if (!Program.actieve_projectFile.isEmpty()) {
                // verander .jdx name in .txt
                String naam = CalcLib.vervangTekstInString(Program.actieve_projectFile, ".jdx", ".txt");
                fc.setSelectedFile(new File(naam));
            }
        }
        // 
        FileNameExtensionFilter flt = new FileNameExtensionFilter("Tabbed text file(.txt)", "txt");
        //
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(flt);

        int retval = fc.showSaveDialog(hoofdClass);
        if (retval == JFileChooser.APPROVE_OPTION) {
            //      
            File fIn = fc.getSelectedFile();
            boolean doorgaan = false;
            // Same pattern as the other exports. The existing file is deleted just before it is
            // written again, and only names ending in ".txt" are written.
            if (fIn.exists()) {
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    doorgaan = true;
                }
            } else {
                doorgaan = true;
            }
            //
            if (doorgaan) {
                //
                String file = fIn.getAbsolutePath();
                // 
                if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                    // bestandsNAAM ZONDER ext...
                    if (flt == fc.getFileFilter()) {
                        // "data" becomes "data.txt". "data.csv" keeps its extension, fails the
                        // .txt test below, and is not written.
                        file = file + ".txt";
                    }

                }
                //      

                //
                if (file.endsWith(".txt")) {
                    if (file.equals(fIn.getAbsolutePath())) {
                        fIn.delete();
                    }
                    Program.externalDataNaarTabbedTekstFile(file);
                }
            }
            Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
            //          

        }
    }

    public void opslaanNavData() {
        // Same pattern for the navigation table. It suggests, for example, plant.jdx →
        // plant_NAVTable.txt and writes through NavTabelNaarTabbedTekstFile.
        JFileChooser fc = new JFileChooser();
        //
        fc.setPreferredSize(Settings.FC_SIZE);
        //      
        fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
        //
        if (Program.actieve_projectFile != null) {
            if (!Program.actieve_projectFile.isEmpty()) {
                // verander .jdx name in _NAVTable.txt
                String naam = CalcLib.vervangTekstInString(Program.actieve_projectFile, ".jdx", "_NAVTable.txt");
                fc.setSelectedFile(new File(naam));
            }
        }
        // 
        FileNameExtensionFilter flt = new FileNameExtensionFilter("Tabbed text file(.txt)", "txt");
        //
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(flt);

        int retval = fc.showSaveDialog(hoofdClass);
        if (retval == JFileChooser.APPROVE_OPTION) {
            //      
            File fIn = fc.getSelectedFile();
            boolean doorgaan = false;
            // An existing file is replaced only after Yes (0). Any other answer writes nothing but
            // still remembers the folder.
            if (fIn.exists()) {
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    doorgaan = true;
                }
            } else {
                doorgaan = true;
            }
            //
            if (doorgaan) {
                //
                String file = fIn.getAbsolutePath();
                // 
                if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                    // bestandsNAAM ZONDER ext...
                    if (flt == fc.getFileFilter()) {
                        file = file + ".txt";
                    }

                }
                //      
                //
                if (file.endsWith(".txt")) {
                    // The old file is deleted only when the typed name already ended in .txt; it
                    // is then written again under that same name.
                    if (file.equals(fIn.getAbsolutePath())) {
                        fIn.delete();
                    }
                    Program.NavTabelNaarTabbedTekstFile(file);
                }
            }
            Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
            //          

        }
    }

    public void opslaanSheetNamen() {
        // Same pattern for the list of sheet names. It suggests plant.jdx → plant_sheet_names.txt
        // and writes through sheetNamenNaarTabbedTextFile.
        JFileChooser fc = new JFileChooser();
        //
        fc.setPreferredSize(Settings.FC_SIZE);
        //      
        fc.setCurrentDirectory(Program.jFileChooserPreviousPath);
        //
        if (Program.actieve_projectFile != null) {
            if (!Program.actieve_projectFile.isEmpty()) {
                // verander .jdx name in _sheet_names.txt
                String naam = CalcLib.vervangTekstInString(Program.actieve_projectFile, ".jdx", "_sheet_names.txt");
                fc.setSelectedFile(new File(naam));
            }
        }
        // 
        FileNameExtensionFilter flt = new FileNameExtensionFilter("Tabbed text file(.txt)", "txt");
        //
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(flt);

        int retval = fc.showSaveDialog(hoofdClass);
        if (retval == JFileChooser.APPROVE_OPTION) {
            //      
            File fIn = fc.getSelectedFile();
            boolean doorgaan = false;
            if (fIn.exists()) {
                int veranderAction = JOptionPane.showConfirmDialog(hoofdClass, "Overwrite existing file?", "Yes / No", JOptionPane.YES_NO_OPTION);
                if (veranderAction == 0) {
                    doorgaan = true;
                }
            } else {
                doorgaan = true;
            }
            //
            if (doorgaan) {
                //
                String file = fIn.getAbsolutePath();
                // 
                if (!(file.substring(file.length() - 4, file.length() - 3).equals("."))) {
                    // bestandsNAAM ZONDER ext...
                    if (flt == fc.getFileFilter()) {
                        file = file + ".txt";
                    }

                }
                //      

                //
                if (file.endsWith(".txt")) {
                    // The delete-then-write happens only for a typed name ending in .txt. If the
                    // write fails, the previous file is already gone.
                    if (file.equals(fIn.getAbsolutePath())) {
                        fIn.delete();
                    }
                    Program.sheetNamenNaarTabbedTextFile(file);
                }
            }
            Program.jFileChooserPreviousPath = fc.getCurrentDirectory();
            //          

        }
    }//

    /**
     * Shared refusal message for handlers that are blocked while Program.RT_actief is set; it only
     * informs the user and changes no state.
     */
    private void runtimeLooptMelding() {
        JOptionPane.showMessageDialog(hoofdClass, "Runtime is active" + "\n" + "key action is blocked", "not permitted", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Selects the radio item that matches the mode flags, checking logic before cadre, so logic is
     * shown if both flags are set; with neither set, screen mode is selected. setSelected fires no
     * ActionEvent, so this never triggers a mode switch.
     */
    public void updateModeSelectie() {
        if (Program.LOGIC_MODE_ACTIVE) {

            toLogicMode.setSelected(true);
        } else if (Program.CADRE_MODE_ACTIVE) {

            toCadreMode.setSelected(true);
        } else {

            toScreenMode.setSelected(true);
        }
    }

    /**
     * Renumbers slot 15 of every symbol row in the current drawing and in one stored group, chosen
     * by the active mode. Each row must have at least 16 slots.
     */
    private void nieuweIDnummersToekennenIndeSheetSymbolenLijsten() {
        // gebruik gehele lijst van aanwezige tekeningen
        // index 15 holds the symbol ID number
        int symIdNr = 1;
        // In logic mode one counter runs across the current sheet and all logic pages, so the IDs
        // do not repeat across them. With 3 rows on the current sheet, those get 1 to 3, and a
        // logic page with 2 rows then gets 4 and 5.
        if (Program.LOGIC_MODE_ACTIVE) {
            for (Iterator<Object[]> iterator = Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.iterator(); iterator.hasNext();) {
                Object[] signalRij = iterator.next();
                signalRij[15] = symIdNr;
                symIdNr++;
            }
            for (List<Object[]> cont : Program.lijstVanLogicaInhoud) {
                for (Iterator<Object[]> iterator = cont.iterator(); iterator.hasNext();) {
                    Object[] logRij = iterator.next();
                    logRij[15] = symIdNr;
                    symIdNr++;
                }
            }
        } else if (Program.CADRE_MODE_ACTIVE) {

            // In cadre mode, and likewise in screen mode below, the current sheet is numbered
            // first and the counter restarts at 1 for each stored list. A current sheet of 3 rows
            // followed by lists of 2 and 4 rows gives 1 to 3, 1 to 2 and 1 to 4.
            for (Iterator<Object[]> iterator = Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.iterator(); iterator.hasNext();) {
                Object[] signalRij = iterator.next();
                signalRij[15] = symIdNr;
                symIdNr++;
            }
            for (List<Object[]> cont : Program.lijstVanKaderInhoud) {
                symIdNr = 1;
                for (Iterator<Object[]> iterator = cont.iterator(); iterator.hasNext();) {
                    Object[] logRij = iterator.next();
                    logRij[15] = symIdNr;
                    symIdNr++;
                }
            }
        } else {
            for (Iterator<Object[]> iterator = Program.tekenProgramma.tekenGedeelte.sheetSymbolenLijst.iterator(); iterator.hasNext();) {
                Object[] signalRij = iterator.next();
                signalRij[15] = symIdNr;
                symIdNr++;
            }
            for (List<Object[]> cont : Program.lijstVanTekeningenInhoud) {
                symIdNr = 1;
                for (Iterator<Object[]> iterator = cont.iterator(); iterator.hasNext();) {
                    Object[] logRij = iterator.next();
                    logRij[15] = symIdNr;
                    symIdNr++;
                }
            }

        }

    }

    /**
     * Returns the replacement for a %#T_ placeholder from the mapping of sheet parentNaam. mapTo
     * is returned unchanged when it is not a placeholder, the sheet has no mapping, or the tag is
     * missing. For example, "%#T_X" with no entry comes back as "%#T_X". mapTo must not be null,
     * since startsWith is called on it.
     */
    private String findTagInTreeMap(TreeMap<String, TreeMap> syncRT_NAV_DATA, String mapTo, String parentNaam) {
        // only %#T_ placeholders are replaced, using the mapping of the given sheet
        if (mapTo.startsWith("%#T_")) {
            TreeMap<String, String> nodeTa = syncRT_NAV_DATA.get(parentNaam);
            if (nodeTa != null) {
                String taData = nodeTa.get(mapTo);
                if (taData != null) {
                    mapTo = taData;
                }
            }
        }
        //
        return mapTo;
    }
}
