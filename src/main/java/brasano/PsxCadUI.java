/*
 * Holds only a fixed serial number, which getSerial returns.
 */
package brasano;

public class PsxCadUI {
	
	private final long serialUI = 202001151457L;

	public PsxCadUI() {
		
	}
	
	public long getSerial() {
		return this.serialUI;
	}
}
