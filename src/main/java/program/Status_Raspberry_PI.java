/*
 * Fills a read-only two-column table with board, system and network values from pi4j's SystemInfo
 * and NetworkInfo, one row per regel call in call order. Each value is read once while the window
 * is built and is not refreshed.
 */
package program;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import com.pi4j.system.NetworkInfo;
import com.pi4j.system.SystemInfo;

import general.Settings;
import general.SettingsLookAndFeel;

/**
 * Help > Status Raspberry PI: the board, memory and network as pi4j reports them; a value that
 * cannot be read shows as "not available".
 */
public class Status_Raspberry_PI extends JFrame {

    private final List<Object[]> rijen = new ArrayList<>();

    public Status_Raspberry_PI() {
        super("Status Raspberry PI");
        regel("board", () -> SystemInfo.getBoardType());
        regel("model", SystemInfo::getModelName);
        regel("serial", SystemInfo::getSerial);
        regel("CPU temperature (°C)", SystemInfo::getCpuTemperature);
        regel("CPU voltage (V)", SystemInfo::getCpuVoltage);
        regel("memory total", SystemInfo::getMemoryTotal);
        regel("memory used", SystemInfo::getMemoryUsed);
        regel("memory free", SystemInfo::getMemoryFree);
        regel("OS", () -> SystemInfo.getOsName() + " " + SystemInfo.getOsVersion() + " " + SystemInfo.getOsArch());
        regel("Java", SystemInfo::getJavaVersion);
        regel("host name", NetworkInfo::getHostname);
        regel("IP addresses", () -> String.join(", ", NetworkInfo.getIPAddresses()));
        JTable tabel = new JTable(rijen.toArray(new Object[0][]), new Object[]{"item", "value"});
        tabel.setFont(Settings.TABELFONT);
        // A null default editor makes every cell read-only.
        tabel.setDefaultEditor(Object.class, null);
        add(new JScrollPane(tabel));
        setIconImage(SettingsLookAndFeel.icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(500, 320);
        // The window is placed on the main window only when that window exists.
        if (Program.tekenProgramma != null) setLocation(Program.tekenProgramma.getLocation());
        setVisible(true);
    }

    private void regel(String naam, Callable<Object> waarde) {
        Object w;
        try {
            w = waarde.call();
        } catch (Exception | Error e) {
            w = "not available";
        }
        // The value is stored as text, so a null result shows as "null".
        rijen.add(new Object[]{naam, "" + w});
    }
}
