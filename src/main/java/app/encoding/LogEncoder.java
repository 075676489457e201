// Written for the build: LogEncoder with the members its callers use.
package app.encoding;

public class LogEncoder {
    public static String encode(java.lang.String a0) { return null; }
}
