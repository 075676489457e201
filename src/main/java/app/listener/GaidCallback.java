// Written for the build: GaidCallback with the members its callers use.
package app.listener;

public class GaidCallback {
    public void onFailure(java.lang.String a0) { }
    public void onSuccess(java.lang.String a0) { }
}
