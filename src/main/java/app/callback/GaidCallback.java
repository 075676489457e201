// Written for the build: GaidCallback with the members its callers use.
package app.callback;

public class GaidCallback {
    public <R> R onError(java.lang.String a0) { return null; }
    public <R> R onSuccess(java.lang.String a0) { return null; }
}
