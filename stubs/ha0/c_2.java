// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ha0;

/** The service's comments extractor. */
public class c_2 extends ba0.a_2 {
    public c_2(v90.l_2 service, z90.c_2 linkHandler) {
        super(service, linkHandler);
    }
}
