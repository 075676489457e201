// Written for the build: BaseDialog with the members its callers use.
package ads.core;

public class BaseDialog {
    public BaseDialog() {}
    public BaseDialog(android.content.Context a0) {}
    public void dismiss() { }
    public <R> R findViewById(int a0) { return null; }
    public void onCreate(android.os.Bundle a0) { }
    public void setContentView(int a0) { }
}
