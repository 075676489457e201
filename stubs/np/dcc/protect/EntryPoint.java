// Stand-in for the dex-to-native protector's loader (np.dcc.protect), which is not available; the
// members it would load are written in the sources, so there is nothing to load.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
