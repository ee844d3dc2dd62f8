package brasano;

import general.Settings;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.List;

import program.Program;

/**
 * Bevat methoden die gebruikt worden voor het exporteren van diverse zaken naar XML-bestanden:
 * 		- Genereren van inhoud van scherm naar XML-bestand.
 * 		- Aanmaken van XML-simulatie record bestand met naam van gerecordde punt-symbolen, XML-simulatie recording naar XML-bestanden toe.
 * 		- Terug inlezen van XML_recording file en retourneren van recording in Object Array.
 */
public class XML_ScreenExport
{

	/**
	 * Genereren van XML bestand van het aanwezige scherm/sheet.
	 * @param alleVektFileInfo
	 * @param sheetnaam
	 * @param XMLfile
	 * @throws IOException
	 */
	public static void genereer_XML_inhoudVanScherm(List<Object[]> alleVektFileInfo, String sheetnaam, BufferedWriter XMLfile) throws IOException
	{
		// The four writers must run in this order: the header opens the <sheet> element that
		// maakXML_Einde closes, so the sheet parameters and the symbol content always land inside
		// it.
		maakXML_header(sheetnaam,XMLfile);
		maakXML_sheetParameters(XMLfile,alleVektFileInfo);		// scherm- en presentatie-gerelateerde zaken
		maakXML_sheetInhoud(XMLfile,alleVektFileInfo);			// symboolgerelateerde zaken..alle symbolen op een sheet...
		maakXML_Einde(XMLfile);
	}

	/**
	 * Genereren van XML-bestand (simulatie record-bestand) van diverse te recorden punten op scherm/sheet.
	 * Formatteren van natuurlijke taal naar XML-formaat met 3 hoofdblokken:
	 * 		- Algemene header -> versie-informatie PSXCAD, creatie-datum/tijd.
	 * 		- Algemene recording-gegevens -> project, datum, start-/stoptijd, no_commands, monitors, lijst met benamingen van de te recorden punt-symbolen.
	 * 		- Recording-data -> eigenlijke simulatie-recording data.
	 */
	public static void genereer_XML_inhoudSIM_RECORDING(String sim_recordPunten[], Object simRecordData[][], int commandCounter, BufferedWriter XMLfile) throws IOException
	{
		// The recording file reuses the sheet header, so its root element is <sheet
		// name="SIM_RECORDING">, and maakXML_Einde closes it the same way as a screen export.
		maakXML_header("SIM_RECORDING",XMLfile);								// standaard document header
		maakXML_generalSIM_RECORDINGParameters(XMLfile,commandCounter,sim_recordPunten);	// header/inleiding met benaming file/project,datum,lijst met te recorden punten en no_commands
		// Only the first commandCounter rows of simRecordData are written. The array may be
		// larger, but it must hold at least that many filled rows.
		maakXML_RECORDING_DATA(XMLfile,simRecordData,commandCounter);
		maakXML_Einde(XMLfile);
	}

	/**
	 * Start XML-file ook standaard met een standaard formatteringstaal header met naam van de betreffende sheet/scherm in gebruik.
	 * <?xml version="1.0" encoding="utf-8" standalone="no" ?>
	 * 
	 * @param sheetnaam
	 * @param XMLfile
	 * @throws IOException
	 */
	private static void maakXML_header(String sheetnaam, BufferedWriter XMLfile) throws IOException
	{
		XMLfile.write("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\" ?>");
		XMLfile.newLine();
		XMLfile.newLine();
		// The date pattern itself contains the closing quote of date and the whole time attribute.
		// After CalcLib.invullenTijdEnDatum fills it in, this gives date="..." time="..." without
		// extra concatenation here.
		XMLfile.write("<sheet name=\""+sheetnaam+"\" date=\""+ CalcLib.invullenTijdEnDatum("##YY/##MM/##DD\" time=\"##hh:##mm:##ss\"") + " version=\""+Settings.PsxCadVersie+"\">");
		XMLfile.newLine();
	}

	/**
	 * Schrijven van diverse parameters die van belang zijn voor het scherm/sheet zelf.
	 * 		id
	 * 		x-size
	 * 		y-size
	 * 		background-color
	 * 		no_symbols
	 * 
	 * @param XMLfile
	 * @param alleVektFileInfo
	 * @throws IOException
	 */
	private static void maakXML_sheetParameters(BufferedWriter XMLfile,List<Object[]> alleVektFileInfo) throws IOException
	{
		Tabs(XMLfile,1);
		XMLfile.write("<sheet_parameters>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		// All sheet values are read from the drawing part held by Program.tekenProgramma, so the
		// export reflects whatever sheet is active at call time, not anything passed in.
		XMLfile.write("<id>" + Program.tekenProgramma.tekenGedeelte.ID_sheet + "</id>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<x_size>" + Program.tekenProgramma.tekenGedeelte.X_size_Paneel + "</x_size>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<y_size>" + Program.tekenProgramma.tekenGedeelte.Y_size_Paneel + "</y_size>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<background_color>" + Program.tekenProgramma.tekenGedeelte.achtergrondKleur + "</background_color>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		// no_symbols is the list size and matches the number of <symbol> blocks written by
		// maakXML_sheetInhoud.
		XMLfile.write("<no_symbols>" + alleVektFileInfo.size() + "</no_symbols>");
		XMLfile.newLine();

		Tabs(XMLfile,1);
		XMLfile.write("</sheet_parameters>");
		XMLfile.newLine();
	}

	/**
	 * Schrijft infomatie naar XML-file over alle symbolen op het scherm.
	 * Ieder symbool wordt overlopen en zijn gerelateerde informatie worden weggeschreven als ruwe XML.
	 * Vanuit de ID_TXT_RT_CMD class wordt in geval van User defined Symbols.(UDS) de benaming en de toegewezen navigatietekst weggeschreven.
	 * Gemeenschappelijk voor ieder symbool: symboolnaam,id,z-index,x,y,dx,dy
	 * 
	 * @param XMLfile
	 * @param alleVektFileInfo
	 * @throws IOException
	 */
	private static void maakXML_sheetInhoud(BufferedWriter XMLfile,List<Object[]> alleVektFileInfo) throws IOException
	{
		Tabs(XMLfile,1);
		XMLfile.write("<sheet_content>");
		XMLfile.newLine();

		// The list position becomes the z-index, so the list order is the drawing order. Element 0
		// gets z-index 0.
		for (int i = 0;i < alleVektFileInfo.size();i++)
		{
			Object data[] = alleVektFileInfo.get(i);
			// Each symbol row is positional: index 5 holds the name, 7/9/11/13 hold x/y/dx/dy, 15
			// the id, 17 the optional ID_TXT_RT_CMD, and from 26 onward name/value pairs. A row
			// shorter than 18 entries throws ArrayIndexOutOfBoundsException.
			String symboolNaam = data[5].toString();
			
			// speciaal geval NAVIGATION_RECTANGLE
			if (symboolNaam.toUpperCase().equals("PBS30_NAVKNOPONZICHTBAAR")) symboolNaam = CalcLib.vervangTekstInString(symboolNaam, "PBS30_NAVKNOPONZICHTBAAR", "NAVIGATION_RECTANGLE");
			
			String id_txt = "";
			String rt_nav_atlTxt = "";	// indien type == User defined symbol
			
			// When index 17 is not an ID_TXT_RT_CMD (including null), id_name and
			// PS800xa_symbolName are written empty.
			if (data[17] instanceof ID_TXT_RT_CMD)
			{
				ID_TXT_RT_CMD id_txt_command = (ID_TXT_RT_CMD)data[17];
				id_txt = id_txt_command.geef_id_txt();
				rt_nav_atlTxt = id_txt_command.geef_rt_nav_atl();
			}

			Tabs(XMLfile,2);
			XMLfile.write("<symbol>");
			XMLfile.newLine();

			// algemene informatie (gelijk voor ieder symbool)
			Tabs(XMLfile,3);
			XMLfile.write("<name>" + symboolNaam + "</name>");
					XMLfile.newLine();

			Tabs(XMLfile,3);
			XMLfile.write("<id>" + data[15] + "</id>");
			XMLfile.newLine();

			Tabs(XMLfile,3);
			XMLfile.write("<z-index>" + i + "</z-index>");
			XMLfile.newLine();

			Tabs(XMLfile,3);
			// The id text is wrapped in literal quotes and is not escaped, so quotes or '<' in it
			// end up raw in the XML.
			XMLfile.write("<id_name>\"" + id_txt + "\"</id_name>");
			XMLfile.newLine();

			Tabs(XMLfile,3);
			XMLfile.write("<PS800xa_symbolName>" + rt_nav_atlTxt + "</PS800xa_symbolName>");
			XMLfile.newLine();
			
			Tabs(XMLfile,3);
			XMLfile.write("<x>" + data[7] + "</x>");
			XMLfile.newLine();
			
			Tabs(XMLfile,3);
			XMLfile.write("<y>" + data[9] + "</y>");
			XMLfile.newLine();
			
			Tabs(XMLfile,3);
			XMLfile.write("<dx>" + data[11] + "</dx>");
			XMLfile.newLine();
			
			Tabs(XMLfile,3);
			XMLfile.write("<dy>" + data[13] + "</dy>");
			XMLfile.newLine();
			
			// afhankelijk van symboolType hebben we +- parameters nodig...
			switch (symboolNaam)
			{
				case "800XA_ADVANTPIPE":
				case "800XA_3PIPE":
				case "800XA_2PIPE":
				case "800XA_1PIPE":
				{
					XML_kleurenParam_leidingSymbolen(XMLfile,data);	// kleuren leiding-componenten
					break;
				}
				default:
				{
					XML_Param_defaultSymbols(XMLfile,data);	// standaard parameters controleren en wegschrijven naar XML-file
					break;
				}
			}

			Tabs(XMLfile,2);
			XMLfile.write("</symbol>");
			XMLfile.newLine();
		}

		Tabs(XMLfile,1);
		XMLfile.write("</sheet_content>");
		XMLfile.newLine();
	}

	/**
	 * Schrijven van diverse algemene parameters die van belang zijn voor een simulatie-recording.
	 * 		- project + datum van maken
	 * 		- no_commands
	 *   	- lijst met symboolnamen/benamingen...
	 * 
	 */
	private static void maakXML_generalSIM_RECORDINGParameters(BufferedWriter XMLfile, int commandCounter, String sim_recordPunten[]) throws IOException
	{
		Tabs(XMLfile,1);
		XMLfile.write("<RECORDING_GENERAL_DATA>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<project>" + Program.actieve_projectFile + "</project>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<projectDate>" + Program.actieve_projectFile_date + "</projectDate>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<startTime>" + Program.interneJAVAPLC.SIM_RECORDING_startTime + "</startTime>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<stopTime>" + Program.interneJAVAPLC.SIM_RECORDING_endTime + "</stopTime>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<no_commands>" + commandCounter + "</no_commands>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<MONITORS>");
		XMLfile.newLine();

		for (GraphicsDevice monitor : Program.GS)
		{
			Tabs(XMLfile,3);
			XMLfile.write("<name>" + monitor.getIDstring() + "</name>");
			XMLfile.newLine();

			Rectangle r = monitor.getDefaultConfiguration().getBounds();

			Tabs(XMLfile,3);
			XMLfile.write("<bounds>" + r.x + "|" +  r.y + "|" + r.width + "|" + r.height + "</bounds>");
			XMLfile.newLine();
		}

		Tabs(XMLfile,2);
		XMLfile.write("</MONITORS>");
		XMLfile.newLine();

		Tabs(XMLfile,2);
		XMLfile.write("<SIM_RECORD_BEGIN>");
		XMLfile.newLine();

		// loop met sim_recordPunten...
		for (int i = 0;i < sim_recordPunten.length;i++)
		{
			Tabs(XMLfile,3);
			// Each point gets its own numbered tag, for example <SIM_RECORD_3>
			// Pump1</SIM_RECORD_3>. The space after '>' is removed again by trim() when the file
			// is read back.
			XMLfile.write("<SIM_RECORD_" + i + "> " + sim_recordPunten[i] + "</SIM_RECORD_" + i + ">");
			XMLfile.newLine();
		}

		Tabs(XMLfile,2);
		XMLfile.write("</SIM_RECORD_BEGIN>");
		XMLfile.newLine();

		Tabs(XMLfile,1);
		XMLfile.write("</RECORDING_GENERAL_DATA>");
		XMLfile.newLine();
	}

	/**
	 * Schrijven van Object[][] array om bijhorend te recorden punt, status en simulatietijd.
	 * 		- simulatie tijd
	 * 		- symboolnaam (rechthoek)
	 * 		- object
	 * <command[0]>
	 * 		<simulatietijd>
	 * 		<symboolnaam>
	 *  	<Object>
	 * <command[1]>
	 * 		<simulatietijd>
	 * 		<symboolnaam>
	 *		<Object>
	 */
	private static void maakXML_RECORDING_DATA(BufferedWriter XMLfile,Object simRecordData[][],int commandCounter) throws IOException
	{
		Tabs(XMLfile,1);
		XMLfile.write("<recording_data>");
		XMLfile.newLine();

		for (int i = 0;i < commandCounter;i++)
		{
			// Column 0 must be a Double and column 1 must be non-null, or the cast or toString
			// throws. Column 2 decides which value tag is written below.
			double simTijd = (Double)simRecordData[i][0];
			String symboolNaam = simRecordData[i][1].toString();
			Object status = simRecordData[i][2];

			Tabs(XMLfile,2);
			XMLfile.write("<command"+i+">");
			XMLfile.newLine();

			Tabs(XMLfile,3);
			XMLfile.write("<simTime>" + simTijd + "</simTime>");
			XMLfile.newLine();

			Tabs(XMLfile,3);
			XMLfile.write("<commandTag>" + symboolNaam + "</commandTag>");
			XMLfile.newLine();

			// A status that is not Boolean, Integer, Double or String, including null, writes no
			// value tag. When read back, such a command keeps the status of the previous command.
			if (status instanceof Boolean)
			{
				Tabs(XMLfile,3);
				XMLfile.write("<boolean>" + status + "</boolean>");
				XMLfile.newLine();
			}
			else if (status instanceof Integer)
			{
				Tabs(XMLfile,3);
				XMLfile.write("<integer>" + status + "</integer>");
				XMLfile.newLine();
			}
			
			else if (status instanceof Double)
			{
				Tabs(XMLfile,3);
				XMLfile.write("<double>" + status + "</double>");
				XMLfile.newLine();
			}
			
			else if (status instanceof String)
			{
				Tabs(XMLfile,3);
				XMLfile.write("<string>" + status + "</string>");
				XMLfile.newLine();
			}

			Tabs(XMLfile,2);
			XMLfile.write("</command"+i+">");
			XMLfile.newLine();
		}

		Tabs(XMLfile,1);
		XMLfile.write("</recording_data>");
		XMLfile.newLine();
	}


	/**
	 * Analyseren standaard typicals/parameters rond een gegeven Symbool.
	 * 
	 * @param XMLfile
	 * @param vektFileParam
	 * @throws IOException
	 */
	private static void XML_Param_defaultSymbols(BufferedWriter XMLfile,Object[] vektFileParam) throws IOException
	{
		// loop met steekproef om te analyseren welke variabelen aanwezig zijn.
		for (int param = 26;param < vektFileParam.length;param += 2)
		{
			String componentParam = vektFileParam[param].toString().toUpperCase();
			componentParam = CalcLib.vervangTekstInString(componentParam, " ", "_");	// spaties vervangen door under-scores..

			switch (componentParam)
			{
				case "TYPE":
				{
					// TYPE values other than 0, 1 and 2 write nothing. A non-numeric value throws
					// NumberFormatException.
					int componentParamValue = Integer.parseInt(vektFileParam[param + 1].toString());

					switch (componentParamValue)
					{
						case 0:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<fill_type>\"draw\"</fill_type>");
							XMLfile.newLine();
							break;
						}
						case 1:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<fill_type>\"fill\"</fill_type>");
							XMLfile.newLine();
							break;
						}
						case 2:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<fill_type>\"draw &amp; fill\"</fill_type>");
							XMLfile.newLine();
							break;
						}
					}
					break;
				}

				case "COLOR_X":
				{
					Object componentParamValue = vektFileParam[param + 1];

					// indien parameter als Integer of String voorgelegd wordt, omzetten naar een kleur voor XML
					if (componentParamValue instanceof Integer) componentParamValue = CalcLib.IntToJavaColor((Integer)componentParamValue);
					else if (componentParamValue instanceof String) componentParamValue = CalcLib.IntToJavaColor(Integer.parseInt(componentParamValue.toString()));
					
					Tabs(XMLfile,3);
					XMLfile.write("<fill_color>" + componentParamValue + "</fill_color>");
					XMLfile.newLine();
					break;
				}

				case "COLOR_LX":
				{
					Object componentParamValue = vektFileParam[param + 1];

					// indien parameter als Integer of String voorgelegd wordt, omzetten naar een kleur voor XML
					if (componentParamValue instanceof Integer) componentParamValue = CalcLib.IntToJavaColor((Integer)componentParamValue);
					else if (componentParamValue instanceof String) componentParamValue = CalcLib.IntToJavaColor(Integer.parseInt(componentParamValue.toString()));
					
					Tabs(XMLfile,3);
					XMLfile.write("<line_color>" + componentParamValue + "</line_color>");
					XMLfile.newLine();
					break;
				}

				case "COLOR":
				case "FONT":
				case "FONT_NAME":
				{
					Tabs(XMLfile,3);
					// The tag name is the upper-cased, underscored parameter name lowered again,
					// so "Font Name" becomes <font_name>.
					XMLfile.write("<" + componentParam.toLowerCase() + ">" + vektFileParam[param + 1] + "</" + componentParam.toLowerCase() + ">");
					XMLfile.newLine();
					break;
				}

				case "FONT_SIZE":
				case "FONTSIZE":
				{
					Tabs(XMLfile,3);
					XMLfile.write("<" + componentParam.toLowerCase() + ">" + vektFileParam[param + 1] + "</" + componentParam.toLowerCase() + ">");
					XMLfile.newLine();
					break;
				}

				case "UNIT":
				case "FORMATTER":
				{
					Tabs(XMLfile,3);
					XMLfile.write("<" + componentParam.toLowerCase() + ">" + vektFileParam[param + 1] + "</" + componentParam.toLowerCase() + ">");
					XMLfile.newLine();
					break;
				}

				case "TXT":
				case "TEXT":
				case "TEKST":
				{
					String tempTxt = vektFileParam[param + 1].toString();

					// '&' must be escaped first, otherwise the '&' of every later entity would be
					// escaped again. "<br>" must be replaced before '<' and '>', or it would
					// already be split into &lt;br&gt;.
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "textArray:", "");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "&", "&amp;");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "\"", "&quot;");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "'", "&apos;");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "<br>", "&#13;&#10;");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, "<", "&lt;");
					tempTxt = CalcLib.vervangTekstInString(tempTxt, ">", "&gt;");

					Tabs(XMLfile,3);
					XMLfile.write("<text>\"" + tempTxt + "\"</text>");
					XMLfile.newLine();
					break;
				}

				case "TEXT_FORMAT":
				{
					int componentParamValue = Integer.parseInt(vektFileParam[param + 1].toString());

					// Only the listed codes 0, 2 and 11 to 18 produce a text_format element. Other
					// codes are skipped silently.
					switch (componentParamValue)
					{
						case 0:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"normal\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 2:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"use formatter\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 11:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align x-center\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 12:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align y-center\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 13:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align xy-center\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 14:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align x-center + formatter\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 15:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align y-center + formatter\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 16:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align xy-center + formatter\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 17:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align x-right\"</text_format>");
							XMLfile.newLine();
							break;
						}
						case 18:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<text_format>\"text-align x-right + formatter\"</text_format>");
							XMLfile.newLine();
							break;
						}
					}
					break;
				}

				case "FONT_STYLE":
				{
					int componentParamValue = Integer.parseInt(vektFileParam[param + 1].toString());

					switch (componentParamValue)
					{
						case 0:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<font_style>\"normal\"</font_style>");
							XMLfile.newLine();
							break;
						}
						case 1:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<font_style>\"bold\"</font_style>");
							XMLfile.newLine();
							break;
						}
						case 2:
						{
							Tabs(XMLfile,3);
							XMLfile.write("<font_style>\"italic\"</font_style>");
							XMLfile.newLine();
							break;
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Analyseren parameters rond kleuren bij een leidingsegment.
	 * 		- kleur rand leidingsegment
	 * 		- vulkleur leidingsegment -> vanaf centrum naar buitenkant
	 */
	private static void XML_kleurenParam_leidingSymbolen(BufferedWriter XMLfile,Object[] vektFileParam) throws IOException
	{
		// loop met steekproef om te analyseren welke variabelen aanwezig zijn.
		Tabs(XMLfile,3);
		// Pipes always get a black line color first, ahead of any parameters. Color.toString
		// yields the java.awt.Color[r=..,g=..,b=..] form.
		XMLfile.write("<line_color>" + Color.black + "</line_color>");
		XMLfile.newLine();

		for (int param = 26;param < vektFileParam.length;param += 2)
		{
			String componentParam = vektFileParam[param].toString().toUpperCase();
			componentParam = CalcLib.vervangTekstInString(componentParam, " ", "_");	// spaties vervangen door under-scores..

			switch (componentParam)
			{
				case "PIPE_COLOR":
				{
					// indien parameter as String voorliggt, omzetten wegschrijven naar XML-file
					Object componentParamValue = vektFileParam[param + 1];

					// indien parameter als Integer of String voorgelegd wordt, omzetten naar een kleur voor XML
					if (componentParamValue instanceof Integer) componentParamValue = CalcLib.IntToJavaColor((Integer)componentParamValue);
					else if (componentParamValue instanceof String) componentParamValue = CalcLib.IntToJavaColor(Integer.parseInt(componentParamValue.toString()));
					
					Tabs(XMLfile,3);
					XMLfile.write("<fill_color0>" + componentParamValue + "</fill_color0>");
					XMLfile.newLine();
					break;
				}

				case "MID_COLOR":
				{
					// indien parameter as String voorliggt, omzetten wegschrijven naar XML-file
					Object componentParamValue = vektFileParam[param + 1];

					// indien parameter als Integer of String voorgelegd wordt, omzetten naar een kleur voor XML
					if (componentParamValue instanceof Integer) componentParamValue = CalcLib.IntToJavaColor((Integer)componentParamValue);
					else if (componentParamValue instanceof String) componentParamValue = CalcLib.IntToJavaColor(Integer.parseInt(componentParamValue.toString()));
					
					Tabs(XMLfile,3);
					XMLfile.write("<fill_color1>" + componentParamValue + "</fill_color1>");
					XMLfile.newLine();
					break;
				}
				
				case "ANGLE":
				{
					// indien parameter as String voorliggt, omzetten wegschrijven naar XML-file
					Object componentParamValue = vektFileParam[param + 1];
					// A String angle is written as its parsed value; an Integer angle unchanged.
					if (componentParamValue instanceof String) componentParamValue = Integer.parseInt(componentParamValue.toString());
					
					Tabs(XMLfile,3);
					XMLfile.write("<rotation>" + componentParamValue + "</rotation>");
					XMLfile.newLine();
					break;
				}
			}
		}
	}

	/**
	 * Wegschrijven van een aantal TAB-tekens.
	 *
	 * @param XMLfile controleFile of simulatie-record file 
	 * @param aantal tabs naar het wegschrijven toe..
	 * @throws IOException
	 */
	private static void Tabs(BufferedWriter XMLfile,int aantal) throws IOException
	{
		for (int i = 0;i < aantal;i++)
		{
			XMLfile.write("\t");
		}
	}

	/**
	 * Afsluiten XML-file met standaard einde formattering-file (XML).
	 *
	 * @param XMLfile
	 * @throws IOException
	 */
	private static void maakXML_Einde(BufferedWriter XMLfile) throws IOException
	{
		XMLfile.write("</sheet>");
		XMLfile.newLine();
	}

	/**
	 * Terugvinden van benamingen van te recorden punten voor bestaande XML recording file..
	 * 
	 * @param vektFile
	 * @return sim_record optekeningen
	 */
	public static String[] terugLezenXML_simRecordingFile_init(String vektFile[])
	{
		// Room for 90 points. An index of 90 or higher in the file throws
		// ArrayIndexOutOfBoundsException, and unused slots stay null.
		String sim_record_punten[] = new String[90];	// ruimte reserveren voor 90 te recorden punten
		boolean geziene_SIM_RECORD_BEGIN = false;

		// afwerking/bijwerking van de bestanden..
		for (int i = 0;i < vektFile.length;i++)
		{
			String regel = vektFile[i];

			// controle op eerste file-delen...
			if (!geziene_SIM_RECORD_BEGIN && regel.contains("<SIM_RECORD_BEGIN>"))
			{
				geziene_SIM_RECORD_BEGIN = true;
			}
			else if (regel.contains("<SIM_RECORD_"))
			{
				// volgnummer na "<SIM_RECORD_" en tekst tussen de eerste '>' en de volgende '<'
				String rest = regel.substring(regel.indexOf("<SIM_RECORD_") + 12);
				int index = Integer.parseInt(rest.substring(0,rest.indexOf(">")));
				String waarde = regel.substring(regel.indexOf(">") + 1);
				sim_record_punten[index] = waarde.substring(0,waarde.indexOf("<")).trim();
			}
			// This check runs after the parse, so reading stops at the closing tag. Lines before
			// the begin tag that contain "<SIM_RECORD_" would still be parsed.
			if (regel.contains("</SIM_RECORD_BEGIN>")) break;
		}

		return sim_record_punten;
	}

	/**
	 * Terugvinden van verschillende Objecten en hun status en tijd-tijdstip van een eerder gegenereerde XML Recording Simulatie bestand.
	 * 
	 * @param vektFile huidig xml-bestand dat ingelezen is
	 * @return Object array met per command de simulatietijd, de commandTag en de status
	 */
	public static Object[][] terugLezenXML_simRecordingFile(String vektFile[])
	{
		// Capacity is 10000 commands and overflow throws. Rows after the last command stay null,
		// so the caller must know the count from elsewhere, for example the no_commands tag.
		Object sim_recordData[][] = new Object[10000][3];	// ruimte reserveren voor 10000 commands
		double simulatietijd = -1;
		String symbolNaam = "";
		Object record_status = null;
		int commandCounter = 0;
		boolean geziene_Command_BEGIN = false;

		// afwerking/bijwerking van de bestanden..
		for (int i = 0;i < vektFile.length;i++)
		{
			String regel = vektFile[i];

			// controle op eerste file-delen...
			if (!geziene_Command_BEGIN)
			{
				// Only the tag with the next expected number opens a command, so commands must
				// appear in order 0, 1, 2, and so on. A gap stops all further reading.
				if (regel.contains("<command" + commandCounter + ">"))
				{
					geziene_Command_BEGIN = true;
					continue;
				}
			}
			else
			{
				// verschillende mogelijkheden/commands voor te recorden punt
				if (regel.contains("<simTime>"))
				{
					// 9 is the length of "<simTime>". The value runs up to the first "</" on the
					// same line.
					String value = regel.substring(regel.indexOf("<simTime>") + 9);
					value = value.substring(0,value.indexOf("</"));
					simulatietijd = Double.parseDouble(value);
				}
				else if (regel.contains("<commandTag>"))
				{
					String value = regel.substring(regel.indexOf("<commandTag>") + 12);
					value = value.substring(0,value.indexOf("</"));
					symbolNaam =  value;
				}
				else if (regel.contains("<string>"))
				{
					String value = regel.substring(regel.indexOf("<string>") + 8);
					value = value.substring(0,value.indexOf("</"));
					record_status = value;
				}
				else if (regel.contains("<boolean>"))
				{
					String value = regel.substring(regel.indexOf("<boolean>") + 9);
					value = value.substring(0,value.indexOf("</"));
					boolean booleanValue = Boolean.parseBoolean(value);
					record_status = booleanValue;
				}
				else if (regel.contains("<integer>"))
				{
					String value = regel.substring(regel.indexOf("<integer>") + 9);
					value = value.substring(0,value.indexOf("</"));
					int intValue = Integer.parseInt(value);
					record_status = intValue;
				}
				else if (regel.contains("<double>"))
				{
					String value = regel.substring(regel.indexOf("<double>") + 8);
					value = value.substring(0,value.indexOf("</"));
					double doubleValue = Double.parseDouble(value);
					record_status = doubleValue;
				}
				else if (regel.contains("</command" + commandCounter + ">"))
				{
					// simTime, tag and status are not reset between commands, so a command that
					// lacks one of them inherits the previous command's value.
					sim_recordData[commandCounter][0] = simulatietijd;
					sim_recordData[commandCounter][1] = symbolNaam;
					sim_recordData[commandCounter][2] = record_status;
					commandCounter++;
					geziene_Command_BEGIN = false;
					continue;
				}
			}
		}

		return sim_recordData;		// returneren van Object Array met alle ingelezen info
	}
}
