/*
 * A screen's four labels; toString returns one of them chosen by
 * Program.RT_F2_NAVLIST_SCREENDISPLAY (0 ID_screen, 1 ID_code, 2 alt_title, 3 Nav_name), and any
 * other value falls back to ID_screen.
 */
package brasano;

import program.Program;

public class SheetScreenInfo {
	public String ID_screen;
	public String ID_code;
	public String alt_title;
	public String Nav_name;

	public SheetScreenInfo(String id_screen, String id_code, String alt_title, String Nav_name) {
		this.ID_screen = id_screen;
		this.ID_code = id_code;
		this.alt_title = alt_title;
		this.Nav_name = Nav_name;
	}
	
	@Override
	public String toString(){
		
		switch(Program.RT_F2_NAVLIST_SCREENDISPLAY) {
		
		case 0:
			return(this.ID_screen);
		
		 case 1:
			 return(this.ID_code);
		
		case 2:
			return(this.alt_title);
		case 3:
			return(this.Nav_name);
		default:
			return (this.ID_screen);
		}
	}
}
