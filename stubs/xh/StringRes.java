// Stand-in for the ad SDK class StringRes (the Huawei kit's strings): a plain placeholder with only the members the bundled SDK copies call,
// naming the app's own strings.
package xh;

import free.tube.premium.dzapk.R;

public class StringRes {
    public static final int hiad_install_dialog_prompt = R.string.hiad_install_dialog_prompt;
    public static final int hiad_install_next = R.string.hiad_install_next;
    public static final int hiad_install_now = R.string.hiad_install_now;
    public static final int hiad_install_source_hint = R.string.hiad_install_source_hint;
}
