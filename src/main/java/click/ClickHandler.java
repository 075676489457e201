// Written for the build: ClickHandler with the members its callers use.
package click;

public class ClickHandler {
    public ClickHandler() {}
    public ClickHandler(android.content.Context a0, java.lang.String a1, java.lang.String a2) {}
    public <R> R handle(com.torrono.sdk.response.AdContent a0, boolean a1) { return null; }
}
