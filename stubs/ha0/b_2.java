// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ha0;

/** The service's video-channel extractor. */
public class b_2 extends w90.a_2 {
    public b_2(v90.l_2 service, z90.c_2 linkHandler) {
        super(service, linkHandler);
    }
}
