// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

/** A queued task; higher priority runs first. */
public class Task2 {
    public int priority;

    public int getPriority() {
        return priority;
    }
}
