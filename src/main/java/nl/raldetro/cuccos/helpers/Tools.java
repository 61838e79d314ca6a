package nl.raldetro.cuccos.helpers;

public class Tools {

    public static boolean CheckIfValueIsInteger(String value){
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
