/*
 * A serializable holder for four values: a DBF string, an alternative KKS, a type number and a
 * default value of any type. Each has a geef_ getter and a schrijf_ setter. The constructor sets
 * all four, replacing the field initializers.
 */
package brasano;

import java.io.Serializable;

public class SYM_CALC implements Serializable {
	private String DBF_STRINGVerwijzing = "-";
	
	private String alternatieveKKS = "";
	
	private int typeGetal = 0;
	
	private Object default_waarde = 0;
	
	public SYM_CALC(String DBF_STR, String altKKS, int typeGetal, Object default_waarde) {
		this.DBF_STRINGVerwijzing = DBF_STR;
		this.alternatieveKKS = altKKS;
		this.typeGetal = typeGetal;
		this.default_waarde = default_waarde;
	}
	
	public String geef_DBFString() {
		return (DBF_STRINGVerwijzing);
	}
	
	public String geef_altKKS() {
		return (alternatieveKKS);
	}
	
	public int geef_TypeGetal() {
		return (typeGetal);
	}
	
	public Object geef_defaultWaarde() {
		return (default_waarde);
	}
	
	public void schrijf_DBFString(String DBF_STR) {
		this.DBF_STRINGVerwijzing = DBF_STR;
	}
	
	public void schrijf_altKKS(String altKKS) {
		this.alternatieveKKS = altKKS;
	}
	
	public void schrijf_typeGetal(int typeGetal) {
		this.typeGetal = typeGetal;
	}
	
	public void schrijf_defaultWaarde(Object obj) {
		this.default_waarde = obj;
	}
}
