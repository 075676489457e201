// Stand-in for AdInitListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.listener;

public class AdInitListener {
    public <R> R onError(int a0, java.lang.String a1) { return null; }
    public <R> R onSuccess() { return null; }
}
