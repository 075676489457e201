// Written for the build: DialogListener with the members its callers use.
package ads.core.listener;

public class DialogListener {
    public <R> R onFirstButtonClick() { return null; }
    public <R> R onSecondButtonClick() { return null; }
}
