// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package ha0;

/** The service's account (user channel) extractor. */
public class a_2 extends w90.a_2 {
    public a_2(v90.l_2 service, z90.c_2 linkHandler) {
        super(service, linkHandler);
    }
}
