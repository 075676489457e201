// Stand-in for the ad SDK class StringRes: a plain placeholder with only the members the bundled SDK copies call.
package xh;

public class StringRes {
    public static final int hiad_install_dialog_prompt = 0x7f0a2cd8;
    public static final int hiad_install_next = 0x7f0aa83e;
    public static final int hiad_install_now = 0x7f0a0973;
    public static final int hiad_install_source_hint = 0x7f0a867f;
}
