// Stand-in for GaidCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.callback;

public class GaidCallback {
    public <R> R onError(java.lang.String a0) { return null; }
    public <R> R onSuccess(java.lang.String a0) { return null; }
}
