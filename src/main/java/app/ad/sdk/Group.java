// Written for the build: Group with the members its callers use.
package app.ad.sdk;

public class Group {
    public static <R> R build(java.lang.String a0, java.lang.String a1) { return null; }
}
