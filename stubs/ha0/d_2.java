// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ha0;

/** The service's stream extractor. */
public class d_2 extends pa0.d_2 {
    public d_2(v90.l_2 service, z90.a_2 linkHandler) {
        super(service, linkHandler);
    }
}
