// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** A statistics event: its name and the url that reports it. */
public class PendingEvent {
    public final String type;
    public final String url;

    public PendingEvent(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }
}
