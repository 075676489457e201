/*
 * Declares int identifiers as public static final constants, with no methods or state that
 * changes. All but three of the letter-named fields fill one gap-free block of values. That block
 * is built from per-letter runs that alternate lower-case and upper-case and step through the
 * suffixes bare, 0, 1 and 2. The source instead lists the fields by letter: A to M with their
 * suffixes, then the lower-case letters, then N to Z. A separate block of tt_-style names, written
 * in hexadecimal, rises by one per field in ASCII name order. javac copies these constants into
 * each class that reads them, so a changed value reaches readers only after they are recompiled.
 */
package app.res;

/**
 * Class containing view ids.
 */
@SuppressWarnings("unused")
public final class ViewIds {

  /**
   * Starts the upper-case bare run, which climbs by one per letter from 2131363461 here to viewIdZ
   * = 2131363486. The source splits this run: A to M appear first, and N to Z only after the
   * lower-case block, yet viewIdN (2131363474) is still viewIdM plus one.
   */
  public static final int viewIdA = 2131363461;
  /**
   * Starts the upper-case 0 run at 2131363513, one past viewIdLowerZ0 (2131363512). The run ends
   * at viewIdZ0 = 2131363538.
   */
  public static final int viewIdA0 = 2131363513;

  /**
   * Starts the upper-case 1 run at 2131363565, right after viewIdLowerZ1 (2131363564). viewIdZ1
   * ends it at 2131363590.
   */
  public static final int viewIdA1 = 2131363565;

  /**
   * Starts the upper-case 2 run at 2131363617, after viewIdLowerZ2 (2131363616). Only letters A to
   * P have a 2 field, so viewIdP2 at 2131363632 is the highest of the letter-named values.
   */
  public static final int viewIdA2 = 2131363617;

  public static final int viewIdB = 2131363462;

  public static final int viewIdB0 = 2131363514;

  public static final int viewIdB1 = 2131363566;

  public static final int viewIdB2 = 2131363618;

  public static final int viewIdC = 2131363463;

  public static final int viewIdC0 = 2131363515;

  public static final int viewIdC1 = 2131363567;

  public static final int viewIdC2 = 2131363619;

  /**
   * Each upper-case letter's fields sit 52 apart, with the matching lower-case run of 26 in each
   * gap. For example, viewIdD = 2131363464, viewIdD0 = 2131363516, viewIdD1 = 2131363568 and
   * viewIdD2 = 2131363620.
   */
  public static final int viewIdD = 2131363464;

  public static final int viewIdD0 = 2131363516;

  public static final int viewIdD1 = 2131363568;

  public static final int viewIdD2 = 2131363620;

  public static final int viewIdE = 2131363465;

  public static final int viewIdE0 = 2131363517;

  public static final int viewIdE1 = 2131363569;

  public static final int viewIdE2 = 2131363621;

  public static final int viewIdF = 2131363466;

  public static final int viewIdF0 = 2131363518;

  public static final int viewIdF1 = 2131363570;

  public static final int viewIdF2 = 2131363622;

  public static final int viewIdG = 2131363467;

  public static final int viewIdG0 = 2131363519;

  public static final int viewIdG1 = 2131363571;

  public static final int viewIdG2 = 2131363623;

  public static final int viewIdH = 2131363468;

  public static final int viewIdH0 = 2131363520;

  public static final int viewIdH1 = 2131363572;

  public static final int viewIdH2 = 2131363624;

  public static final int viewIdI = 2131363469;

  public static final int viewIdI0 = 2131363521;

  public static final int viewIdI1 = 2131363573;

  public static final int viewIdI2 = 2131363625;

  public static final int viewIdJ = 2131363470;

  public static final int viewIdJ0 = 2131363522;

  public static final int viewIdJ1 = 2131363574;

  public static final int viewIdJ2 = 2131363626;

  public static final int viewIdK = 2131363471;

  public static final int viewIdK0 = 2131363523;

  public static final int viewIdK1 = 2131363575;

  public static final int viewIdK2 = 2131363627;

  public static final int viewIdL = 2131363472;

  public static final int viewIdL0 = 2131363524;

  public static final int viewIdL1 = 2131363576;

  public static final int viewIdL2 = 2131363628;

  /**
   * viewIdM and its suffixed fields close the first upper-case group in the source. The next
   * letter's fields still follow in value: viewIdN = 2131363474 is this field plus one, and
   * viewIdN0 = 2131363526 is viewIdM0 plus one.
   */
  public static final int viewIdM = 2131363473;

  public static final int viewIdM0 = 2131363525;

  public static final int viewIdM1 = 2131363577;

  public static final int viewIdM2 = 2131363629;

  /**
   * viewIdLowerA, viewIdLowerB and viewIdLowerC stand outside the per-letter step. Their values
   * are 2131363069, 2131363144 and 2131363145, far below viewIdLowerD's 2131363438, so the
   * gap-free block begins at viewIdLowerD rather than here.
   */
  public static final int viewIdLowerA = 2131363069;

  /**
   * Starts the lower-case 0 run at 2131363487, one past viewIdZ (2131363486). It fills the numbers
   * up to viewIdLowerZ0 = 2131363512, just below viewIdA0.
   */
  public static final int viewIdLowerA0 = 2131363487;

  /**
   * Starts the lower-case 1 run at 2131363539, one past viewIdZ0 (2131363538). It ends at
   * viewIdLowerZ1 = 2131363564.
   */
  public static final int viewIdLowerA1 = 2131363539;

  /**
   * Starts the lower-case 2 run at 2131363591, one past viewIdZ1 (2131363590). Unlike the
   * upper-case 2 run, it covers all 26 letters, through viewIdLowerZ2 = 2131363616.
   */
  public static final int viewIdLowerA2 = 2131363591;

  public static final int viewIdLowerB = 2131363144;

  public static final int viewIdLowerB0 = 2131363488;

  public static final int viewIdLowerB1 = 2131363540;

  public static final int viewIdLowerB2 = 2131363592;

  public static final int viewIdLowerC = 2131363145;

  public static final int viewIdLowerC0 = 2131363489;

  public static final int viewIdLowerC1 = 2131363541;

  public static final int viewIdLowerC2 = 2131363593;

  /**
   * First value of the gap-free block. From 2131363438 here to viewIdP2 at 2131363632, every
   * number is held by exactly one letter-named field, 195 fields for 195 values. A new field must
   * therefore take a value outside that range, or it will share one with an existing field.
   */
  public static final int viewIdLowerD = 2131363438;

  public static final int viewIdLowerD0 = 2131363490;

  public static final int viewIdLowerD1 = 2131363542;

  public static final int viewIdLowerD2 = 2131363594;

  /**
   * Within the block, each run follows base plus letter index, counting a as 0. The lower-case
   * runs use base 2131363435 for bare (from d on), 2131363487 for 0, 2131363539 for 1 and
   * 2131363591 for 2. For example, viewIdLowerE1 = 2131363539 + 4 = 2131363543.
   */
  public static final int viewIdLowerE = 2131363439;

  public static final int viewIdLowerE0 = 2131363491;

  public static final int viewIdLowerE1 = 2131363543;

  public static final int viewIdLowerE2 = 2131363595;

  public static final int viewIdLowerF = 2131363440;

  public static final int viewIdLowerF0 = 2131363492;

  public static final int viewIdLowerF1 = 2131363544;

  public static final int viewIdLowerF2 = 2131363596;

  public static final int viewIdLowerG = 2131363441;

  public static final int viewIdLowerG0 = 2131363493;

  public static final int viewIdLowerG1 = 2131363545;

  public static final int viewIdLowerG2 = 2131363597;

  public static final int viewIdLowerH = 2131363442;

  public static final int viewIdLowerH0 = 2131363494;

  public static final int viewIdLowerH1 = 2131363546;

  public static final int viewIdLowerH2 = 2131363598;

  public static final int viewIdLowerI = 2131363443;

  public static final int viewIdLowerI0 = 2131363495;

  public static final int viewIdLowerI1 = 2131363547;

  public static final int viewIdLowerI2 = 2131363599;

  public static final int viewIdLowerJ = 2131363444;

  public static final int viewIdLowerJ0 = 2131363496;

  public static final int viewIdLowerJ1 = 2131363548;

  public static final int viewIdLowerJ2 = 2131363600;

  public static final int viewIdLowerK = 2131363445;

  public static final int viewIdLowerK0 = 2131363497;

  public static final int viewIdLowerK1 = 2131363549;

  public static final int viewIdLowerK2 = 2131363601;

  public static final int viewIdLowerL = 2131363446;

  public static final int viewIdLowerL0 = 2131363498;

  public static final int viewIdLowerL1 = 2131363550;

  public static final int viewIdLowerL2 = 2131363602;

  public static final int viewIdLowerM = 2131363447;

  public static final int viewIdLowerM0 = 2131363499;

  public static final int viewIdLowerM1 = 2131363551;

  public static final int viewIdLowerM2 = 2131363603;

  public static final int viewIdLowerN = 2131363448;

  public static final int viewIdLowerN0 = 2131363500;

  public static final int viewIdLowerN1 = 2131363552;

  public static final int viewIdLowerN2 = 2131363604;

  public static final int viewIdLowerO = 2131363449;

  public static final int viewIdLowerO0 = 2131363501;

  public static final int viewIdLowerO1 = 2131363553;

  public static final int viewIdLowerO2 = 2131363605;

  public static final int viewIdLowerP = 2131363450;

  public static final int viewIdLowerP0 = 2131363502;

  public static final int viewIdLowerP1 = 2131363554;

  public static final int viewIdLowerP2 = 2131363606;

  public static final int viewIdLowerQ = 2131363451;

  public static final int viewIdLowerQ0 = 2131363503;

  public static final int viewIdLowerQ1 = 2131363555;

  public static final int viewIdLowerQ2 = 2131363607;

  public static final int viewIdLowerR = 2131363452;

  public static final int viewIdLowerR0 = 2131363504;

  public static final int viewIdLowerR1 = 2131363556;

  public static final int viewIdLowerR2 = 2131363608;

  public static final int viewIdLowerS = 2131363453;

  public static final int viewIdLowerS0 = 2131363505;

  public static final int viewIdLowerS1 = 2131363557;

  public static final int viewIdLowerS2 = 2131363609;

  public static final int viewIdLowerT = 2131363454;

  public static final int viewIdLowerT0 = 2131363506;

  public static final int viewIdLowerT1 = 2131363558;

  public static final int viewIdLowerT2 = 2131363610;

  public static final int viewIdLowerU = 2131363455;

  public static final int viewIdLowerU0 = 2131363507;

  public static final int viewIdLowerU1 = 2131363559;

  public static final int viewIdLowerU2 = 2131363611;

  public static final int viewIdLowerV = 2131363456;

  public static final int viewIdLowerV0 = 2131363508;

  public static final int viewIdLowerV1 = 2131363560;

  public static final int viewIdLowerV2 = 2131363612;

  public static final int viewIdLowerW = 2131363457;

  public static final int viewIdLowerW0 = 2131363509;

  public static final int viewIdLowerW1 = 2131363561;

  public static final int viewIdLowerW2 = 2131363613;

  public static final int viewIdLowerX = 2131363458;

  public static final int viewIdLowerX0 = 2131363510;

  public static final int viewIdLowerX1 = 2131363562;

  public static final int viewIdLowerX2 = 2131363614;

  public static final int viewIdLowerY = 2131363459;

  public static final int viewIdLowerY0 = 2131363511;

  public static final int viewIdLowerY1 = 2131363563;

  public static final int viewIdLowerY2 = 2131363615;

  /**
   * Last of the lower-case bare run at 2131363460. viewIdA follows at 2131363461, so the
   * lower-case and upper-case bare runs join end to end.
   */
  public static final int viewIdLowerZ = 2131363460;

  public static final int viewIdLowerZ0 = 2131363512;

  public static final int viewIdLowerZ1 = 2131363564;

  public static final int viewIdLowerZ2 = 2131363616;

  /**
   * Resumes the upper-case fields after the lower-case block. The upper-case runs follow the same
   * base-plus-index rule, with bases 2131363461, 2131363513, 2131363565 and 2131363617 and A as 0.
   * So N, index 13, gives 2131363474 here.
   */
  public static final int viewIdN = 2131363474;

  public static final int viewIdN0 = 2131363526;

  public static final int viewIdN1 = 2131363578;

  public static final int viewIdN2 = 2131363630;

  public static final int viewIdO = 2131363475;

  public static final int viewIdO0 = 2131363527;

  public static final int viewIdO1 = 2131363579;

  public static final int viewIdO2 = 2131363631;

  public static final int viewIdP = 2131363476;

  public static final int viewIdP0 = 2131363528;

  public static final int viewIdP1 = 2131363580;

  /**
   * Highest letter-named value, 2131363632. No viewIdQ2 to viewIdZ2 is declared, so the upper-case
   * 2 run stops at P.
   */
  public static final int viewIdP2 = 2131363632;

  /**
   * From Q to Z, each letter has three fields (bare, 0 and 1) instead of four, because the 2
   * suffix is absent.
   */
  public static final int viewIdQ = 2131363477;

  public static final int viewIdQ0 = 2131363529;

  public static final int viewIdQ1 = 2131363581;

  public static final int viewIdR = 2131363478;

  public static final int viewIdR0 = 2131363530;

  public static final int viewIdR1 = 2131363582;

  public static final int viewIdS = 2131363479;

  public static final int viewIdS0 = 2131363531;

  public static final int viewIdS1 = 2131363583;

  public static final int viewIdT = 2131363480;

  public static final int viewIdT0 = 2131363532;

  public static final int viewIdT1 = 2131363584;

  public static final int viewIdU = 2131363481;

  public static final int viewIdU0 = 2131363533;

  public static final int viewIdU1 = 2131363585;

  public static final int viewIdV = 2131363482;

  public static final int viewIdV0 = 2131363534;

  public static final int viewIdV1 = 2131363586;

  public static final int viewIdW = 2131363483;

  public static final int viewIdW0 = 2131363535;

  public static final int viewIdW1 = 2131363587;

  public static final int viewIdX = 2131363484;

  public static final int viewIdX0 = 2131363536;

  public static final int viewIdX1 = 2131363588;

  public static final int viewIdY = 2131363485;

  public static final int viewIdY0 = 2131363537;

  public static final int viewIdY1 = 2131363589;

  public static final int viewIdZ = 2131363486;

  public static final int viewIdZ0 = 2131363538;

  /**
   * Closes the upper-case 1 run at 2131363590. viewIdLowerA2 (2131363591) is next in value, though
   * it is declared far above.
   */
  public static final int viewIdZ1 = 2131363590;

  // Names the bundled Pangle resources (com.bytedance.sdk.openadsok.component.*.R) read; values
  // numbered from 0x7f3f0000 so none repeats a value above.
  public static final int pangle_banner_root_view = 0x7f3f0000;
  /**
   * Values climb by one from 0x7f3f0000, so each field's offset equals its place in the list:
   * tt_ad_close at 0x7f3f0003 is the fourth. Inserting a name in its sorted place would break the
   * numbering or shift every later value, while appending keeps both.
   */
  public static final int ratio_frame_layout = 0x7f3f0001;
  public static final int ratio_image_view = 0x7f3f0002;
  public static final int tt_ad_close = 0x7f3f0003;
  public static final int tt_ad_closed_page_logo = 0x7f3f0004;
  public static final int tt_ad_closed_text = 0x7f3f0005;
  public static final int tt_ad_container = 0x7f3f0006;
  public static final int tt_ad_logo = 0x7f3f0007;
  public static final int tt_ad_logo_layout = 0x7f3f0008;
  public static final int tt_ad_website = 0x7f3f0009;
  public static final int tt_backup_draw_bg = 0x7f3f000a;
  public static final int tt_backup_logoLayout = 0x7f3f000b;
  public static final int tt_battery_time_layout = 0x7f3f000c;
  public static final int tt_browser_download_btn = 0x7f3f000d;
  public static final int tt_browser_download_btn_stub = 0x7f3f000e;
  public static final int tt_browser_progress = 0x7f3f000f;
  public static final int tt_browser_titlebar_dark_view_stub = 0x7f3f0010;
  public static final int tt_browser_titlebar_view_stub = 0x7f3f0011;
  public static final int tt_browser_webview = 0x7f3f0012;
  public static final int tt_browser_webview_loading = 0x7f3f0013;
  public static final int tt_bu_close = 0x7f3f0014;
  public static final int tt_bu_desc = 0x7f3f0015;
  public static final int tt_bu_dislike = 0x7f3f0016;
  public static final int tt_bu_download = 0x7f3f0017;
  public static final int tt_bu_icon = 0x7f3f0018;
  public static final int tt_bu_img = 0x7f3f0019;
  public static final int tt_bu_img_1 = 0x7f3f001a;
  public static final int tt_bu_img_2 = 0x7f3f001b;
  public static final int tt_bu_img_3 = 0x7f3f001c;
  public static final int tt_bu_img_container = 0x7f3f001d;
  public static final int tt_bu_img_content = 0x7f3f001e;
  public static final int tt_bu_name = 0x7f3f001f;
  public static final int tt_bu_score = 0x7f3f0020;
  public static final int tt_bu_score_bar = 0x7f3f0021;
  public static final int tt_bu_title = 0x7f3f0022;
  public static final int tt_bu_total_title = 0x7f3f0023;
  public static final int tt_bu_video_container = 0x7f3f0024;
  public static final int tt_bu_video_container_inner = 0x7f3f0025;
  public static final int tt_bu_video_icon = 0x7f3f0026;
  public static final int tt_bu_video_name1 = 0x7f3f0027;
  public static final int tt_bu_video_name2 = 0x7f3f0028;
  public static final int tt_bu_video_score = 0x7f3f0029;
  public static final int tt_bu_video_score_bar = 0x7f3f002a;
  public static final int tt_click_lower_non_content_layout = 0x7f3f002b;
  public static final int tt_click_upper_non_content_layout = 0x7f3f002c;
  public static final int tt_column_line = 0x7f3f002d;
  public static final int tt_comment_backup = 0x7f3f002e;
  public static final int tt_comment_vertical = 0x7f3f002f;
  public static final int tt_dislike_header_back = 0x7f3f0030;
  public static final int tt_dislike_header_tv = 0x7f3f0031;
  public static final int tt_dislike_line1 = 0x7f3f0032;
  public static final int tt_dislike_title_content = 0x7f3f0033;
  public static final int tt_filer_words_lv = 0x7f3f0034;
  public static final int tt_filer_words_lv_second = 0x7f3f0035;
  public static final int tt_full_ad_app_name = 0x7f3f0036;
  /**
   * Differs from tt_full_ad_app_name (0x7f3f0036) only by an underscore. The two names sort one
   * after the other because underscore precedes n in ASCII, and they hold separate values.
   */
  public static final int tt_full_ad_appname = 0x7f3f0037;
  public static final int tt_full_ad_desc = 0x7f3f0038;
  public static final int tt_full_ad_download = 0x7f3f0039;
  public static final int tt_full_ad_icon = 0x7f3f003a;
  public static final int tt_full_comment = 0x7f3f003b;
  public static final int tt_full_desc = 0x7f3f003c;
  public static final int tt_full_image_full_bar = 0x7f3f003d;
  public static final int tt_full_image_layout = 0x7f3f003e;
  public static final int tt_full_image_reward_bar = 0x7f3f003f;
  public static final int tt_full_img = 0x7f3f0040;
  public static final int tt_full_rb_score = 0x7f3f0041;
  public static final int tt_full_root = 0x7f3f0042;
  public static final int tt_group_image1 = 0x7f3f0043;
  public static final int tt_group_image2 = 0x7f3f0044;
  public static final int tt_group_image3 = 0x7f3f0045;
  public static final int tt_image = 0x7f3f0046;
  public static final int tt_image_full_bar = 0x7f3f0047;
  public static final int tt_image_layout = 0x7f3f0048;
  public static final int tt_info_layout = 0x7f3f0049;
  public static final int tt_insert_ad_img = 0x7f3f004a;
  public static final int tt_insert_ad_logo = 0x7f3f004b;
  public static final int tt_insert_ad_text = 0x7f3f004c;
  public static final int tt_insert_dislike_icon_img = 0x7f3f004d;
  public static final int tt_insert_express_ad_fl = 0x7f3f004e;
  public static final int tt_install_btn_no = 0x7f3f004f;
  public static final int tt_install_btn_yes = 0x7f3f0050;
  public static final int tt_install_content = 0x7f3f0051;
  public static final int tt_install_title = 0x7f3f0052;
  public static final int tt_item_arrow = 0x7f3f0053;
  public static final int tt_item_tv = 0x7f3f0054;
  public static final int tt_layout_image_group = 0x7f3f0055;
  public static final int tt_main_image = 0x7f3f0056;
  public static final int tt_message = 0x7f3f0057;
  public static final int tt_native_video_container = 0x7f3f0058;
  public static final int tt_native_video_frame = 0x7f3f0059;
  public static final int tt_native_video_img_cover = 0x7f3f005a;
  public static final int tt_native_video_img_cover_viewStub = 0x7f3f005b;
  public static final int tt_native_video_img_id = 0x7f3f005c;
  public static final int tt_native_video_layout = 0x7f3f005d;
  public static final int tt_native_video_play = 0x7f3f005e;
  public static final int tt_native_video_titlebar = 0x7f3f005f;
  public static final int tt_negtive = 0x7f3f0060;
  public static final int tt_pangle_ad_btn = 0x7f3f0061;
  public static final int tt_pangle_ad_close_layout = 0x7f3f0062;
  public static final int tt_pangle_ad_content = 0x7f3f0063;
  public static final int tt_pangle_ad_content_layout = 0x7f3f0064;
  public static final int tt_pangle_ad_icon = 0x7f3f0065;
  public static final int tt_pangle_ad_icon_adapter = 0x7f3f0066;
  public static final int tt_pangle_ad_image_layout = 0x7f3f0067;
  public static final int tt_pangle_ad_logo = 0x7f3f0068;
  public static final int tt_pangle_ad_main_img = 0x7f3f0069;
  public static final int tt_pangle_ad_root = 0x7f3f006a;
  public static final int tt_pangle_ad_score = 0x7f3f006b;
  public static final int tt_pangle_ad_score_num = 0x7f3f006c;
  public static final int tt_pangle_ad_title = 0x7f3f006d;
  public static final int tt_playable_ad_close = 0x7f3f006e;
  public static final int tt_playable_ad_close_layout = 0x7f3f006f;
  public static final int tt_playable_ad_dislike = 0x7f3f0070;
  public static final int tt_playable_ad_mute = 0x7f3f0071;
  public static final int tt_playable_loading = 0x7f3f0072;
  public static final int tt_playable_pb_view = 0x7f3f0073;
  public static final int tt_playable_play = 0x7f3f0074;
  public static final int tt_playable_progress_tip = 0x7f3f0075;
  public static final int tt_positive = 0x7f3f0076;
  public static final int tt_privacy_accept_btn = 0x7f3f0077;
  public static final int tt_privacy_back = 0x7f3f0078;
  public static final int tt_privacy_back_layout = 0x7f3f0079;
  public static final int tt_privacy_introduce_msg = 0x7f3f007a;
  public static final int tt_privacy_reject_btn = 0x7f3f007b;
  public static final int tt_privacy_webview = 0x7f3f007c;
  public static final int tt_ratio_image_view = 0x7f3f007d;
  public static final int tt_rb_score = 0x7f3f007e;
  public static final int tt_rb_score_backup = 0x7f3f007f;
  public static final int tt_reward_ad_appname = 0x7f3f0080;
  public static final int tt_reward_ad_appname_backup = 0x7f3f0081;
  public static final int tt_reward_ad_download = 0x7f3f0082;
  public static final int tt_reward_ad_download_backup = 0x7f3f0083;
  public static final int tt_reward_ad_download_layout = 0x7f3f0084;
  public static final int tt_reward_ad_icon = 0x7f3f0085;
  public static final int tt_reward_ad_icon_backup = 0x7f3f0086;
  public static final int tt_reward_browser_webview = 0x7f3f0087;
  public static final int tt_reward_full_endcard_backup = 0x7f3f0088;
  public static final int tt_reward_playable_loading = 0x7f3f0089;
  public static final int tt_reward_root = 0x7f3f008a;
  public static final int tt_rl_download = 0x7f3f008b;
  public static final int tt_root_view = 0x7f3f008c;
  public static final int tt_score_val = 0x7f3f008d;
  public static final int tt_splash_ad_gif = 0x7f3f008e;
  public static final int tt_splash_express_container = 0x7f3f008f;
  public static final int tt_splash_skip_btn = 0x7f3f0090;
  public static final int tt_splash_video_ad_mute = 0x7f3f0091;
  public static final int tt_splash_video_container = 0x7f3f0092;
  public static final int tt_title = 0x7f3f0093;
  public static final int tt_titlebar_back = 0x7f3f0094;
  public static final int tt_titlebar_close = 0x7f3f0095;
  public static final int tt_titlebar_title = 0x7f3f0096;
  public static final int tt_top_countdown = 0x7f3f0097;
  public static final int tt_top_dislike = 0x7f3f0098;
  public static final int tt_top_layout_proxy = 0x7f3f0099;
  public static final int tt_top_mute = 0x7f3f009a;
  public static final int tt_top_skip = 0x7f3f009b;
  public static final int tt_video_ad_bottom_layout = 0x7f3f009c;
  public static final int tt_video_ad_button = 0x7f3f009d;
  public static final int tt_video_ad_button_draw = 0x7f3f009e;
  public static final int tt_video_ad_close = 0x7f3f009f;
  public static final int tt_video_ad_close_layout = 0x7f3f00a0;
  public static final int tt_video_ad_cover = 0x7f3f00a1;
  public static final int tt_video_ad_cover_center_layout = 0x7f3f00a2;
  public static final int tt_video_ad_cover_center_layout_draw = 0x7f3f00a3;
  public static final int tt_video_ad_covers = 0x7f3f00a4;
  public static final int tt_video_ad_finish_cover_image = 0x7f3f00a5;
  public static final int tt_video_ad_full_screen = 0x7f3f00a6;
  public static final int tt_video_ad_logo_image = 0x7f3f00a7;
  public static final int tt_video_ad_name = 0x7f3f00a8;
  public static final int tt_video_ad_replay = 0x7f3f00a9;
  public static final int tt_video_back = 0x7f3f00aa;
  public static final int tt_video_btn_ad_image_tv = 0x7f3f00ab;
  public static final int tt_video_close = 0x7f3f00ac;
  public static final int tt_video_container_back = 0x7f3f00ad;
  public static final int tt_video_current_time = 0x7f3f00ae;
  public static final int tt_video_draw_layout_viewStub = 0x7f3f00af;
  public static final int tt_video_fullscreen_back = 0x7f3f00b0;
  public static final int tt_video_loading_cover_image = 0x7f3f00b1;
  public static final int tt_video_loading_progress = 0x7f3f00b2;
  public static final int tt_video_loading_retry = 0x7f3f00b3;
  public static final int tt_video_loading_retry_layout = 0x7f3f00b4;
  public static final int tt_video_play = 0x7f3f00b5;
  public static final int tt_video_progress = 0x7f3f00b6;
  public static final int tt_video_retry = 0x7f3f00b7;
  /**
   * Shares its name with StringIds.tt_video_retry_des (0x7f3e0079) but holds 0x7f3f00b8. Code
   * referring to it must qualify the class to get the intended value.
   */
  public static final int tt_video_retry_des = 0x7f3f00b8;
  public static final int tt_video_reward_bar = 0x7f3f00b9;
  public static final int tt_video_reward_container = 0x7f3f00ba;
  public static final int tt_video_seekbar = 0x7f3f00bb;
  public static final int tt_video_time_left_time = 0x7f3f00bc;
  public static final int tt_video_time_play = 0x7f3f00bd;
  public static final int tt_video_title = 0x7f3f00be;
  public static final int tt_video_top_layout = 0x7f3f00bf;
  public static final int tt_video_top_title = 0x7f3f00c0;
  public static final int tt_video_traffic_continue_play_btn = 0x7f3f00c1;
  public static final int tt_video_traffic_continue_play_tv = 0x7f3f00c2;
  public static final int tt_video_traffic_tip_layout = 0x7f3f00c3;
  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f3f00c4;
  /**
   * Last hexadecimal identifier at 0x7f3f00c5, giving 198 fields from 0x7f3f0000. The next
   * appended field would take 0x7f3f00c6. The leading 0x7f3f keeps this block apart from the
   * 0x7f3e block in StringIds and the 0x7f3d value in MiscIds.
   */
  public static final int tt_video_traffic_tip_tv = 0x7f3f00c5;
}
