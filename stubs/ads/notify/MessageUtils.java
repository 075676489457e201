// Stand-in for MessageUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.notify;

public class MessageUtils {
    public static java.lang.String buildPayload(java.lang.String a0, java.lang.String a1, android.content.Intent a2) { return null; }
}
