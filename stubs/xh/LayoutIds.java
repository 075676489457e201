// Stand-in for the ad SDK class LayoutIds: a plain placeholder with only the members the bundled SDK copies call.
package xh;

public class LayoutIds {
    public static final int hiad_activity_install = 0x7f0a6336;
}
