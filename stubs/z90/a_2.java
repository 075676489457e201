// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package z90;

/** A link handler: the url it stands for. */
public class a_2 {
    public final String url;

    public a_2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
