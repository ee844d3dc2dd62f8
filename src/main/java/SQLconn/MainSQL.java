package SQLconn;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import brasano.GeneralFunctions;
import program.Program;
import runtime.RT_MainFrame;

/**
 * The runtime's SQL windows (actions 238, 239, 240) for the tag of the clicked symbol:
 * its current signal status, its history rows (HST), or the recipe logger it names started or
 * stopped. The database is the one the runtime parameters SQL_URL, SQL_USER and SQL_PASSWORD
 * name (this machine's database "procesdata" without them); its tables are in SQLconn/schema.sql.
 */
public class MainSQL extends JFrame {

    final JTable tabel = new JTable();

    public MainSQL(RT_MainFrame hoofdClass, Object[] gegevens) {
        this(hoofdClass, gegevens, null);
    }

    /** modus null: signal status, 0: history, 1: start/stop the recipe logger */
    public MainSQL(RT_MainFrame hoofdClass, Object[] gegevens, Integer modus) {
        // The first ID in column 17 of the clicked symbol's row, with outer spaces removed, is the
        // tag that every query below filters on.
        String tag = GeneralFunctions.geefID_van_ID_TXT_or_String(((Object[]) gegevens[1])[17], 0).strip();
        String url = Program.runtimeParameter("SQL_URL", "jdbc:mariadb://localhost:3306/procesdata");
        // The connection is closed when this block ends, so every table model must be filled
        // before that. The window is shown only after the connection is closed.
        try (Connection verbinding = DriverManager.getConnection(url, Program.runtimeParameter("SQL_USER", "procesdata"), Program.runtimeParameter("SQL_PASSWORD", "procesdata"))) {
            if (modus == null) {
                setTitle("Signal status " + tag);
                tonen(verbinding, "SELECT tijd, status, waarde FROM signaal_status WHERE tag = ? ORDER BY tijd DESC LIMIT 1", tag);
            } else if (modus == 0) {
                setTitle("History " + tag);
                tonen(verbinding, "SELECT tijd, waarde FROM signaal_historie WHERE tag = ? ORDER BY tijd", tag);
            } else {
                setTitle("Recipe logger " + tag);
                try (PreparedStatement wissel = verbinding.prepareStatement(
                        "INSERT INTO recept_logger (naam, actief) VALUES (?, TRUE) ON DUPLICATE KEY UPDATE actief = NOT actief")) {
                    wissel.setString(1, tag);
                    wissel.executeUpdate();
                }
                tonen(verbinding, "SELECT naam, actief FROM recept_logger WHERE naam = ?", tag);
            }
        } catch (SQLException e) {
            // Any SQLException ends up here, including one thrown by a query or the update after
            // the connection opened. In that case no window is shown.
            JOptionPane.showMessageDialog(hoofdClass, "No connection with the database " + url + ":\n" + e.getMessage(), "SQL", JOptionPane.ERROR_MESSAGE);
            dispose();
            return;
        }
        add(new JScrollPane(tabel));
        setSize(500, 300);
        setLocationRelativeTo(hoofdClass);
        setVisible(true);
    }

    /** the rows of the query for the tag into the table */
    private void tonen(Connection verbinding, String sql, String tag) throws SQLException {
        try (PreparedStatement vraag = verbinding.prepareStatement(sql)) {
            vraag.setString(1, tag);
            try (ResultSet rs = vraag.executeQuery()) {
                DefaultTableModel model = new DefaultTableModel();
                // The column headers are the query's column labels, so an alias in the SQL becomes
                // the header text.
                for (int k = 1; k <= rs.getMetaData().getColumnCount(); k++) model.addColumn(rs.getMetaData().getColumnLabel(k));
                while (rs.next()) {
                    Object[] rij = new Object[model.getColumnCount()];
                    for (int k = 0; k < rij.length; k++) rij[k] = rs.getObject(k + 1);
                    model.addRow(rij);
                }
                // The model is swapped in only after all rows are read. A query with no rows still
                // shows the headers.
                tabel.setModel(model);
            }
        }
    }
}
