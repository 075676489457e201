// Stand-in for GaidCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.listener;

public class GaidCallback {
    public void onFailure(java.lang.String a0) { }
    public void onSuccess(java.lang.String a0) { }
}
