// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ba0;

/** A comments extractor: the service and the video's comments link. */
public class a_2 {
    public final v90.l_2 service;
    public final z90.c_2 linkHandler;

    public a_2(v90.l_2 service, z90.c_2 linkHandler) {
        this.service = service;
        this.linkHandler = linkHandler;
    }
}
