// Stand-in for MessageListener, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.notify;

public interface MessageListener {
    void onMessageReceived(java.lang.String a0, android.content.Intent a1);
}
