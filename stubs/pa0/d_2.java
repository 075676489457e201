// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package pa0;

/** A stream extractor: the service and the video's link. */
public class d_2 {
    public final v90.l_2 service;
    public final z90.a_2 linkHandler;

    public d_2(v90.l_2 service, z90.a_2 linkHandler) {
        this.service = service;
        this.linkHandler = linkHandler;
    }
}
