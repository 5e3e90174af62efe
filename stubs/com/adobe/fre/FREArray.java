/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.fre;

import java.util.Arrays;

/** A Vector of the given class; its elements start unset. */
public class FREArray extends FREObject {
    private FREArray(int numElements) {
        super(new FREObject[numElements]);
    }

    public static FREArray newArray(String classname, int numElements, boolean fixed) throws FREWrongThreadException {
        return new FREArray(numElements);
    }

    public void setObjectAt(int index, FREObject element) throws FREInvalidObjectException, FREWrongThreadException {
        ((FREObject[]) value)[index] = element;
    }

    @Override
    public String toString() {
        return Arrays.toString((FREObject[]) value);
    }
}
