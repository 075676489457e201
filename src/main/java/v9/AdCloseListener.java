// Written for the build: AdCloseListener with the members its callers use.
package v9;

public class AdCloseListener {
    public <R> R onAdClose() { return null; }
    public <R> R onAdError(int a0, java.lang.String a1) { return null; }
    public <R> R onAdStart() { return null; }
    public <R> R onShown() { return null; }
}
