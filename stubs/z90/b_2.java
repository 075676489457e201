// Stand-in for the streaming-service extractor library (NewPipe-extractor style, obfuscated names) that
// beltemex/BelteMexService extends; the library is served only from JitPack: only the members the service calls.
package z90;

/** A link handler factory. */
public class b_2 {
}
