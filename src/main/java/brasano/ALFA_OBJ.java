package brasano;

/**
 *
 * Dit beschrijft een alpha factor van een symbool bestand
 */
public class ALFA_OBJ
{
  private float alpha_factor = 1f;

  /**
   * constructor voor Alfa
   * @param alpha_factor
   */
  public ALFA_OBJ(float alpha_factor)
  {
    this.alpha_factor = alpha_factor;
  }

  /**
   * geef de alpha_factor
   */
  public float geef_alpha()
  {
    return alpha_factor;
  }

  /**
   * zet de alpha factor
   * @param alpha_waarde
   */
  public void set_alpha(float alpha_waarde)
  {
    alpha_factor = alpha_waarde;
  }

}
