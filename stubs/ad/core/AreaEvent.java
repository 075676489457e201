// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** A statistics event due once a share of the ad is visible. */
public class AreaEvent extends PendingEvent {
    public int time;
    public float position;
    public boolean active;

    public AreaEvent(String type, String url) {
        super(type, url);
    }

    public float getPosition() {
        return position;
    }

    public boolean isActive() {
        return active;
    }
}
