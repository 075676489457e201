// Stand-in for BaseCommand, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

/** The thread factory AsyncExecutor names BaseCommand: a NamedThreadFactory under that name. */
public class BaseCommand extends NamedThreadFactory {
    public BaseCommand(String prefix) {
        super(prefix);
    }

    /** The pools that name a priority: their threads run at it. */
    public BaseCommand(String prefix, int priority) {
        super(prefix, priority);
    }
}
