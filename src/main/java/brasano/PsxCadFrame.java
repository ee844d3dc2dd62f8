/*
 * A frame that keeps a screen name, a screen number and three symbol lists, selected by index 0
 * (kaderSymbolenLijst), 1 (sheetSymbolenLijst) and 2 (LCSymbolenLijst). putInRuntimeStruture
 * builds one sheet symbol from name/value pairs, registers the frame in the first free slot of
 * Program.aantal_RTschermen and sets Program.COMMLIST_STD to 4. While Program.COMMLIST_STD is 3,
 * commHandling finds this screen's record range in Program.adm_actueleRTcommunicatieLijst and
 * writes the values of Program.actueleRTcommunicatieLijst into the matching symbols. closingScreen
 * reports the screen number to Program and raises the flag that closingEx returns.
 */
package brasano;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

import program.Program;

public class PsxCadFrame extends JFrame {
	
	/**
	 * Fixed serial number returned by getSerial.
	 */
	private final long serialUI = 202102230904L;

	private List<Object[]> kaderSymbolenLijst = new LinkedList<Object[]>();
	private List<Object[]> sheetSymbolenLijst = new LinkedList<Object[]>();
	private List<Object[]> LCSymbolenLijst =  new LinkedList<Object[]>();	
	
	private int RT_schermNummer = 0;
	private String SCHERMNAAM;
	
	private int tijd0 = 0;
	private int tijd1 = 0;
	
	private boolean closingRequest = false;

	public PsxCadFrame() {
		super();
	}
	
	public PsxCadFrame(JFrame parentFrame, String schermNaam, int schermNr) {
		super();
		this.RT_schermNummer = schermNr;
		this.SCHERMNAAM = schermNaam;
	}
	
	public PsxCadFrame(JFrame parentFrame, String schermNaam, int schermNr, 
			List<Object[]> kaderSymbolenLijst,
			List<Object[]> sheetSymbolenLijst,
			List<Object[]> LCSymbolenLijst) {
		super();
		this.RT_schermNummer = schermNr;
		this.SCHERMNAAM = schermNaam;
		this.kaderSymbolenLijst = kaderSymbolenLijst;
		this.sheetSymbolenLijst = sheetSymbolenLijst;
		this.LCSymbolenLijst = LCSymbolenLijst;
	}
	
	public void setScreenName(String ScreenName) {
		this.SCHERMNAAM = ScreenName;
	}
	
	public String getScreenName() {
		return(this.SCHERMNAAM);
	}
	
	public void setScreenNr(int screenNr) {
		this.RT_schermNummer = screenNr;
	}
	
	public int getScreenNr() {
		return(this.RT_schermNummer);
	}
	
	/**
	 * Numbers other than 0, 1 and 2 are ignored here, and getList returns null for them.
	 */
	public void setLijst(List<Object[]> T, int lijst_nr) {
		switch (lijst_nr) {
		case 0:
			this.kaderSymbolenLijst = T;
			break;
		
		case 1:
			this.sheetSymbolenLijst = T;
			break;
			
		case 2:
			this.LCSymbolenLijst = T;
			break;
		}
	}
	
	public List<Object[]> getList(int lijst_nr) {
		switch (lijst_nr) {
		case 0:
			return(this.kaderSymbolenLijst);
						
		case 1:
			return(this.sheetSymbolenLijst);
					
		case 2:
			return(this.LCSymbolenLijst);
		}
		
		return(null);
	}
	
	/**
	 * All three lists are replaced by new ones, and the sheet list holds only the symbol built
	 * from symbolData. The name and number change only when a free slot is found;
	 * Program.COMMLIST_STD becomes 4 in either case.
	 */
	public void putInRuntimeStruture(String screenName, Object[][] symbolData) {
		List<Object[]> t0 = new LinkedList<Object[]>();
		List<Object[]> t1 = new LinkedList<Object[]>();
		List<Object[]> t2 = new LinkedList<Object[]>();
		
		Object[] newObject = makeSymbolObject(symbolData, screenName);
		t1.add(newObject);
		
		setLijst(t0, 0);
		setLijst(t1, 1);
		setLijst(t2, 2);
		int tempI = -1;
		
		// Takes the lowest null index; if every slot is filled, the frame is not registered and
		// tempI stays -1.
		for (int i = 0; i < Program.aantal_RTschermen.length; i++) {
			if (Program.aantal_RTschermen[i] == null) {
				tempI = i;
				break;
			}
		}
		
		if (tempI != -1) {
			this.SCHERMNAAM = screenName;
			this.RT_schermNummer = tempI;
			
			Program.aantal_RTschermen[tempI] = this;
		}
		
		Program.COMMLIST_STD = 4;
	}
	
	/**
	 * Extends the first row of the standard PSX_GOSTSYMBOL definition by two slots per entry and
	 * puts an ID_TXT_RT_CMD for the screen at index 17. Entry i writes "CV_" plus its name at 26 +
	 * 2i and its value at 27 + 2i; for example, [["P1", 3.5]] gives T[26] = "CV_P1" and T[27] =
	 * 3.5. A null row, or a value that is not a Double, Integer or Boolean, leaves its slot null.
	 */
	private Object[] makeSymbolObject(Object[][] symbolData, String screenName) {
		Object[] tempV = InitLib.geefStandaardSymboolDefinitie("PSX_GOSTSYMBOL",-1)[0];
		Object[] T = new Object[tempV.length + symbolData.length * 2];

		System.arraycopy(tempV, 0, T, 0, tempV.length);

		T[17] = new ID_TXT_RT_CMD(screenName, "", false, 0, "", "", false, false, 0, 0);
		
		for (int i = 0; i < symbolData.length; i++) {
			if (symbolData[i] != null) {
				String name = symbolData[i][0] + "";

				Object value = symbolData[i][1];

				T[26 + i * 2] = "CV_" + name;

				if (value instanceof Double)
					T[27 + i * 2] = (Double)value;
				else if (value instanceof Integer)
					T[27 + i * 2] = (Integer)value;
				else if (value instanceof Boolean)
					T[27 + i * 2] = (Boolean)value;
			}
		}
		
		return(T);
	}

	public long getSerial() {
		return this.serialUI;
	}

	public void closingScreen() {
		Program.afsluitenRTscherm(this.RT_schermNummer);
		this.closingRequest = true;
	}
	
	public boolean closingEx()	{
		return(this.closingRequest);
	}
	
	public void sendingCommandToRuntime(String command, Object value) {
		Program.commandoVersturenNaarCommunicatie(command, value, false);
	}
	
	/**
	 * Returns early unless this screen's name is found with a start index of 0 or more and an
	 * exclusive end index above the start.
	 */
	public void commHandling() {
		if (Program.COMMLIST_STD == 3) {
			int startI = 0;
			int eindI = 0;
			
			boolean foundPositions = false;
			for (Object[] record: Program.adm_actueleRTcommunicatieLijst) {
				if (record[0] != null && record[1] != null && record[2] != null) {
					if (this.SCHERMNAAM.equals(record[0].toString())) {
						startI = (Integer)record[1];
						eindI = (Integer)record[2];
						foundPositions = true;
						break;
					}
				}
			}

			if (!foundPositions)
				return;

			if (startI < 0 || eindI <= startI) {
				return;
			}

			// tijd1 is the current second of the minute; when it wraps past 59, tijd0 is moved
			// back 60 so the difference stays positive, and tijd0 catches up once at least one
			// second has passed.
			tijd1 = (new GregorianCalendar()).get(Calendar.SECOND);

			if (tijd1 < tijd0) {
				tijd0 -= 60;
			}

			int template = -1;
			Object[] sheetmodule = null;
			if (!sheetSymbolenLijst.isEmpty()) {
				Object[] tempObject = sheetSymbolenLijst.get(0);
				sheetmodule = tempObject;

				// Each record gives cvCount at [1], screenNr at [2], command at [4], value at [5],
				// status text at [11], linkNummer at [14] and cvNummer at [15]; indexes past the
				// array end are skipped.
				for (int i = startI; i < eindI; i++) {
					if (i < Program.actueleRTcommunicatieLijst.length) {

						int cvCount = (Integer) Program.actueleRTcommunicatieLijst[i][1];
						int linkNummer = (Integer) Program.actueleRTcommunicatieLijst[i][14];

						// Records are applied only when both numbers are non-negative; cvCount is
						// decremented and written back, so a record is used at most its initial
						// count times.
						if (cvCount > -1 && linkNummer > -1) {
							cvCount--;
							Program.actueleRTcommunicatieLijst[i][1] = cvCount;

							int screenNr = (Integer) Program.actueleRTcommunicatieLijst[i][2];
							String command = Program.actueleRTcommunicatieLijst[i][4].toString().toUpperCase();
							int cvNummer = (Integer) Program.actueleRTcommunicatieLijst[i][15];


							// The symbol found is reused while consecutive records share a screen
							// number; if no list has the link, template is unchanged and the next
							// record retries the lookup.
							if (template != screenNr) {
								sheetmodule = null;

								// screen number range selects sheet, frame or LC symbol list
								if (screenNr < 1000000000 && linkNummer < sheetSymbolenLijst.size()) {
									tempObject = sheetSymbolenLijst.get(linkNummer);
									sheetmodule = tempObject;
									template = screenNr;
								} else if (screenNr < 2000000000 && linkNummer < kaderSymbolenLijst.size()) {
									tempObject = kaderSymbolenLijst.get(linkNummer);
									sheetmodule = tempObject;
									template = screenNr;
								} else if (linkNummer < LCSymbolenLijst.size()) {
									tempObject = LCSymbolenLijst.get(linkNummer);
									sheetmodule = tempObject;
									template = screenNr;
								}
							}

							if (sheetmodule != null) {
								int templateNummer = (Integer) sheetmodule[3];

								// The command is uppercased and split around "_EXP_MOD_" (nine
								// characters), so "TANK_EXP_MOD_LEVEL" writes variable LEVEL of
								// expression TANK.
								if (command.contains("_EXP_MOD_")) {
									Object[] zoekBoom = Program.CV_VAR_symbolen_zoekBomen[templateNummer];
									int[] indexverwijzingRT = Program.crossReference_zB_CV_VAR_symbolen[templateNummer];

									String expressienaam = command.substring(0, command.indexOf("_EXP"));

									String variabelenaam = command.substring(command.indexOf("_EXP") + 9);

									// Arrays.binarySearch requires zoekBoom to be sorted; the
									// found index is mapped through indexverwijzingRT to the
									// symbol slot that precedes the Expressie_module.
									int index = Arrays.binarySearch(zoekBoom, expressienaam);

									if (index >= 0) {
										((Expressie_module) sheetmodule[indexverwijzingRT[index] + 1]).schrijfVariabele(
												variabelenaam,
												Program.actueleRTcommunicatieLijst[i][5]);

										// Index 1 marks the symbol as changed after a write.
										sheetmodule[1] = true;
									}
								} else if (command.startsWith("CV_") && cvNummer > -1) {
									sheetmodule[cvNummer] = Program.actueleRTcommunicatieLijst[i][5];

									sheetmodule[1] = true;
								}
							}
						}

						// A count of 0 or less, including records skipped above for a negative
						// count, sets status text "No communication" when the record is long
						// enough to hold index 11.
						if (cvCount <= 0) {
							if (Program.actueleRTcommunicatieLijst[i].length >= 12)
								Program.actueleRTcommunicatieLijst[i][11] = "No communication";
						}
					}
				}

				if (tijd1 >= tijd0 + 1) {
					tijd0 = tijd1;
				}
			}
		}
	}
}
