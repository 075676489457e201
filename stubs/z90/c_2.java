// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package z90;

/** A list link handler (a channel's or a video's comments url). */
public class c_2 extends a_2 {
    public c_2(String url) {
        super(url);
    }
}
