// Written for the build: LogLevels with the members its callers use.
package ads.core;

public class LogLevels {
    public static String toName(int a0) { return null; }
}
