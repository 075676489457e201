// Written for the build: ExceptionHandler with the members its callers use.
package ads.core;

public class ExceptionHandler {
    public ExceptionHandler() {}
    public ExceptionHandler(android.content.Context a0, ads.core.LocalStore a1) {}
}
