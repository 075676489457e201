package app.share.config;

/**
 * Binding variable ids of the share module's layouts, by the names its bindings use, with the app's
 * values (host_interface.BR: indices = itemLayouts, handler = itemEvent, scrollListener =
 * itemDecoration, tabsViewModel = sharePagesData); max, progress and visible are the share
 * module's own. A LiveData field change arrives with id 0 (dataValue).
 */
public class BR {
    public static final int _all = 0;
    public static final int dataValue = 0;
    public static final int fragment = 36;
    public static final int handler = 52;
    public static final int indices = 54;
    public static final int item = 50;
    public static final int layoutManager = 55;
    public static final int position = 72;
    public static final int scrollListener = 51;
    public static final int tabsViewModel = 89;
    public static final int text = 99;
    public static final int viewModel = 107;
    public static final int fragmentManager = 109;
    public static final int max = 119;
    public static final int progress = 120;
    public static final int visible = 121;
}
