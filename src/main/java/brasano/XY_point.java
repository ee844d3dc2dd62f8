package brasano;

/**
 * Voorstelling van een punt in een bepaald tekenruimte.
 * Coördinaat wordt voorgesteld met een type.
 */
public class XY_point
{

    /**
     * Plain mutable point. The coordinates and type have no range checks.
     */
    private int X0 = 0;
    private int Y0 = 0;
    private int type = 0;

    public XY_point(int X0, int Y0, int type)
    {
	this.X0 = X0;
	this.Y0 = Y0;
	this.type = type;
    }

    public int X()
    {
        return(this.X0);
    }
    
    public int Y()
    {
        return(this.Y0);
    }
    /**
     * Returns the type field given in the constructor or set through schrijfType.
     */
    public int TBL()
    {
        return(this.type);
    }
    public void schrijfX(int xPunt)
    {
        this.X0=xPunt;
    }
    
    public void schrijfY(int yPunt)
    {
        this.Y0=yPunt;
    }
    public void schrijfType(int typePunt)
    {
        this.type=typePunt;
    }
    
    
}
