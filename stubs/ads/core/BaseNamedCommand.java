// Stand-in for BaseNamedCommand, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseNamedCommand {
    public BaseNamedCommand() {}
    public BaseNamedCommand(java.lang.String a0) {}
    public java.lang.String getEventName() { return null; }
}
