// Stand-in for the Vungle SDK (VungleException as the init callback names it).
package sdkerror;

public class SdkException extends Exception {
    public SdkException(String message) { super(message); }
}
