/*
 * Holds an integer value paired with a text label, is serializable, and hands the one stored
 * Integer back converted to several numeric types.
 */
package brasano;

import java.io.Serializable;

/**
 * Klasse van dummyObject voor gebruik binnen het programma.
 * Dummy-object bevat twee velden: waarde en benaming.
 *
 */
public class dummyObject implements Serializable
{
        /**
         * Kept as a boxed Integer so the getters can use its conversion methods; it is written
         * only from int parameters, so it never becomes null.
         */
        private Integer waarde = 0;
        private String benaming = "-";

        public dummyObject(int waarde,String benaming)
        {
            this.waarde = waarde;
            this.benaming = benaming;
        }
        public int geefWaarde_int()
        {
            return(this.waarde);
        }
        public double geefWaarde_double()
        {
            return(this.waarde.doubleValue());
        }
        
        public float geefWaarde_float()
        {
            return(this.waarde.floatValue());
        }
        
        /**
         * Narrowing keeps the low 16 bits, so 70000 comes back as 4464.
         */
        public short geefWaarde_short()
        {
            return(this.waarde.shortValue());
        }
        
        /**
         * Narrowing keeps the low 8 bits, so 300 comes back as 44 and 200 as -56.
         */
        public byte geefWaarde_byte()
        {
            return(this.waarde.byteValue());
        }
        public Integer geefWaarde_Integer()
        {
            return(this.waarde);
        }
        
        public String geefBenaming()
        {
            return(this.benaming);
        }
        public void schrijf_waarde(int waarde)
        {
            this.waarde=waarde;
        }
        
        public void schrijf_benaming(String benaming)
        {
            this.benaming=benaming;
        }
}
