// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ia0;

/** The service's stream link handler factory. */
public class c_2 extends z90.b_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 j() {
        return INSTANCE;
    }
}
