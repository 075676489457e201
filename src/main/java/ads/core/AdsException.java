package ads.core;

/**
 * A checked exception that carries only a message and no cause.
 */
public class AdsException extends Exception {
    public AdsException(String des) {
        super(des);
    }
}
