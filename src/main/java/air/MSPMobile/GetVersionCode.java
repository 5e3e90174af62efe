package air.MSPMobile;

public class GetVersionCode {

	public GetVersionCode() {
		super();
	}
	
    public static void main(String args[]) { 
    	// Output is a fixed literal, so it changes only when edited here.
    	System.out.println("34.0.0");
    }

}
