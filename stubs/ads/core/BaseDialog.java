// Stand-in for BaseDialog, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseDialog {
    public BaseDialog() {}
    public BaseDialog(android.content.Context a0) {}
    public void dismiss() { }
    public <R> R findViewById(int a0) { return null; }
    public void onCreate(android.os.Bundle a0) { }
    public void setContentView(int a0) { }
}
