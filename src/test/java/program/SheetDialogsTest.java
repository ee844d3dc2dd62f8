/*
 * Drives the sheet dialogs by building them on the event thread, filling their public fields and
 * clicking their buttons, then checks Program's sheet name list, the XML tree lines, the name of
 * the open sheet and the tree. The first test starts from an empty project and runs new sheet, a
 * refused duplicate, rename and parameters in that order, each step acting on the sheet the step
 * before left open. The second starts with sheet PUMP inside group UNIT1 and copies it through the
 * Copy menu item.
 */
package program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** Sheet > New, Sheet > Rename, Sheet > Parameters and Sheet > Copy through their dialogs. */
class SheetDialogsTest {

    @Test
    void newSheetIsAddedRenamedAndADuplicateNameIsRefused() throws Exception {
        MainFrame frame = Editor.start();
        // Both modes are reset because other tests sharing the frame can leave the editor in logic
        // mode.
        Program.LOGIC_MODE_ACTIVE = false;
        Program.CADRE_MODE_ACTIVE = false;
        Program.lijstVanTekeningenNamen = new Object[0][];
        Program.lijstVanTekeningenInhoud = new ArrayList<>();
        Program.editor_XML_SHEET_TREE = null;
        InsertSheet[] nieuw = new InsertSheet[1];
        SwingUtilities.invokeAndWait(() -> {
            // true makes this dialog create a sheet; the parameters step below builds the same
            // dialog with false to change the open sheet instead.
            nieuw[0] = new InsertSheet(frame.schermenOverzicht_V2, true, "MAIN");
            nieuw[0].naam.setText("pump");
            nieuw[0].breedte.setText("900");
            nieuw[0].ok.doClick();
        });
        assertEquals(1, Program.lijstVanTekeningenNamen.length);
        // Typed as pump, stored as PUMP, and the width text 900 is stored as the Integer 900 at
        // index 2.
        assertEquals("PUMP", Program.lijstVanTekeningenNamen[0][0]);
        assertEquals(900, Program.lijstVanTekeningenNamen[0][2]);
        assertEquals("PUMP", frame.tekenGedeelte.naamTekening);
        assertTrue(java.util.Arrays.asList(Program.editor_XML_SHEET_TREE).contains("\tPUMP"));
        assertEquals("PUMP", frame.schermenOverzicht_V2.geefSelectedSheets()[0].getLastPathComponent().toString());

        // the same name again is refused and the dialog stays open
        SwingUtilities.invokeAndWait(() -> {
            nieuw[0] = new InsertSheet(frame.schermenOverzicht_V2, true, "MAIN");
            // Pump differs from PUMP only in case, so after upper-casing it collides with the
            // existing sheet.
            nieuw[0].naam.setText("Pump");
            nieuw[0].ok.doClick();
        });
        assertEquals(1, Program.lijstVanTekeningenNamen.length);
        assertTrue(nieuw[0].melding.getText().contains("exists"));
        // Still displayable means the refusal left the dialog open; the test disposes it itself.
        assertTrue(nieuw[0].isDisplayable());
        SwingUtilities.invokeAndWait(nieuw[0]::dispose);

        RenameSheetDialog[] hernoem = new RenameSheetDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            // Given the current name PUMP; OK must rename it in the list, in the open sheet and in
            // the tree lines, and close the dialog.
            hernoem[0] = new RenameSheetDialog(frame.schermenOverzicht_V2, "PUMP");
            hernoem[0].naam.setText("valve");
            hernoem[0].ok.doClick();
        });
        assertEquals("VALVE", Program.lijstVanTekeningenNamen[0][0]);
        assertEquals("VALVE", frame.tekenGedeelte.naamTekening);
        assertTrue(java.util.Arrays.asList(Program.editor_XML_SHEET_TREE).contains("\tVALVE"));
        assertFalse(hernoem[0].isDisplayable());

        // Sheet > Parameters changes the colour and the status of the open sheet
        SwingUtilities.invokeAndWait(() -> {
            InsertSheet parameters = new InsertSheet(frame.schermenOverzicht_V2, false, "MAIN");
            parameters.kleur.setBackground(Color.ORANGE);
            // Status index 1 ends up as -100 both at index 5 of the sheet row and in
            // lijstVanTekeningenNamen_iconType.
            parameters.status.setSelectedIndex(1);
            parameters.ok.doClick();
        });
        assertEquals(Color.ORANGE, Program.lijstVanTekeningenNamen[0][1]);
        assertEquals(-100, Program.lijstVanTekeningenNamen[0][5]);
        assertEquals(-100, Program.lijstVanTekeningenNamen_iconType[0]);
    }

    @Test
    void aCopiedSheetAppearsInTheTreeInTheGroupOfItsSource() throws Exception {
        MainFrame frame = Editor.start();
        Program.LOGIC_MODE_ACTIVE = false;
        Program.CADRE_MODE_ACTIVE = false;
        Program.lijstVanTekeningenNamen = new Object[][]{{"PUMP", Color.WHITE, 800, 600, "no cadre", -1}};
        Program.lijstVanTekeningenInhoud = new ArrayList<>(List.of(new LinkedList<>()));
        // Each BEGIN GROUP line is closed by an END, so PUMP sits in UNIT1, which sits in MAIN.
        Program.editor_XML_SHEET_TREE = new String[]{"SHEETS", "<BEGIN GROUP:MAIN>", "<BEGIN GROUP:UNIT1>", "\tPUMP", "<END>", "<END>"};
        SwingUtilities.invokeAndWait(() -> {
            // Cleared so the switch to PUMP starts from no open sheet.
            frame.tekenGedeelte.naamTekening = "";
            Program.wisselenVanTekening("PUMP", true, false, frame, false);
            // The trees are rebuilt from the lines above and PUMP is selected, so the Copy item
            // has a source sheet.
            frame.schermenOverzicht_V2.maakNieuweTrees();
            frame.schermenOverzicht_V2.selectSheet("PUMP", false);
            Editor.item(frame, "Copy").doClick();
        });
        CopySheet kopie = Editor.laatsteVenster(CopySheet.class);
        SwingUtilities.invokeAndWait(() -> {
            // The second text field in component-tree order takes the new name.
            Editor.alle(kopie.getContentPane(), JTextField.class).get(1).setText("PUMP2");
            Editor.knop(kopie.getContentPane(), "copy sheet").doClick();
        });
        assertEquals(2, Program.lijstVanTekeningenNamen.length);
        TreePath pad = null;
        JTree boom = Editor.alle(frame.schermenOverzicht_V2, JTree.class).get(0);
        // Only rows currently visible in the first JTree are scanned, as getRowCount counts those
        // alone.
        for (int i = 0; i < boom.getRowCount(); i++) if (boom.getPathForRow(i).getLastPathComponent().toString().equals("PUMP2")) pad = boom.getPathForRow(i);
        // UNIT1 as parent shows the copy was placed in its source's group rather than directly
        // under MAIN.
        assertEquals("UNIT1", pad.getParentPath().getLastPathComponent().toString());
    }
}
