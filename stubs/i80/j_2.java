// Stand-in for the Vungle SDK (LoadAdCallback, obfuscated name kept): a = error, b = loaded.
package i80;

public interface j_2 {
    void a(String id, l80.a_2 exception);
    void b(String id);
}
