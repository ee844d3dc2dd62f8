/*
 * Places three buttons in one row under the alarm table and routes them to the owning frame.
 * Acknowledge all acts only in the alarm-list mode: it passes a QT_ALL request on, queued on a
 * server or sent as a command by a client, and then clears Ack. on every row of the frame's table.
 * Close only hides the frame.
 */
package runtime;

import program.Program;

public class RT_AlarmTableButtonPanel extends javax.swing.JPanel {

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    /**
     * Owning frame; its tabelX must already exist, and the frame's constructor creates it before
     * building this panel.
     */
    private final RT_ActiveAlarmFrame hoofdClass;

    /**
     * Maakt het knoppenpaneel voor het alarmvenster.
     *
     * @param caller
     */
    public RT_AlarmTableButtonPanel(RT_ActiveAlarmFrame caller) {

        this.hoofdClass = caller;

        initComponents();

    }

    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        jButton1.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jButton1.setText("Reset alarm list");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jButton2.setText("Acknowledge all");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new java.awt.Font("SansSerif", 0, 11)); // NOI18N
        jButton3.setText("Close");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Reset and Acknowledge stay 202 pixels apart, and the gap before Close grows from 214 to
        // take any extra width; Close stays 61 pixels wide.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jButton1)
                        .addGap(202, 202, 202)
                        .addComponent(jButton2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 214, Short.MAX_VALUE)
                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButton1)
                        .addComponent(jButton2)
                        .addComponent(jButton3))
        );
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * kwiteerAlles gets false, so a client also sets QT_ALL_CLIENT besides the command sent here.
     * Outside the alarm-list mode neither branch runs and the click does nothing.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        if ((Program.use_PsxCad_alarmLijst) && (!Program.PsxCad_is_Client)) {

            Program.SERVER_QT_signalen.add("QT_ALL");

            // The same counter value the table sets for a single acknowledge on a server.
            Program.SERVER_QT_TELLER = 20;

            hoofdClass.tabelX.kwiteerAlles(false);

        } else if ((Program.use_PsxCad_alarmLijst) && (Program.PsxCad_is_Client)) {

            Program.commandoVersturenNaarCommunicatie("QT_ALL", "QT_ALL", false);

            hoofdClass.tabelX.kwiteerAlles(false);

        }

    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        // Hides the frame rather than disposing of it, so its table and data link stay in place.
        hoofdClass.afsluitenVanDitScherm();

    }

}
