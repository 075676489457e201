// Written for the build: BaseNamedCommand with the members its callers use.
package ads.core;

public class BaseNamedCommand {
    public BaseNamedCommand() {}
    public BaseNamedCommand(java.lang.String a0) {}
    public java.lang.String getEventName() { return null; }
}
