/*
 * Checked exception that carries only a caller-supplied error message.
 */
package ads.core;

public class ParamException extends Exception {
    public ParamException(String errorMessage) {
        super(errorMessage);
    }
}
