/*
 * Checked exception with a message, which HmsOaidAccessor catches from HmsOaidHelper.
 */
package ads.privacy;

public class OaidException extends Exception {


    public OaidException(String message) {
        super(message);
    }
}
