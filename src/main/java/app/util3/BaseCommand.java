package app.util3;

/** The thread factory AsyncExecutor names BaseCommand: a NamedThreadFactory under that name. */
public class BaseCommand extends NamedThreadFactory {
    public BaseCommand(String prefix) {
        super(prefix);
    }
}
