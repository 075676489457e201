// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ia0;

/** The service's channel link handler factory. */
public class a_2 extends z90.d_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 q() {
        return INSTANCE;
    }
}
