/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
