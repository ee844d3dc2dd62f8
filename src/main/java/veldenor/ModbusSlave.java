/*
 * Exposes values from the PLC's integer and double tables as a Modbus TCP slave. The constructor
 * scans every logic block for IN and OUT signals whose script text starts with MODBUS_ and keeps
 * one row per signal name. It then looks up each name's index in the PLC tables, sizes a register
 * image to reach the highest address, and starts a listener that serves that image. After that,
 * each call to invullenRTDB_data copies values between the image and the PLC tables, and status
 * and stopModbusSlave report on or end the listener.
 */
package veldenor;

import com.pi4j.system.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.wimpi.modbus.ModbusCoupler;
import net.wimpi.modbus.procimg.Register;
import net.wimpi.modbus.procimg.SimpleProcessImage;

import plc.PLC;

import program.Program;

import brasano.GeneralFunctions;
import brasano.INT_KEUZE;
import brasano.LOGIC_CONTENT;

public class ModbusSlave {

    /**
     * One row per signal: {name, register address, type (1 = int, 2 = double), RTDB index or -1,
     * true when the value goes from the PLC to the master}. It stays null when no MODBUS_ signal
     * is found, which makes invullenRTDB_data do nothing.
     */
    private Object[][] modbusSignalData;
    /**
     * The same image is given to the ModbusCoupler, so the listener serves exactly the registers
     * that invullenRTDB_data reads and writes.
     */
    private final SimpleProcessImage spi = new SimpleProcessImage();   // Process image

    private net.wimpi.modbus.net.ModbusTCPListener listener = null;
    private net.wimpi.modbus.ModbusCoupler mc = null; 
    /**
     * Holds the highest signal address during sizing and then becomes the register count.
     */
    private int maxRegister = -1;
    
    public ModbusSlave() {  
       
        // The later steps dereference modbusSignalData, so they run only after a scan that found
        // at least one address; the listener starts last, once the image is filled.
        if(initializeModbusSignalData()) {
            updateRTDBIndex();
            generateProcessImage();
            startModbusSlave();
        } else {
            PLC.userInfoPrint("\nModbus slave not started = no valid adresses found\n");
        }
    }    
    
    private boolean initializeModbusSignalData() {
        // scan all Logic blocks for MODBUS_ adresses      
        Object[] regel_data;
        LOGIC_CONTENT sdt;
        
        // tijdelijke hashMap aanmaken om de modbus signalen in dataMap zetten, zodat ze maar een x voorkomen   
        // deze dataMap wordt later gebruiukt om de RTDB indexen vast te leggen
        HashMap dataMap = new HashMap();      

        // Each entry of lijstVanLogicaInhoud is a list of rows, and each row is an Object array
        // with the direction in column 5, the name source in column 17 and the block content in
        // column 21.
        for(int l=0;l<Program.lijstVanLogicaInhoud.size();l++) {
            List inhoud = (List)Program.lijstVanLogicaInhoud.get(l);
                     
            for(int i=0;i<inhoud.size();i++) {
                regel_data = (Object[])inhoud.get(i);                
                sdt = null;
                if (regel_data[5].toString().equals("IN")) { 
                    // INPUTS                    
                    if (regel_data[21] instanceof LOGIC_CONTENT) {
                        sdt = (LOGIC_CONTENT)regel_data[21];
                        // For an input block the address text sits in column 4 of its first output
                        // row.
                        Object[][] gegevens = sdt.geefUitgangen();
                        if(gegevens != null && gegevens.length >= 1) {
                            if(gegevens[0].length >= 5) {
                                if(gegevens[0][4] != null) {
                                    String script_tekst = gegevens[0][4].toString().trim().toUpperCase();
                                    if(script_tekst.startsWith("MODBUS_")) {
                                        // Only integer (1) and double (2) signals are mapped; any
                                        // other type is left out.
                                        int type_adres = ((INT_KEUZE)gegevens[0][2]).geefWaarde_int(); // enkel integer of double
                                        if(type_adres == 1 || type_adres == 2) {
                                            // The text after the 7-character prefix is the
                                            // register address, so MODBUS_12 gives 12; a suffix
                                            // that is not an integer makes parseInt throw
                                            // NumberFormatException, which is not caught here.
                                            int adres = Integer.parseInt(script_tekst.substring(7));
                                            String naam = GeneralFunctions.geefID_van_ID_TXT_or_String(regel_data[17],0);
                                            String uniekID = gegevens[0][0].toString();
                                            // When the first column is anything other than VALUE,
                                            // it is appended to the name so that it matches a
                                            // distinct entry in the PLC name tables.
                                            if(!uniekID.equals("VALUE")) { 
                                                naam = naam + uniekID;
                                            }
                                            // The map is keyed by name, so a signal found twice
                                            // keeps only its last row; false marks the
                                            // master-to-PLC direction.
                                            dataMap.put(naam, new Object[]{naam, adres, type_adres, -1, false});
                                        }
                                    }                                   
                                }
                            }                            
                        }    
                    }
                } else if (regel_data[5].toString().equals("OUT")) {
                    // OUTPUTS                    
                    if (regel_data[21] instanceof LOGIC_CONTENT) {
                        sdt = (LOGIC_CONTENT)regel_data[21];
                        Object[][] gegevens = sdt.geefIngangen();
                        if(gegevens != null && gegevens.length >= 1) {
                            // For an output block the address text sits in column 6 of its first
                            // input row.
                            if(gegevens[0].length >= 7) {
                                if(gegevens[0][6] != null) {
                                    String script_tekst = gegevens[0][6].toString().trim().toUpperCase();
                                    if(script_tekst.startsWith("MODBUS_")) {
                                        int type_adres = ((INT_KEUZE)gegevens[0][2]).geefWaarde_int(); // enkel integer of double
                                        if(type_adres == 1 || type_adres == 2) {
                                            int adres = Integer.parseInt(script_tekst.substring(7));
                                            String naam = GeneralFunctions.geefID_van_ID_TXT_or_String(regel_data[17],0);
                                            String uniekID = gegevens[0][0].toString();
                                            if(!uniekID.equals("VALUE")) { 
                                                naam = naam + uniekID;
                                            }
                                            // true marks the PLC-to-master direction.
                                            dataMap.put(naam, new Object[]{naam, adres, type_adres, -1, true});
                                        }
                                    }                                   
                                }
                            }                            
                        }   
                    }
                }
            }
        }                
          
        if(dataMap.size() > 0) {
            Set entrySet = dataMap.keySet();
            // Rows come out in the map's iteration order, not in address order.
            String[] entries = (String[])entrySet.toArray(new String[entrySet.size()]);  
            modbusSignalData  = new Object[entries.length][];
            for(int i=0;i<entries.length;i++) {
                modbusSignalData[i] = (Object[])dataMap.get(entries[i]);
            }
            return true;
        } 
        return false;
    }
    
    /**
     * Arrays.binarySearch returns a usable index only if PLC.integerNAMEN and PLC.doubleNAMEN are
     * sorted; a name that is not found yields a negative value, which invullenRTDB_data then
     * skips.
     */
    private void updateRTDBIndex() {
        
        Object[] regel_data;
        String naam;
        int indexRTDB = -4;
        
        for(int a=0;a<this.modbusSignalData.length;a++) {
            regel_data = this.modbusSignalData[a];
            naam = this.modbusSignalData[a][0].toString();            
            switch((Integer)regel_data[2]) {
                case 1:
                    indexRTDB = Arrays.binarySearch(PLC.integerNAMEN, naam);
                    regel_data[3] = indexRTDB;
                    break;
                case 2:
                    indexRTDB = Arrays.binarySearch(PLC.doubleNAMEN, naam);
                    regel_data[3] = indexRTDB;
                    break;
                default:
                    break;
            }           
        }
    }
   
    /**
     * Example: an int at address 0 and a double at 10 give maxRegister 10 and extra_register 2, so
     * 12 registers (0 to 11) are created and the double uses 10 and 11.
     */
    private void generateProcessImage() {  
        
        Object[] regel_data;
        int startAdres = 0;
        int extra_register = 0;       
          
        for(int a=0;a<this.modbusSignalData.length;a++) {
            regel_data = this.modbusSignalData[a];
            startAdres = (Integer)regel_data[1];
            // aantal registers van het signaal met het hoogste adres (1 = int, 2 = double)
            if(startAdres > maxRegister) {
                extra_register = (Integer)regel_data[2];
            }
            maxRegister = Math.max(startAdres, maxRegister);
        } 
        // The width is added to the top address itself, so a register count of maxRegister +
        // extra_register leaves one spare register beyond the last one used.
        maxRegister = maxRegister + extra_register;
        
        // Each address maps directly to that register index in the image, so every slot from 0 up
        // is created even when no signal uses it.
        for(int a=0;a<maxRegister;a++) {
            spi.addRegister(new net.wimpi.modbus.procimg.SimpleRegister(0));
        }   
        PLC.userInfoPrint("\nModbus slave started = " + maxRegister + " registers");
    }
    

    /**
     * Copies each mapped signal once per call; PLC-to-master rows write into the image and
     * master-to-PLC rows read from it.
     */
    public void invullenRTDB_data() {

        Object[] regel_data;
        net.wimpi.modbus.procimg.Register reg;
        
        if(this.modbusSignalData != null) {
            for(int a=0;a<this.modbusSignalData.length;a++) {
                
                regel_data = this.modbusSignalData[a];
                
                Integer type_data = (Integer)regel_data[2];
                int indexRTDB = (Integer)regel_data[3];  
                int startRegister = (Integer)regel_data[1];
               
                // Rows whose name was not found in the PLC tables keep a negative index and are
                // skipped.
                if(indexRTDB >= 0) {
                    if((Boolean)regel_data[4]) {
                        // vanuit PSX RTDB data naar Modbus master
                        switch(type_data) {
                            case 1: 
                                // int                            
                                spi.getRegister(startRegister).setValue(PLC.integerWAARDEN[indexRTDB]);
                                break;
                            case 2:
                                // double            
                                int bits = Float.floatToIntBits((float)PLC.doubleWAARDEN[indexRTDB]);
                                int nWaardeHighWord = (bits >> 16) & 0xffff;
                                int nWaardeLowWord = bits & 0xffff;  
                                reg = spi.getRegister(startRegister);
                                reg.setValue(nWaardeLowWord);      
                                reg = spi.getRegister(startRegister + 1);
                                reg.setValue(nWaardeHighWord);                                
                                break;
                            default:
                                break;
                        }      
                    } else  {
                        // vanuit Modbus master naar PSX RTDB data
                        switch(type_data) {
                            case 1: 
                                // int
                                reg = spi.getRegister(startRegister);
                                // An int signal occupies a single register.
                                int nWaardeHighWord = reg.getValue();   
                                PLC.integerWAARDEN[indexRTDB] = nWaardeHighWord;
                                break;
                            case 2:
                                // double
                                reg = spi.getRegister(startRegister);
                                // The word at startRegister is used as the lower 16 bits, matching
                                // the order of the write path above.
                                nWaardeHighWord = reg.getValue();   
                                Register nWaardeLowWord = spi.getRegister(startRegister + 1);
                                // Reassembles the float as (word at start+1 << 16) + word at
                                // start; 0x3F80 and 0x0000 give 0x3F800000, which is 1.0.
                                float valuef = Float.intBitsToFloat((nWaardeLowWord.getValue()<<16) + nWaardeHighWord);
                                Double nWaarde_D = (Float.valueOf(valuef)).doubleValue();       
                                PLC.doubleWAARDEN[indexRTDB] = nWaarde_D;
                                break;
                            default:
                                break;
                        }   
                    }
                }
            }               
        }  
    }
   
    /**
     * Both caught exceptions are ignored, so if setup fails the listener stays null or is never
     * started, and status() shows which of the two happened.
     */
    private void startModbusSlave() {
        try {
            // ModbusCoupler is a shared singleton, so the image and unit ID 1 set here apply to
            // every request the listener handles.
            mc = ModbusCoupler.getReference();
            mc.setProcessImage(spi);
            mc.setMaster(false);
            mc.setUnitID(1);
           
            // Export the modbus-slave
            if(Program.hardwareIsRaspBerry_PI) {
                // IP adres toevoegen aan listener (anders werkt het niet op Raspberry-PI)
                String[] adressen = NetworkInfo.getIPAddresses();
                // The first address in the list takes precedence over the single address from
                // getIPAddress when the list is not empty.
                String raspberry_address = NetworkInfo.getIPAddress();
                if (adressen != null && adressen.length > 0) {
                    raspberry_address = adressen[0];
                }
                // The first argument, 5, is the listener's pool size, and binding to an explicit
                // address is needed on a Raspberry Pi.
                listener = new net.wimpi.modbus.net.ModbusTCPListener(5, InetAddress.getByName(raspberry_address));
                PLC.userInfoPrint("Modbus slave listener Raspberry PI adress : " + raspberry_address + "\n");
            } else {
                listener = new net.wimpi.modbus.net.ModbusTCPListener(5);
            } 
           
            // 502 is the standard Modbus TCP port.
            listener.setPort(502);        
            listener.start();
            PLC.userInfoPrint("Modbus slave listener started\n");
        } catch (IOException ex) {
        } catch (InterruptedException ex) {
        } 
    }

    /**
     * Returns -1 when no listener exists (never started, or stopped), 0 when it exists but is not
     * listening, and 1 when it is listening.
     */
    public int status() {
        if(listener != null) {
            if(listener.isListening()) {
                return 1;
            } else {
                return 0; 
            }
        }
        return -1;
    }
    
    public void stopModbusSlave() {
        if(listener != null) {
            listener.stop();  
            // Clearing the references makes status() return -1 afterwards and turns a second stop
            // into a no-op.
            listener = null;
            mc = null;
        }
    }    
}
