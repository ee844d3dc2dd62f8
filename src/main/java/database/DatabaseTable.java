package database;

import java.awt.Point;
import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

/**
 * The project database window.
 */
public class DatabaseTable extends JFrame {

    public String[] kolomNamen_DB;

    public DefaultTableModel model;

    public DatabaseTable(Point locatie, int type, String filter) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public DatabaseTable(Point locatie, Object[][] data, String[] kolomNamen, int[] kolomBreedtes) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void CANCEL_knop_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void DELETE_knop_actie(boolean herstelDefault) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void Delete_Doubles_knop_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void GENERATE_knop_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void GenereerAlarmNummer() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void OK_knop_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void delete_kolomNaam() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void delete_weghalenGeselecteerdeRegels() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void genereerDB_IO_op_logicaBladen() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void groepCrossreferenceOpbouwen() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void insert_kolomNaam() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void invoegenArray() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void invoegenRegelInTabel() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void kopieerRegelInTabel() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void onlyIDrange(String tekst, int modus, int kolom) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void onlyIN(boolean aan) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void onlyOUT(boolean aan) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void onlyRANGE(String logicaPagina) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void onlySymbolName(String naam) {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void signalInit_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void toevoegenAlarmKolommen() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void toonHernoemDialoog() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void verwissellenIDs() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void weghalenArray() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }

    public void zoekKnop_actie() {
        throw new UnsupportedOperationException("not written yet"); // issue 9
    }
}
