/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.fre;

public class FREObject {
    Object value;

    FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (!(value instanceof String)) {
            throw new FRETypeMismatchException();
        }
        return (String) value;
    }

    /** Host side: the value as the app would print it. */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
