// Written for the build: ResponseProcessor with the members its callers use.
package app.util3;

public class ResponseProcessor {
    public static <R> R process(android.content.Context a0, int a1, java.lang.Object a2, java.lang.String a3) { return null; }
}
