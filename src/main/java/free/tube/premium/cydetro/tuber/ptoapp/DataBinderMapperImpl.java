/*
 * Turns inflated root views into binding objects for the layouts this module owns, and answers the
 * reverse lookups the data-binding library asks of a mapper. A layout resource id is first
 * narrowed through a static SparseIntArray to a dense local constant from 1 to 59. A switch on
 * that constant then checks the root view's tag string, and only an exact match constructs a
 * binding. Two further static tables map root tags back to layout ids and binding-variable ids to
 * their names. collectDependencies lists the mappers of the other modules, whose layouts are not
 * handled here. Every table is filled once in a static initializer and only read afterwards, and
 * zero stands for "not owned here" in each layout lookup.
 */
package free.tube.premium.cydetro.tuber.ptoapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ActionItemBinding;
import app.ui.binding.BackgroundPlayDialogBinding;
import app.ui.binding.BackgroundPlayDialogBindingImpl;
import app.ui.binding.BackgroundPlayResultDialogBinding;
import app.ui.binding.ChatInputBinding;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.ClickableTextItemBinding;
import app.ui.binding.CommentDetailBinding;
import app.ui.binding.CommentHeaderBindingImpl;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.CommentThreadItemBindingImpl;
import app.ui.binding.CommentHeaderBaseBindingImpl;
import app.ui.binding.CommentEmptyBinding;
import app.ui.binding.CommentListBinding;
import app.ui.binding.CommentsBindingImpl;
import app.ui.binding.CommentsContainerBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.DetailControlsBinding;
import app.ui.binding.DetailDescriptionBinding;
import app.ui.binding.DetailUploaderBinding;
import app.ui.binding.DownloadFragmentBindingImpl;
import app.ui.binding.DownloadFrameBinding;
import app.ui.binding.ErrorPanelBindingImpl;
import app.ui.binding.FlexTabsBinding;
import app.ui.binding.FragmentShortsBinding;
import app.ui.binding.GuideOverlayBinding;
import app.ui.binding.HeaderFragmentBinding;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemSubtitleBinding;
import app.ui.binding.LayoutHomeBottomTabBinding;
import app.ui.binding.LayoutLongPressSpeedBinding;
import app.ui.binding.ListFragmentBindingImpl;
import app.ui.binding.LockScreenRemindingBinding;
import app.ui.binding.MainContainerFragmentBinding;
import app.ui.binding.MainDialogBinding;
import app.ui.binding.MoreOptionsDialogBinding;
import app.ui.binding.MoreOptionsCaptionBinding;
import app.ui.binding.MoreOptionsHeaderBinding;
import app.ui.binding.MoreOptionsBinding;
import app.ui.binding.NextStreamBindingImpl;
import app.ui.binding.OverlayPlayerBinding;
import app.ui.binding.ProgressSearchBinding;
import app.ui.binding.RouterBinding;
import app.ui.binding.ShortsPlayerBinding;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TimerDialogAltBinding;
import app.ui.binding.TimerDialogBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.VideoDetailBinding;
import app.ui.binding.VideoDetailPlayerContainerBindingImpl;
import app.ui.binding.FragmentVideoDetailBindingImpl;
import app.ui.binding.FragmentVideoDetailNewBindingImpl;
import app.ui.binding.VideoDetailGuideAutoPlayBinding;
import app.ui.binding.VideoDetailGuideBackgroundBinding;
import app.ui.binding.VideoDetailGuideBinding;
import app.ui.binding.VideoDetailGuidePopupBinding;
import app.ui.binding.VideoDetailPlaylistBinding;
import app.ui.binding.VideoItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 59 with no gaps and no repeats. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result
   * not above 0 as a layout this mapper does not own. A new layout needs four things: the next
   * free number, a put in the static block below, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADER = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYLOCKSCREENREMIND = 3;

  private static final int LAYOUT_ACTIVITYROUTER = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ADDCOMMENTDIALOG = 6;

  private static final int LAYOUT_DIALOGBACKGROUNDPLAYRESULT = 7;

  private static final int LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING = 8;

  private static final int LAYOUT_DIALOGVIDEODETAILMOREOPTIONS = 9;

  private static final int LAYOUT_ERRORRETRYDIALOG = 10;

  /**
   * The spelling of a constant's name need not follow the resource name. Only the number it holds
   * is used, paired with the resource id in the lookup below and with the case label in the
   * switch.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTSVANCED = 11;

  private static final int LAYOUT_FRAGMENTCONTAINER = 12;

  private static final int LAYOUT_FRAGMENTHOMEBOTTOMTAB = 13;

  private static final int LAYOUT_FRAGMENTMOREOPTIONSCAPTION = 14;

  private static final int LAYOUT_FRAGMENTMOREOPTIONSMAIN = 15;

  private static final int LAYOUT_FRAGMENTMOREOPTIONSTIMER = 16;

  private static final int LAYOUT_FRAGMENTMOREOPTIONSTIMERCUSTOM = 17;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS = 18;

  private static final int LAYOUT_FRAGMENTREPLIESVANCED = 19;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 20;

  private static final int LAYOUT_FRAGMENTSHORTSCOMMENTS = 21;

  private static final int LAYOUT_FRAGMENTSHORTSDESCRIPTION = 22;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 23;

  private static final int LAYOUT_FRAGMENTVIDEODETAILNEW = 24;

  private static final int LAYOUT_ITEMCOMMENTS = 25;

  private static final int LAYOUT_ITEMVIDEODETAILBUTTONSECTION = 26;

  private static final int LAYOUT_ITEMVIDEODETAILCHANNELSECTION = 27;

  private static final int LAYOUT_ITEMVIDEODETAILDESCSECTION = 28;

  private static final int LAYOUT_ITEMVIDEODETAILTITLESECTION = 29;

  private static final int LAYOUT_LAYOUTHOMEBOTTOMTAB = 30;

  private static final int LAYOUT_LAYOUTLONGPRESSSPEED = 31;

  private static final int LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM = 32;

  /**
   * This constant is separate from the one above even though the resource names differ only by a
   * trailing 2. If both resource ids shared one number, they would land in the same case, and only
   * one tag would be checked for both.
   */
  private static final int LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM2 = 33;

  private static final int LAYOUT_LAYOUTMOREOPTIONSTIMERITEM = 34;

  private static final int LAYOUT_LAYOUTMOREOPTIONSTIMERITEM2 = 35;

  private static final int LAYOUT_LAYOUTSHORTSERRORVIEW = 36;

  private static final int LAYOUT_LISTCOMMENTITEMVANCED = 37;

  private static final int LAYOUT_LISTCOMMENTSHEADER = 38;

  private static final int LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER = 39;

  private static final int LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM = 40;

  private static final int LAYOUT_LISTNOTIFICATIONREPLIESHEADER = 41;

  private static final int LAYOUT_LISTREPLIESHEADERVANCED = 42;

  private static final int LAYOUT_LISTSTREAMITEM = 43;

  private static final int LAYOUT_MISSIONS = 44;

  private static final int LAYOUT_PLAYLISTVIDEOLISTFRAGMENT = 45;

  private static final int LAYOUT_PLAYLISTVIDEOLISTITEM = 46;

  private static final int LAYOUT_PROGRESSSEARCH = 47;

  private static final int LAYOUT_RELATEDSTREAMSEMPTY = 48;

  private static final int LAYOUT_RELATEDSTREAMSHEADER = 49;

  private static final int LAYOUT_SHORTVIDEOCARDLAYOUT = 50;

  private static final int LAYOUT_VIDEODETAILGUIDE = 51;

  private static final int LAYOUT_VIDEODETAILGUIDEAUTOPLAY = 52;

  private static final int LAYOUT_VIDEODETAILGUIDEBACKGROUND = 53;

  private static final int LAYOUT_VIDEODETAILGUIDEPLAYCONTROL = 54;

  private static final int LAYOUT_VIDEODETAILGUIDEPOPUP = 55;

  private static final int LAYOUT_VIDEODETAILMINIPLAYER = 56;

  private static final int LAYOUT_VIDEODETAILPLAYERCONTAINER = 57;

  private static final int LAYOUT_VIDEODETAILPLAYERERROR = 58;

  /**
   * This is the highest constant, and it equals the capacity passed to the lookup below, one slot
   * per layout.
   */
  private static final int LAYOUT_VIDEODETAILPLAYLISTINFO = 59;

  /**
   * The lookup is keyed by R.layout resource ids, and its values are the local constants above.
   * get is a binary search over the sorted keys and returns 0 for any id not put here. The field
   * is public and mutable, but in the code shown only the static block below writes to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each layout resource is entered exactly once. Example: R.layout.activity_splash maps to 5,
    // which selects the splash case in getDataBinder, while an id from another module's layouts is
    // absent and reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloader, LAYOUT_ACTIVITYDOWNLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_remind, LAYOUT_ACTIVITYLOCKSCREENREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router, LAYOUT_ACTIVITYROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_comment_dialog, LAYOUT_ADDCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_background_play_result, LAYOUT_DIALOGBACKGROUNDPLAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_background_play_searching, LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_detail_more_options, LAYOUT_DIALOGVIDEODETAILMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_retry_dialog, LAYOUT_ERRORRETRYDIALOG);
    // The resource name here is the one the matching tag string in the switch uses, and the number
    // on the right decides the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments_ixvonex, LAYOUT_FRAGMENTCOMMENTSVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_bottom_tab, LAYOUT_FRAGMENTHOMEBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_options_caption, LAYOUT_FRAGMENTMOREOPTIONSCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_options_main, LAYOUT_FRAGMENTMOREOPTIONSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_options_timer, LAYOUT_FRAGMENTMOREOPTIONSTIMER);
    // This layout has two qualified variants but a single resource id, so one entry covers both of
    // them. Later, the tag on the root view, not the id, tells the two apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_options_timer_custom, LAYOUT_FRAGMENTMOREOPTIONSTIMERCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_comments, LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replies_ixvonex, LAYOUT_FRAGMENTREPLIESVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shorts_comments, LAYOUT_FRAGMENTSHORTSCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shorts_description, LAYOUT_FRAGMENTSHORTSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail_new, LAYOUT_FRAGMENTVIDEODETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detail_button_section, LAYOUT_ITEMVIDEODETAILBUTTONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detail_channel_section, LAYOUT_ITEMVIDEODETAILCHANNELSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detail_desc_section, LAYOUT_ITEMVIDEODETAILDESCSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_detail_title_section, LAYOUT_ITEMVIDEODETAILTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_bottom_tab, LAYOUT_LAYOUTHOMEBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_press_speed, LAYOUT_LAYOUTLONGPRESSSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_options_caption_item, LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_options_caption_item2, LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_options_timer_item, LAYOUT_LAYOUTMOREOPTIONSTIMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_options_timer_item2, LAYOUT_LAYOUTMOREOPTIONSTIMERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shorts_error_view, LAYOUT_LAYOUTSHORTSERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_comment_item_ixvonex, LAYOUT_LISTCOMMENTITEMVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_comments_header, LAYOUT_LISTCOMMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_notification_comments_header, LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_notification_comments_reply_item, LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_notification_replies_header, LAYOUT_LISTNOTIFICATIONREPLIESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_replies_header_ixvonex, LAYOUT_LISTREPLIESHEADERVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_stream_item, LAYOUT_LISTSTREAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.missions, LAYOUT_MISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_video_list_fragment, LAYOUT_PLAYLISTVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_video_list_item, LAYOUT_PLAYLISTVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_search, LAYOUT_PROGRESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_streams_empty, LAYOUT_RELATEDSTREAMSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_streams_header, LAYOUT_RELATEDSTREAMSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_card_layout, LAYOUT_SHORTVIDEOCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_guide, LAYOUT_VIDEODETAILGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_guide_auto_play, LAYOUT_VIDEODETAILGUIDEAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_guide_background, LAYOUT_VIDEODETAILGUIDEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_guide_play_control, LAYOUT_VIDEODETAILGUIDEPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_guide_popup, LAYOUT_VIDEODETAILGUIDEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_mini_player, LAYOUT_VIDEODETAILMINIPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_player_container, LAYOUT_VIDEODETAILPLAYERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_player_error, LAYOUT_VIDEODETAILPLAYERERROR);
    // This is the last of 59 entries, which matches the capacity given to the constructor, so
    // filling the table needs no resize.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_playlist_info, LAYOUT_VIDEODETAILPLAYLISTINFO);
  }

  /**
   * Builds the binding for a single inflated root view. For an owned id, the root must carry a tag
   * equal to the one expected string, or an exception names the layout and the tag received.
   * Example: layoutId R.layout.missions yields 44. A root tagged "layout/missions_0" then gives a
   * new DownloadFragmentBindingImpl, and any other non-null tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no entry comes back as 0 here, which fails the check below and leads straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once ownership is known, so roots of layouts handled by other mappers
      // are never inspected or rejected here.
      final Object tag = view.getTag();
      // A missing tag is reported as a plain RuntimeException before the switch, so no case needs
      // its own null check. A caller catching only IllegalArgumentException will therefore miss
      // this failure.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, and none falls through into the next
      // one. All 59 constants in the lookup have a case, so for an owned id the switch never exits
      // without a result.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADER: {
          // equals is called on the string literal rather than on the tag. A tag object that is
          // not a String therefore gives false instead of an error, and reaches the throw below.
          if ("layout/activity_downloader_0".equals(tag)) {
            return new DownloadFrameBinding(component, view);
          }
          // This throw is reached by any non-null tag that differs from the expected string. The
          // message carries the received tag so the wrong root can be identified.
          throw new IllegalArgumentException("The tag for activity_downloader is invalid. Received: " + tag);
        }
        // Constant 2. As in every case, the tag compared is built from the resource name and the
        // suffix _0, whatever the binding class is called.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new MainDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREENREMIND: {
          if ("layout/activity_lock_screen_remind_0".equals(tag)) {
            return new LockScreenRemindingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTER: {
          if ("layout/activity_router_0".equals(tag)) {
            return new RouterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCOMMENTDIALOG: {
          if ("layout/add_comment_dialog_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_comment_dialog is invalid. Received: " + tag);
        }
        // Constant 7. The searching dialog in the next case is a separate resource with its own
        // tag, so a root of one dialog passed with the other's resource id throws.
        case  LAYOUT_DIALOGBACKGROUNDPLAYRESULT: {
          if ("layout/dialog_background_play_result_0".equals(tag)) {
            return new BackgroundPlayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_background_play_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKGROUNDPLAYSEARCHING: {
          if ("layout/dialog_background_play_searching_0".equals(tag)) {
            return new BackgroundPlayResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_background_play_searching is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEODETAILMOREOPTIONS: {
          if ("layout/dialog_video_detail_more_options_0".equals(tag)) {
            return new MoreOptionsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_detail_more_options is invalid. Received: " + tag);
        }
        // Constant 10. Each case constructs its class directly with the component and the view, so
        // the class chosen here depends only on this case, not on any lookup.
        case  LAYOUT_ERRORRETRYDIALOG: {
          if ("layout/error_retry_dialog_0".equals(tag)) {
            return new BackgroundPlayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_retry_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTSVANCED: {
          if ("layout/fragment_comments_ixvonex_0".equals(tag)) {
            return new CommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments_ixvonex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINER: {
          if ("layout/fragment_container_0".equals(tag)) {
            return new MainContainerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
        }
        // Constant 13. The similarly named layout_home_bottom_tab has constant 30 and its own tag,
        // so the two never share a binding class.
        case  LAYOUT_FRAGMENTHOMEBOTTOMTAB: {
          if ("layout/fragment_home_bottom_tab_0".equals(tag)) {
            return new FlexTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREOPTIONSCAPTION: {
          if ("layout/fragment_more_options_caption_0".equals(tag)) {
            return new MoreOptionsCaptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREOPTIONSMAIN: {
          if ("layout/fragment_more_options_main_0".equals(tag)) {
            return new MoreOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREOPTIONSTIMER: {
          if ("layout/fragment_more_options_timer_0".equals(tag)) {
            return new MoreOptionsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_options_timer is invalid. Received: " + tag);
        }
        // Constant 17 is the only case that accepts two tags. Both are compared exactly, and a tag
        // carrying any other qualifier directory throws below.
        case  LAYOUT_FRAGMENTMOREOPTIONSTIMERCUSTOM: {
          // The landscape variant of this layout has its own binding class
          if ("layout-land/fragment_more_options_timer_custom_0".equals(tag)) {
            return new TimerDialogAltBinding(component, view);
          }
          // The default-directory tag is checked after the landscape one. The two strings differ,
          // so this order decides only which comparison runs first, not which branch is taken.
          if ("layout/fragment_more_options_timer_custom_0".equals(tag)) {
            return new TimerDialogBinding(component, view);
          }
          // Reached when the tag matches neither qualified variant, for example a tag from a
          // different orientation directory or from another layout.
          throw new IllegalArgumentException("The tag for fragment_more_options_timer_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS: {
          if ("layout/fragment_notification_comments_0".equals(tag)) {
            return new ListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLIESVANCED: {
          if ("layout/fragment_replies_ixvonex_0".equals(tag)) {
            return new HeaderFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replies_ixvonex is invalid. Received: " + tag);
        }
        // Constant 20. The comments and description layouts for short videos follow as 21 and 22,
        // each checked against its own tag only.
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTSCOMMENTS: {
          if ("layout/fragment_shorts_comments_0".equals(tag)) {
            return new CommentsContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTSDESCRIPTION: {
          if ("layout/fragment_shorts_description_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILNEW: {
          if ("layout/fragment_video_detail_new_0".equals(tag)) {
            return new FragmentVideoDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail_new is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_comments looks up 25 and lands here. A root tagged
        // "layout/item_comments_0" yields a CommentEmptyBinding. A root tagged
        // "layout/list_stream_item_0" throws, even though that tag is valid for constant 43,
        // because the tag must belong to the layout requested.
        case  LAYOUT_ITEMCOMMENTS: {
          if ("layout/item_comments_0".equals(tag)) {
            return new CommentEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        // Constants 26 to 29 cover four sections of the video detail item. Each is a separate
        // resource, so each section's root must carry the tag of its own layout.
        case  LAYOUT_ITEMVIDEODETAILBUTTONSECTION: {
          if ("layout/item_video_detail_button_section_0".equals(tag)) {
            return new DetailControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_button_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAILCHANNELSECTION: {
          if ("layout/item_video_detail_channel_section_0".equals(tag)) {
            return new DetailUploaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_channel_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAILDESCSECTION: {
          if ("layout/item_video_detail_desc_section_0".equals(tag)) {
            return new DetailDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_desc_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAILTITLESECTION: {
          if ("layout/item_video_detail_title_section_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail_title_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBOTTOMTAB: {
          if ("layout/layout_home_bottom_tab_0".equals(tag)) {
            return new LayoutHomeBottomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_bottom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLONGPRESSSPEED: {
          if ("layout/layout_long_press_speed_0".equals(tag)) {
            return new LayoutLongPressSpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_long_press_speed is invalid. Received: " + tag);
        }
        // Constants 32 and 33 have tags that differ only by the 2 before _0. The comparison is
        // exact, so a root of one never passes the other's check.
        case  LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM: {
          if ("layout/layout_more_options_caption_item_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_caption_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOREOPTIONSCAPTIONITEM2: {
          if ("layout/layout_more_options_caption_item2_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_caption_item2 is invalid. Received: " + tag);
        }
        // The timer item pair at 34 and 35 repeats the pattern of the caption item pair above.
        // Each accepts only its own exact tag.
        case  LAYOUT_LAYOUTMOREOPTIONSTIMERITEM: {
          if ("layout/layout_more_options_timer_item_0".equals(tag)) {
            return new ClickableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_timer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOREOPTIONSTIMERITEM2: {
          if ("layout/layout_more_options_timer_item2_0".equals(tag)) {
            return new ClickableTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_options_timer_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHORTSERRORVIEW: {
          if ("layout/layout_shorts_error_view_0".equals(tag)) {
            return new ErrorPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shorts_error_view is invalid. Received: " + tag);
        }
        // Constant 37. The resource name in the tag is written as it appears in the lookup above,
        // so renaming the resource requires changing this string, the put in the static block and
        // the InnerLayoutIdLookup key together.
        case  LAYOUT_LISTCOMMENTITEMVANCED: {
          if ("layout/list_comment_item_ixvonex_0".equals(tag)) {
            return new CommentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_comment_item_ixvonex is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCOMMENTSHEADER: {
          if ("layout/list_comments_header_0".equals(tag)) {
            return new CommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_comments_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER: {
          if ("layout/list_notification_comments_header_0".equals(tag)) {
            return new CommentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification_comments_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM: {
          if ("layout/list_notification_comments_reply_item_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification_comments_reply_item is invalid. Received: " + tag);
        }
        // Constant 41. The header of notification replies and the header of replies at 42 are
        // separate resources and produce different binding classes.
        case  LAYOUT_LISTNOTIFICATIONREPLIESHEADER: {
          if ("layout/list_notification_replies_header_0".equals(tag)) {
            return new CommentThreadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification_replies_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTREPLIESHEADERVANCED: {
          if ("layout/list_replies_header_ixvonex_0".equals(tag)) {
            return new CommentHeaderBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_replies_header_ixvonex is invalid. Received: " + tag);
        }
        // Each call constructs a new binding; nothing here caches by view or by layout. Calling
        // twice with the same root gives two distinct binding objects.
        case  LAYOUT_LISTSTREAMITEM: {
          if ("layout/list_stream_item_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_stream_item is invalid. Received: " + tag);
        }
        // Constant 44, traced in the method comment above.
        case  LAYOUT_MISSIONS: {
          if ("layout/missions_0".equals(tag)) {
            return new DownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for missions is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTVIDEOLISTFRAGMENT: {
          if ("layout/playlist_video_list_fragment_0".equals(tag)) {
            return new VideoDetailPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_video_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTVIDEOLISTITEM: {
          if ("layout/playlist_video_list_item_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSSEARCH: {
          if ("layout/progress_search_0".equals(tag)) {
            return new ProgressSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_search is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDSTREAMSEMPTY: {
          if ("layout/related_streams_empty_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for related_streams_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDSTREAMSHEADER: {
          if ("layout/related_streams_header_0".equals(tag)) {
            return new NextStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_streams_header is invalid. Received: " + tag);
        }
        // Constant 50. The short video card and the short video fragment at 20 are separate
        // layouts with separate tags.
        case  LAYOUT_SHORTVIDEOCARDLAYOUT: {
          if ("layout/short_video_card_layout_0".equals(tag)) {
            return new ShortsPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for short_video_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILGUIDE: {
          if ("layout/video_detail_guide_0".equals(tag)) {
            return new VideoDetailGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILGUIDEAUTOPLAY: {
          if ("layout/video_detail_guide_auto_play_0".equals(tag)) {
            return new VideoDetailGuideAutoPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_auto_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILGUIDEBACKGROUND: {
          if ("layout/video_detail_guide_background_0".equals(tag)) {
            return new VideoDetailGuideBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_background is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILGUIDEPLAYCONTROL: {
          if ("layout/video_detail_guide_play_control_0".equals(tag)) {
            return new GuideOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_play_control is invalid. Received: " + tag);
        }
        // Constants 51 to 55 are the five guide layouts. Each one's tag is checked only against
        // its own string.
        case  LAYOUT_VIDEODETAILGUIDEPOPUP: {
          if ("layout/video_detail_guide_popup_0".equals(tag)) {
            return new VideoDetailGuidePopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_guide_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILMINIPLAYER: {
          if ("layout/video_detail_mini_player_0".equals(tag)) {
            return new OverlayPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_mini_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILPLAYERCONTAINER: {
          if ("layout/video_detail_player_container_0".equals(tag)) {
            return new VideoDetailPlayerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_player_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILPLAYERERROR: {
          if ("layout/video_detail_player_error_0".equals(tag)) {
            return new ItemSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_player_error is invalid. Received: " + tag);
        }
        // This is the last case, constant 59, the highest value the lookup can return.
        case  LAYOUT_VIDEODETAILPLAYLISTINFO: {
          if ("layout/video_detail_playlist_info_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_playlist_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP. null tells the
    // caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. Null or empty arrays return null
   * before any lookup. For an owned layout, only the first view's tag is checked, and a missing
   * tag throws. Otherwise the result is null for owned and unowned layouts alike, since no case
   * here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] below from failing on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 means this mapper does not own the layout,
    // and then the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached once the tag check passes or the layout is not owned, so a caller gets null and no
    // binding either way.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id, using InnerLayoutIdLookup. Null and
   * unknown tags both give 0. Example: "layout-land/fragment_more_options_timer_custom_0" and
   * "layout/fragment_more_options_timer_custom_0" both return
   * R.layout.fragment_more_options_timer_custom, because the two variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss and end in 0. The early return gives the same result
    // without the lookup.
    if (tag == null) {
      return 0;
    }
    // tmpVal is boxed because the map's values are Integer. A missing key yields null rather than
    // a number.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing tag is turned into
    // 0 here. That matches the 0 that getDataBinder reads as "not owned".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 108 are filled, and
   * SparseArray.get returns null for any other id, which is passed back unchanged. Example: 50
   * gives "item", 107 gives "viewModel" and 109 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library and feature modules this app depends on. A new instance of
   * each is created on every call, and the list is a fresh ArrayList, not shared between calls.
   * Exactly 69 mappers are added, matching the initial capacity, so the backing array never grows.
   * The list order is the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(69);
    // The first entry is the base-adapters mapper of the androidx data-binding library; the
    // remaining entries are mappers of other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.compat.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_bugly_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_flurry_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.encode_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.common.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.impl_isolation.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.memory_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.album_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.comments_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.gp_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.history_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.like_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.member_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.notification.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.push_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.review_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    // This is the last of the 69 additions. Adding a module means one more line here; the capacity
    // 69 above would then understate the size, which ArrayList handles by growing.
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names indexed by numeric id. Keys run from 0 to 108 with no gaps,
   * 109 in all, which matches the capacity given to the SparseArray. The names from id 1 onward
   * appear in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(109);

    static {
      // Id 0 is the "_all" entry, set apart from the named variables that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeText");
      sKeys.put(2, "animation");
      sKeys.put(3, "avatar");
      sKeys.put(4, "backClickListener");
      sKeys.put(5, "backgroundColor");
      sKeys.put(6, "bannerData");
      sKeys.put(7, "btnBgColor");
      sKeys.put(8, "btnBgFilletedCorner");
      sKeys.put(9, "canChangeLike");
      sKeys.put(10, "canShare");
      sKeys.put(11, "canSubscribe");
      sKeys.put(12, "checkedColor");
      sKeys.put(13, "childParams");
      sKeys.put(14, "clickOther");
      sKeys.put(15, "code");
      sKeys.put(16, "colorButtonBackground");
      sKeys.put(17, "colorSearchEditBg");
      sKeys.put(18, "countryOption");
      sKeys.put(19, "data");
      sKeys.put(20, "dayText");
      sKeys.put(21, "defaultText");
      sKeys.put(22, "desc");
      sKeys.put(23, "dialogBg");
      sKeys.put(24, "disabledText");
      sKeys.put(25, "empty");
      sKeys.put(26, "emptyContextText");
      sKeys.put(27, "emptyIconDrawable");
      sKeys.put(28, "emptyText");
      sKeys.put(29, "end");
      sKeys.put(30, "entranceText");
      sKeys.put(31, "errorText");
      sKeys.put(32, "fansIcon");
      sKeys.put(33, "fbShareClickListener");
      sKeys.put(34, "fm");
      sKeys.put(35, "focus");
      sKeys.put(36, "fragment");
      sKeys.put(37, "hasDivider");
      sKeys.put(38, "hasVideos");
      sKeys.put(39, "headFragmentManger");
      sKeys.put(40, "headFragmentPage");
      sKeys.put(41, "icon");
      sKeys.put(42, "imageUrl");
      sKeys.put(43, "info");
      sKeys.put(44, "inviteListener");
      sKeys.put(45, "isActive");
      sKeys.put(46, "isDone");
      sKeys.put(47, "isError");
      sKeys.put(48, "isShareOpen");
      sKeys.put(49, "isShowSeeAll");
      // Example: convertBrIdToString(50) returns this name.
      sKeys.put(50, "item");
      sKeys.put(51, "itemDecoration");
      sKeys.put(52, "itemEvent");
      sKeys.put(53, "itemLayout");
      sKeys.put(54, "itemLayouts");
      sKeys.put(55, "layoutManager");
      sKeys.put(56, "listener");
      sKeys.put(57, "loading");
      sKeys.put(58, "localEmptyText");
      sKeys.put(59, "localTabStatus");
      sKeys.put(60, "loginBg");
      sKeys.put(61, "mail");
      sKeys.put(62, "messengerSendClickListener");
      sKeys.put(63, "model");
      sKeys.put(64, "notActiveText");
      sKeys.put(65, "notCheckedColor");
      sKeys.put(66, "notify");
      sKeys.put(67, "num");
      sKeys.put(68, "numText");
      sKeys.put(69, "otherBtnRes");
      sKeys.put(70, "owner");
      sKeys.put(71, "pitchOn");
      sKeys.put(72, "position");
      sKeys.put(73, "primaColor");
      sKeys.put(74, "recentEmptyText");
      sKeys.put(75, "recentTabStatus");
      sKeys.put(76, "remainDays");
      sKeys.put(77, "replaceIcon");
      sKeys.put(78, "resContent");
      sKeys.put(79, "resDrawable");
      sKeys.put(80, "resRetry");
      sKeys.put(81, "resTitle");
      sKeys.put(82, "retryClick");
      sKeys.put(83, "retryListener");
      sKeys.put(84, "retryText");
      sKeys.put(85, "rulesListener");
      sKeys.put(86, "seeAllClick");
      sKeys.put(87, "seeAllTitle");
      sKeys.put(88, "serial");
      sKeys.put(89, "sharePagesData");
      sKeys.put(90, "shareReplaceRes");
      sKeys.put(91, "shelfInfo");
      sKeys.put(92, "show");
      sKeys.put(93, "showEmpty");
      sKeys.put(94, "showError");
      sKeys.put(95, "showLoading");
      sKeys.put(96, "showNotActive");
      sKeys.put(97, "showRemain");
      sKeys.put(98, "status");
      sKeys.put(99, "text");
      sKeys.put(100, "textId");
      sKeys.put(101, "title");
      sKeys.put(102, "toastText");
      sKeys.put(103, "toolbar");
      sKeys.put(104, "toolbarVm");
      sKeys.put(105, "transmit");
      sKeys.put(106, "userName");
      sKeys.put(107, "viewModel");
      // This is the highest id, 108. Any id above it has no entry and converts to null.
      sKeys.put(108, "vm");
    }
  }

  /**
   * Table from tag string to layout resource id, read by getLayoutId. It holds 60 entries for 59
   * layouts, because the timer custom layout is reached by two tags. Each key uses the same
   * directory/name_0 form as the strings compared in getDataBinder, so a tag added there needs the
   * identical key here for the reverse lookup to find it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 60 equals the number of keys put in the static block below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      sKeys.put("layout/activity_downloader_0", R.layout.activity_downloader);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_lock_screen_remind_0", R.layout.activity_lock_screen_remind);
      sKeys.put("layout/activity_router_0", R.layout.activity_router);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/add_comment_dialog_0", R.layout.add_comment_dialog);
      sKeys.put("layout/dialog_background_play_result_0", R.layout.dialog_background_play_result);
      sKeys.put("layout/dialog_background_play_searching_0", R.layout.dialog_background_play_searching);
      sKeys.put("layout/dialog_video_detail_more_options_0", R.layout.dialog_video_detail_more_options);
      sKeys.put("layout/error_retry_dialog_0", R.layout.error_retry_dialog);
      sKeys.put("layout/fragment_comments_ixvonex_0", R.layout.fragment_comments_ixvonex);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_home_bottom_tab_0", R.layout.fragment_home_bottom_tab);
      sKeys.put("layout/fragment_more_options_caption_0", R.layout.fragment_more_options_caption);
      sKeys.put("layout/fragment_more_options_main_0", R.layout.fragment_more_options_main);
      sKeys.put("layout/fragment_more_options_timer_0", R.layout.fragment_more_options_timer);
      // Both qualified tags map to the same resource id, so getLayoutId cannot tell a landscape
      // root from a default one. Only getDataBinder distinguishes them, by comparing the tag.
      sKeys.put("layout-land/fragment_more_options_timer_custom_0", R.layout.fragment_more_options_timer_custom);
      sKeys.put("layout/fragment_more_options_timer_custom_0", R.layout.fragment_more_options_timer_custom);
      sKeys.put("layout/fragment_notification_comments_0", R.layout.fragment_notification_comments);
      sKeys.put("layout/fragment_replies_ixvonex_0", R.layout.fragment_replies_ixvonex);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_shorts_comments_0", R.layout.fragment_shorts_comments);
      sKeys.put("layout/fragment_shorts_description_0", R.layout.fragment_shorts_description);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_detail_new_0", R.layout.fragment_video_detail_new);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_video_detail_button_section_0", R.layout.item_video_detail_button_section);
      sKeys.put("layout/item_video_detail_channel_section_0", R.layout.item_video_detail_channel_section);
      sKeys.put("layout/item_video_detail_desc_section_0", R.layout.item_video_detail_desc_section);
      sKeys.put("layout/item_video_detail_title_section_0", R.layout.item_video_detail_title_section);
      sKeys.put("layout/layout_home_bottom_tab_0", R.layout.layout_home_bottom_tab);
      sKeys.put("layout/layout_long_press_speed_0", R.layout.layout_long_press_speed);
      sKeys.put("layout/layout_more_options_caption_item_0", R.layout.layout_more_options_caption_item);
      sKeys.put("layout/layout_more_options_caption_item2_0", R.layout.layout_more_options_caption_item2);
      sKeys.put("layout/layout_more_options_timer_item_0", R.layout.layout_more_options_timer_item);
      sKeys.put("layout/layout_more_options_timer_item2_0", R.layout.layout_more_options_timer_item2);
      sKeys.put("layout/layout_shorts_error_view_0", R.layout.layout_shorts_error_view);
      sKeys.put("layout/list_comment_item_ixvonex_0", R.layout.list_comment_item_ixvonex);
      sKeys.put("layout/list_comments_header_0", R.layout.list_comments_header);
      sKeys.put("layout/list_notification_comments_header_0", R.layout.list_notification_comments_header);
      sKeys.put("layout/list_notification_comments_reply_item_0", R.layout.list_notification_comments_reply_item);
      sKeys.put("layout/list_notification_replies_header_0", R.layout.list_notification_replies_header);
      sKeys.put("layout/list_replies_header_ixvonex_0", R.layout.list_replies_header_ixvonex);
      sKeys.put("layout/list_stream_item_0", R.layout.list_stream_item);
      sKeys.put("layout/missions_0", R.layout.missions);
      sKeys.put("layout/playlist_video_list_fragment_0", R.layout.playlist_video_list_fragment);
      sKeys.put("layout/playlist_video_list_item_0", R.layout.playlist_video_list_item);
      sKeys.put("layout/progress_search_0", R.layout.progress_search);
      sKeys.put("layout/related_streams_empty_0", R.layout.related_streams_empty);
      sKeys.put("layout/related_streams_header_0", R.layout.related_streams_header);
      sKeys.put("layout/short_video_card_layout_0", R.layout.short_video_card_layout);
      sKeys.put("layout/video_detail_guide_0", R.layout.video_detail_guide);
      sKeys.put("layout/video_detail_guide_auto_play_0", R.layout.video_detail_guide_auto_play);
      sKeys.put("layout/video_detail_guide_background_0", R.layout.video_detail_guide_background);
      sKeys.put("layout/video_detail_guide_play_control_0", R.layout.video_detail_guide_play_control);
      sKeys.put("layout/video_detail_guide_popup_0", R.layout.video_detail_guide_popup);
      sKeys.put("layout/video_detail_mini_player_0", R.layout.video_detail_mini_player);
      sKeys.put("layout/video_detail_player_container_0", R.layout.video_detail_player_container);
      sKeys.put("layout/video_detail_player_error_0", R.layout.video_detail_player_error);
      // This is the last of 60 puts; every key is distinct, so none overwrites an earlier entry.
      sKeys.put("layout/video_detail_playlist_info_0", R.layout.video_detail_playlist_info);
    }
  }
}
