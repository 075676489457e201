// Stand-in for ExceptionHandler, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (the kit's exception-event reporter; it reports nothing).
package ads.core;

public class ExceptionHandler extends BaseEventReporter2 {
    public ExceptionHandler(android.content.Context a0, ads.core.LocalStore a1) { super(a0, a1); }
}
