// Written for the build: MessageListener with the members its callers use.
package ads.notify;

public interface MessageListener {
    void onMessageReceived(java.lang.String a0, android.content.Intent a1);
}
