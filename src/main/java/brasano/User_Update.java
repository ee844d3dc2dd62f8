/*
 * Holds a named action with an active flag and two untyped parameter slots, read and replaced
 * through plain getters and setters. It is Serializable, so instances can go through Java
 * serialization, which succeeds only if both parameter objects are themselves serializable. The
 * no-argument constructor leaves the name and both parameters null and the flag false.
 */
package brasano;

import java.io.Serializable;

/**
******************************************************************************************
* Klasse om af te leiden wat voor al dan niet geactiveerde actie 'ie moet uitvoeren
******************************************************************************************
*/
public class User_Update implements Serializable{

private String naam;
private boolean actief;
private Object parameters1;
private Object parameters2;

public User_Update(){}

public User_Update(String de_naam, boolean actief, Object parameters1, Object parameters2){
    this.naam        = de_naam;
    this.actief      = actief;
    this.parameters1 = parameters1;
    this.parameters2 = parameters2;
}

public String geef_naam(){
    return naam;
}

public boolean isActief(){
    return actief;
}

public Object geef_parameters1(){
    return parameters1;
}

public Object geef_parameters2(){
    return parameters2;
}

public void set_naam(String naam){
    this.naam = naam;
}

public void set_actief(boolean actief){
    this.actief = actief;
}

public void set_parameters1(Object param){
    this.parameters1 = param;
}

public void set_parameters2(Object param){
    this.parameters2 = param;
}

}
