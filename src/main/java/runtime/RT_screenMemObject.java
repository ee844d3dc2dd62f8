package runtime;

/**
 * One entry of a runtime panel's screen history: the screen name and its place.
 */
public class RT_screenMemObject {

    /**
     * Both fields are final, so an entry never changes after it is stored.
     */
    private final String schermNaam;
    private final int schermPlek;

    public RT_screenMemObject(String schermNaam, int schermPlek) {
        this.schermNaam = schermNaam;
        this.schermPlek = schermPlek;
    }

    public String geefSchermNaam() {
        return schermNaam;
    }

    public int geefSchermPlek() {
        return schermPlek;
    }
}
