// Stand-in for the ad SDK class IdRes: a plain placeholder with only the members the bundled SDK copies call.
package xh;

public class IdRes {
    public static final int app_icon = 0x7f0ab65b;
    public static final int app_progress = 0x7f0a7b69;
    public static final int app_source = 0x7f0aea65;
    public static final int app_title = 0x7f0a73d4;
    public static final int content_view = 0x7f0aafc9;
}
