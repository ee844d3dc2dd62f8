/*
 * Represents a named typical with an index that may be absent and an ordered list of dependency
 * tags that only grows by appending.
 */
package brasano;

import java.util.LinkedList;
import java.util.List;

/**
 * Voorstelling van een 'typicalparameter'-object.
 * Bevat een naam / benaming, een index-waarde en een lijst met afhankelijkheden.
 *
 */
public class typicalParam
{

    private String nameTypical = "";
    /**
     * The list keeps insertion order and allows duplicates, so adding the same tag twice counts as
     * two dependencies.
     */
    private final List<String> dependencies = new LinkedList<>();
    /**
     * May be null, because both the constructor and set_Index accept null.
     */
    private Integer index = null;

    public typicalParam(String nameTypical, Integer index)
    {
        this.nameTypical = nameTypical;
        this.index=index;
    }
    
    
    
    public void add_dependency(String tag)
    {
        this.dependencies.add(tag);
    }
    
    public int numberOfDependencies()
    {
        return(this.dependencies.size());
    }
    
    /**
     * Returns the list itself, so any change the caller makes alters this object's dependencies
     * and their count.
     */
    public List<String> get_dependency()
    {
        return(this.dependencies);
    }
    
    public String get_nameTypical()
    {
        return(this.nameTypical);
    }
    
    public void set_nameTypical(String nameTypical)
    {
        this.nameTypical=nameTypical;
    }
    
    public Integer get_Index()
    {
        return(this.index);
    }
    
    public void set_Index(Integer index)
    {
        this.index=index;
    }
}
