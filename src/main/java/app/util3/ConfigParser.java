// Written for the build: ConfigParser with the members its callers use.
package app.util3;

public class ConfigParser {
    public static java.lang.Integer getSwitch(java.lang.String a0, int a1) { return null; }
}
