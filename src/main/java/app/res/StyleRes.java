// Written for the build: StyleRes with the members its callers use.
package app.res;

public class StyleRes {
    public static final int EditTextStyle = 0x7f0a4ae2;
    public static final int Theme_Dialog_TTDownload = 0x7f0a634b;
    public static final int Theme_Dialog_TTDownloadOld = 0x7f0ad3a4;
    public static final int quick_option_dialog = 0x7f0a2fe5;
    public static final int tt_Widget_ProgressBar_Horizontal = 0x7f0a81fd;
    public static final int tt_back_view = 0x7f0a248a;
    public static final int tt_custom_dialog = 0x7f0a4d13;
    public static final int tt_dislikeDialog = 0x7f0aa50d;
    public static final int tt_dislikeDialogAnimation = 0x7f0a4e44;
    public static final int tt_dislikeDialog_new = 0x7f0a0550;
    public static final int tt_full_screen = 0x7f0a3112;
    public static final int tt_full_screen_interaction = 0x7f0a5a26;
    public static final int tt_landing_page = 0x7f0a5b41;
    public static final int tt_privacy_dialogTheme = 0x7f0aa903;
    public static final int tt_ss_popup_toast_anim = 0x7f0a4210;
    public static final int tt_wg_insert_dialog = 0x7f0a4f3b;
    public static final int tt_widget_gifView = 0x7f0aa6f5;
}
