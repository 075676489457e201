/*
 * Action handler that only logs and returns false on every call.
 */
package ads.core;

public class NoActionHandler extends ActionHandler {
    @Override
    public boolean handle() {
        Logger.i("NoAction", "handle no action");
        return false;
    }
}
