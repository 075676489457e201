// Stand-in for ConfigParser, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class ConfigParser {
    public static java.lang.Integer getSwitch(java.lang.String a0, int a1) { return null; }
}
