// Written for the build: MessageUtils with the members its callers use.
package ads.notify;

public class MessageUtils {
    public static java.lang.String buildPayload(java.lang.String a0, java.lang.String a1, android.content.Intent a2) { return null; }
}
