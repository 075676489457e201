/*
 * Declares int identifiers as public static final constants, with no methods and no state that
 * changes. Most letter-named fields take values from runs that rise by one per letter. The source
 * groups each letter's fields together, but the numbers run lower-case bare, then upper-case bare,
 * then lower-case 0, upper-case 0 and lower-case 1. The tt_-style fields at the end form a
 * separate hexadecimal run, one step per field in name order. Two fields near the top read their
 * values from the R string table instead of literals. javac copies constant values into every
 * class that reads them, so a changed literal reaches those readers only after they are
 * recompiled.
 */
package app.res;

/**
 * Class containing string ids.
 */
@SuppressWarnings("unused")
public final class StringIds {

  /** The subscribe button's two labels. */
  public static final int subscribe = free.tube.premium.dzapk.R.string.ac5;
  /**
   * Like subscribe, this is read from the R string table rather than written as a literal. It is a
   * compile-time constant only if that R field is one. Otherwise its value is fixed when this
   * class initializes, not when it compiles.
   */
  public static final int subscribed = free.tube.premium.dzapk.R.string.ac8;

  /**
   * Starts the upper-case bare run, which climbs by one per letter: stringIdA is 2131953188, so
   * stringIdZ, 25 letters on, is 2131953213. stringIdLowerZ (2131953187) sits just below this run
   * and stringIdLowerA0 (2131953214) just above it, so a new field here needs a value outside this
   * range.
   */
  public static final int stringIdA = 2131953188;

  /**
   * Continues the numbers from stringIdLowerZ0 (2131953239), one per letter, up to stringIdN0 =
   * 2131953253. The run then breaks, and stringIdO0 picks up again at 2131953257.
   */
  public static final int stringIdA0 = 2131953240;

  /**
   * stringIdLowerA through stringIdLowerD do not follow the per-letter step. Each holds a value
   * set apart from its neighbours: stringIdLowerA is 2131951665 and stringIdLowerB is 2131951705,
   * forty apart. The steady run only begins at stringIdLowerE.
   */
  public static final int stringIdLowerA = 2131951665;

  /**
   * Opens the lower-case 0 run, which climbs by one from 2131953214 here to 2131953239 at
   * stringIdLowerZ0. It fills the numbers between stringIdZ (2131953213) and stringIdA0
   * (2131953240).
   */
  public static final int stringIdLowerA0 = 2131953214;

  /**
   * Opens the lower-case 1 run at 2131953269, one past stringIdZ0 (2131953268). It rises by one
   * per letter to stringIdLowerW1 = 2131953291. stringIdLowerX1 breaks from the run, and no Y1 or
   * Z1 field exists.
   */
  public static final int stringIdLowerA1 = 2131953269;

  public static final int stringIdB = 2131953189;

  public static final int stringIdB0 = 2131953241;

  public static final int stringIdLowerB = 2131951705;

  public static final int stringIdLowerB0 = 2131953215;

  public static final int stringIdLowerB1 = 2131953270;

  public static final int stringIdC = 2131953190;

  public static final int stringIdC0 = 2131953242;

  public static final int stringIdLowerC = 2131952683;

  public static final int stringIdLowerC0 = 2131953216;

  public static final int stringIdLowerC1 = 2131953271;

  public static final int stringIdD = 2131953191;

  public static final int stringIdD0 = 2131953243;

  /**
   * Its value 2131953086 lies eighty below stringIdLowerE (2131953166). So the per-letter step
   * that links stringIdLowerE through stringIdLowerZ does not reach back to this field.
   */
  public static final int stringIdLowerD = 2131953086;

  public static final int stringIdLowerD0 = 2131953217;

  public static final int stringIdLowerD1 = 2131953272;

  public static final int stringIdE = 2131953192;

  public static final int stringIdE0 = 2131953244;

  /**
   * First field of the longest unbroken stretch of values. From 2131953166 here through
   * stringIdLowerZ, stringIdA to Z, stringIdLowerA0 to Z0 and stringIdA0 to N0, each value is one
   * more than the one before in that order, 88 values in all. A renumbered field inside this
   * stretch can easily collide with a neighbour.
   */
  public static final int stringIdLowerE = 2131953166;

  public static final int stringIdLowerE0 = 2131953218;

  public static final int stringIdLowerE1 = 2131953273;

  public static final int stringIdF = 2131953193;

  public static final int stringIdF0 = 2131953245;

  public static final int stringIdLowerF = 2131953167;

  public static final int stringIdLowerF0 = 2131953219;

  public static final int stringIdLowerF1 = 2131953274;

  public static final int stringIdG = 2131953194;

  public static final int stringIdG0 = 2131953246;

  public static final int stringIdLowerG = 2131953168;

  public static final int stringIdLowerG0 = 2131953220;

  public static final int stringIdLowerG1 = 2131953275;

  public static final int stringIdH = 2131953195;

  public static final int stringIdH0 = 2131953247;

  public static final int stringIdLowerH = 2131953169;

  public static final int stringIdLowerH0 = 2131953221;

  public static final int stringIdLowerH1 = 2131953276;

  public static final int stringIdI = 2131953196;

  public static final int stringIdI0 = 2131953248;

  public static final int stringIdLowerI = 2131953170;

  public static final int stringIdLowerI0 = 2131953222;

  public static final int stringIdLowerI1 = 2131953277;

  public static final int stringIdJ = 2131953197;

  public static final int stringIdJ0 = 2131953249;

  public static final int stringIdLowerJ = 2131953171;

  public static final int stringIdLowerJ0 = 2131953223;

  public static final int stringIdLowerJ1 = 2131953278;

  public static final int stringIdK = 2131953198;

  public static final int stringIdK0 = 2131953250;

  public static final int stringIdLowerK = 2131953172;

  public static final int stringIdLowerK0 = 2131953224;

  public static final int stringIdLowerK1 = 2131953279;

  public static final int stringIdL = 2131953199;

  public static final int stringIdL0 = 2131953251;

  public static final int stringIdLowerL = 2131953173;

  public static final int stringIdLowerL0 = 2131953225;

  public static final int stringIdLowerL1 = 2131953280;

  public static final int stringIdM = 2131953200;

  public static final int stringIdM0 = 2131953252;

  public static final int stringIdLowerM = 2131953174;

  public static final int stringIdLowerM0 = 2131953226;

  public static final int stringIdLowerM1 = 2131953281;

  public static final int stringIdN = 2131953201;

  public static final int stringIdN0 = 2131953253;

  public static final int stringIdLowerN = 2131953175;

  public static final int stringIdLowerN0 = 2131953227;

  public static final int stringIdLowerN1 = 2131953282;

  /**
   * Resumes the upper-case 0 run at 2131953257 instead of 2131953254, which would follow
   * stringIdN0's 2131953253. The three values in between belong to no field in this class. From
   * here the run climbs by one to stringIdZ0 = 2131953268.
   */
  public static final int stringIdO = 2131953202;

  public static final int stringIdO0 = 2131953257;

  public static final int stringIdLowerO = 2131953176;

  public static final int stringIdLowerO0 = 2131953228;

  public static final int stringIdLowerO1 = 2131953283;

  public static final int stringIdP = 2131953203;

  public static final int stringIdP0 = 2131953258;

  public static final int stringIdLowerP = 2131953177;

  public static final int stringIdLowerP0 = 2131953229;

  public static final int stringIdLowerP1 = 2131953284;

  public static final int stringIdQ = 2131953204;

  public static final int stringIdQ0 = 2131953259;

  public static final int stringIdLowerQ = 2131953178;

  public static final int stringIdLowerQ0 = 2131953230;

  public static final int stringIdLowerQ1 = 2131953285;

  public static final int stringIdR = 2131953205;

  public static final int stringIdR0 = 2131953260;

  public static final int stringIdLowerR = 2131953179;

  public static final int stringIdLowerR0 = 2131953231;

  public static final int stringIdLowerR1 = 2131953286;

  public static final int stringIdS = 2131953206;

  public static final int stringIdS0 = 2131953261;

  public static final int stringIdLowerS = 2131953180;

  public static final int stringIdLowerS0 = 2131953232;

  public static final int stringIdLowerS1 = 2131953287;

  public static final int stringIdT = 2131953207;

  public static final int stringIdT0 = 2131953262;

  public static final int stringIdLowerT = 2131953181;

  public static final int stringIdLowerT0 = 2131953233;

  public static final int stringIdLowerT1 = 2131953288;

  public static final int stringIdU = 2131953208;

  public static final int stringIdU0 = 2131953263;

  public static final int stringIdLowerU = 2131953182;

  public static final int stringIdLowerU0 = 2131953234;

  public static final int stringIdLowerU1 = 2131953289;

  public static final int stringIdV = 2131953209;

  public static final int stringIdV0 = 2131953264;

  public static final int stringIdLowerV = 2131953183;

  public static final int stringIdLowerV0 = 2131953235;

  public static final int stringIdLowerV1 = 2131953290;

  public static final int stringIdW = 2131953210;

  public static final int stringIdW0 = 2131953265;

  public static final int stringIdLowerW = 2131953184;

  public static final int stringIdLowerW0 = 2131953236;

  public static final int stringIdLowerW1 = 2131953291;

  public static final int stringIdX = 2131953211;

  public static final int stringIdX0 = 2131953266;

  public static final int stringIdLowerX = 2131953185;

  public static final int stringIdLowerX0 = 2131953237;

  /**
   * Stands outside the lower-case 1 run. Following stringIdLowerW1 (2131953291), the step would
   * give 2131953292, but this field holds 2131953473, 182 above stringIdLowerW1. An offset counted
   * from stringIdLowerA1 by letter lands on 2131953292, not on this value.
   */
  public static final int stringIdLowerX1 = 2131953473;

  public static final int stringIdY = 2131953212;

  public static final int stringIdY0 = 2131953267;

  public static final int stringIdLowerY = 2131953186;

  /**
   * From the Y row on, the lower-case fields stop at the 0 suffix: stringIdLowerY1 and
   * stringIdLowerZ1 are not declared, so the lower-case 1 run ends at stringIdLowerW1. The
   * upper-case rows never have a 1 suffix at all.
   */
  public static final int stringIdLowerY0 = 2131953238;

  public static final int stringIdZ = 2131953213;

  public static final int stringIdZ0 = 2131953268;

  public static final int stringIdLowerZ = 2131953187;

  /**
   * Last of the lower-case 0 run at 2131953239, with stringIdA0 following at 2131953240. Shifting
   * one of these runs without the other can make two fields share a value.
   */
  public static final int stringIdLowerZ0 = 2131953239;

  // Names the bundled Pangle resources (com.bytedance.sdk.openadsok.component.*.R) read; values
  // numbered from 0x7f3e0000 so none repeats a value above.
  public static final int ad = 0x7f3e0000;
  /**
   * Second field of the hexadecimal run, one past ad at 0x7f3e0000. Each later field adds one, so
   * a field's offset from ad equals its position: tt_ad at 0x7f3e0005 is the sixth field.
   */
  public static final int app_name = 0x7f3e0001;
  public static final int no_thank_you = 0x7f3e0002;
  public static final int star_4_8 = 0x7f3e0003;
  public static final int tt_00_00 = 0x7f3e0004;
  /**
   * The hexadecimal fields are listed in ASCII name order with values rising by one, so tt_00_00
   * (digit first) comes before tt_ad. Inserting a name in its sorted place would either break the
   * one-step numbering or shift every later value. Appending at the end keeps both.
   */
  public static final int tt_ad = 0x7f3e0005;
  public static final int tt_ad_clicked_text = 0x7f3e0006;
  public static final int tt_ad_close_text = 0x7f3e0007;
  public static final int tt_ad_data_error = 0x7f3e0008;
  public static final int tt_ad_is_closed = 0x7f3e0009;
  public static final int tt_ad_logo_txt = 0x7f3e000a;
  public static final int tt_ad_showed_text = 0x7f3e000b;
  public static final int tt_adslot_empty = 0x7f3e000c;
  public static final int tt_adslot_id_error = 0x7f3e000d;
  public static final int tt_adslot_size_empty = 0x7f3e000e;
  public static final int tt_adtype_not_match_rit = 0x7f3e000f;
  public static final int tt_app_empty = 0x7f3e0010;
  /**
   * Distinct from app_name (0x7f3e0001) despite the similar name. The two hold different values,
   * so each caller must use the exact name it needs.
   */
  public static final int tt_app_name = 0x7f3e0011;
  public static final int tt_auto_play_cancel_text = 0x7f3e0012;
  public static final int tt_banner_ad_load_image_error = 0x7f3e0013;
  public static final int tt_cancel = 0x7f3e0014;
  public static final int tt_choose_language = 0x7f3e0015;
  public static final int tt_click_to_replay = 0x7f3e0016;
  public static final int tt_comment_num = 0x7f3e0017;
  public static final int tt_comment_num_backup = 0x7f3e0018;
  public static final int tt_comment_score = 0x7f3e0019;
  public static final int tt_confirm_download = 0x7f3e001a;
  public static final int tt_confirm_download_have_app_name = 0x7f3e001b;
  public static final int tt_content_type = 0x7f3e001c;
  public static final int tt_count_down_view = 0x7f3e001d;
  public static final int tt_dislike_header_tv_back = 0x7f3e001e;
  public static final int tt_dislike_header_tv_title = 0x7f3e001f;
  public static final int tt_error_access_method_pass = 0x7f3e0020;
  public static final int tt_error_ad_able_false_msg = 0x7f3e0021;
  public static final int tt_error_ad_sec_false_msg = 0x7f3e0022;
  public static final int tt_error_ad_type = 0x7f3e0023;
  public static final int tt_error_adtype_differ = 0x7f3e0024;
  public static final int tt_error_apk_sign_check_error = 0x7f3e0025;
  public static final int tt_error_code_adcount_error = 0x7f3e0026;
  public static final int tt_error_code_click_event_error = 0x7f3e0027;
  public static final int tt_error_image_size = 0x7f3e0028;
  public static final int tt_error_media_id = 0x7f3e0029;
  public static final int tt_error_media_type = 0x7f3e002a;
  public static final int tt_error_new_register_limit = 0x7f3e002b;
  public static final int tt_error_origin_ad_error = 0x7f3e002c;
  public static final int tt_error_package_name = 0x7f3e002d;
  public static final int tt_error_redirect = 0x7f3e002e;
  public static final int tt_error_request_invalid = 0x7f3e002f;
  public static final int tt_error_slot_id_app_id_differ = 0x7f3e0030;
  public static final int tt_error_splash_ad_type = 0x7f3e0031;
  public static final int tt_error_union_os_error = 0x7f3e0032;
  public static final int tt_error_union_sdk_too_old = 0x7f3e0033;
  public static final int tt_error_unknow = 0x7f3e0034;
  public static final int tt_error_verify_reward = 0x7f3e0035;
  public static final int tt_feedback_experience_text = 0x7f3e0036;
  public static final int tt_feedback_submit_text = 0x7f3e0037;
  public static final int tt_feedback_thank_text = 0x7f3e0038;
  public static final int tt_frequent_call_erroe = 0x7f3e0039;
  public static final int tt_full_screen_skip_tx = 0x7f3e003a;
  public static final int tt_get_reward = 0x7f3e003b;
  public static final int tt_init_setting_config_not_complete = 0x7f3e003c;
  public static final int tt_insert_ad_load_image_error = 0x7f3e003d;
  public static final int tt_label_cancel = 0x7f3e003e;
  public static final int tt_label_ok = 0x7f3e003f;
  public static final int tt_lack_android_manifest_configuration = 0x7f3e0040;
  public static final int tt_load_creative_icon_error = 0x7f3e0041;
  public static final int tt_load_creative_icon_response_error = 0x7f3e0042;
  public static final int tt_load_failed_text = 0x7f3e0043;
  public static final int tt_load_success_text = 0x7f3e0044;
  public static final int tt_msgPlayable = 0x7f3e0045;
  public static final int tt_negtiveBtnBtnText = 0x7f3e0046;
  public static final int tt_negtive_txt = 0x7f3e0047;
  public static final int tt_net_error = 0x7f3e0048;
  public static final int tt_no_ad = 0x7f3e0049;
  public static final int tt_no_ad_parse = 0x7f3e004a;
  public static final int tt_no_network = 0x7f3e004b;
  public static final int tt_parse_fail = 0x7f3e004c;
  public static final int tt_permission_denied = 0x7f3e004d;
  public static final int tt_playable_btn_play = 0x7f3e004e;
  public static final int tt_postiveBtnText = 0x7f3e004f;
  public static final int tt_postiveBtnTextPlayable = 0x7f3e0050;
  public static final int tt_postive_txt = 0x7f3e0051;
  public static final int tt_reder_ad_load_timeout = 0x7f3e0052;
  public static final int tt_render_diff_template_invalid = 0x7f3e0053;
  public static final int tt_render_fail_meta_invalid = 0x7f3e0054;
  public static final int tt_render_fail_template_parse_error = 0x7f3e0055;
  public static final int tt_render_fail_timeout = 0x7f3e0056;
  public static final int tt_render_fail_unknown = 0x7f3e0057;
  public static final int tt_render_main_template_invalid = 0x7f3e0058;
  public static final int tt_render_render_parse_error = 0x7f3e0059;
  public static final int tt_request_body_error = 0x7f3e005a;
  public static final int tt_request_pb_error = 0x7f3e005b;
  public static final int tt_reward_feedback = 0x7f3e005c;
  public static final int tt_reward_msg = 0x7f3e005d;
  public static final int tt_reward_screen_skip_tx = 0x7f3e005e;
  public static final int tt_reward_video_show_error = 0x7f3e005f;
  public static final int tt_ror_code_show_event_error = 0x7f3e0060;
  public static final int tt_skip_ad_time_text = 0x7f3e0061;
  public static final int tt_splash_ad_load_image_error = 0x7f3e0062;
  public static final int tt_splash_cache_expired_error = 0x7f3e0063;
  public static final int tt_splash_cache_parse_error = 0x7f3e0064;
  public static final int tt_splash_not_have_cache_error = 0x7f3e0065;
  public static final int tt_splash_skip_tv = 0x7f3e0066;
  public static final int tt_sys_error = 0x7f3e0067;
  public static final int tt_template_load_fail = 0x7f3e0068;
  public static final int tt_tip = 0x7f3e0069;
  public static final int tt_toast_ad_on_rewarded = 0x7f3e006a;
  public static final int tt_toast_later_download = 0x7f3e006b;
  public static final int tt_toast_no_ad = 0x7f3e006c;
  public static final int tt_toast_start_loading = 0x7f3e006d;
  public static final int tt_toast_tiktok_ad_failed = 0x7f3e006e;
  public static final int tt_try_now = 0x7f3e006f;
  public static final int tt_txt_skip = 0x7f3e0070;
  public static final int tt_unlike = 0x7f3e0071;
  public static final int tt_video_bytesize = 0x7f3e0072;
  public static final int tt_video_bytesize_M = 0x7f3e0073;
  public static final int tt_video_bytesize_MB = 0x7f3e0074;
  public static final int tt_video_continue_play = 0x7f3e0075;
  public static final int tt_video_dial_phone = 0x7f3e0076;
  public static final int tt_video_download_apk = 0x7f3e0077;
  public static final int tt_video_mobile_go_detail = 0x7f3e0078;
  /**
   * This name also appears in ViewIds with the value 0x7f3f00b8, while here it is 0x7f3e0079. A
   * reference must name its class to get the intended value.
   */
  public static final int tt_video_retry_des = 0x7f3e0079;
  public static final int tt_video_retry_des_txt = 0x7f3e007a;
  public static final int tt_video_without_wifi_tips = 0x7f3e007b;
  public static final int tt_wap_empty = 0x7f3e007c;
  public static final int tt_web_title_default = 0x7f3e007d;
  public static final int tt_will_play = 0x7f3e007e;
  /**
   * Last of the hexadecimal run at 0x7f3e007f, making 128 fields from 0x7f3e0000. A new field
   * appended after it would take 0x7f3e0080.
   */
  public static final int yes_i_agree = 0x7f3e007f;
}
