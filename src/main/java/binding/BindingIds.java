package binding;

/** Binding variable ids of the web view layout (layout_webview): the page's callbacks (vm) and its lifecycle owner. */
public final class BindingIds {
    public static final int data = 110;
    public static final int client = 111;
}
