package ads.core;

/**
 * Declares no members of its own; it only gives Callback a distinct response-specific type.
 */
public interface ResponseCallback<RESPONSE> extends Callback<RESPONSE> {

}
