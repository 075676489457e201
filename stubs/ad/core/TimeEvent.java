// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** A statistics event due after the ad was seen for a time; value is the progress it was last seen at (-1: not tracking). */
public class TimeEvent extends PendingEvent {
    public int time;
    public float tolerance;
    public boolean done;
    public float value = -1;

    public TimeEvent(String type, String url) {
        super(type, url);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
