// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ia0;

/** The service's comments link handler factory. */
public class b_2 extends z90.d_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 q() {
        return INSTANCE;
    }
}
