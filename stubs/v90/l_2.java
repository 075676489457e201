// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package v90;

import java.util.List;

/** A streaming service: its id, its name and what it can serve, with its link factories and extractors. */
public abstract class l_2 {

    public final int serviceId;
    public final b_2 serviceInfo;

    public l_2(int id, String name, List<b_2.a_2> capabilities) {
        this.serviceId = id;
        this.serviceInfo = new b_2(name, capabilities);
    }

    public abstract z90.d_2 c();

    public abstract z90.d_2 f();

    public abstract z90.d_2 i();

    public abstract z90.b_2 n();

    public abstract w90.a_2 b(z90.c_2 uri) throws y90.c_2;

    public abstract ba0.a_2 h(z90.c_2 uri) throws y90.c_2;

    public abstract pa0.d_2 m(z90.a_2 uri) throws y90.c_2;

    /** The service's name and media capabilities. */
    public static class b_2 {
        public final String name;
        public final List<a_2> mediaCapabilities;

        public b_2(String name, List<a_2> mediaCapabilities) {
            this.name = name;
            this.mediaCapabilities = mediaCapabilities;
        }

        public enum a_2 { VIDEO, COMMENTS }
    }
}
