// Stand-in for DialogListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core.listener;

public class DialogListener {
    public <R> R onFirstButtonClick() { return null; }
    public <R> R onSecondButtonClick() { return null; }
}
