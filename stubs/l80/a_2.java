// Stand-in for the Vungle SDK (VungleException, obfuscated name kept): j() is the exception code.
package l80;

public class a_2 extends Exception {
    private final int code;
    public a_2(int code, String message) { super(message); this.code = code; }
    public int j() { return code; }
}
