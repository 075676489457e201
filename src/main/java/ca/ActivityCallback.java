// Written for the build: ActivityCallback with the members its callers use.
package ca;

public class ActivityCallback {
    public <R> R onTaskAdded(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
