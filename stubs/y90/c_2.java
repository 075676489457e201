// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package y90;

/** The extraction failure. */
public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
