/*
 * Maps an MRAID command string and its placement context to a fixed name and a flag that says
 * whether the command may run only after a user action.
 */
package ad.core;

public class MraidCommand {
    final public boolean requiresUserAction;
    final public String name;
    /**
     * Flags the commands that need a user action; unknown commands get an empty name.
     */
    public MraidCommand(final String command, final String context) {
        boolean requiresUserAction = false;
        String name = "";
        // A null command throws here. resize, createCalendarEvent and open fall through to
        // storePicture, so all four end with the flag set and keep their own name.
        switch (command) {
            case "resize":
                requiresUserAction = true;
            case "createCalendarEvent":
                requiresUserAction = true;
            case "open":
                requiresUserAction = true;
            case "storePicture":
                requiresUserAction = true;
                name = command;
                break;
            case "playVideo":
            case "expand":
                // For example, expand with context "inline" needs a user action, while expand with
                // any other context, or null, does not.
                if ("inline".equals(context)) {
                    requiresUserAction = true;
                }
                name = command;
                break;
            case "vpaidInit":
            case "playheadEvent":
            case "vpaidEvent":
            case "setResizeProperties":
            case "setOrientationProperties":
            case "close":
                requiresUserAction = false;
                name = command;
                break;
        }
        this.requiresUserAction = requiresUserAction;
        this.name = name;
    }
    @Override
    public String toString() {
        return this.name;
    }
}
