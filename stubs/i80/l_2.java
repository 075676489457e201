// Stand-in for the Vungle SDK (PlayAdCallback, obfuscated name kept): a = error, c = start, e = end, d = click,
// b = impression; g, h, i, f are the other notices.
package i80;

public interface l_2 {
    void a(String placementReferenceId, l80.a_2 exception);
    void c(String placementReferenceId);
    void e(String placementReferenceId, boolean completed, boolean clicked);
    void g(String placementId);
    void h(String placementId);
    void d(String placementId);
    void b(String placementId);
    void i(String placementId);
    void f(String creativeId);
}
