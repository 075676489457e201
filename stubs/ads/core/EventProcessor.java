// Stand-in for the event processor of a bundled ad SDK copy (the object its command handlers report
// an ad event through), whose source is not in the repo: it reports nothing.
package ads.core;

public class EventProcessor {
    public void reportWebLoadFinish() { }
    public void onAppOpen(Object source) { }
    public void reportRewarded(Object reward, Object amount, Object extra) { }
    public void process() { }
}
