// Written for the build: AdInitListener with the members its callers use.
package app.listener;

public class AdInitListener {
    public <R> R onError(int a0, java.lang.String a1) { return null; }
    public <R> R onSuccess() { return null; }
}
