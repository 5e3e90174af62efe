/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A ByteArray; its "length" property sizes it, and between acquire and release getBytes reaches its bytes. */
public class FREByteArray extends FREObject {
    private ByteBuffer bytes;

    private FREByteArray() {
        super(new byte[0]);
    }

    public static FREByteArray newByteArray() throws FREWrongThreadException {
        return new FREByteArray();
    }

    /** Only "length" is a property here: it resizes the bytes. */
    public void setProperty(String name, FREObject propertyValue) throws FREInvalidObjectException, FREWrongThreadException {
        if ("length".equals(name)) {
            value = Arrays.copyOf((byte[]) value, (Integer) propertyValue.value);
        }
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
        bytes = ByteBuffer.wrap((byte[]) value);
    }

    public ByteBuffer getBytes() throws FREInvalidObjectException, FREWrongThreadException {
        return bytes;
    }

    /** The buffer that getBytes gave holds nothing after this. */
    public void release() throws FREInvalidObjectException, FREWrongThreadException {
        bytes.limit(0);
        bytes = null;
    }

    /** Host side: the bytes as text. */
    @Override
    public String toString() {
        return new String((byte[]) value, StandardCharsets.UTF_8);
    }
}
