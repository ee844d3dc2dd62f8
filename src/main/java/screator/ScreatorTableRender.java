/*
 * Renders the cells of a JTable whose rows describe drawing symbols, one row per symbol. Column 0
 * of each row holds an Integer symbol type; together with the column index it picks an HTML
 * tooltip from one of the per-type lookup methods. Values of special types are drawn as a check
 * box, a colour swatch or a one-line text summary. Other values keep the default label, which
 * turns orange in columns 5 and up when the row's name column matches the name given to the
 * constructor. All settings are fixed per instance at construction, so one renderer can serve
 * every cell of a table.
 */
package screator;

import general.Settings;
import general.SettingsLookAndFeel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import brasano.CALC_I;
import brasano.Expressie_module;
import brasano.ID_TXT_RT_CMD;
import brasano.LOGIC_CONTENT;
import brasano.POLYCALC_I;
import brasano.POPUP_NAMEN;
import brasano.SYM_CALC;

/**
 * A single instance is reused for every cell that uses it, so each call to
 * getTableCellRendererComponent resets background, font and foreground before deciding what to
 * return; skipping those resets would let colours from the previously painted cell show in the
 * next one.
 */
public class ScreatorTableRender extends DefaultTableCellRenderer {

  /**
   * Stored trimmed and upper-cased so that the comparison with each row's name is
   * case-insensitive; the row value is only upper-cased, not trimmed, before the comparison.
   */
  private final String symboolNaam;
  /**
   * Turns the name highlight on or off; when false no cell is ever painted orange, whatever the
   * names are.
   */
  private final boolean verkleuren;
  /**
   * Model column index that holds each row's symbol name, read for every cell that reaches the
   * highlight check.
   */
  private final int kolomNR;
  /**
   * Chooses the base background for unselected cells; only the constructor assigns it, so it stays
   * fixed for the renderer's lifetime.
   */
  private boolean Tabel_ReadOnly = false;

  /**
   * The name must be non-null because trim() is called on it directly. For example, naam " pump1 "
   * is stored as "PUMP1", which later matches a row whose name column holds "Pump1" or "PUMP1" but
   * not " pump1 ".
   */
  public ScreatorTableRender(boolean verkleuren, String naam, int kolomNR, boolean roFlag) {
    symboolNaam = naam.trim().toUpperCase();
    this.verkleuren = verkleuren;
    this.kolomNR = kolomNR;
    Tabel_ReadOnly = roFlag;
  }

  /**
   * Dispatches on the runtime class of value in a fixed order: Boolean, Color, then the six
   * application value types, Object[], int[], and finally the plain-value path with the name
   * highlight. The first matching branch returns, so a value that would satisfy two tests is
   * handled by the earlier branch only. Apart from the plain path, every branch builds and returns
   * a fresh component rather than this shared renderer.
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {

    // The superclass configures this renderer itself as a label showing value's text, with
    // selection and focus styling, and returns it; the lines after it overwrite the background,
    // font and foreground, so the superclass colours never survive on the returned component.
    final Component component = super.getTableCellRendererComponent(table, value,
        isSelected, hasFocus, row, column);
    // Read-only tables use the shared look-and-feel colour; editable ones use a light grey with
    // all three RGB channels at 233.
    if (Tabel_ReadOnly) {
      component.setBackground(SettingsLookAndFeel.ReadOnly_bg);
    } else {
      component.setBackground(new Color(233, 233, 233));
    }
    component.setFont(Settings.TABELFONT);
    component.setForeground(Color.black);
    // Column 0 is the symbol type slot; every tooltip lookup depends on it, and it is read from
    // the model using the row index passed in.
    final Object symboolType = table.getModel().getValueAt(row, 0);
    // Empty string is the tooltip when column 0 does not hold an Integer; the lookup below can
    // also return null for unknown types or columns, and Swing treats a null tooltip as none at
    // all.
    String toolTipText = "";
    // The instanceof test also rules out null, so the Integer can be safely unboxed inside the
    // tooltip switch.
    if (symboolType instanceof Integer)
      toolTipText = maakToolTipTekstPerSymboolVeld(
          (Integer) symboolType ,column);
    // Boolean cells get a new centred check box showing the value; it carries the tooltip but
    // neither the table font nor the read-only colour, since it is not the shared renderer.
    if (value instanceof Boolean) {
      final JCheckBox jcb = new JCheckBox();
      jcb.setSelected((Boolean) value);
      jcb.setToolTipText(toolTipText);
      jcb.setHorizontalAlignment(CENTER); //CENTER: 0;  LEFT: 2; RIGHT: 4; LEADING: 10; TRAILING: 11
      // Selected rows use the dark blue (0, 51, 102) that every branch below also uses for
      // selection; setOpaque(true) is needed for the background to be painted at all.
      if (isSelected) {
        jcb.setOpaque(true);
        jcb.setBackground(new Color(0, 51, 102));
      }
      return jcb;
    }
    // Colour cells show no text: the label is made opaque and filled with the cell's own colour,
    // so the value itself is the swatch. Selection does not change its look.
    if (value instanceof Color) {
      final JLabel jLabel = new JLabel();
      jLabel.setBackground((Color) value);
      jLabel.setOpaque(true);
      jLabel.setToolTipText(toolTipText);
      return jLabel;
    }
    // Everything below handles non-null values; a null value skips straight to returning the
    // superclass-configured renderer at the end.
    if (value != null) {
      // Summarises a CALC_I as bracketed "key:value;" pairs. Each getter's result is converted
      // with toString(), so all eight getters must return non-null objects here, or rendering the
      // cell throws.
      if (value instanceof CALC_I) {
        CALC_I objCALC_I = (CALC_I) value;
        StringBuilder sb = new StringBuilder();
        // For a CALC_I of type A and value 5 the text starts "CALC_I[type:A;value:5;", then HL,
        // LL, actual, original, point and offset follow in that order, ending with "]".
        sb.append("CALC_I[type:").append(objCALC_I.geef_type().toString()).append(";");
        sb.append("value:").append(objCALC_I.geef_waarde().toString()).append(";");
        sb.append("HL:").append(objCALC_I.geef_hl().toString()).append(";");
        sb.append("LL:").append(objCALC_I.geef_ll().toString()).append(";");
        sb.append("actual:").append(objCALC_I.geef_x_nu().toString()).append(";");
        sb.append("original:").append(objCALC_I.geef_x_origineel().toString()).append(";");
        sb.append("point:").append(objCALC_I.geef_punt().toString()).append(";");
        sb.append("offset:").append(objCALC_I.geef_offset().toString()).append("]");

        final JLabel jLabel = new JLabel(sb.toString());
        // Same styling rule as every summary branch: a selected row gets an opaque dark-blue label
        // with white text; otherwise only the background is set, and only in read-only mode.
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        // A freshly created JLabel has none of the table styling, so the font and tooltip must be
        // applied here explicitly or the cell would fall back to the default label font.
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;
      }
      // Same layout as the CALC_I summary, except that the single point is replaced by the whole
      // points array, joined with commas.
      if (value instanceof POLYCALC_I) {
        POLYCALC_I objPOLYCALC_I = (POLYCALC_I) value;
        StringBuilder sb = new StringBuilder();
        sb.append("POLYCALC_I[type:").append(objPOLYCALC_I.geef_type().toString()).append(";");
        sb.append("value:").append(objPOLYCALC_I.geef_waarde().toString()).append(";");
        sb.append("HL:").append(objPOLYCALC_I.geef_hl().toString()).append(";");
        sb.append("LL:").append(objPOLYCALC_I.geef_ll().toString()).append(";");
        sb.append("actual:").append(objPOLYCALC_I.geef_x_nu().toString()).append(";");
        sb.append("original:").append(objPOLYCALC_I.geef_x_origineel().toString()).append(";");
        sb.append("points:");
        // The array must be non-null, since its length is read straight away without any null
        // check.
        int[] arrayPunten = objPOLYCALC_I.geef_Arraypunten();
        // An empty array is shown as "0,0;" rather than as an empty entry.
        if (arrayPunten.length < 1) {
          sb.append("0,0").append(";");
        } else {
          // The first element is written without a separator and every later one is preceded by a
          // comma, so {10, 20, 30} becomes "10,20,30", followed by ";".
          StringBuilder sb2 = new StringBuilder();
          sb2.append(arrayPunten[0]);
          for (int j = 1; j < arrayPunten.length; j++) {
            sb2.append(",").append(arrayPunten[j]);
          }
          sb.append(sb2.toString()).append(";");
        }
        sb.append("offset:").append(objPOLYCALC_I.geef_offset().toString()).append("]");

        final JLabel jLabel = new JLabel(sb.toString());
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;
      }
      // Lists ten fields of an ID_TXT_RT_CMD as "key:value;" pairs. The getters are appended
      // directly without toString(), so a null result appears as the text "null" instead of
      // throwing.
      if (value instanceof ID_TXT_RT_CMD) {
        ID_TXT_RT_CMD objID_TXT_RT_CMD = (ID_TXT_RT_CMD) value;
        StringBuilder sb = new StringBuilder();
        sb.append("ID_TXT_RT_CMD[ID_TXT:").append(objID_TXT_RT_CMD.geef_id_txt()).append(";");
        sb.append("ID_TXT2:").append(objID_TXT_RT_CMD.geef_id_txt2()).append(";");
        sb.append("SELECTED:").append(objID_TXT_RT_CMD.geef_geselecteerd()).append(";");
        sb.append("RT_CMD:").append(objID_TXT_RT_CMD.geef_rt_cmd()).append(";");
        sb.append("RT_NAV:").append(objID_TXT_RT_CMD.geef_rt_nav()).append(";");
        sb.append("RT_NAV_ATL:").append(objID_TXT_RT_CMD.geef_rt_nav_atl()).append(";");
        sb.append("RT_CMD11_active:").append(objID_TXT_RT_CMD.geef_rt_cmd11_actief()).append(";");
        sb.append("RT_CMD12_active:").append(objID_TXT_RT_CMD.geef_rt_cmd12_actief()).append(";");
        sb.append("RT_CMD11_init_value:").append(objID_TXT_RT_CMD.geef_rt_cmd11_init_waarde()).append(";");
        sb.append("RT_CMD12_init_value:").append(objID_TXT_RT_CMD.geef_rt_cmd11_init_waarde()).append(";");

        // Same selection and read-only styling as the other summary labels in this method.
        final JLabel jLabel = new JLabel(sb.toString());
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;
      }
      // Lists six name and description fields of a POPUP_NAMEN; like the ID_TXT_RT_CMD branch it
      // appends the getter results directly, so null shows as "null".
      if (value instanceof POPUP_NAMEN) {
        POPUP_NAMEN objPOPUP_NAMEN = (POPUP_NAMEN) value;
        StringBuilder sb = new StringBuilder();
        sb.append("POPUP_NAMEN[name:").append(objPOPUP_NAMEN.geef_popupNaam()).append(";");
        sb.append("autogen.sheetname").append(objPOPUP_NAMEN.geef_autogen_SheetNaam()).append(";");
        sb.append("spec.param").append(objPOPUP_NAMEN.geef_spec_Parameters()).append(";");
        sb.append("pp description").append(objPOPUP_NAMEN.geef_KKS_omschrijving()).append(";");
        sb.append("pp descr.2").append(objPOPUP_NAMEN.geef_KKS_omschrijving2()).append(";");
        sb.append("pp desc.3").append(objPOPUP_NAMEN.geef_KKS_eenheid()).append(";");

        // Selection and read-only styling identical to the other summary branches.
        final JLabel jLabel = new JLabel(sb.toString());
          if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;
      }
      // Only the ID is shown for LOGIC_CONTENT, so there is no StringBuilder; for ID 7 the label
      // reads "LOGIC_CONTENT[ID:7;".
      if (value instanceof LOGIC_CONTENT) {
        LOGIC_CONTENT objLOGIC_CONTENT = (LOGIC_CONTENT) value;

        final JLabel jLabel = new JLabel("LOGIC_CONTENT[ID:"+objLOGIC_CONTENT.geefID()+";");
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        return jLabel;
      }
      // Shows four fields of a SYM_CALC. Only the default value is converted with toString(), so
      // that getter alone must return non-null; the other three may be null and print as "null".
      if (value instanceof SYM_CALC) {
        SYM_CALC obj = (SYM_CALC) value;
        StringBuilder sb = new StringBuilder();
        sb.append("SYM_CALC:").append(obj.geef_DBFString()).append(";");
        sb.append("alt.ID:").append(obj.geef_altKKS()).append(";");
        sb.append("type:").append(obj.geef_TypeGetal()).append(";");
        sb.append("Default value:").append(obj.geef_defaultWaarde().toString()).append(";");

        // Selection and read-only styling match the other summary labels.
        final JLabel jLabel = new JLabel(sb.toString());
          if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;
      }
      // Shows just the expression text of an Expressie_module, prefixed "EXP_MOD:" and followed by
      // ";".
      if (value instanceof Expressie_module) {
        Expressie_module obj = (Expressie_module) value;
        StringBuilder sb = new StringBuilder();
        sb.append("EXP_MOD:").append(obj.geefExpresie()).append(";");
        
        final JLabel jLabel = new JLabel(sb.toString());
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        sb.delete(0, sb.length() - 1);
        return jLabel;        
      }
      // Generic object arrays get a short label built from two of their elements instead of a full
      // dump of their contents.
      if (value instanceof java.lang.Object[]) {
        // Default text is the array's Object.toString(), the JVM's type-name-and-hash form, used
        // whenever the array is too short.
        String lblstr = ((java.lang.Object)value).toString();
        java.lang.Object[] val = (java.lang.Object[])value;
        // Needs at least seven elements; for {a,b,c,"X",e,"Y",g} the label reads "X:Y". An array
        // of exactly six elements keeps the default text, even though indices 3 and 5 exist.
        // Elements 3 and 5 must be non-null.
        if (val.length > 6) {
          lblstr = val[3].toString() + ":" + val[5].toString();
        }
        final JLabel jLabel = new JLabel(lblstr);
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        return jLabel;
      }
      // Primitive int arrays are listed in full, one value after another.
      if (value instanceof int[]) {
        int[] intarray = (int[]) value;
        StringBuilder sb = new StringBuilder();
        sb.append("int[] = ");
        // Every element is followed by a colon, the last one included, so {3, 7} becomes "int[] =
        // 3:7:" and an empty array gives "int[] = ".
        for (int j = 0; j < intarray.length; j++) {
          sb.append(intarray[j]).append(":");
        }
        final JLabel jLabel = new JLabel(sb.toString());
        if (isSelected) {
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
        } else if (Tabel_ReadOnly) {
          jLabel.setBackground(SettingsLookAndFeel.ReadOnly_bg);
        }        
        jLabel.setFont(Settings.TABELFONT);
        jLabel.setToolTipText(toolTipText);
        return jLabel;
      }
      // Any row that reaches this point needs a non-null value in column kolomNR, because
      // toString() is called on it before the comparison. It is upper-cased but not trimmed.
      final String symboolNaamVanRij = table.getModel().getValueAt(row, kolomNR).toString().toUpperCase();
      // Highlighting needs all three conditions together: the view column is 5 or higher,
      // highlighting is on, and the row name equals the stored name. With name "PUMP1", a row
      // named "pump1" turns orange in columns 5 and later but stays grey in columns 0 to 4.
      if (column >= 5 && verkleuren && symboolNaam.equals(symboolNaamVanRij) ) {
        // The highlight wins over selection: a selected matching cell is still drawn orange, with
        // white text and the table's name font.
        component.setBackground(new Color(255, 128, 0));
        component.setForeground(Color.WHITE);
        component.setFont(Settings.TABELFONT_KKS);
        return component; 
      } else {
        // Selected plain cells get a new opaque label in place of the shared renderer, so the
        // dark-blue selection colour shows despite the background that was reset above.
        if (isSelected) {
          final JLabel jLabel = new JLabel(value.toString());
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(0, 51, 102));
          jLabel.setForeground(Color.white);
          jLabel.setFont(Settings.TABELFONT);    
          jLabel.setToolTipText(toolTipText);
          return jLabel;
        } else {
          // Unselected plain cells return the shared renderer with the grey or read-only
          // background and black text set at the start of this method.
          return component;
        }
      }
    } else {
      // For null values the superclass shows an empty label, so the cell carries only the reset
      // background colour.
      return component;
    }
  }

  // symboolType is the value in column 0 of the row; veld is the column being rendered
  private String maakToolTipTekstPerSymboolVeld(Integer symboolType, int veld) {
    final String toolTipText;
    // Unboxes the type and picks the lookup for that symbol kind. Types 8 and 10 share the circle
    // table. No case exists for type 14 or for any value above 16, so those types, like negatives,
    // fall through to the default branch.
    switch (symboolType) {
      case 0:
        toolTipText = lijnKolomTypes(veld);
        break;
      case 1:
        toolTipText = polygonKolomTypes(veld);
        break;
      case 2:
        toolTipText = QcurveKolomTypes(veld);
        break;
      case 3:
        toolTipText = RechthoekKolomTypes(veld);
        break;
      case 4:
        toolTipText = tekstKolomTypes(veld);
        break;
      case 5:
        toolTipText = afbeeldingKolomTypes(veld);
        break;
      case 6:
        toolTipText = rotatieKolomTypes(veld);
        break;
      case 7:
        toolTipText = cirkelBoogKolomTypes(veld);
        break;
      case 8:
        toolTipText = cirkelKolomTypes(veld);
        break;
      case 9:
        toolTipText = STDKolomTypes(veld);
        break;
      case 10:
        toolTipText = cirkelKolomTypes(veld);
        break;
      case 11:
        toolTipText = transformKolomTypes(veld);
        break;
      case 12:
        toolTipText = hScaleKolomTypes(veld);
        break;
      case 13:
        toolTipText = cScaleKolomTypes(veld);
        break;
      // The numbering skips 14: type 15 picks the flip table and type 16 the vertical scale table.
      case 15:
        toolTipText = XYflipTypes(veld);
        break;
      case 16:
        toolTipText = vScaleKolomTypes(veld);
        break;
      // Unknown types yield null, not "", which leaves the cell without any tooltip at all.
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for line symbols, covering columns 1 to 21. Column 0 holds the symbol type and so has
   * no tooltip here, and neither does any column past 21. Each text starts with "<html>", so Swing
   * draws it as HTML: the field name in bold, then the expected value type on the next line.
   */
  private String lijnKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        // Columns 2 to 5 hold the two end points of the line as integer coordinates, start point
        // first.
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        // This flag picks between a plain colour and a gradient; columns 7 to 12 then hold the
        // gradient's two anchor points and their colours, with colour 0 also used as the plain
        // colour.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 7:
        toolTipText = "<html><b>X0 GRP</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>Y0 GRP</b><br>Integer";
        break;
      case 9:
        toolTipText = "<html><b>color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 10:
        toolTipText = "<html><b>X1 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>Y1 GRP</b><br>Integer";
        break;
      case 12:
        toolTipText = "<html><b>color 1</b><br>Integer or Color";
        break;
      case 13:
        // Columns 13 to 19 describe the stroke: end cap, join, miter limit, dash pattern, dash
        // phase, width and line type, each with the type named in its tooltip.
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 15:
        // The range 1.0f to 20.0f is only text shown to the user; nothing in this class checks the
        // entered value.
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 16:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 18:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 19:
        toolTipText = "<html><b>line type</b><br>Integer";
        break;
      case 20:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 21:
        // The alpha range 0.0f to 1.0f is also advisory text and is not enforced by this renderer.
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for polygon symbols, columns 1 to 29. Unlike the line table, columns 2 and 3 expect
   * arrays of X and Y coordinates, and column 4 picks the segment kind used between points.
   */
  private String polygonKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point XX</b><br>Integer[]";
        break;
      case 3:
        toolTipText = "<html><b>start point YY</b><br>Integer[]";
        break;
      case 4:
        // Drawing type values 0, 1 and 2 stand for lineTo, curveTo and quadTo, as listed in the
        // tooltip text itself.
        toolTipText = "<html><b>drawing type</b><br>Integer<br>0=LineTo<br>1=curveTo<br>2=quadTo";
        break;
      case 5:
        toolTipText = "<html><b>closed polygon</b><br>Boolean";
        break;
      case 6:
        // Columns 6 to 20 repeat the line table's colour and stroke layout shifted by none, so a
        // maintainer can compare them column for column; the only difference is that line type is
        // listed as Boolean here.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 7:
        toolTipText = "<html><b>line X0 GRP</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>line Y0 GRP</b><br>Integer";
        break;
      case 9:
        toolTipText = "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 10:
        toolTipText = "<html><b>line X1 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>line Y1 GRP</b><br>Integer";
        break;
      case 12:
        toolTipText = "<html><b>line color 1</b><br>Integer or Color";
        break;
      case 13:
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 15:
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 16:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 18:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 19:
        toolTipText = "<html><b>line type</b><br>Boolean";
        break;
      case 20:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 21:
        // Columns 21 to 27 mirror the line colour group for the fill: a gradient flag, two anchor
        // points and two colours.
        toolTipText = "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 22:
        toolTipText = "<html><b>fill X0 GRP</b><br>Integer";
        break;
      case 23:
        toolTipText = "<html><b>fill Y0 GRP</b><br>Integer";
        break;
      case 24:
        toolTipText = "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 25:
        toolTipText = "<html><b>fill X1 GRP</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>fill Y1 GRP</b><br>Integer";
        break;
      case 27:
        toolTipText = "<html><b>fill color 1</b><br>Integer or Color";
        break;
      case 28:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 29:
        // Lists the polygon type values accepted by the symbol, ending the polygon table at column
        // 29.
        toolTipText = "<html><b>polygon type</b>Integer<br>0 / 1 / 2 / 6 / 7 / 8 / 9";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for quadratic curve symbols, columns 1 to 31. The three points take columns 2 to 7,
   * so every later group sits two columns further right than in the line table.
   */
  private String QcurveKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>mid-point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>mid-point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>end point X2</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>end point Y2</b><br>Integer";
        break;
      case 8:
        // Columns 8 to 14 are the line colour group and 15 to 22 the stroke group, in the same
        // order as the line table.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 9:
        toolTipText = "<html><b>line X0 GRP</b><br>Integer";
        break;
      case 10:
        toolTipText = "<html><b>line Y0 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 12:
        toolTipText = "<html><b>line X1 GRP</b><br>Integer";
        break;
      case 13:
        toolTipText = "<html><b>line Y1 GRP</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>line color 1</b><br>Integer or Color";
        break;
      case 15:
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 16:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 18:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 19:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 20:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 21:
        toolTipText = "<html><b>line type</b><br>Integer";
        break;
      case 22:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 23:
        // Columns 23 to 29 are the fill colour group, followed by alpha at 30 and the curve type
        // at 31.
        toolTipText = "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 24:
        toolTipText = "<html><b>fill X0 GRP</b><br>Integer";
        break;
      case 25:
        toolTipText = "<html><b>fill Y0 GRP</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 27:
        toolTipText = "<html><b>fill X1 GRP</b><br>Integer";
        break;
      case 28:
        toolTipText = "<html><b>fill Y1 GRP</b><br>Integer";
        break;
      case 29:
        toolTipText = "<html><b>fill color 1</b><br>Integer or Color";
        break;
      case 30:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 31:
        toolTipText = "<html><b>quad curve type</b><br>Integer<br>0 / 1 / 2";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for rectangle symbols, columns 1 to 31. Columns 6 and 7 hold the corner rounding
   * sizes; after that the layout matches the quadratic curve table column for column.
   */
  private String RechthoekKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>round square Xr</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>round square Yr</b><br>Integer";
        break;
      case 8:
        // Line colour group at columns 8 to 14, stroke group at 15 to 22, in the shared order.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 9:
        toolTipText = "<html><b>line X0 GRP</b><br>Integer";
        break;
      case 10:
        toolTipText = "<html><b>line Y0 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 12:
        toolTipText = "<html><b>line X1 GRP</b><br>Integer";
        break;
      case 13:
        toolTipText = "<html><b>line Y1 GRP</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>line color 1</b><br>Integer or Color";
        break;
      case 15:
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 16:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 18:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 19:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 20:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 21:
        toolTipText = "<html><b>line type</b><br>Boolean";
        break;
      case 22:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 23:
        // Fill colour group at columns 23 to 29, then alpha at 30 and rectangle type at 31.
        toolTipText = "<html><b>fill color type</b><br>Boolean<br>True=gradient paint";
        break;
      case 24:
        toolTipText = "<html><b>fill X0 GRP</b><br>Integer";
        break;
      case 25:
        toolTipText = "<html><b>fill Y0 GRP</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 27:
        toolTipText = "<html><b>fill X1 GRP</b><br>Integer";
        break;
      case 28:
        toolTipText = "<html><b>fill Y1 GRP</b><br>Integer";
        break;
      case 29:
        toolTipText = "<html><b>fill color 1</b><br>Integer or Color";
        break;
      case 30:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 31:
        toolTipText = "<html><b>rectangle type</b><br>Integer<br>0 / 1 / 2 / 3 / 4 / 5";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for text symbols, columns 1 to 18: position, text, font, formatting, then a colour
   * group without any stroke settings.
   */
  private String tekstKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>text</b><br>String";
        break;
      case 5:
        toolTipText = "<html><b>font name</b><br>String";
        break;
      case 6:
        // Font style codes 0, 1 and 2 are listed in the tooltip; the same three codes appear again
        // in the STD and scale tables below.
        toolTipText = "<html><b>font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 7:
        toolTipText = "<html><b>font size</b><br>Integer";
        break;
      case 8:
        // The tooltip lists the text format codes 0 to 18, including time formats and centred or
        // right-aligned variants, so the user sees every accepted code in one place.
        toolTipText = "<html><b>text format</b><br>Integer<br>0: normal<br>1: special characters<br>" +
            "2: myFormatter<br>3: STD-time<br>4: hh:mm:ss<br>5: mm:ss<br>6: ss<br>7=dd;8=hh;9=mm;10=ss<br>" +
            "11: centr.X;12: centr.Y;13: centr.XY;<br>" +
            "14: centr.X myF;15: centr.Y myF;16: centr.XY myF;<br>" +
            "17: right.X;18:right.X myF;";
        break;
      case 9:
        toolTipText = "<html><b>format pattern</b><br>String";
        break;
      case 10:
        // Columns 10 to 16 form the colour group, with gradient flag, anchor points and two
        // colours, like the line table.
        toolTipText = "<html><b>color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 11:
        toolTipText = "<html><b>X0 GRP</b><br>Integer";
        break;
      case 12:
        toolTipText = "<html><b>Y0 GRP</b><br>Integer";
        break;
      case 13:
        toolTipText = "<html><b>color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 14:
        toolTipText = "<html><b>X1 GRP</b><br>Integer";
        break;
      case 15:
        toolTipText = "<html><b>Y1 GRP</b><br>Integer";
        break;
      case 16:
        toolTipText = "<html><b>color 1</b><br>Integer or Color";
        break;
      case 17:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 18:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for picture symbols, columns 1 to 7: the box corners, the picture file name, and
   * alpha.
   */
  private String afbeeldingKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>file name picture</b><br>String";
        break;
      case 7:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for rotation entries, columns 1 to 7: two points, the rotation amount, and a Boolean
   * direction where true means rotate left.
   */
  private String rotatieKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>rotation</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>rotation type</b><br>Boolean<br>True = rotate left";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for arc symbols, columns 1 to 32. The start and end angles take columns 6 and 7, so
   * the rest of the layout matches the rectangle table up to column 30.
   */
  private String cirkelBoogKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>start angle</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>end angle</b><br>Integer";
        break;
      case 8:
        // Line colour group at columns 8 to 14 and stroke group at 15 to 22.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 9:
        toolTipText = "<html><b>line X0 GRP</b><br>Integer";
        break;
      case 10:
        toolTipText = "<html><b>line Y0 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 12:
        toolTipText = "<html><b>line X1 GRP</b><br>Integer";
        break;
      case 13:
        toolTipText = "<html><b>line Y1 GRP</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>line color 1</b><br>Integer or Color";
        break;
      case 15:
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 16:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 18:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 19:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 20:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 21:
        toolTipText = "<html><b>line type</b><br>Integer";
        break;
      case 22:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 23:
        // Fill colour group at columns 23 to 29, alpha at 30, then arc type at 31.
        toolTipText = "<html><b>fill color type</b><br>Boolean<br>True: =gradient paint";
        break;
      case 24:
        toolTipText = "<html><b>fill X0 GRP</b><br>Integer";
        break;
      case 25:
        toolTipText = "<html><b>fill Y0 GRP</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 27:
        toolTipText = "<html><b>fill X1 GRP</b><br>Integer";
        break;
      case 28:
        toolTipText = "<html><b>fill Y1 GRP</b><br>Integer";
        break;
      case 29:
        toolTipText = "<html><b>fill color 1</b><br>Integer or Color";
        break;
      case 30:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 31:
        toolTipText = "<html><b>arc type</b><br>Integer<br>0 / 1 / 2";
        break;
      case 32:
        // Column 32 is the closure kind, with codes 0, 1 and 2 for chord, open and pie as listed
        // in the text.
        toolTipText = "<html><b>closure type</b><br>0: chord<br>1: open<br>2: pie";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for circle symbols, used for both type 8 and type 10. Columns 4 and 5 hold a width
   * and height (dX, dY) rather than an end point; the colour and stroke groups follow from column
   * 6, as in the line table.
   */
  private String cirkelKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point dX</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point dY</b><br>Integer";
        break;
      case 6:
        // Line colour group at columns 6 to 12 and stroke group at 13 to 20.
        toolTipText = "<html><b>line color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 7:
        toolTipText = "<html><b>line X0 GRP</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>line Y0 GRP</b><br>Integer";
        break;
      case 9:
        toolTipText = "<html><b>line color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 10:
        toolTipText = "<html><b>line X1 GRP</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>line Y1 GRP</b><br>Integer";
        break;
      case 12:
        toolTipText = "<html><b>line color 1</b><br>Integer or Color";
        break;
      case 13:
        toolTipText = "<html><b>end-cap</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>join</b><br>Integer";
        break;
      case 15:
        toolTipText = "<html><b>miter limit</b><br>Float<br>1.0f - 20.0f";
        break;
      case 16:
        toolTipText = "<html><b>dash type</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>dash-phase</b><br>Float";
        break;
      case 18:
        toolTipText = "<html><b>line width</b><br>Float";
        break;
      case 19:
        toolTipText = "<html><b>line type</b><br>Integer";
        break;
      case 20:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      case 21:
        // Fill colour group at columns 21 to 27, then alpha at 28 and circle type at 29.
        toolTipText = "<html><b>fill color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 22:
        toolTipText = "<html><b>fill X0 GRP</b><br>Integer";
        break;
      case 23:
        toolTipText = "<html><b>fill Y0 GRP</b><br>Integer";
        break;
      case 24:
        toolTipText = "<html><b>fill color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 25:
        toolTipText = "<html><b>fill X1 GRP</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>fill Y1 GRP</b><br>Integer";
        break;
      case 27:
        toolTipText = "<html><b>fill color 1</b><br>Integer or Color";
        break;
      case 28:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 29:
        toolTipText = "<html><b>circle type</b><br>Integer<br>0 / 1 / 2";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for STD symbols, columns 1 to 24: box position and size, a font, the step numbers,
   * and then paired colour sets for circle and text.
   */
  private String STDKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point dX</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point dY</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>font name</b><br>String";
        break;
      case 7:
        toolTipText = "<html><b>font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 8:
        toolTipText = "<html><b>font size</b><br>Integer";
        break;
      case 9:
        // Columns 9 to 12 hold the step number and the current, previous and pre-previous step
        // numbers as integers.
        toolTipText = "<html><b>STD_no.</b><br>Integer";
        break;
      case 10:
        toolTipText = "<html><b>current STD no.</b><br>Integer";
        break;
      case 11:
        toolTipText = "<html><b>previous STD no.</b><br>Integer";
        break;
      case 12:
        toolTipText = "<html><b>pre-previous STD no.</b><br>Integer";
        break;
      case 13:
        // Columns 13 to 17 are circle colours for current, previous, pre-previous, error and
        // normal states; columns 18 to 22 repeat the same five states for the text.
        toolTipText = "<html><b>color circle curr.STD no.</b><br>Integer or Color";
        break;
      case 14:
        toolTipText = "<html><b>color circle prev.STD no.</b><br>Integer or Color";
        break;
      case 15:
        toolTipText = "<html><b>color circle pre-prev.STD no.</b><br>Integer or Color";
        break;
      case 16:
        toolTipText = "<html><b>color circle error.STD no.</b><br>Integer or Color";
        break;
      case 17:
        toolTipText = "<html><b>color circle normal</b><br>Integer or Color";
        break;
      case 18:
        toolTipText = "<html><b>color text curr.STD no.</b><br>Integer or Color";
        break;
      case 19:
        toolTipText = "<html><b>color text prev.STD no.</b><br>Integer or Color";
        break;
      case 20:
        toolTipText = "<html><b>color text pre-prev.STD no.</b><br>Integer or Color";
        break;
      case 21:
        toolTipText = "<html><b>color text error.STD no.</b><br>Integer or Color";
        break;
      case 22:
        toolTipText = "<html><b>color text normal</b><br>Integer or Color";
        break;
      case 23:
        // Column 23 is reserved and its tooltip says it has no function; alpha follows at 24.
        toolTipText = "<html><b>spare</b><br>no function";
        break;
      case 24:
        toolTipText = "<html><b>alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for horizontal scales, columns 1 to 42. Columns 6 to 9 set the step counts and the
   * numeric range, with the limits typed as Double.
   */
  private String hScaleKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>no.steps Scale</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>no.steps subScale</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>low limit Hscale</b><br>Double";
        break;
      case 9:
        toolTipText = "<html><b>high limit Hscale</b><br>Double";
        break;
      case 10:
        // Columns 10 to 22 configure the main labels: visibility, font, format pattern, a colour
        // group and alpha.
        toolTipText = "<html><b>labels visible</b><br>Boolean";
        break;
      case 11:
        toolTipText = "<html><b>labels font name</b><br>String";
        break;
      case 12:
        toolTipText = "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 13:
        toolTipText = "<html><b>labels font size</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>labels format pattern</b><br>String";
        break;
      case 15:
        toolTipText = "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 16:
        toolTipText = "<html><b>labels X0 GRP</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>labels Y0 GRP</b><br>Integer";
        break;
      case 18:
        toolTipText = "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 19:
        toolTipText = "<html><b>labels X1 GRP</b><br>Integer";
        break;
      case 20:
        toolTipText = "<html><b>labels Y1 GRP</b><br>Integer";
        break;
      case 21:
        toolTipText = "<html><b>labels color 1</b><br>Integer or Color";
        break;
      case 22:
        toolTipText = "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 23:
        // Columns 23 to 35 repeat the label block for sublabels, so each sublabel column sits
        // exactly 13 to the right of its label counterpart.
        toolTipText = "<html><b>sublabels visible</b><br>Boolean";
        break;
      case 24:
        toolTipText = "<html><b>sublabels font name</b><br>String";
        break;
      case 25:
        toolTipText = "<html><b>sublabels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 26:
        toolTipText = "<html><b>sublabels font size</b><br>Integer";
        break;
      case 27:
        toolTipText = "<html><b>sublabels format pattern</b><br>String";
        break;
      case 28:
        toolTipText = "<html><b>sublabels color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 29:
        toolTipText = "<html><b>sublabels X0 GRP</b><br>Integer";
        break;
      case 30:
        toolTipText = "<html><b>sublabels Y0 GRP</b><br>Integer";
        break;
      case 31:
        toolTipText = "<html><b>sublabels color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 32:
        toolTipText = "<html><b>sublabels X1 GRP</b><br>Integer";
        break;
      case 33:
        toolTipText = "<html><b>sublabels Y1 GRP</b><br>Integer";
        break;
      case 34:
        toolTipText = "<html><b>sublabels color 1</b><br>Integer or Color";
        break;
      case 35:
        toolTipText = "<html><b>sublabels alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 36:
        // Columns 36 to 42 hold the tick line lengths, label offsets, line widths and axis
        // visibility.
        toolTipText = "<html><b>scale line length</b><br>Integer";
        break;
      case 37:
        toolTipText = "<html><b>subscale line length</b><br>Integer";
        break;
      case 38:
        toolTipText = "<html><b>labels offset</b><br>Integer";
        break;
      case 39:
        toolTipText = "<html><b>sublabels offset</b><br>Integer";
        break;
      case 40:
        toolTipText = "<html><b>scale line width</b><br>Integer";
        break;
      case 41:
        toolTipText = "<html><b>subscale line width</b><br>Integer";
        break;
      case 42:
        toolTipText = "<html><b>axes visible</b><br>Integer";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for vertical scales; the layout is identical to the horizontal scale table, and only
   * the limit captions at 8 and 9 say Vscale.
   */
  private String vScaleKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>no.steps Scale</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>no.steps subScale</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>low limit Vscale</b><br>Double";
        break;
      case 9:
        toolTipText = "<html><b>high limit Vscale</b><br>Double";
        break;
      case 10:
        // Main label block at columns 10 to 22, in the same order as the horizontal scale.
        toolTipText = "<html><b>labels visible</b><br>Boolean";
        break;
      case 11:
        toolTipText = "<html><b>labels font name</b><br>String";
        break;
      case 12:
        toolTipText = "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 13:
        toolTipText = "<html><b>labels font size</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>labels format pattern</b><br>String";
        break;
      case 15:
        toolTipText = "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 16:
        toolTipText = "<html><b>labels X0 GRP</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>labels Y0 GRP</b><br>Integer";
        break;
      case 18:
        toolTipText = "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 19:
        toolTipText = "<html><b>labels X1 GRP</b><br>Integer";
        break;
      case 20:
        toolTipText = "<html><b>labels Y1 GRP</b><br>Integer";
        break;
      case 21:
        toolTipText = "<html><b>labels color 1</b><br>Integer or Color";
        break;
      case 22:
        toolTipText = "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 23:
        // Sublabel block at columns 23 to 35, again 13 columns to the right of the matching label
        // column.
        toolTipText = "<html><b>sublabels visible</b><br>Boolean";
        break;
      case 24:
        toolTipText = "<html><b>sublabels font name</b><br>String";
        break;
      case 25:
        toolTipText = "<html><b>sublabels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 26:
        toolTipText = "<html><b>sublabels font size</b><br>Integer";
        break;
      case 27:
        toolTipText = "<html><b>sublabels format pattern</b><br>String";
        break;
      case 28:
        toolTipText = "<html><b>sublabels color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 29:
        toolTipText = "<html><b>sublabels X0 GRP</b><br>Integer";
        break;
      case 30:
        toolTipText = "<html><b>sublabels Y0 GRP</b><br>Integer";
        break;
      case 31:
        toolTipText = "<html><b>sublabels color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 32:
        toolTipText = "<html><b>sublabels X1 GRP</b><br>Integer";
        break;
      case 33:
        toolTipText = "<html><b>sublabels Y1 GRP</b><br>Integer";
        break;
      case 34:
        toolTipText = "<html><b>sublabels color 1</b><br>Integer or Color";
        break;
      case 35:
        toolTipText = "<html><b>sublabels alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 36:
        // Tick lengths, offsets, widths and axis visibility at columns 36 to 42, as in the
        // horizontal scale.
        toolTipText = "<html><b>scale line length</b><br>Integer";
        break;
      case 37:
        toolTipText = "<html><b>subscale line length</b><br>Integer";
        break;
      case 38:
        toolTipText = "<html><b>labels offset</b><br>Integer";
        break;
      case 39:
        toolTipText = "<html><b>sublabels offset</b><br>Integer";
        break;
     case 40:
        toolTipText = "<html><b>scale line width</b><br>Integer";
        break;
      case 41:
        toolTipText = "<html><b>subscale line width</b><br>Integer";
        break;
      case 42:
        toolTipText = "<html><b>axes visible</b><br>Integer";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for circular scales, columns 1 to 31. Columns 1 to 22 match the horizontal scale, but
   * there is no sublabel block, so the tick settings move up to columns 23 to 28.
   */
  private String cScaleKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>start point X0</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>start point Y0</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>end point X1</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>end point Y1</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>no.steps Scale</b><br>Integer";
        break;
      case 7:
        toolTipText = "<html><b>no.steps subScale</b><br>Integer";
        break;
      case 8:
        toolTipText = "<html><b>low limit Hscale</b><br>Double";
        break;
      case 9:
        toolTipText = "<html><b>high limit Hscale</b><br>Double";
        break;
      case 10:
        toolTipText = "<html><b>labels visible</b><br>Boolean";
        break;
      case 11:
        toolTipText = "<html><b>labels font name</b><br>String";
        break;
      case 12:
        toolTipText = "<html><b>labels font style</b><br>Integer<br>0: normal<br>1: bold<br>2: italic";
        break;
      case 13:
        toolTipText = "<html><b>labels font size</b><br>Integer";
        break;
      case 14:
        toolTipText = "<html><b>labels format pattern</b><br>String";
        break;
      case 15:
        toolTipText = "<html><b>labels color type</b><br>Boolean<br>True: gradient paint";
        break;
      case 16:
        toolTipText = "<html><b>labels X0 GRP</b><br>Integer";
        break;
      case 17:
        toolTipText = "<html><b>labels Y0 GRP</b><br>Integer";
        break;
      case 18:
        toolTipText = "<html><b>labels color 0</b><br>Integer or Color<br>normal color and GRP";
        break;
      case 19:
        toolTipText = "<html><b>labels X1 GRP</b><br>Integer";
        break;
      case 20:
        toolTipText = "<html><b>labels Y1 GRP</b><br>Integer";
        break;
      case 21:
        toolTipText = "<html><b>labels color 1</b><br>Integer or Color";
        break;
      case 22:
        toolTipText = "<html><b>labels alpha factor</b><br>Float<br>0.0f - 1.0f";
        break;
      case 23:
        toolTipText = "<html><b>scale line length</b><br>Integer";
        break;
      case 24:
        toolTipText = "<html><b>subscale line length</b><br>Integer";
        break;
      case 25:
        toolTipText = "<html><b>labels offset</b><br>Integer";
        break;
      case 26:
        toolTipText = "<html><b>scale line width</b><br>Integer";
        break;
      case 27:
        toolTipText = "<html><b>subscale line width</b><br>Integer";
        break;
      case 28:
        toolTipText = "<html><b>axes visible</b><br>Integer";
        break;
      case 29:
        // Columns 29 and 30 give the start and stop angles of the scale arc, and column 31 the
        // antialiasing flag.
        toolTipText = "<html><b>start angle</b><br>Integer";
        break;
      case 30:
        toolTipText = "<html><b>stop angle</b><br>Integer";
        break;
      case 31:
        toolTipText = "<html><b>antialiasing</b><br>Boolean";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for transform entries, columns 1 to 6: four integer matrix values and a Boolean
   * transform type.
   */
  private String transformKolomTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>X0 transform matrix</b><br>Integer";
        break;
      case 3:
        toolTipText = "<html><b>Y0 transform matrix</b><br>Integer";
        break;
      case 4:
        toolTipText = "<html><b>X1 transform matrix</b><br>Integer";
        break;
      case 5:
        toolTipText = "<html><b>Y1 transform matrix</b><br>Integer";
        break;
      case 6:
        toolTipText = "<html><b>transform type</b><br>Boolean";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }

  /**
   * Tooltips for flip entries, columns 1 to 6: X and Y scale factors, described as -1 or 1 in the
   * text, two translations typed as Double, and a Boolean flip type.
   */
  private String XYflipTypes(int veld) {
    final String toolTipText;
    switch (veld) {
      case 1:
        toolTipText = "<html><b>draw symbol</b><br>Boolean";
        break;
      case 2:
        toolTipText = "<html><b>X-scale(-1 / 1)</b><br>Double";
        break;
      case 3:
        toolTipText = "<html><b>Y-scale(-1 / 1)</b><br>Double";
        break;
      case 4:
        toolTipText = "<html><b>translate X</b><br>Double";
        break;
      case 5:
        toolTipText = "<html><b>translate Y</b><br>Double";
        break;
      case 6:
        toolTipText = "<html><b>flip type</b><br>Boolean";
        break;
      default:
        toolTipText = null;
    }
    return toolTipText;
  }
}
