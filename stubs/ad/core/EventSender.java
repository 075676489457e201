// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import android.content.Context;

import java.util.List;

/** Sends statistics events to their urls; the placeholder ads here have none to send. */
public class EventSender {
    public static void send(List<? extends PendingEvent> events, Context context) {
    }
}
