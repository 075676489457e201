// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** The ad network settings of a banner. */
public class AdConfig3 {
    private static final AdConfig3 INSTANCE = new AdConfig3();

    public final java.util.ArrayList<AreaEvent> areaEvents = new java.util.ArrayList<>();
    public final java.util.ArrayList<TimeEvent> timeEvents = new java.util.ArrayList<>();

    public java.util.ArrayList<AreaEvent> getAreaEvents() {
        return areaEvents;
    }

    public java.util.ArrayList<TimeEvent> getTimeEvents() {
        return timeEvents;
    }

    public static AdConfig3 create() {
        return new AdConfig3();
    }

    public static AdConfig3 getInstance() {
        return INSTANCE;
    }

    /** Takes over another banner's network settings. */
    public void merge(AdConfig3 other, float weight) {}
}
