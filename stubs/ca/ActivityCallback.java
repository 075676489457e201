// Stand-in for ActivityCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ca;

public class ActivityCallback {
    public <R> R onTaskAdded(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
