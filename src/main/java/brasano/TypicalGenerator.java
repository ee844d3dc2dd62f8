/*
 * Turns each logic page marked as a typical page into a symbol in the symbol library. The page's
 * interface symbols set the size and ID layout of a drawn block, and its logic blocks are gathered
 * into one LOGIC_CONTENT holding inputs, outputs, used variables and a generated script.
 * genereerTypicalsVanafLogicaBladen orders the typical pages so that a typical whose symbol
 * appears on another typical's page is built first. For each typical it then builds the graphics,
 * the logic and the library entry in that sequence. When a symbol of the same name already exists,
 * it is renamed with an "OLD_" prefix, the new one is built and swapped in across the project, the
 * old one is deleted, and every logic page using it is resynchronised. All data is shared through
 * static fields of Program (page names, page contents, icon types, the symbol library and its
 * structure list), and typicalBreedtes supplies the widths of existing typical symbols so a
 * regenerated symbol can keep its width.
 */
package brasano;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import program.MainProceduresThread;
import program.Program;

/**
 * Holder of static methods only; every method reads and writes Program's static page and library
 * lists directly rather than data passed in by the caller.
 */
public class TypicalGenerator {
    /**
     * Vertical pitch in pixels for one interface number: an input or output numbered n sits at n *
     * GRID, and the block height is the highest such value, so number 3 gives 72.
     */
    private static final int GRID = 24;

    /**
     * Generates or regenerates a library symbol for each typical page. tm_typicalBreedtes maps an
     * upper-case typical name to the width of its current symbol, as built by typicalBreedtes, and
     * breedteType is the fallback width for any typical not in the map. Processing follows
     * dependency order, so a typical used on another typical's page is already rebuilt when that
     * page is handled.
     */
    public static void genereerTypicalsVanafLogicaBladen(TreeMap<String, Integer> tm_typicalBreedtes, int breedteType) {
        // Bepalen of na het genereren een hernieuwing nodig is
        boolean opnieuwInladen = false;

        // Bepalen volgorde voor verwerking
        ArrayList<typicalParam> typicalsBepalingVolgorde = sortTypicalsOnDependency();

        // Each entry carries the typical's symbol name and the index of its page in
        // Program.lijstVanLogicaNamen; sortTypicalsOnDependency returns only typicals whose
        // dependencies could all be placed, so others are not generated here.
        for (int x = 0; x < typicalsBepalingVolgorde.size(); x++) {
            typicalParam typical = typicalsBepalingVolgorde.get(x);
            Integer i = typical.get_Index();
            String naamTypical = typical.get_nameTypical();

            // The raw page name is passed below as both the first and the last page, so block and
            // logic are built from this single page.
            String naamBlad = Program.lijstVanLogicaNamen[i][0].toString();

            // Bepalen breedte
            Integer breedte = tm_typicalBreedtes.get(naamTypical);
            // Fallback for a typical with no existing symbol yet, or whose name was not found when
            // the width map was built.
            if (breedte == null) breedte = breedteType;

            // hernoemen eventueel symbool
            int SNummer = Program.SNummerSymbool(naamTypical);
            // SNummerSymbool gives a symbol's library index by name; the code treats a negative
            // result as no such symbol. In that case the typical is only generated and added, with
            // no project-wide replacement and no reload.
            if (SNummer < 0) {
                // The prefix naamTypical + "." becomes the ID prefix: interface IDs that start
                // with it lose it, and it is the text of the block's ID label. Example: typical
                // "PUMP" gives prefix "PUMP.".
                genereerTypicalBlokUitLogicaProject(naamBlad, naamBlad, naamTypical, naamTypical + ".", breedte);
            } else {
                // Set as soon as any existing symbol is replaced; it triggers the single reload
                // after the loop.
                opnieuwInladen = true;

                // hernoemen oud symbool
                String batchNaamOld = "OLD_" + naamTypical;
                // A leftover "OLD_" symbol from an earlier run is deleted first so the rename
                // below does not clash with it. The index of the current symbol is looked up again
                // afterwards, since the deletion may change positions in symboolLib.
                if (Program.SNummerSymbool(batchNaamOld) >= 0) {
                    Program.verwijderdSymboolInStructuur(batchNaamOld, 1, -1, 0, true);
                    Program.synchroniserenSheetSymbolenLijstMetSymboolLib(false);
                    SNummer = Program.SNummerSymbool(naamTypical);
                }
                // The old symbol is renamed, not removed, so it is still in the library when its
                // header is read below and when the project's placements are switched to the new
                // symbol.
                Program.hernoemSymboolInSymboolLib(null, naamTypical, batchNaamOld, -1);

                // Typical opnieuw genereren
                genereerTypicalBlokUitLogicaProject(naamBlad, naamBlad, naamTypical, naamTypical + ".", breedte);

                // indexen opvragen
                int SNummerNieuw = Program.SNummerSymbool(naamTypical);
                // o1 is the header row of the old, renamed symbol and o2 that of the new one;
                // cells 11 and 13 of a header hold width and height, as
                // symboolSamenStellenUitLijstVanGebruiker stores them.
                Object[] o1 = Program.symboolLib.get(SNummer)[0];
                Object[] o2 = Program.symboolLib.get(SNummerNieuw)[0];

                // vervangen nieuwe symbool in het project
                GeneralFunctions.replaceSymbolInCompleteProject(SNummerNieuw, o1, (Integer) o2[11], (Integer) o2[13], false, 0, 0, true, false, false);

                // verwijderen oud symbool
                Program.verwijderdSymboolInStructuur(batchNaamOld, 1, -1, 0, true);

                // synchronisatie
                Program.synchroniserenSheetSymbolenLijstMetSymboolLib(false);

                // Controle of op te schonen logische bladen
                for (int y = 0; y < Program.lijstVanLogicaInhoud.size(); y++) {
                    // Every page of the project is checked, not only typical pages, because any
                    // page may place this typical's symbol.
                    List<Object[]> lijstBlad = Program.lijstVanLogicaInhoud.get(y);
                    boolean gebruikt = false;
                    for (int z = 0; z < lijstBlad.size(); z++) {
                        Object[] regelTemp = lijstBlad.get(z);
                        // Matching is by exact symbol name in cell 5; one hit is enough to mark
                        // the whole page for resynchronisation.
                        if (regelTemp[5].toString().equals(naamTypical)) {
                            gebruikt = true;
                            break;
                        }
                    }
                    // indien symbool aanwezig op een van de andere bladen
                    if (gebruikt) {
                        // synchroniseren alle symbolen van Typical op andere logische bladen
                        for (int z = 0; z < lijstBlad.size(); z++) {
                            // Every row on a marked page is refreshed, not just the rows of this
                            // typical, so all placed symbols pick up the current library state.
                            Object[] regel = lijstBlad.get(z);
                            // The row is first aligned with the library by name and then passed
                            // through kopieerSymboolRegel; the returned row replaces the original
                            // in the page list.
                            regel = GeneralFunctions.synchroniseerSymboolNaamMetSymboolLib(regel, true);
                            regel = GeneralFunctions.kopieerSymboolRegel(regel, false);
                            lijstBlad.set(z, regel);
                        }

                        // opnieuw toekennen van de ID's op het logische blad
                        Object[] titelRegel = Program.lijstVanLogicaNamen[y];
                        // Cell 0 of the title row is the page name and cell 5 its icon type; both
                        // are needed to hand out the page's IDs again after its rows were
                        // replaced.
                        String naamBladTemp = titelRegel[0] + "";
                        Integer icontype = (Integer) titelRegel[5];
                        lijstBlad = LogicPageFunctions.ID_symbolenToekennenInLogicaMode(lijstBlad, naamBladTemp, icontype);
                        // The list returned by the ID assignment replaces the page contents, so
                        // later code sees that list rather than the one edited above.
                        Program.lijstVanLogicaInhoud.set(y, lijstBlad);
                    }

                }
            }
        }

        // Aan het eind indien genereerd een hernieuwing uitvoeren
        if (opnieuwInladen) {
            // Constructed once after the loop, and only when at least one existing symbol was
            // replaced; typicals that were only added do not cause this call.
            new MainProceduresThread("", 10, false, false, 4);
        }
    }

    private static void genereerTypicalBlokUitLogicaProject(String naamBlad1, String naamBlad2, String naamTypical, String voorzetsel_blokID, int breedteType) {
        int index1 = -1;
        int index2 = -1;
        List<Object[]> lijstSymbolen = new LinkedList<>();
        int breedteRechthoek = breedteType;

        // volgnummer voor de ID's, opgehoogd per gevonden ingang en uitgang
        int idNummer = 1;

        // hoogte rechthoek = hoogste interface-nummer * GRID
        int hoogteRechthoek = 0;

        String naamBlad = "";
        // Pages are matched here through GeneralFunctions.logicaBladNummer, while
        // genereerTypicalLogicaUitLogicaProject matches raw names. index2 is exclusive, one past
        // the last page. If no page matches, both stay -1 and the scan below runs zero times,
        // giving a 16-pixel-high block with rectangle ID 1.
        for (int i = 0; i < Program.lijstVanLogicaNamen.length; i++) {
            String naamBladTemp = GeneralFunctions.logicaBladNummer(Program.lijstVanLogicaNamen[i][0].toString());

            // Only the first match is kept for each bound, so with duplicate page names the
            // earliest page wins.
            if (index1 == -1 && naamBlad1.equals(naamBladTemp)) {
                index1 = i;
                // naamBlad is the converted name of the first page; it ends up in the popup text
                // of the library header.
                naamBlad = naamBladTemp;
            }
            if (index2 == -1 && naamBlad2.equals(naamBladTemp)) {
                index2 = i + 1;
            }
            if (index1 != -1 && index2 != -1) break;
        }

        List<Object[]> aanmakenRechthoek = new LinkedList<>();

        // zoeken ingangen en uitgangen in logische bladen
        for (int i = index1; i < index2; i++) {
            // Only pages index1 to index2 - 1 are read; with the single-page call from
            // genereerTypicalsVanafLogicaBladen that is exactly the typical's page.
            List<Object[]> lijst = Program.lijstVanLogicaInhoud.get(i);

            for (Object[] regel : lijst) {
                // Upper-casing here makes the FX_IN and FX_OUT tests below case-insensitive.
                String naamSymbool = regel[5].toString().toUpperCase();

                // Rows without an ID command object in cell 17 cannot be interfaces and are
                // skipped before any cast.
                if (!(regel[17] instanceof ID_TXT_RT_CMD)) continue;

                ID_TXT_RT_CMD commando = (ID_TXT_RT_CMD) regel[17];
                String ID_TXT = commando.geef_id_txt();
                if (ID_TXT.startsWith(voorzetsel_blokID)) {
                    ID_TXT = ID_TXT.substring(voorzetsel_blokID.length());
                }
                // The navigation text is upper-cased, so "#input#3" and "#INPUT#3" are both
                // recognised. The tests run in a fixed order (#INPUT# navigation, then FX_IN, then
                // #OUTPUT#, then FX_OUT), so a row matching two tests counts once, under the
                // first.
                String navigatie = commando.geef_rt_nav_atl();
                navigatie = navigatie.toUpperCase();

                // ingang van buitenaf
                if (navigatie.startsWith("#INPUT#")) {
                    // "#INPUT#" is 7 characters, so the rest is the interface number; a
                    // non-numeric rest makes Integer.parseInt throw NumberFormatException, which
                    // ends the whole generation.
                    int nummer = Integer.parseInt(navigatie.substring(7));
                    // idNummer counts interfaces: after a page with three inputs and two outputs
                    // it is 6, which becomes the rectangle's ID below.
                    idNummer++;
                    // The height grows to the lowest interface: numbers 1, 2 and 5 give max(24,
                    // 48, 120) = 120.
                    hoogteRechthoek = Math.max(hoogteRechthoek, nummer * GRID);
                } else if (naamSymbool.equals("FX_IN")) {
                    // bepalen interne nummer
                    Object[][] interneVar = ((LOGIC_CONTENT) regel[21]).geefInterneVars();
                    // FX_IN carries its interface number as text in cell 3 of its first internal
                    // variable; with no internal variables the symbol neither counts nor changes
                    // the height.
                    if (interneVar != null && interneVar.length >= 1) {
                        int nummer = Integer.parseInt(interneVar[0][3].toString());
                        idNummer++;
                        hoogteRechthoek = Math.max(hoogteRechthoek, nummer * GRID);
                    }
                }

                // uitgang naar buitenaf
                else if (navigatie.startsWith("#OUTPUT#")) {
                    // "#OUTPUT#" is 8 characters, one more than "#INPUT#", hence the different
                    // offset.
                    int nummer = Integer.parseInt(navigatie.substring(8));
                    idNummer++;
                    hoogteRechthoek = Math.max(hoogteRechthoek, nummer * GRID);
                } // uitgang naar buitenaf
                else if (naamSymbool.equals("FX_OUT")) {
                    // bepalen interne nummer
                    Object[][] interneVar = ((LOGIC_CONTENT) regel[21]).geefInterneVars();
                    // Same rule as for FX_IN: the first internal variable, cell 3, holds the
                    // number.
                    if (interneVar != null && interneVar.length >= 1) {
                        int nummer = Integer.parseInt(interneVar[0][3].toString());
                        idNummer++;
                        hoogteRechthoek = Math.max(hoogteRechthoek, nummer * GRID);
                    }
                }
            }
        }

        // plaatsing rechthoek
        aanmakenRechthoek.add(new Object[]{"X", (int) 0});
        // The options list is a sequence of name/value pairs read by
        // aanmakenSymbool_uitLib_viaSymboolOptiesLijst. The rectangle starts at the origin and
        // spans the full width and the interface height plus a 16-pixel header band; height 120
        // gives dY 136.
        aanmakenRechthoek.add(new Object[]{"Y", (int) 0});
        aanmakenRechthoek.add(new Object[]{"dX", (int) (breedteRechthoek)});
        aanmakenRechthoek.add(new Object[]{"dY", (int) (hoogteRechthoek + 16)});
        // The rectangle takes the first ID after the interfaces, and its text ID is "Text_" plus
        // that number, for example "Text_6".
        aanmakenRechthoek.add(new Object[]{"ID", (int) idNummer});
        String ltID = "Text_" + idNummer;
        ID_TXT_RT_CMD cmd = new ID_TXT_RT_CMD(ltID, "", false, 0, "-", "", false, false, 0, 0);
        aanmakenRechthoek.add(new Object[]{"ID_TXT", cmd});
        aanmakenRechthoek.add(new Object[]{"LC_ID", (String) ltID});
        aanmakenRechthoek.add(new Object[]{"text format", (int) 11});
        aanmakenRechthoek.add(new Object[]{"Color_x", (Color) Color.white});
        aanmakenRechthoek.add(new Object[]{"Color_Lx", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"type", (int) 2});
        lijstSymbolen.add(0, GeneralFunctions.aanmakenSymbool_uitLib_viaSymboolOptiesLijst("RECTANGLE", aanmakenRechthoek));
        // The counter moves on after each created element; in the example it goes from 6 to 7 here
        // and to 8 after the line, although the line itself gets no ID option.
        idNummer++;

        // plaatsen bovenste lijn ID-blok
        aanmakenRechthoek.clear();
        // The same options list is reused and cleared before each element, or options of the
        // previous element would carry over. This line runs at Y = 16, the bottom of the header
        // band, across the full width with dY 0.
        aanmakenRechthoek.add(new Object[]{"X", 0});
        aanmakenRechthoek.add(new Object[]{"Y", (int) 16});
        aanmakenRechthoek.add(new Object[]{"dX", (int) (breedteRechthoek)});
        aanmakenRechthoek.add(new Object[]{"dY", 0});
        aanmakenRechthoek.add(new Object[]{"Color_0", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_x", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_1", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"type", 0});
        lijstSymbolen.add(GeneralFunctions.aanmakenSymbool_uitLib_viaSymboolOptiesLijst("LINE", aanmakenRechthoek));
        idNummer++;

        // plaatsen tekstfragment van het ID-blok
        aanmakenRechthoek.clear();
        // This text is placed at half the block width, 14 pixels above the top edge, and shows the
        // placeholder "$ID_TXT"; its LC_ID is the typical's ID prefix.
        aanmakenRechthoek.add(new Object[]{"X", (int) (breedteRechthoek / 2)});
        aanmakenRechthoek.add(new Object[]{"Y", -14});
        // Both text elements get the same ID number (8 in the example), as the counter is not
        // advanced between them.
        aanmakenRechthoek.add(new Object[]{"ID", (int) idNummer});
        aanmakenRechthoek.add(new Object[]{"ID_TXT", new ID_TXT_RT_CMD("$ID_TXT", "", false, 0, "-", "", false, false, 0, 0)});
        aanmakenRechthoek.add(new Object[]{"LC_ID", (String) voorzetsel_blokID});
        aanmakenRechthoek.add(new Object[]{"Text", "$ID_TXT"});
        aanmakenRechthoek.add(new Object[]{"font size", (int) 12});
        aanmakenRechthoek.add(new Object[]{"font type", (int) 1});
        aanmakenRechthoek.add(new Object[]{"text format", (int) 11});
        aanmakenRechthoek.add(new Object[]{"CV_input_0", (boolean) false});
        aanmakenRechthoek.add(new Object[]{"CV_input_1", (boolean) false});
        aanmakenRechthoek.add(new Object[]{"Color_0", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_x", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_1", (Color) Color.black});
        lijstSymbolen.add(GeneralFunctions.aanmakenSymbool_uitLib_viaSymboolOptiesLijst("TEXT", aanmakenRechthoek));

        // plaatsen ID-blok
        aanmakenRechthoek.clear();
        // The second text sits inside the header band at Y = 2 and shows the ID prefix itself,
        // such as "PUMP.".
        aanmakenRechthoek.add(new Object[]{"X", (int) (breedteRechthoek / 2)});
        aanmakenRechthoek.add(new Object[]{"Y", (int) 2});
        aanmakenRechthoek.add(new Object[]{"ID", (int) idNummer});
        aanmakenRechthoek.add(new Object[]{"ID_TXT", new ID_TXT_RT_CMD(voorzetsel_blokID, "", false, 0, "-", "", false, false, 0, 0)});
        aanmakenRechthoek.add(new Object[]{"LC_ID", (String) voorzetsel_blokID});
        aanmakenRechthoek.add(new Object[]{"Text", (String) voorzetsel_blokID});
        aanmakenRechthoek.add(new Object[]{"font size", (int) 12});
        aanmakenRechthoek.add(new Object[]{"font type", (int) 1});
        aanmakenRechthoek.add(new Object[]{"text format", (int) 11});
        aanmakenRechthoek.add(new Object[]{"CV_input_0", (boolean) false});
        aanmakenRechthoek.add(new Object[]{"CV_input_1", (boolean) false});
        aanmakenRechthoek.add(new Object[]{"Color_0", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_x", (Color) Color.black});
        aanmakenRechthoek.add(new Object[]{"Color_1", (Color) Color.black});
        lijstSymbolen.add(GeneralFunctions.aanmakenSymbool_uitLib_viaSymboolOptiesLijst("TEXT", aanmakenRechthoek));

        // toevoegen automatisch gegenereerd logica-element
        Object[] tempR = InitLib.maakBasisSymbool_LC_AUTOGEN();
        tempR[6] = Color.black;
        // The list now holds rectangle, line, two texts and the logic element. The call below
        // passes the height including the 16-pixel header and builds the logic with the ID prefix
        // as its third argument.
        lijstSymbolen.add(tempR);

        // samenstellen symbool op basis van lijst symbolen en naam
        symboolSamenStellenUitLijstVanGebruiker(lijstSymbolen, naamTypical, breedteRechthoek, hoogteRechthoek + 16, genereerTypicalLogicaUitLogicaProject(naamBlad1, naamBlad2, voorzetsel_blokID), naamBlad);
    }


    /**
     * Adds a library symbol named naamTypical under a "Generated Typicals" group and fills it with
     * the generated graphics and logic. lijstSymbolen must hold the graphic elements followed by
     * exactly one final element, which becomes the symbol's last row as it is. breedte and hoogte
     * are stored as absolute values, and typical is the page name used in the popup text. When
     * adding the structure entry fails, the library is not changed.
     */
    private static void symboolSamenStellenUitLijstVanGebruiker(List<Object[]> lijstSymbolen, String naamTypical, int breedte, int hoogte, LOGIC_CONTENT logica, String typical) {

        // controle of structuur aanwezig is
        boolean menuStructuurAanwezig = false;
        // The group is found by a case-insensitive substring test, so any structure entry
        // containing "GENERATED TYPICALS" counts and no second group is added.
        for (String temp : Program.symboolLibStructuur) {
            if (temp != null && !temp.isEmpty()) {
                if (temp.toUpperCase().contains("GENERATED TYPICALS")) {
                    menuStructuurAanwezig = true;
                    break;
                }
            }
        }

        // hoofdgroep aanmaken
        if (!menuStructuurAanwezig) Program.toevoegenSymboolInStructuur(null, "Generated Typicals", 1, "", 0, false, false, "", true);

        // The typical goes in at level 2 under the group name at level 1; only a successful add
        // leads to the library being filled below.
        boolean geslaagd = Program.toevoegenSymboolInStructuur(null, naamTypical, 2, "Generated Typicals", 1, false, false, "", true);
        if (geslaagd) {
            // ophalen van het laatst toegevoegde symbool
            Object[][] tab1 = Program.symboolLib.get(Program.symboolLib.size() - 1);

            // One slot for the header plus one per list element: with five elements ref has six
            // rows, ref[1] to ref[4] wrapped graphics and ref[5] the logic element.
            Object[][] ref = new Object[lijstSymbolen.size() + 1][];
            // The header is built from the template through kopieerSymboolRegel; cells 11 and 13
            // then take the size, 17 the ID command, 19 the popup and 21 the logic.
            ref[0] = GeneralFunctions.kopieerSymboolRegel(tab1[0], false);

            ref[0][11] = Math.abs(breedte);
            ref[0][13] = Math.abs(hoogte);
            // instellen identificatienummer
            ref[0][17] = new ID_TXT_RT_CMD("-", "&KEY&248", false, 0, "-", "-", false, false, 0, 0);
            // instellen popup (specifieke lib)
            ref[0][19] = new POPUP_NAMEN("-", "TYPICAL#" + typical + "#", "-", "-", "-", "-");
            // The logic built from the page sits in cell 21 of the header, the same cell page rows
            // use for their LOGIC_CONTENT.
            ref[0][21] = logica;

            // kopiëren van alle overige elementen
            for (int i = 0; i < lijstSymbolen.size() - 1; i++) {
                // Each element except the last becomes a two-cell row {14, element}; the last one
                // is handled after the loop.
                Object[] temp = lijstSymbolen.get(i);
                temp = GeneralFunctions.kopieerSymboolRegel(temp, false);

                ref[i + 1] = new Object[2];
                ref[i + 1][0] = 14;
                ref[i + 1][1] = temp;
            }

            ref[lijstSymbolen.size()] = GeneralFunctions.kopieerSymboolRegel(lijstSymbolen.get(lijstSymbolen.size() - 1), false);

            // The filled entry is set at the same index as the freshly added one, so the index
            // SNummerSymbool reports for this name stays the same.
            Program.symboolLib.set(Program.symboolLib.size() - 1, ref);
            Program.maak_binaireTree_CV_VAR_voor_Runtime();
            // vernieuwen tekenprogramma en benodigdheden van dien
            Program.tekenProgramma.programmaActief();
        }
    }

    /**
     * Builds a typical's LOGIC_CONTENT from its pages. Rows marked as inputs become input
     * definitions of 7 cells, output markers become output definitions of 5 cells, and every other
     * logic block adds its inputs, outputs and internal variables as used variables of 4 cells.
     * The lists are then cleared of duplicates and of names already used as interfaces, sorted,
     * and combined with the script from verwerkenVanDeLogicaBladenTotScript. The third parameter,
     * despite its name, receives the ID prefix from the caller, such as "PUMP."; it is stripped
     * from names and becomes the LOGIC_CONTENT ID.
     */
    private static LOGIC_CONTENT genereerTypicalLogicaUitLogicaProject(String naamBlad1, String naamBlad2, String naamTypical) {
        int index1 = -1;
        int index2 = -1;
        List<Object[]> ingangen = new LinkedList<>();
        List<Object[]> uitgangen = new LinkedList<>();
        List<Object[]> gebruiktIn = new LinkedList<>();

        // Opzoeken van logische bladen
        for (int i = 0; i < Program.lijstVanLogicaNamen.length; i++) {
            // Unlike the block builder, pages are matched here on their raw names, the form
            // genereerTypicalsVanafLogicaBladen passes.
            String naamBladTemp = Program.lijstVanLogicaNamen[i][0].toString();

            if (index1 == -1 && naamBlad1.equals(naamBladTemp)) {
                index1 = i;
            }
            if (index2 == -1 && naamBlad2.equals(naamBladTemp)) {
                index2 = i + 1;
            }
            if (index1 != -1 && index2 != -1) break;
        }


        // opzoeken ingangen en uitgangen
        for (int i = index1; i < index2; i++) {
            List<Object[]> lijst = Program.lijstVanLogicaInhoud.get(i);

            // The converted page name is used in {ID_NR} expansion, so names made from different
            // pages of the range stay distinct.
            String naamBladSpecifiek = GeneralFunctions.logicaBladNummer(Program.lijstVanLogicaNamen[i][0].toString());

            for (Object[] regel : lijst) {

                String naamSymbool = regel[5].toString().toUpperCase();

                // tekst en signaallijnen worden niet gebruikt
                if (naamSymbool.equals("TEXT") || naamSymbool.equals("SIGNAL_LINE")) continue;

                // Rows need both an ID command in cell 17 and a LOGIC_CONTENT in cell 21; any
                // other row adds nothing.
                if (!(regel[17] instanceof ID_TXT_RT_CMD)) continue;
                ID_TXT_RT_CMD commando = (ID_TXT_RT_CMD) regel[17];
                String ID_TXT = commando.geef_id_txt();

                if (!(regel[21] instanceof LOGIC_CONTENT)) continue;
                LOGIC_CONTENT logica = (LOGIC_CONTENT) regel[21];

                // eliminatie voorzetsel ID_TXT
                if (ID_TXT.startsWith(naamTypical)) ID_TXT = ID_TXT.substring(naamTypical.length());

                // ID_TXT has lost the prefix by now, so "PUMP.START" is stored as "START". The
                // branches below follow the same order as in the block builder.
                String navigatie = commando.geef_rt_nav_atl();
                navigatie = navigatie.toUpperCase();

                // ingang van buitenaf
                if (navigatie.startsWith("#INPUT#")) {
                    // The input position in pixels: "#INPUT#2" gives 2 * 24 = 48, stored in cell 1
                    // of the input row.
                    int nummer = Integer.parseInt(navigatie.substring(7));
                    nummer = nummer * GRID;

                    // The input marker's first output row is taken as the template for the
                    // typical's input definition.
                    Object[][] matrixIngang = logica.geefUitgangen();
                    Object[] regelInput = new Object[7];

                    if (matrixIngang != null && matrixIngang[0] != null) {

                        // index van het laatste gevulde element
                        int laatsteIndex = 0;
                        // Finds the last non-null cell before the first null: for a row {A, 1, k,
                        // x, null, ...} laatsteIndex is 3 and four cells are copied; a row whose
                        // cell 0 is null still gives laatsteIndex 0 and one copied cell.
                        for (int j = 0; j < matrixIngang[0].length && matrixIngang[0][j] != null; j++) {
                            laatsteIndex = j;
                        }
                        // Every element up to and including the last non-null one is copied:
                        // laatsteIndex is the index of the last filled cell, so the length is
                        // laatsteIndex + 1, kept within the size of regelInput.
                        System.arraycopy(matrixIngang[0], 0, regelInput, 0, Math.min(laatsteIndex + 1, regelInput.length));
                        // A new INT_KEUZE with the same value and label replaces the page's
                        // instance, so the typical's definition does not hold the object used by
                        // the page symbol.
                        if (regelInput[2] instanceof INT_KEUZE) {
                            INT_KEUZE keuze = (INT_KEUZE) regelInput[2];
                            keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                            regelInput[2] = keuze;
                        }

                        // instellen juiste naam en locatie
                        regelInput[0] = ID_TXT;
                        // Name and position override whatever the template row held in cells 0 and
                        // 1.
                        regelInput[1] = nummer;

                        ingangen.add(regelInput);
                    }
                } // ingang via FX_IN
                else if (naamSymbool.equals("FX_IN")) {
                    // bepalen interne nummer
                    Object[][] interneVar = logica.geefInterneVars();

                    if (interneVar != null && interneVar.length >= 1) {
                        // Cell 3 of internal variable 0 holds the interface number as text, as in
                        // the block builder, so an FX_IN gets the same pixel position as the
                        // height calculation assumed.
                        int nummer = Integer.parseInt(interneVar[0][3].toString());
                        nummer = nummer * GRID;

                        Object[][] matrixIngang = logica.geefUitgangen();
                        Object[] regelInput = new Object[7];
                        if (matrixIngang != null && matrixIngang[0] != null) {
                            // index van het laatste gevulde element
                            int laatsteIndex = 0;
                            for (int j = 0; j < matrixIngang[0].length && matrixIngang[0][j] != null; j++) {
                                laatsteIndex = j;
                            }
                            System.arraycopy(matrixIngang[0], 0, regelInput, 0, Math.min(laatsteIndex + 1, regelInput.length));
                            if (regelInput[2] instanceof INT_KEUZE) {
                                INT_KEUZE keuze = (INT_KEUZE) regelInput[2];
                                keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                                regelInput[2] = keuze;
                            }

                            // instellen juiste naam en locatie
                            regelInput[0] = ID_TXT;
                            regelInput[1] = nummer;

                            ingangen.add(regelInput);
                        }
                    }
                } // uitgang naar buitenaf
                else if (navigatie.startsWith("#OUTPUT#")) {
                    // Outputs are positioned like inputs: "#OUTPUT#4" gives 96.
                    int nummer = Integer.parseInt(navigatie.substring(8));
                    nummer = nummer * GRID;

                    // Compared case-sensitively on the original name, unlike naamSymbool; an
                    // output marker on a symbol named neither "OUT" nor "IN" adds no output. For
                    // an OUT symbol the first input row is the template.
                    if (regel[5].toString().equals("OUT")) {
                        Object[][] matrixTempIn = logica.geefIngangen();
                        Object[] regelUitgang = new Object[5];
                        // Only the first four cells are copied into a 5-cell row, so cell 4 of an
                        // output definition stays null.
                        System.arraycopy(matrixTempIn[0], 0, regelUitgang, 0, 4);
                        if (regelUitgang[2] instanceof INT_KEUZE) {
                            INT_KEUZE keuze = (INT_KEUZE) regelUitgang[2];
                            keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                            regelUitgang[2] = keuze;
                        }

                        // instellen juiste naam en locatie
                        regelUitgang[0] = ID_TXT;
                        regelUitgang[1] = nummer;

                        uitgangen.add(regelUitgang);
                    } else if (regel[5].toString().equals("IN")) {
                        // For an IN symbol the first output row is used as the template instead.
                        Object[][] matrixTempUit = logica.geefUitgangen();
                        Object[] regelUitgang = new Object[5];
                        System.arraycopy(matrixTempUit[0], 0, regelUitgang, 0, 4);
                        if (regelUitgang[2] instanceof INT_KEUZE) {
                            INT_KEUZE keuze = (INT_KEUZE) regelUitgang[2];
                            keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                            regelUitgang[2] = keuze;
                        }

                        // instellen juiste naam en locatie
                        regelUitgang[0] = ID_TXT;
                        regelUitgang[1] = nummer;

                        uitgangen.add(regelUitgang);
                    }
                } // uitgang via FX_OUT
                else if (naamSymbool.equals("FX_OUT")) {
                    // bepalen interne nummer
                    Object[][] interneVar = logica.geefInterneVars();
                    // FX_OUT takes its number from internal variable 0 like FX_IN, but its
                    // template is its first input row.
                    if (interneVar != null && interneVar.length >= 1) {
                        int nummer = Integer.parseInt(interneVar[0][3].toString());
                        nummer = nummer * GRID;

                        Object[][] matrixTempIngang = logica.geefIngangen();
                        Object[] regelUitgang = new Object[5];
                        System.arraycopy(matrixTempIngang[0], 0, regelUitgang, 0, 4);
                        if (regelUitgang[2] instanceof INT_KEUZE) {
                            INT_KEUZE keuze = (INT_KEUZE) regelUitgang[2];
                            keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                            regelUitgang[2] = keuze;
                        }
                        // instellen juiste naam en locatie
                        regelUitgang[0] = ID_TXT;
                        regelUitgang[1] = nummer;

                        uitgangen.add(regelUitgang);
                    }
                } else {
                    // ingangsvariabelen toevoegen aan gebruikt
                    Object[][] matrix1 = logica.geefIngangen();
                    // Every other logic block: all its inputs, outputs and internal variables go
                    // to gebruiktIn, so they become used variables of the typical rather than
                    // interfaces.
                    if (matrix1 != null) {
                        for (int i1 = 0; i1 < matrix1.length; i1++) {
                            Object[] regelTemp = new Object[4];
                            System.arraycopy(matrix1[i1], 0, regelTemp, 0, 4);
                            if (regelTemp[2] instanceof INT_KEUZE) {
                                INT_KEUZE keuze = (INT_KEUZE) regelTemp[2];
                                keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                                regelTemp[2] = keuze;
                            }
                            // {ID_NR} in a variable name is expanded per block, so two blocks of
                            // the same type give different names; regel[15] is the block number
                            // passed as uniekNummer.
                            String naam = vervangNaam_logicaID_NR(regelTemp[0].toString(), naamTypical, naamBladSpecifiek, naamSymbool, (int) regel[15]);

                            // A variable named "VALUE" becomes the bare block ID; any other name
                            // is appended to it, so block "T1" with variable "_ON" gives "T1_ON".
                            if (naam.equals("VALUE")) regelTemp[0] = ID_TXT;
                            else regelTemp[0] = ID_TXT + naam;

                            // Position 100 is a fixed value for every used variable; only inputs
                            // and outputs carry real positions.
                            regelTemp[1] = 100;
                            gebruiktIn.add(regelTemp);
                        }
                    }

                    // uitgangen van het blok toevoegen aan gebruikt
                    matrix1 = logica.geefUitgangen();
                    if (matrix1 != null) {
                        for (int i1 = 0; i1 < matrix1.length; i1++) {
                            Object[] regelTemp = new Object[4];
                            System.arraycopy(matrix1[i1], 0, regelTemp, 0, 4);
                            if (regelTemp[2] instanceof INT_KEUZE) {
                                INT_KEUZE keuze = (INT_KEUZE) regelTemp[2];
                                keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                                regelTemp[2] = keuze;
                            }
                            // For output names the block ID, not the prefix, is passed as the text
                            // stripped before {ID_NR} is expanded.
                            String naam = vervangNaam_logicaID_NR(regelTemp[0].toString(), ID_TXT, naamBladSpecifiek, naamSymbool, (int) regel[15]);

                            if (naam.equals("VALUE")) regelTemp[0] = ID_TXT;
                            else regelTemp[0] = ID_TXT + naam;

                            regelTemp[1] = 100;
                            gebruiktIn.add(regelTemp);

                        }
                    }

                    // interne variabelen toevoegen aan gebruikt
                    matrix1 = logica.geefInterneVars();
                    if (matrix1 != null) {
                        for (int i1 = 0; i1 < matrix1.length; i1++) {
                            Object[] regelTemp = new Object[4];
                            System.arraycopy(matrix1[i1], 0, regelTemp, 0, 4);
                            if (regelTemp[2] instanceof INT_KEUZE) {
                                INT_KEUZE keuze = (INT_KEUZE) regelTemp[2];
                                keuze = new INT_KEUZE(keuze.geefWaarde_Integer(), keuze.geefBenaming());
                                regelTemp[2] = keuze;
                            }
                            String naam = vervangNaam_logicaID_NR(regelTemp[0].toString(), naamTypical, naamBladSpecifiek, naamSymbool, (int) regel[15]);

                            if (naam.equals("VALUE")) regelTemp[0] = ID_TXT;
                            else regelTemp[0] = ID_TXT + naam;

                            regelTemp[1] = 100;
                            gebruiktIn.add(regelTemp);
                        }
                    }
                }
            }
        }

        // verwijderen overtollige namen in gebruikt
        for (int i = 0; i < gebruiktIn.size(); i++) {
            // Keeps the first row of each name and drops later rows with the same name or named
            // "-". j walks downward, so removing row j never shifts a row still to be checked. A
            // "-" row at position 0 is the only one this pass cannot remove.
            Object[] regel = gebruiktIn.get(i);
            String naam = regel[0].toString();
            for (int j = gebruiktIn.size() - 1; j > i; j--) {
                Object[] regel2 = gebruiktIn.get(j);
                String naam2 = regel2[0].toString();
                if (naam2.equals(naam) || naam2.equals("-")) {
                    gebruiktIn.remove(j);
                }
            }
        }

        // verwijderen namen van ingangen uit gebruikt
        for (int i = 0; i < ingangen.size(); i++) {
            // A name that is already an input of the typical is not kept as a used variable. With
            // at least one input, every "-" row is removed too, since j runs down to 0.
            Object[] regel = ingangen.get(i);
            String naam = regel[0].toString();
            for (int j = gebruiktIn.size() - 1; j >= 0; j--) {
                Object[] regel2 = gebruiktIn.get(j);
                String naam2 = regel2[0].toString();
                if (naam2.equals(naam) || naam2.equals("-")) {
                    gebruiktIn.remove(j);
                }
            }
        }

        // verwijderen namen van uitgangen uit gebruikt
        for (int i = 0; i < uitgangen.size(); i++) {
            // The same removal for names used as outputs.
            Object[] regel = uitgangen.get(i);
            String naam = regel[0].toString();
            for (int j = gebruiktIn.size() - 1; j >= 0; j--) {
                Object[] regel2 = gebruiktIn.get(j);
                String naam2 = regel2[0].toString();
                if (naam2.equals(naam) || naam2.equals("-")) {
                    gebruiktIn.remove(j);
                }
            }
        }

        // verwijderen duplicates ingang
        for (int i = 0; i < ingangen.size(); i++) {
            // Duplicate input names keep only their first row, so two markers with the same ID
            // give a single input.
            Object[] regel = ingangen.get(i);
            String naam = regel[0].toString();
            for (int j = ingangen.size() - 1; j > i; j--) {
                Object[] regel2 = ingangen.get(j);
                String naam2 = regel2[0].toString();
                if (naam2.equals(naam) || naam2.equals("-")) {
                    ingangen.remove(j);
                }
            }
        }

        // verwijderen duplicates uitgang
        for (int i = 0; i < uitgangen.size(); i++) {
            Object[] regel = uitgangen.get(i);
            String naam = regel[0].toString();
            for (int j = uitgangen.size() - 1; j > i; j--) {
                Object[] regel2 = uitgangen.get(j);
                String naam2 = regel2[0].toString();
                if (naam2.equals(naam) || naam2.equals("-")) {
                    uitgangen.remove(j);
                }
            }
        }

        // array aanmaken voor alle ingangen
        Object[][] ref1 = new Object[ingangen.size()][];
        // The lists become arrays because ingangenUitgangenOpVolgordeZetten and LOGIC_CONTENT take
        // Object[][]; the row arrays themselves are the same objects as in the lists.
        for (int i = 0; i < ingangen.size(); i++) {
            ref1[i] = ingangen.get(i);
        }

        // array aanmaken voor alle uitgangen
        Object[][] ref2 = new Object[uitgangen.size()][];
        for (int i = 0; i < uitgangen.size(); i++) {
            ref2[i] = uitgangen.get(i);
        }

        // array aanmaken voor alle gebruikte variabelen
        Object[][] ref3 = new Object[gebruiktIn.size()][];
        for (int i = 0; i < gebruiktIn.size(); i++) {
            ref3[i] = gebruiktIn.get(i);
        }

        // ingangen, uitgangen en gebruikte variabelen op volgorde zetten
        Object[] test = ingangenUitgangenOpVolgordeZetten(ref1, ref2, ref3);

        // The helper returns its three results in one Object[], in the order inputs, outputs, used
        // variables.
        ref1 = (Object[][]) test[0];
        ref2 = (Object[][]) test[1];
        ref3 = (Object[][]) test[2];

        // samenstellen SCRIPT
        String[] lines = verwerkenVanDeLogicaBladenTotScript(index1, index2, naamTypical);

        // The prefix becomes the logic's ID, and the script lines come from the same page range as
        // the definitions.
        LOGIC_CONTENT logica = new LOGIC_CONTENT(naamTypical, ref1, ref2, ref3, lines, null);

        return logica;
    }


    /**
     * Sorts the three definition tables for LOGIC_CONTENT. Inputs and outputs are ordered by their
     * position in cell 1, with numbers padded to five digits so that the string sort follows
     * numeric order; used variables are ordered by name. A null argument is returned as null.
     */
    private static Object[] ingangenUitgangenOpVolgordeZetten(Object[][] ingang1, Object[][] uitgang2, Object[][] gebruikt3) {
        int maxNumber = 0;

        if (ingang1 != null) {
            // lijstTemp holds the sort keys in row order; padded keys are also written into the
            // rows themselves.
            String[] lijstTemp = new String[ingang1.length];
            for (int z = 0; z < lijstTemp.length; z++) {
                // Example: position 72 becomes "00072" and 168 becomes "00168", so "00072" sorts
                // first, whereas "72" would sort after "168".
                String stringTemp = ingang1[z][1].toString();

                int i = stringTemp.length();
                if (stringTemp.contains("..")) i = stringTemp.substring(0, stringTemp.indexOf("..")).length();
                // Values starting with X or Y or containing "..", and numbers longer than five
                // digits, keep their text and sort as plain strings among the padded numbers.
                if (!stringTemp.startsWith("X") && !stringTemp.startsWith("Y") && !stringTemp.contains("..")) {
                    // aanvullen met voorloopnullen tot 5 posities
                    switch (i) {
                        case 5:
                            break;
                        case 4:
                            stringTemp = "0" + stringTemp;
                            break;
                        case 3:
                            stringTemp = "00" + stringTemp;
                            break;
                        case 2:
                            stringTemp = "000" + stringTemp;
                            break;
                        case 1:
                            stringTemp = "0000" + stringTemp;
                            break;
                        default:
                            break;
                    }
                    // The padded value is written back into the row so the matching loop below
                    // compares like with like.
                    ingang1[z][1] = stringTemp;
                    maxNumber = Math.max(maxNumber, Integer.parseInt(stringTemp));
                }
                lijstTemp[z] = stringTemp;
            }
            // opzoeken alle dubblicates
            Object[] gesorteerd = new HashSet<>(Arrays.asList(lijstTemp)).toArray();
            // A HashSet leaves each distinct key once before sorting; the loop below fills ref in
            // that sorted order.
            Arrays.sort(gesorteerd);

            // in de goeie volgorde zetten en voorloopnullen weer verwijderen
            Object[][] ref = new Object[ingang1.length][7];
            // The fresh rows of ref are placeholders; each filled slot is replaced by the original
            // row object, and z counts the filled slots.
            int z = 0;
            for (Object o : gesorteerd) {
                String stringTemp = o.toString();
                for (Object[] regel : ingang1) {
                    if (stringTemp.equals(regel[1].toString())) {
                        ref[z] = regel;
                        // Leading zeros are stripped again, longest run first: "00072" loses "000"
                        // and becomes "72", and "00000" becomes "0". The ".." checks keep a range
                        // such as "0..5" intact.
                        if (stringTemp.startsWith("0000") && !stringTemp.startsWith("0000..")) {
                            stringTemp = stringTemp.substring(4);
                        } else if (stringTemp.startsWith("000") && !stringTemp.startsWith("000..")) {
                            stringTemp = stringTemp.substring(3);
                        } else if (stringTemp.startsWith("00") && !stringTemp.startsWith("00..")) {
                            stringTemp = stringTemp.substring(2);
                        } else if (stringTemp.startsWith("0") && !stringTemp.startsWith("0..")) {
                            stringTemp = stringTemp.substring(1);
                        }
                        // ref[z] is the same array as the input row, so this writes the unpadded
                        // position, now a String, into the caller's row.
                        ref[z][1] = stringTemp;
                        z++;
                    }
                }
            }
            ingang1 = ref;
        }

        // Outputs get the same padding, sorting and stripping as inputs, with rows of five cells
        // instead of seven.
        if (uitgang2 != null) {
            String[] lijstTemp = new String[uitgang2.length];
            for (int z = 0; z < lijstTemp.length; z++) {
                String stringTemp = uitgang2[z][1].toString();

                int i = stringTemp.length();
                if (stringTemp.contains("..")) i = stringTemp.substring(0, stringTemp.indexOf("..")).length();

                if (!stringTemp.startsWith("X") && !stringTemp.startsWith("Y") && !stringTemp.contains("..")) {
                    // aanvullen met voorloopnullen tot 5 posities
                    switch (i) {
                        case 5:
                            break;
                        case 4:
                            stringTemp = "0" + stringTemp;
                            break;
                        case 3:
                            stringTemp = "00" + stringTemp;
                            break;
                        case 2:
                            stringTemp = "000" + stringTemp;
                            break;
                        case 1:
                            stringTemp = "0000" + stringTemp;
                            break;
                        default:
                            break;
                    }
                    uitgang2[z][1] = stringTemp;

                    maxNumber = Math.max(maxNumber, Integer.parseInt(stringTemp));
                }
                lijstTemp[z] = stringTemp;
            }
            // opzoeken alle dubblicates
            Object[] gesorteerd = new HashSet<>(Arrays.asList(lijstTemp)).toArray();
            Arrays.sort(gesorteerd);

            // in de goeie volgorde zetten en voorloopnullen weer verwijderen
            Object[][] ref = new Object[uitgang2.length][5];
            int z = 0;
            for (Object o : gesorteerd) {
                String stringTemp = o.toString();
                for (Object[] regel : uitgang2) {
                    if (stringTemp.equals(regel[1].toString())) {
                        ref[z] = regel;
                        if (stringTemp.startsWith("0000") && !stringTemp.startsWith("0000..")) {
                            stringTemp = stringTemp.substring(4);
                        } else if (stringTemp.startsWith("000") && !stringTemp.startsWith("000..")) {
                            stringTemp = stringTemp.substring(3);
                        } else if (stringTemp.startsWith("00") && !stringTemp.startsWith("00..")) {
                            stringTemp = stringTemp.substring(2);
                        } else if (stringTemp.startsWith("0") && !stringTemp.startsWith("0..")) {
                            stringTemp = stringTemp.substring(1);
                        }
                        ref[z][1] = stringTemp;
                        z++;
                    }
                }
            }
            uitgang2 = ref;
        }

        if (gebruikt3 != null) {
            // Used variables are sorted by their name in cell 0 only, without padding.
            String[] lijstTemp = new String[gebruikt3.length];
            for (int z = 0; z < lijstTemp.length; z++) {
                lijstTemp[z] = gebruikt3[z][0].toString();
            }
            // opzoeken alle dubblicates
            Object[] gesorteerd = new HashSet<>(Arrays.asList(lijstTemp)).toArray();
            Arrays.sort(gesorteerd);

            // in de goeie volgorde zetten
            Object[][] ref = new Object[gesorteerd.length][5];
            for (Object[] o : gebruikt3) {
                String stringTemp = o[0].toString();
                int nummerTekstUitDenaamVanRegel = Arrays.binarySearch(gesorteerd, stringTemp);
                ref[nummerTekstUitDenaamVanRegel] = o;
            }

            gebruikt3 = ref;
        }

        return new Object[]{ingang1, uitgang2, gebruikt3};
    }

    /**
     * Vervangt {ID_NR} in de naam door blad, symboolnaam en uniek nummer,
     * na het verwijderen van het voorzetsel naam2.
     */
    private static String vervangNaam_logicaID_NR(String naam1, String naam2, String naamBlad, String naamSymbool, int uniekNummer) {
        String naam = naam1;
        // Names without the placeholder are returned unchanged, case included. With it, the whole
        // name is upper-cased before the prefix test, so naam2 must be upper case to match.
        // Example: "t1.Cmd{ID_NR}" with naam2 "T1.", page "2", symbol "AND" and number 7 gives
        // "CMD[2]AND7".
        if (naam.contains("{ID_NR}")) {
            naam = naam.toUpperCase();

            if (naam.startsWith(naam2)) {
                naam = naam.substring(naam2.length());
            }

            naam = naam.replace("{ID_NR}", "[" + naamBlad + "]" + naamSymbool + uniekNummer);
        }
        return naam;
    }

    /**
     * Builds a typical's script from pages index1 (inclusive) to index2 (exclusive). For each page
     * it writes a header comment, then per symbol any constant assignment, the input wiring
     * assignments and the symbol's own logic lines wrapped in braces. Every $name$ token is
     * rewritten to the typical's variable names with the prefix naamTypical removed. Lines
     * starting with "FUNCTION:" go to sbCallBackFuncties rather than the returned script. The
     * result is the script split into lines.
     */
    private static String[] verwerkenVanDeLogicaBladenTotScript(int index1, int index2, String naamTypical) {
        // samenstellen SCRIPT
        StringBuilder sbScript = new StringBuilder();
        StringBuilder sbCallBackFuncties = new StringBuilder();

        for (int k = index1; k < index2; k++) {
            List<Object[]> lijst = Program.lijstVanLogicaInhoud.get(k);
            String naamBlad = Program.lijstVanLogicaNamen[k][0].toString();

            naamBlad = GeneralFunctions.logicaBladNummer(naamBlad);

            // initiëren van een nieuwe blad_CODE
            sbScript.append("//==========================================\n");
            // Each page is introduced by a comment block such as "//Page = 2" between two
            // "//=====" lines.
            sbScript.append("//Page = " + naamBlad + "\n");
            sbScript.append("//==========================================\n");

            for (Object[] regel : lijst) {

                String naamSymbol = regel[5].toString();

                // Constants become one assignment each: block "K1" whose first output is named
                // "VALUE" with value 5 gives "$K1$ = 5;", and an output named "_SP" gives "$K1_SP$
                // = 5;". These rows are cast without an instanceof check, so a CONST row must
                // carry a LOGIC_CONTENT in cell 21.
                if (naamSymbol.equals("CONST") || naamSymbol.equals("CONSTANT")) {
                    LOGIC_CONTENT logica = (LOGIC_CONTENT) regel[21];
                    String naamBlok = logica.geefID();
                    Object[][] matrixUitgangen = logica.geefUitgangen();

                    String LogicContent = matrixUitgangen[0][0] + "";
                    if (LogicContent.equals("VALUE")) {
                        LogicContent = "";
                    }
                    sbScript.append("$").append(naamBlok).append(LogicContent).append("$ = ").append(matrixUitgangen[0][3]).append(";\n");
                    continue;
                }

                // Signal lines and IN symbols produce no script lines.
                if (naamSymbol.equals("SIGNAL_LINE") || naamSymbol.equals("IN")) continue;

                if (!(regel[21] instanceof LOGIC_CONTENT)) continue;
                LOGIC_CONTENT logica = (LOGIC_CONTENT) regel[21];

                // ophalen ID-naam
                String naamBlok = logica.geefID();
                // bouwen script voor programma
                Object[][] matrixIngangen = logica.geefIngangen();
                Object[][] matrixUitgangen = logica.geefUitgangen();
                Object[][] matrixVars = logica.geefInterneVars();
                String[] lines = logica.geefLogica();

                // verwerking ingangen
                if (matrixIngangen != null) {
                    sbScript.append("// input interface " + naamSymbol + "\n");
                    for (Object[] regelMatrix : matrixIngangen) {
                        // Input wiring writes "$blockvar$=$connected$;" for each input, the left
                        // side built from the block ID and the input name, the right side from
                        // cell 4; both lose the prefix.
                        String naamSource = regelMatrix[0].toString().toUpperCase().trim();
                        if (naamSource.startsWith(naamTypical)) {
                            naamSource = naamSource.substring(naamTypical.length());
                        }

                        String naamDestinatie = "";
                        if (regelMatrix[4] != null) naamDestinatie = regelMatrix[4].toString();
                        if (naamDestinatie.startsWith(naamTypical)) {
                            naamDestinatie = naamDestinatie.substring(naamTypical.length()).trim();
                        }

                        // An input with no cell 4, or an empty one, produces no line.
                        if (!naamDestinatie.isEmpty()) {
                            String ID_TXT = naamBlok;
                            // indien value-X
                            if (naamSource.startsWith("VALUE-X")) {
                                // For "VALUE-X" the block ID is cut at the index
                                // CalcLib.TestOpGetalVanafEind returns for it, and the source name
                                // is appended to the cut ID.
                                String ID_TXTTemp = ID_TXT.substring(0, CalcLib.TestOpGetalVanafEind(ID_TXT));
                                if (ID_TXTTemp.startsWith(naamTypical)) {
                                    ID_TXTTemp = ID_TXTTemp.substring(naamTypical.length());
                                }
                                // A connection written as "!" plus the prefix is negated:
                                // "!PUMP.RUN" becomes "=!$RUN$".
                                if (naamDestinatie.startsWith("!" + naamTypical)) {
                                    naamDestinatie = naamDestinatie.substring(naamTypical.length() + 1).trim();
                                    sbScript.append("$" + ID_TXTTemp + naamSource + "$" + "=" +
                                            "!" + "$" + naamDestinatie + "$" + ";\n");
                                } else {
                                    sbScript.append("$" + ID_TXTTemp + naamSource + "$" + "=" +
                                            "$" + naamDestinatie + "$" + ";\n");
                                }
                            } // indien value-[nummer]
                            else if (naamSource.startsWith("VALUE-")) {
                                // "VALUE-n" drops the last n characters of the block ID: ID "P12"
                                // with "VALUE-2" gives "P", so the line reads
                                // "$PVALUE-2$=$dest$;". A non-numeric n throws
                                // NumberFormatException.
                                int nummer = Integer.parseInt(naamSource.substring(6));
                                String ID_TXTTemp = ID_TXT.substring(0, ID_TXT.length() - nummer);
                                if (ID_TXTTemp.startsWith(naamTypical)) {
                                    ID_TXTTemp = ID_TXTTemp.substring(naamTypical.length());
                                }
                                if (naamDestinatie.startsWith("!" + naamTypical)) {
                                    naamDestinatie = naamDestinatie.substring(naamTypical.length() + 1).trim();
                                    sbScript.append("$" + ID_TXTTemp + naamSource + "$" + "=" +
                                            "!" + "$" + naamDestinatie + "$" + ";\n");
                                } else {
                                    sbScript.append("$" + ID_TXTTemp + naamSource + "$" + "=" +
                                            "$" + naamDestinatie + "$" + ";\n");
                                }
                            } else {
                                // A plain "VALUE" input maps to the block ID itself; {ID_NR} is
                                // expanded from the same parts vervangNaam_logicaID_NR uses: page,
                                // symbol name and regel[15].
                                if (naamSource.equals("VALUE")) naamSource = "";
                                else if (naamSource.contains("{ID_NR}"))
                                    naamSource = naamSource.replace("{ID_NR}", "[" + naamBlad + "]" + naamSymbol + regel[15]);

                                ID_TXT = ID_TXT + naamSource;
                                if (ID_TXT.startsWith(naamTypical)) {
                                    ID_TXT = ID_TXT.substring(naamTypical.length());
                                }
                                if (naamDestinatie.startsWith("!" + naamTypical)) {
                                    naamDestinatie = naamDestinatie.substring(naamTypical.length() + 1).trim();
                                    sbScript.append("$" + ID_TXT + "$" + "=" + "!" + "$" + naamDestinatie + "$" + ";\n");
                                } else {
                                    sbScript.append("$" + ID_TXT + "$" + "=" +
                                            "$" + naamDestinatie + "$" + ";\n");
                                }
                            }
                        }
                    }
                }

                // verwerking logica
                if (lines != null && ((lines.length == 1 && !lines[0].trim().isEmpty()) || lines.length > 1)) {
                    // The outer test only looks at the array length; this loop also rejects
                    // several lines that are all blank.
                    boolean gevuld = false;
                    for (String line_temp : lines) {
                        if (!line_temp.trim().isEmpty()) {
                            gevuld = true;
                            break;
                        }
                    }
                    // continue moves on to the next symbol, so a block whose logic is all blank
                    // adds no braces or header.
                    if (!gevuld) continue;

                    // Each block's logic is wrapped in its own braces after a "//+++ Logic script
                    // +++" comment.
                    sbScript.append("//+++ Logic script +++\n");
                    sbScript.append("{\n");
                    // Each line passes, in order, through name qualification, input, output and
                    // internal variable substitution, leftover VALUE-X handling and then the
                    // FUNCTION: split. Qualification runs first, so the JAVA_PLC reference
                    // inserted later for LIMSTATE is not rewritten to "plc.".
                    for (String line : lines) {
                        line = line.trim();
                        if (line.isEmpty()) continue;

                        // vervangen lokale verwijzingen met Statische verwijzing tbv. callback functies
                        line = vervangFunctieNamenMetStatischeVerwijzing(line);

                        // controleren ingangswaarden
                        if (matrixIngangen != null) {
                            for (Object[] regelMatrix : matrixIngangen) {

                                // A name may carry a tail after "##"; the part before it picks the
                                // case below, and the tail is appended to the generated name.
                                String naamSourceUiting = regelMatrix[0].toString();
                                if (naamSourceUiting.startsWith(naamTypical))
                                    naamSourceUiting = naamSourceUiting.substring(naamTypical.length());

                                // deel na "##" apart houden
                                String staart_naamSourceUiting_negatief_token = "";
                                if (naamSourceUiting.contains("##")) {
                                    staart_naamSourceUiting_negatief_token = naamSourceUiting.substring(naamSourceUiting.indexOf("##") + 2);
                                    naamSourceUiting = naamSourceUiting.substring(0, naamSourceUiting.indexOf("##"));
                                }

                                // staart_naamSourceUiting keeps the full name, "##" tail included,
                                // so the token matches exactly as it is written in the block's
                                // lines.
                                String staart_naamSourceUiting = regelMatrix[0].toString();
                                if (staart_naamSourceUiting.startsWith(naamTypical)) {
                                    staart_naamSourceUiting = staart_naamSourceUiting.substring(naamTypical.length());
                                }

                                // tokenSource is the name as written in the logic, such as
                                // "$VALUE##N$"; tokenDestination is the "%CTZ%" form, replaced by
                                // the quoted connected name from cell 4.
                                String tokenSource = "$" + staart_naamSourceUiting + "$";
                                String tokenDestination = "$" + naamSourceUiting + "%CTZ%$";

                                String sourceUiting = "$" + naamSourceUiting + "$";
                                String ID_TXT_D = "$" + naamBlok + "$";
                                String ID_TXT;

                                // Cases, tested in order: "VALUE-X", "VALUE-n", a name with
                                // {ID_NR}, any other name, and plain "VALUE". With block "PUMP.M1"
                                // and prefix "PUMP.", "START" gives "$PUMP.M1START$" and then
                                // "$M1START$", while "VALUE" gives "$M1$".
                                if (sourceUiting.startsWith("$VALUE-X$")) {
                                    ID_TXT = ID_TXT_D.substring(0, CalcLib.TestOpGetalVanafEind(ID_TXT_D)) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.startsWith("$" + "VALUE-")) {
                                    // substring(7, length - 1) takes n out of "$VALUE-n$":
                                    // "$VALUE-" is 7 characters and the final "$" is dropped.
                                    int nummer = Integer.parseInt(sourceUiting.substring(7, sourceUiting.length() - 1));
                                    ID_TXT = ID_TXT_D.substring(0, ID_TXT_D.length() - nummer) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.contains("{ID_NR}")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    naamSourceUiting = naamSourceUiting.replace("{ID_NR}", "[" + naamBlad + "]" + naamSymbol + regel[15]);
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }

                                    ID_TXT = "$" + naamBlok + naamSourceUiting + "$";
                                } else if (!sourceUiting.equals("$VALUE$")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }
                                    ID_TXT = "$" + naamBlok + naamSourceUiting + staart_naamSourceUiting_negatief_token + "$";
                                } else {
                                    ID_TXT = "$" + naamBlok + staart_naamSourceUiting_negatief_token + "$";
                                }

                                // Removes the prefix right after an opening "$"; String.replace
                                // acts on every occurrence of "$" + prefix in the token.
                                if (ID_TXT.startsWith("$" + naamTypical)) {
                                    ID_TXT = ID_TXT.replace("$" + naamTypical, "$");
                                }

                                // Every occurrence of the token in the line is replaced; the %CTZ%
                                // form is replaced only when present.
                                line = line.replace(tokenSource, ID_TXT);
                                if (line.contains(tokenDestination)) {
                                    line = line.replace(tokenDestination, "\"" + regelMatrix[4] + "\"");
                                }
                            }
                        }

                        // Controle uitgangswaarden
                        if (matrixUitgangen != null) {
                            // Outputs follow the same cases as inputs but have no %CTZ% form; here
                            // {ID_NR} is expanded after the prefix is stripped, whereas for inputs
                            // it is expanded before.
                            for (Object[] regelMatrix : matrixUitgangen) {
                                String naamSourceUiting = regelMatrix[0].toString();
                                if (naamSourceUiting.startsWith(naamTypical))
                                    naamSourceUiting = naamSourceUiting.substring(naamTypical.length());

                                // deel na "##" apart houden
                                String staart_naamSourceUiting_negatief_token = "";
                                if (naamSourceUiting.contains("##")) {
                                    staart_naamSourceUiting_negatief_token = naamSourceUiting.substring(naamSourceUiting.indexOf("##") + 2);
                                    naamSourceUiting = naamSourceUiting.substring(0, naamSourceUiting.indexOf("##"));
                                }

                                String staart_naamSourceUiting = regelMatrix[0].toString();
                                if (staart_naamSourceUiting.startsWith(naamTypical)) {
                                    staart_naamSourceUiting = staart_naamSourceUiting.substring(naamTypical.length());
                                }

                                String tokenSource = "$" + staart_naamSourceUiting + "$";


                                String sourceUiting = "$" + naamSourceUiting + "$";
                                String ID_TXTD = "$" + naamBlok + "$";
                                String ID_TXT;

                                if (sourceUiting.startsWith("$VALUE-X$")) {
                                    ID_TXT = ID_TXTD.substring(0, CalcLib.TestOpGetalVanafEind(ID_TXTD)) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.startsWith("$" + "VALUE-")) {
                                    int nummer = Integer.parseInt(sourceUiting.substring(7, sourceUiting.length() - 1));
                                    ID_TXT = ID_TXTD.substring(0, ID_TXTD.length() - nummer) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.contains("{ID_NR}")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }
                                    naamSourceUiting = naamSourceUiting.replace("{ID_NR}", "[" + naamBlad + "]" + naamSymbol + regel[15]);

                                    ID_TXT = "$" + naamBlok + naamSourceUiting + "$";
                                } else if (!sourceUiting.equals("$VALUE$")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }
                                    ID_TXT = "$" + naamBlok + naamSourceUiting + staart_naamSourceUiting_negatief_token + "$";
                                } else {
                                    ID_TXT = "$" + naamBlok + staart_naamSourceUiting_negatief_token + "$";
                                }
                                // aanpassen
                                if (ID_TXT.startsWith("$" + naamTypical)) {
                                    ID_TXT = ID_TXT.replace("$" + naamTypical, "$");
                                }
                                line = line.replace(tokenSource, ID_TXT);
                            }
                        }

                        // controle interne variabelen
                        if (matrixVars != null) {
                            // Internal variables follow the same rules as outputs.
                            for (Object[] regelMatrix : matrixVars) {
                                String naamSourceUiting = regelMatrix[0].toString();
                                if (naamSourceUiting.startsWith(naamTypical))
                                    naamSourceUiting = naamSourceUiting.substring(naamTypical.length());

                                // deel na "##" apart houden
                                String staart_naamSourceUiting_negatief_token = "";
                                if (naamSourceUiting.contains("##")) {
                                    staart_naamSourceUiting_negatief_token = naamSourceUiting.substring(naamSourceUiting.indexOf("##") + 2);
                                    naamSourceUiting = naamSourceUiting.substring(0, naamSourceUiting.indexOf("##"));
                                }

                                String staart_naamSourceUiting = regelMatrix[0].toString();
                                if (staart_naamSourceUiting.startsWith(naamTypical)) {
                                    staart_naamSourceUiting = staart_naamSourceUiting.substring(naamTypical.length());
                                }

                                String tokenSource = "$" + staart_naamSourceUiting + "$";

                                String sourceUiting = "$" + naamSourceUiting + "$";
                                String ID_TXTD = "$" + naamBlok + "$";
                                String ID_TXT;

                                if (sourceUiting.startsWith("$VALUE-X$")) {
                                    ID_TXT = ID_TXTD.substring(0, CalcLib.TestOpGetalVanafEind(ID_TXTD)) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.startsWith("$" + "VALUE-")) {
                                    int nummer = Integer.parseInt(sourceUiting.substring(7, sourceUiting.length() - 1));
                                    ID_TXT = ID_TXTD.substring(0, ID_TXTD.length() - nummer) + staart_naamSourceUiting_negatief_token;
                                } else if (sourceUiting.contains("{ID_NR}")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }
                                    naamSourceUiting = naamSourceUiting.replace("{ID_NR}", "[" + naamBlad + "]" + naamSymbol + regel[15]);

                                    ID_TXT = "$" + naamBlok + naamSourceUiting + "$";
                                } else if (!sourceUiting.equals("$VALUE$")) {
                                    naamSourceUiting = regelMatrix[0].toString().toUpperCase();
                                    if (naamSourceUiting.startsWith(naamTypical)) {
                                        naamSourceUiting = naamSourceUiting.substring(naamTypical.length());
                                    }
                                    ID_TXT = "$" + naamBlok + naamSourceUiting + staart_naamSourceUiting_negatief_token + "$";
                                } else {
                                    ID_TXT = "$" + naamBlok + staart_naamSourceUiting_negatief_token + "$";
                                }

                                // aanpassen
                                if (ID_TXT.startsWith("$" + naamTypical)) {
                                    ID_TXT = ID_TXT.replace("$" + naamTypical, "$");
                                }
                                line = line.replace(tokenSource, ID_TXT);
                            }
                        }

                        // vervangen resterende VALUE-X verwijzingen
                        if (line.contains("$VALUE-X##")) {
                            // Any "$VALUE-X##" or "$VALUE-X$" still left is replaced by the block
                            // ID cut at the CalcLib.TestOpGetalVanafEind index, without the
                            // prefix; for the "##" form the rest of the token after "##" stays in
                            // place.
                            String vervangTekst = "$" + naamBlok.substring(0, CalcLib.TestOpGetalVanafEind(naamBlok));
                            if (vervangTekst.startsWith("$" + naamTypical))
                                vervangTekst = vervangTekst.replace("$" + naamTypical, "$");

                            line = line.replace("$VALUE-X##", vervangTekst);
                        }
                        if (line.contains("$VALUE-X$")) {
                            String vervangTekst = "$" + naamBlok.substring(0, CalcLib.TestOpGetalVanafEind(naamBlok)) + "$";
                            if (vervangTekst.startsWith("$" + naamTypical))
                                vervangTekst = vervangTekst.replace("$" + naamTypical, "$");

                            line = line.replace("$VALUE-X$", vervangTekst);
                        }

                        // controle zijn het Functies
                        if (line.startsWith("FUNCTION:")) {
                            // opbouw van hogere funktie
                            String ID_TXT = naamBlok.replace("[", "_").replace("]", "_");
                            // "FUNCTION:" is 9 characters; the rest goes to sbCallBackFuncties,
                            // with LIMSTATE in either case qualified as
                            // "JAVA_PLC.JAVAPLC5.LIMSTATE".
                            line = line.substring(9);
                            line = line.replace("{ID_TXT}", ID_TXT);
                            line = line.replace("LIMSTATE", "JAVA_PLC.JAVAPLC5.LIMSTATE");
                            line = line.replace("limstate", "JAVA_PLC.JAVAPLC5.LIMSTATE");
                            // Lines that still hold %CT% or %CT2% are turned into comments
                            // starting with "//[not connected] ".
                            if (line.contains("%CT%") || line.contains("%CT2%")) {
                                line = "//[not connected] " + line;
                            }
                            sbCallBackFuncties.append(line + "\n");
                        } else {
                            String ID_TXT = naamBlok.replace("[", "_").replace("]", "_");
                            line = line.replace("{ID_TXT}", ID_TXT);
                            if (line.contains("%CT%") || line.contains("%CT2%")) {
                                line = "//[not connected] " + line;
                            }
                            // het reeksnummer moet nog worden aangevuld met de bloknaam
                            if (naamSymbol.equals("T_ADM") && line.startsWith("$")) {
                                // For T_ADM, a line starting with "$n$" where n is an integer gets
                                // the block ID inserted: "$3$ = 1;" in block "ADM1" becomes
                                // "$ADM13$ = 1;". Lines whose first token is not a number stay as
                                // they are.
                                String lineTemp = line.substring(1);
                                lineTemp = lineTemp.substring(0, lineTemp.indexOf("$"));
                                try {
                                    int nummerTemp = Integer.parseInt(lineTemp);
                                    line = line.replace("$" + nummerTemp + "$", "$" + naamBlok + nummerTemp + "$");
                                } catch (java.lang.NumberFormatException e) {
                                }
                            }
                            // Ordinary lines, including those turned into "not connected"
                            // comments, go to the returned script.
                            sbScript.append(line + "\n");
                        }
                    }
                    sbScript.append("}\n");
                }
            }
        }

        // After the whole script is built, every "$!" becomes "!$", so a negation written just
        // inside a token ends up in front of it.
        String lines = sbScript.toString();
        lines = lines.replace("$!", "!$");

        // The text is split on newline characters by CalcLib.JSsplit to give one array element per
        // script line.
        return CalcLib.JSsplit(lines, "\n");
    }

    /**
     * Rewrites short function names in a logic line into fully qualified static references. Each
     * rewrite is guarded by a contains test on the qualified form over the whole line, so a line
     * that already holds the qualified form is left as it is, and running the method twice changes
     * nothing. Matching is by plain substring, so "MAX(" also matches at the end of a longer name
     * such as "XMAX(".
     */
    private static String vervangFunctieNamenMetStatischeVerwijzing(String lijn) {
        // vervangen van eventuele verschillen tussen een FrontPanel en PLC Functie
        if (lijn.contains("JAVA_PLC.")) {
            // "JAVA_PLC." becomes "plc."; this runs before the LIMSTATE rewrite in
            // verwerkenVanDeLogicaBladenTotScript, so that later insertion keeps its "JAVA_PLC."
            // form.
            lijn = CalcLib.vervangTekstInString(lijn, "JAVA_PLC.", "plc.");
        }
        if (lijn.contains("tekenProgramma.statusMeldingenThread")) {
            // statische verwijzing naar program
            lijn = CalcLib.vervangTekstInString(lijn, "tekenProgramma.statusMeldingenThread.", "program.statusMeldingenThread.");
        }
        // References through instance paths are rewritten to package paths, for example
        // "tekenProgramma.hoofdProgramma." becomes "program.Program.".
        if (lijn.contains("tekenProgramma.hoofdProgramma.")) {
            // statische verwijzing naar program.Program
            lijn = CalcLib.vervangTekstInString(lijn, "tekenProgramma.hoofdProgramma.", "program.Program.");
        }
        if (lijn.contains("runTime.RT_hoofdFrame.")) {
            // statische verwijzing naar runtime
            lijn = CalcLib.vervangTekstInString(lijn, "runTime.RT_hoofdFrame.", "runtime.RT_hoofdFrame.");
        }
        if (lijn.contains("brasano.calcLib.")) {
            // kleine correctie
            lijn = CalcLib.vervangTekstInString(lijn, "brasano.calcLib.", "brasano.CalcLib.");
        }
        // Y_Fx and the helpers below are all qualified with "brasano.CalcLib.".
        if (lijn.contains("Y_Fx") && !lijn.contains("brasano.CalcLib.Y_Fx")) {
            lijn = CalcLib.vervangTekstInString(lijn, "Y_Fx", "brasano.CalcLib.Y_Fx");
        }
        // TESTBIT( is mapped to BITS( and must come before the BITS( rule: "TESTBIT(" contains
        // "BITS(", so the other order would give "TESTbrasano.CalcLib.BITS(". After this rewrite
        // the BITS( guard sees the qualified form and skips.
        if (lijn.contains("TESTBIT(") && !lijn.contains("brasano.CalcLib.TESTBIT(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "TESTBIT(", "brasano.CalcLib.BITS(");
        }

        if (lijn.contains("BITS(") && !lijn.contains("brasano.CalcLib.BITS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "BITS(", "brasano.CalcLib.BITS(");
        }
        if (lijn.contains("MAX(") && !lijn.contains("brasano.CalcLib.MAX(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "MAX(", "brasano.CalcLib.MAX(");
        }
        if (lijn.contains("MIN(") && !lijn.contains("brasano.CalcLib.MIN(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "MIN(", "brasano.CalcLib.MIN(");
        }
        if (lijn.contains("NEG(") && !lijn.contains("brasano.CalcLib.NEG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "NEG(", "brasano.CalcLib.NEG(");
        }
        if (lijn.contains("COUNT_BOOLEANS(") && !lijn.contains("brasano.CalcLib.COUNT_BOOLEANS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "COUNT_BOOLEANS(", "brasano.CalcLib.COUNT_BOOLEANS(");
        }
        if (lijn.contains("XOFY(") && !lijn.contains("brasano.CalcLib.XOFY(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "XOFY(", "brasano.CalcLib.XOFY(");
        }
        if (lijn.contains("b2i(") && !lijn.contains("brasano.CalcLib.b2i(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "b2i(", "brasano.CalcLib.b2i(");
        }
        if (lijn.contains("b2r(") && !lijn.contains("brasano.CalcLib.b2r(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "b2r(", "brasano.CalcLib.b2r(");
        }
        if (lijn.contains("i2b(") && !lijn.contains("brasano.CalcLib.i2b(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "i2b(", "brasano.CalcLib.i2b(");
        }
        if (lijn.contains("i2r(") && !lijn.contains("brasano.CalcLib.i2r(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "i2r(", "brasano.CalcLib.i2r(");
        }
        if (lijn.contains("r2b(") && !lijn.contains("brasano.CalcLib.r2b(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "r2b(", "brasano.CalcLib.r2b(");
        }
        if (lijn.contains("r2i(") && !lijn.contains("brasano.CalcLib.r2i(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "r2i(", "brasano.CalcLib.r2i(");
        }

        // andere statische verwijzingen
        if (lijn.contains("steam") && !lijn.contains("plc.PLC." + "steam")) {
            // "steam" and "STEAM" are matched anywhere in the line, also inside longer words.
            lijn = CalcLib.vervangTekstInString(lijn, "steam", "plc.PLC." + "steam");
        }
        if (lijn.contains("STEAM") && !lijn.contains("plc.PLC." + "STEAM")) {
            lijn = CalcLib.vervangTekstInString(lijn, "STEAM", "plc.PLC." + "STEAM");
        }
        if (lijn.contains("delay(") && !lijn.contains("plc.PLC." + "delay(")) {
            // Lower-case delay( is mapped to the upper-case qualified form, so both spellings end
            // up as "plc.PLC.DELAY(".
            lijn = CalcLib.vervangTekstInString(lijn, "delay(", "plc.PLC." + "DELAY(");
        }
        if (lijn.contains("DELAY(") && !lijn.contains("plc.PLC." + "DELAY(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "DELAY(", "plc.PLC." + "DELAY(");
        }
        // [omrekening methodes rookgas]
        if (lijn.contains("trg(") && !lijn.contains("ralnozo.Janef.TRG(")) {
            // Lower- and upper-case spellings of each ralnozo.Janef method end up in the same
            // upper-case qualified form.
            lijn = CalcLib.vervangTekstInString(lijn, "trg(", "ralnozo.Janef.TRG(");
        }
        if (lijn.contains("TRG(") && !lijn.contains("ralnozo.Janef.TRG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "TRG(", "ralnozo.Janef.TRG(");
        }
        if (lijn.contains("hrg(") && !lijn.contains("ralnozo.Janef.HRG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "hrg(", "ralnozo.Janef.HRG(");
        }
        if (lijn.contains("HRG(") && !lijn.contains("ralnozo.Janef.HRG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "HRG(", "ralnozo.Janef.HRG(");
        }
        if (lijn.contains("cprg(") && !lijn.contains("ralnozo.Janef.CPRG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "cprg(", "ralnozo.Janef.CPRG(");
        }
        if (lijn.contains("CPRG(") && !lijn.contains("ralnozo.Janef.CPRG(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "CPRG(", "ralnozo.Janef.CPRG(");
        }
        if (lijn.contains("rho_ralnozo(") && !lijn.contains("ralnozo.Janef.RHO_RALNOZO(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "rho_ralnozo(", "ralnozo.Janef.RHO_RALNOZO(");
        }
        if (lijn.contains("RHO_RALNOZO(") && !lijn.contains("ralnozo.Janef.RHO_RALNOZO(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "RHO_RALNOZO(", "ralnozo.Janef.RHO_RALNOZO(");
        }
        // [omrekening methodes natural gas]
        if (lijn.contains("RHO_GAS(") && !lijn.contains("ralnozo.NaturalGas.RHO_GAS(")) {
            // The ralnozo.NaturalGas methods are only recognised in upper case.
            lijn = CalcLib.vervangTekstInString(lijn, "RHO_GAS(", "ralnozo.NaturalGas.RHO_GAS(");
        }
        if (lijn.contains("LHV_GAS(") && !lijn.contains("ralnozo.NaturalGas.LHV_GAS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "LHV_GAS(", "ralnozo.NaturalGas.LHV_GAS(");
        }
        if (lijn.contains("O2_NEEDED_GAS(") && !lijn.contains("ralnozo.NaturalGas.O2_NEEDED_GAS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "O2_NEEDED_GAS(", "ralnozo.NaturalGas.O2_NEEDED_GAS(");
        }
        if (lijn.contains("CO2_PROD_GAS(") && !lijn.contains("ralnozo.NaturalGas.CO2_PROD_GAS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "CO2_PROD_GAS(", "ralnozo.NaturalGas.CO2_PROD_GAS(");
        }
        if (lijn.contains("H2O_PROD_GAS(") && !lijn.contains("ralnozo.NaturalGas.H2O_PROD_GAS(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "H2O_PROD_GAS(", "ralnozo.NaturalGas.H2O_PROD_GAS(");
        }
        if (lijn.contains("RHO_GAS_MP(") && !lijn.contains("ralnozo.NaturalGas.RHO_GAS_MP(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "RHO_GAS_MP(", "ralnozo.NaturalGas.RHO_GAS_MP(");
        }
        if (lijn.contains("GAS_VP_MP(") && !lijn.contains("ralnozo.NaturalGas.GAS_VP_MP(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "GAS_VP_MP(", "ralnozo.NaturalGas.GAS_VP_MP(");
        }
        if (lijn.contains("GAS_MP_VP(") && !lijn.contains("ralnozo.NaturalGas.GAS_MP_VP(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "GAS_MP_VP(", "ralnozo.NaturalGas.GAS_MP_VP(");
        }
        // overige methodes
        // [op_mode_logic3 controle standaard ingesteld]
        if (lijn.contains("op_mode_logic3(") && !lijn.contains("SCRIPT_op_mode_logic3(") && !lijn.contains("{ID_TXT}op_mode_logic3(") && !lijn.contains("plc.PLC.op_mode_logic3(")) {
            // These rules also skip a line where the call already has "SCRIPT_" or the "{ID_TXT}"
            // placeholder in front; such calls stay unqualified. "op_mode_logic(" does not match
            // inside "op_mode_logic3(", since "(" must follow the name directly.
            lijn = CalcLib.vervangTekstInString(lijn, "op_mode_logic3(", "plc.PLC.op_mode_logic3(");
        }
        // [priority_logic2 controle standaard ingesteld]
        if (lijn.contains("priority_logic2(") && !lijn.contains("SCRIPT_priority_logic2(") && !lijn.contains("{ID_TXT}priority_logic2(") && !lijn.contains("plc.PLC.priority_logic2(")) {
            // priority_logic2(, priority_logic2_shift( and priority_logic( do not occur inside one
            // another, so the order of these three rules does not matter.
            lijn = CalcLib.vervangTekstInString(lijn, "priority_logic2(", "plc.PLC.priority_logic2(");
        }
        // [priority_logic2_shift controle standaard ingesteld]
        if (lijn.contains("priority_logic2_shift(") && !lijn.contains("SCRIPT_priority_logic2_shift(") && !lijn.contains("{ID_TXT}priority_logic2_shift(") && !lijn.contains("plc.PLC.priority_logic2_shift(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "priority_logic2_shift(", "plc.PLC.priority_logic2_shift(");
        }
        // [priority_logic controle standaard ingesteld]
        if (lijn.contains("priority_logic(") && !lijn.contains("SCRIPT_priority_logic(") && !lijn.contains("{ID_TXT}priority_logic(") && !lijn.contains("plc.PLC.priority_logic(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "priority_logic(", "plc.PLC.priority_logic(");
        }
        // [op_mode_logic controle standaard ingesteld]
        if (lijn.contains("op_mode_logic(") && !lijn.contains("SCRIPT_op_mode_logic(") && !lijn.contains("{ID_TXT}op_mode_logic(") && !lijn.contains("plc.PLC.op_mode_logic(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "op_mode_logic(", "plc.PLC.op_mode_logic(");
        }
        // [MIX_AIR controle standaard ingesteld]
        if (lijn.contains("MIX_AIR(") && !lijn.contains("SCRIPT_MIX_AIR(") && !lijn.contains("{ID_TXT}MIX_AIR(") && !lijn.contains("plc.PLC.MIX_AIR(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "MIX_AIR(", "plc.PLC.MIX_AIR(");
        }
        // [MIX_X controle standaard ingesteld]
        if (lijn.contains("MIX_X(") && !lijn.contains("SCRIPT_MIX_X(") && !lijn.contains("{ID_TXT}MIX_X(") && !lijn.contains("plc.PLC.MIX_X(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "MIX_X(", "plc.PLC.MIX_X(");
        }
        // [alfa_ST standaard controle ingesteld]
        if (lijn.contains("alfa_ST(") && !lijn.contains("SCRIPT_alfa_ST(") && !lijn.contains("{ID_TXT}alfa_ST(") && !lijn.contains("plc.PLC.alfa_ST(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "alfa_ST(", "plc.PLC.alfa_ST(");
        }
        // [limitHys controle standaard ingesteld]
        if (lijn.contains("limitHys(") && !lijn.contains("SCRIPT_limitHys(") && !lijn.contains("{ID_TXT}limitHys(") && !lijn.contains("plc.PLC.limitHys(")) {
            lijn = CalcLib.vervangTekstInString(lijn, "limitHys(", "plc.PLC.limitHys(");
        }

        return lijn;
    }

    /**
     * Orders the typical pages so every typical comes after the typicals whose symbols appear on
     * its page. Typical pages have icon type -800, and a typical's name is the upper-cased
     * DESCRIPTION from the database, or "FB" plus the page name when that is null, "-", "--" or
     * blank. Typicals without dependencies come first in page order, then rounds add each typical
     * whose dependencies are all placed, for at most 500 rounds. A typical whose dependencies
     * never all get placed, such as two typicals using each other, is missing from the result.
     */
    private static ArrayList<typicalParam> sortTypicalsOnDependency(){
        ArrayList<typicalParam> typicalList = new ArrayList<>();
        HashMap<String, int[]> typicalMap = new HashMap<>();
        
        // init paren maken
        for(int i=0; i<Program.lijstVanLogicaNamen_iconType.length; i++){
            if(Program.lijstVanLogicaNamen_iconType[i] == -800){
                String typical = Program.lijstVanLogicaNamen[i][0].toString();
                String string2 = "FB" + typical;

                // A null value gives the string "null", which the upper-cased "NULL" test catches.
                Object o = Program.getCelData_PsxCad_DATABASE(typical, "DESCRIPTION");
                String string = (o + "").strip().toUpperCase();
                if(!string.equals("NULL") && !string.equals("-") && !string.equals("--") && !string.isBlank()) string2 = string;

                typicalList.add( new typicalParam(string2, i) );
                // Map value: {page index, position in typicalList}. Two pages with the same name
                // share one key, with the later page's entry winning, while typicalList holds
                // both.
                typicalMap.put(string2, new int[]{i, typicalList.size()-1});
            }
        }
        
        // dependencies vastleggen per typical
        String[] keyList = new String[typicalMap.size()];
        // Dependencies are gathered per map key, so a page whose name entry was overwritten by a
        // later page gets no dependencies recorded.
        keyList = typicalMap.keySet().toArray(keyList);
        for(int i=0; i<keyList.length; i++){
            int[] indices = typicalMap.get(keyList[i]);
            int index = indices[0];
            int indexEdge = indices[1];
            
            List<Object[]> list = (List<Object[]>) Program.lijstVanLogicaInhoud.get(index);
            for(int j=0; j<list.size(); j++){
                Object[] obj = list.get(j);
                // Any symbol on the page whose name is a typical name marks a dependency, and
                // every such occurrence calls add_dependency.
                String naam = obj[5].toString();
                if(typicalMap.containsKey(naam)){
                    typicalParam obj2 = typicalList.get(indexEdge);
                    obj2.add_dependency(naam);
                }
            }
        }
        
        // eerst de typicals zonder dependencies
        ArrayList<typicalParam> sortedList = new ArrayList<>();
        HashMap<String, Object> placedMap = new HashMap<>();
       
        // The first placement: typicals with no dependencies, in page order.
        for(int i=0; i<typicalList.size(); i++){
            typicalParam obj2 = typicalList.get(i);
            if(obj2.numberOfDependencies() == 0){
                sortedList.add(obj2);
                placedMap.put( obj2.get_nameTypical(), 0 );
            }
        }
        
        // in rondes de typicals toevoegen waarvan alle dependencies al geplaatst zijn
        int ronde = 0;
        // One round can place several typicals, including ones depending on typicals placed
        // earlier in the same round; the loop ends when all are placed or after 500 rounds.
        do {
            ronde++;
            for(int i=0; i<typicalList.size(); i++){
                typicalParam obj2 = typicalList.get(i);
                // Typicals without dependencies were placed before the rounds and are skipped.
                if(obj2.numberOfDependencies() == 0) continue;
                
                boolean allPlaced = true;
                List<String> depList = obj2.get_dependency();
                for(int j=0; j<depList.size(); j++){
                    String naam = depList.get(j);
                    // placedMap acts as a set of placed names; one missing dependency is enough to
                    // wait for a later round.
                    if( placedMap.get(naam) == null ){
                        allPlaced = false;
                        break;
                    }
                }
                
                if(allPlaced){
                    // The containsKey check keeps a typical from being added again in later
                    // rounds.
                    if(!placedMap.containsKey(obj2.get_nameTypical())){
                        sortedList.add(obj2);
                        placedMap.put(obj2.get_nameTypical(), 0);
                    }
                }
            }
        } while (sortedList.size() < typicalList.size() && ronde < 500);
    
       return sortedList;
    }
    /** 
     * Breedte van de reeds aanwezige Typical-symbolen per naam
     */
    public static TreeMap<String, Integer> typicalBreedtes(){
       // Keys follow the same naming rule as sortTypicalsOnDependency, so they match the names
       // genereerTypicalsVanafLogicaBladen looks up.
       TreeMap<String, Integer> tm_typicalBreedtes = new TreeMap<>();
       
        for (int i = 0; i < Program.lijstVanLogicaNamen_iconType.length; i++) {
            // Only typical pages, icon type -800, are considered.
            if (Program.lijstVanLogicaNamen_iconType[i] == -800) {
                // ophalen naam Typical vanuit de database
                String naam = ("" + Program.getCelData_PsxCad_DATABASE(Program.lijstVanLogicaNamen[i][0].toString(), "DESCRIPTION")).strip().toUpperCase();
                if (naam.equals("NULL") || naam.equals("-") || naam.equals("--") || naam.isBlank()) naam = "FB" + Program.lijstVanLogicaNamen[i][0].toString();
                // The width is cell 11 of the row getSymbolFromLib returns, the cell where
                // symboolSamenStellenUitLijstVanGebruiker stores it; typicals with no symbol yet
                // are left out and get the caller's default width.
                Object[] regel = GeneralFunctions.getSymbolFromLib(naam);
    
               
                if (regel != null) {
                    // A later page with the same name overwrites the earlier width in the TreeMap.
                    tm_typicalBreedtes.put(naam, (Integer)regel[11]);
                }
            }
    }
    
        return tm_typicalBreedtes;
       
    }
    
    
}
