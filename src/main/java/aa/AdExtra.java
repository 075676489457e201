// Written for the build: AdExtra with the members its callers use.
package aa;

public class AdExtra {
    public <R> R setContent(com.torrono.sdk.response.AdContent a0) { return null; }
    public <R> R setIconUrl(java.lang.String a0) { return null; }
    public <R> R setPackageName(java.lang.String a0) { return null; }
    public <R> R setTitle(java.lang.String a0) { return null; }
}
