/*
 * Prints the fixed string 34.0.0 to standard output when run, ignoring any arguments.
 */
package air.MSPMobile;

public class GetVersionCode {

	public GetVersionCode() {
		super();
	}
	
    public static void main(String args[]) { 
    	System.out.println("34.0.0");
    }

}
