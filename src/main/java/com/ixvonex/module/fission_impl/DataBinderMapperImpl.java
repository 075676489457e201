/*
 * Maps this module's layout resource ids to their binding classes so that a tagged root view can
 * be turned into a typed binding. A LayoutIds value is first turned into a dense local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks that the view's tag equals
 * "layout/<name>_0" and builds the paired binding. InnerLayoutIdLookup runs the same pairing
 * backwards, from tag string to layout id, and InnerBrLookup names the 48 bindable property ids.
 * All tables are filled in static initializers and must stay in step: a layout missing from one of
 * them yields null or throws at bind time.
 */
package com.ixvonex.module.fission_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ClubFragmentBinding;
import app.databinding.RankItemBinding;
import app.databinding.FragmentNotesBinding;
import app.databinding.LayoutVipClubBtnBinding;
import app.databinding.WelmeTecListBinding;
import app.databinding.LayoutVipClubCheckInBinding;
import app.databinding.LoadingRetryBinding;
import app.databinding.WelmeTecActivityBinding;
import app.databinding.FragmentRemindBinding;
import app.databinding.SimpleLinearBinding;
import app.databinding.InvitationCodeQAFragmentBinding;
import app.databinding.FragmentShareMyselfEntranceBinding;
import app.databinding.CongratulationContentBinding;
import app.databinding.WelmeTecDetailBinding;
import app.databinding.ImageLabelBinding;
import app.databinding.CongratulationBindingImpl;
import app.databinding.FragmentUnlockPromptBinding;
import app.databinding.EnterPageBindingImpl;
import app.databinding.EnterFragmentBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.LayoutVipClubInviteBinding;
import app.databinding.VelleNorContentBinding;
import app.databinding.LayoutFansEntranceBinding;
import app.databinding.WelmeTecHeadBinding;
import app.databinding.LoadingCardBinding;
import app.databinding.LayoutFansToastViewBinding;
import app.databinding.LayoutVipClubLoginBinding;
import app.databinding.InviteCodeQaBindingImpl;
import app.databinding.InviteCodeStepOneBindingImpl;
import app.databinding.InviteCodeOtherWayBindingImpl;
import app.databinding.WelmeTecBindingImpl;
import app.databinding.ItemClickBindingImpl;
import app.databinding.ClickableTextBinding;
import app.databinding.InviteCodeQaContentBinding;
import app.databinding.BannerTextBinding;
import app.databinding.InviteCodeQaLinksBinding;
import app.databinding.BannerStatsBinding;
import app.databinding.MelraRenIncludeBinding;
import app.databinding.MyselfBannerContentBinding;
import app.databinding.ClubFrameBinding;

/**
 * Holds no instance fields; every lookup reads the static tables, so any instance behaves the same
 * as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run densely from 1 to 41 in alphabetical order of the layout names. 0 is never
   * used because SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this
   * module". A new layout needs all four of these: a fresh index here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCLUB = 1;

  private static final int LAYOUT_ACTIVITYFANSPRIVILEGE = 2;

  private static final int LAYOUT_ACTIVITYINVICODEQA = 3;

  private static final int LAYOUT_FRAGMENTCLUB = 4;

  private static final int LAYOUT_FRAGMENTCONGRATULATION = 5;

  private static final int LAYOUT_FRAGMENTENTER = 6;

  private static final int LAYOUT_FRAGMENTFRIENDBANNER = 7;

  private static final int LAYOUT_FRAGMENTHEAD = 8;

  private static final int LAYOUT_FRAGMENTINVICODEQA = 9;

  private static final int LAYOUT_FRAGMENTKERNEL = 10;

  private static final int LAYOUT_FRAGMENTLIFETIMEBANNER = 11;

  private static final int LAYOUT_FRAGMENTLIMITBANNER = 12;

  private static final int LAYOUT_FRAGMENTMYSELFBANNER = 13;

  private static final int LAYOUT_FRAGMENTNOTES = 14;

  private static final int LAYOUT_FRAGMENTPRIVILEGE = 15;

  private static final int LAYOUT_FRAGMENTREMIND = 16;

  private static final int LAYOUT_FRAGMENTSHAREMYSELFENTRANCE = 17;

  private static final int LAYOUT_FRAGMENTTEXT = 18;

  private static final int LAYOUT_FRAGMENTUNLOCKPROMPT = 19;

  private static final int LAYOUT_LAYOUTENTERINVITECODEENTRANCE = 20;

  private static final int LAYOUT_LAYOUTFANSENTRANCE = 21;

  private static final int LAYOUT_LAYOUTFANSTOASTVIEW = 22;

  private static final int LAYOUT_LAYOUTINVICODEOTHERWAY = 23;

  private static final int LAYOUT_LAYOUTINVICODEQATOOLBAR = 24;

  private static final int LAYOUT_LAYOUTINVICODESTEPONE = 25;

  private static final int LAYOUT_LAYOUTINVICODESTEPTWO = 26;

  private static final int LAYOUT_LAYOUTVIPCLUBBTN = 27;

  private static final int LAYOUT_LAYOUTVIPCLUBCHECKIN = 28;

  private static final int LAYOUT_LAYOUTVIPCLUBCHECKINITEM = 29;

  private static final int LAYOUT_LAYOUTVIPCLUBEMPTYITEM = 30;

  private static final int LAYOUT_LAYOUTVIPCLUBHEAD = 31;

  private static final int LAYOUT_LAYOUTVIPCLUBINPUTCODE = 32;

  private static final int LAYOUT_LAYOUTVIPCLUBINVITE = 33;

  private static final int LAYOUT_LAYOUTVIPCLUBLOADINGITEM = 34;

  private static final int LAYOUT_LAYOUTVIPCLUBLOGIN = 35;

  private static final int LAYOUT_LAYOUTVIPCLUBPRIVILEGEITEM = 36;

  private static final int LAYOUT_LAYOUTVIPCLUBRULES = 37;

  private static final int LAYOUT_LAYOUTVIPCLUBTITLE = 38;

  private static final int LAYOUT_LAYOUTVIPPRIVILEGEITEM = 39;

  private static final int LAYOUT_LAYOUTVIPPROGRESS = 40;

  /**
   * 41 is the highest index and also the entry count, which is why both layout tables are created
   * with capacity 41.
   */
  private static final int LAYOUT_WIDGETGIFIMAGEVIEW = 41;

  // Maps layout resource ids to the local indexes used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each LayoutIds value is keyed to its local index. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not affect lookups. If two
    // LayoutIds constants ever held the same value, the later put would replace the earlier
    // mapping. Example: LayoutIds.FRAGMENT_NOTES is stored with value 14, and getDataBinder reads
    // 14 back to reach the fragment_notes case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_CLUB, LAYOUT_ACTIVITYCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_FANS_PRIVILEGE, LAYOUT_ACTIVITYFANSPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_INVI_CODE_QA, LAYOUT_ACTIVITYINVICODEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_CLUB, LAYOUT_FRAGMENTCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_CONGRATULATION, LAYOUT_FRAGMENTCONGRATULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ENTER, LAYOUT_FRAGMENTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_FRIEND_BANNER, LAYOUT_FRAGMENTFRIENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_HEAD, LAYOUT_FRAGMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_INVI_CODE_QA, LAYOUT_FRAGMENTINVICODEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_KERNEL, LAYOUT_FRAGMENTKERNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_LIFETIME_BANNER, LAYOUT_FRAGMENTLIFETIMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_LIMIT_BANNER, LAYOUT_FRAGMENTLIMITBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MYSELF_BANNER, LAYOUT_FRAGMENTMYSELFBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_NOTES, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_PRIVILEGE, LAYOUT_FRAGMENTPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_REMIND, LAYOUT_FRAGMENTREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SHARE_MYSELF_ENTRANCE, LAYOUT_FRAGMENTSHAREMYSELFENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_TEXT, LAYOUT_FRAGMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_UNLOCK_PROMPT, LAYOUT_FRAGMENTUNLOCKPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_ENTER_INVITE_CODE_ENTRANCE, LAYOUT_LAYOUTENTERINVITECODEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_FANS_ENTRANCE, LAYOUT_LAYOUTFANSENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_FANS_TOAST_VIEW, LAYOUT_LAYOUTFANSTOASTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_INVI_CODE_OTHER_WAY, LAYOUT_LAYOUTINVICODEOTHERWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_INVI_CODE_QA_TOOL_BAR, LAYOUT_LAYOUTINVICODEQATOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_INVI_CODE_STEP_ONE, LAYOUT_LAYOUTINVICODESTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_INVI_CODE_STEP_TWO, LAYOUT_LAYOUTINVICODESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_BTN, LAYOUT_LAYOUTVIPCLUBBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_CHECK_IN, LAYOUT_LAYOUTVIPCLUBCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_CHECK_IN_ITEM, LAYOUT_LAYOUTVIPCLUBCHECKINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_EMPTY_ITEM, LAYOUT_LAYOUTVIPCLUBEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_HEAD, LAYOUT_LAYOUTVIPCLUBHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_INPUT_CODE, LAYOUT_LAYOUTVIPCLUBINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_INVITE, LAYOUT_LAYOUTVIPCLUBINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_LOADING_ITEM, LAYOUT_LAYOUTVIPCLUBLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_LOGIN, LAYOUT_LAYOUTVIPCLUBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_PRIVILEGE_ITEM, LAYOUT_LAYOUTVIPCLUBPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_RULES, LAYOUT_LAYOUTVIPCLUBRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_CLUB_TITLE, LAYOUT_LAYOUTVIPCLUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_PRIVILEGE_ITEM, LAYOUT_LAYOUTVIPPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VIP_PROGRESS, LAYOUT_LAYOUTVIPPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WIDGET_GIF_IMAGE_VIEW, LAYOUT_WIDGETGIFIMAGEVIEW);
  }

  /**
   * Resolves one root view into its binding in three steps: layout id to local index, a null-tag
   * guard, then a tag comparison inside the case for that index. It returns null when the layout
   * is not among the 41 listed here, so a null means this mapper does not own the layout. It
   * throws when the layout is listed but the view lacks the expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes are stored by the static block, so this test separates owned layouts
    // from everything else.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, so views of unrelated layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported before the switch, so every equals call below compares against
        // a non-null object.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, built as "layout/" + layout name + "_0". A tag
      // of any other value or type, such as an Integer, fails equals and reaches that case's
      // IllegalArgumentException, whose message embeds the tag's toString. Indexes 1 through 41
      // each have a case, so for indexes from the static block control leaves the switch only by a
      // return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLUB: {
          // Example: layoutId LayoutIds.ACTIVITY_CLUB maps to index 1. A view tagged
          // "layout/activity_club_0" passes this check and gets a ClubFragmentBinding, while the
          // same layoutId with a tag of "layout/activity_club_1" throws below.
          if ("layout/activity_club_0".equals(tag)) {
            return new ClubFragmentBinding(component, view);
          }
          // A wrong tag on a listed layout is treated as an error, not a miss. Throwing keeps it
          // from looking like an unknown layout, which returns null.
          throw new IllegalArgumentException("The tag for activity_club is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSPRIVILEGE: {
          if ("layout/activity_fans_privilege_0".equals(tag)) {
            return new WelmeTecActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVICODEQA: {
          if ("layout/activity_invi_code_qa_0".equals(tag)) {
            return new InvitationCodeQAFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invi_code_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUB: {
          if ("layout/fragment_club_0".equals(tag)) {
            return new ClubFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONGRATULATION: {
          if ("layout/fragment_congratulation_0".equals(tag)) {
            return new CongratulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_congratulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTER: {
          if ("layout/fragment_enter_0".equals(tag)) {
            return new EnterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDBANNER: {
          if ("layout/fragment_friend_banner_0".equals(tag)) {
            return new VelleNorContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEAD: {
          if ("layout/fragment_head_0".equals(tag)) {
            return new WelmeTecHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVICODEQA: {
          if ("layout/fragment_invi_code_qa_0".equals(tag)) {
            return new InviteCodeQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invi_code_qa is invalid. Received: " + tag);
        }
        // Index 10 arrives here. The string literal and the binding class in each case form one
        // pair, so renaming a layout means changing both this literal and the matching key in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTKERNEL: {
          if ("layout/fragment_kernel_0".equals(tag)) {
            return new WelmeTecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kernel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFETIMEBANNER: {
          if ("layout/fragment_lifetime_banner_0".equals(tag)) {
            // No import covers this binding class, so it is named with its full package here.
            return new app.databinding.LifetimeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lifetime_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIMITBANNER: {
          if ("layout/fragment_limit_banner_0".equals(tag)) {
            return new MelraRenIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSELFBANNER: {
          if ("layout/fragment_myself_banner_0".equals(tag)) {
            return new MyselfBannerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myself_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new FragmentNotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVILEGE: {
          if ("layout/fragment_privilege_0".equals(tag)) {
            return new WelmeTecListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMIND: {
          if ("layout/fragment_remind_0".equals(tag)) {
            return new FragmentRemindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMYSELFENTRANCE: {
          if ("layout/fragment_share_myself_entrance_0".equals(tag)) {
            return new FragmentShareMyselfEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_myself_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXT: {
          if ("layout/fragment_text_0".equals(tag)) {
            return new WelmeTecDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNLOCKPROMPT: {
          if ("layout/fragment_unlock_prompt_0".equals(tag)) {
            return new FragmentUnlockPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unlock_prompt is invalid. Received: " + tag);
        }
        // Index 20 arrives here; the constructor receives the same component and view that were
        // passed in, unchanged.
        case  LAYOUT_LAYOUTENTERINVITECODEENTRANCE: {
          if ("layout/layout_enter_invite_code_entrance_0".equals(tag)) {
            return new SimpleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_enter_invite_code_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFANSENTRANCE: {
          if ("layout/layout_fans_entrance_0".equals(tag)) {
            return new LayoutFansEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fans_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFANSTOASTVIEW: {
          if ("layout/layout_fans_toast_view_0".equals(tag)) {
            return new LayoutFansToastViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fans_toast_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINVICODEOTHERWAY: {
          if ("layout/layout_invi_code_other_way_0".equals(tag)) {
            return new InviteCodeStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invi_code_other_way is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINVICODEQATOOLBAR: {
          if ("layout/layout_invi_code_qa_tool_bar_0".equals(tag)) {
            return new ItemClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invi_code_qa_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINVICODESTEPONE: {
          if ("layout/layout_invi_code_step_one_0".equals(tag)) {
            return new InviteCodeQaContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invi_code_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINVICODESTEPTWO: {
          if ("layout/layout_invi_code_step_two_0".equals(tag)) {
            return new InviteCodeQaLinksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_invi_code_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBBTN: {
          if ("layout/layout_vip_club_btn_0".equals(tag)) {
            return new LayoutVipClubBtnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBCHECKIN: {
          if ("layout/layout_vip_club_check_in_0".equals(tag)) {
            return new LayoutVipClubCheckInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBCHECKINITEM: {
          if ("layout/layout_vip_club_check_in_item_0".equals(tag)) {
            return new SimpleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_check_in_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBEMPTYITEM: {
          if ("layout/layout_vip_club_empty_item_0".equals(tag)) {
            return new CongratulationContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBHEAD: {
          if ("layout/layout_vip_club_head_0".equals(tag)) {
            return new ImageLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBINPUTCODE: {
          if ("layout/layout_vip_club_input_code_0".equals(tag)) {
            return new EnterPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBINVITE: {
          if ("layout/layout_vip_club_invite_0".equals(tag)) {
            return new LayoutVipClubInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBLOADINGITEM: {
          if ("layout/layout_vip_club_loading_item_0".equals(tag)) {
            return new LoadingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBLOGIN: {
          if ("layout/layout_vip_club_login_0".equals(tag)) {
            return new LayoutVipClubLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBPRIVILEGEITEM: {
          if ("layout/layout_vip_club_privilege_item_0".equals(tag)) {
            return new InviteCodeOtherWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_privilege_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBRULES: {
          if ("layout/layout_vip_club_rules_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCLUBTITLE: {
          if ("layout/layout_vip_club_title_0".equals(tag)) {
            return new BannerTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_club_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPPRIVILEGEITEM: {
          if ("layout/layout_vip_privilege_item_0".equals(tag)) {
            return new BannerStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_privilege_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPPROGRESS: {
          if ("layout/layout_vip_progress_0".equals(tag)) {
            return new RankItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETGIFIMAGEVIEW: {
          // Index 41, the last one, ends the switch; adding a layout after it means adding a case
          // after this one.
          if ("layout/widget_gif_image_view_0".equals(tag)) {
            return new LoadingRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_gif_image_view is invalid. Received: " + tag);
        }
      }
    }
    // For indexes from the static block, only index 0 reaches this point, because every nonzero
    // index stored there returns or throws in its case above.
    return null;
  }

  /**
   * For a layout made of several root views, only views[0] carries the tag that is checked, and
   * only when the layout is listed here. Whether or not the layout is listed, a call that does not
   * throw returns null, since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and empty first keeps views[0] from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown id gives 0 and the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so looking it up would give the
    // same 0.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings the switch accepts, so this method and getDataBinder
    // agree. Example: "layout/fragment_notes_0" gives LayoutIds.FRAGMENT_NOTES here, which
    // getDataBinder turns back into index 14. Any tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup. For example, 47 gives "vm" and 5
   * gives "data".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 47 are absent from the SparseArray and come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 30 equals the number of mappers added below, so the list never grows. A new
    // instance of each mapper is created on every call, and the list is not cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.compat.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.member_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.review_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is "_all", and ids 1 through 47 follow the property names in alphabetical order, 48
   * entries in all, which matches the initial capacity.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Id 0 sits outside the alphabetical run, the same single entry the feedback_interface
      // mapper holds.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeText");
      sKeys.put(2, "backClickListener");
      sKeys.put(3, "childParams");
      sKeys.put(4, "code");
      sKeys.put(5, "data");
      sKeys.put(6, "dialogBg");
      sKeys.put(7, "disabledText");
      sKeys.put(8, "emptyContextText");
      sKeys.put(9, "emptyIconDrawable");
      sKeys.put(10, "emptyText");
      sKeys.put(11, "errorText");
      sKeys.put(12, "fansIcon");
      sKeys.put(13, "fbShareClickListener");
      sKeys.put(14, "fm");
      sKeys.put(15, "inviteListener");
      sKeys.put(16, "isActive");
      sKeys.put(17, "isDone");
      sKeys.put(18, "isError");
      sKeys.put(19, "itemEvent");
      sKeys.put(20, "itemLayout");
      sKeys.put(21, "listener");
      sKeys.put(22, "loading");
      sKeys.put(23, "messengerSendClickListener");
      sKeys.put(24, "notActiveText");
      sKeys.put(25, "otherBtnRes");
      sKeys.put(26, "owner");
      sKeys.put(27, "pitchOn");
      sKeys.put(28, "remainDays");
      sKeys.put(29, "resContent");
      sKeys.put(30, "resDrawable");
      sKeys.put(31, "resRetry");
      sKeys.put(32, "resTitle");
      sKeys.put(33, "retryClick");
      sKeys.put(34, "retryListener");
      sKeys.put(35, "retryText");
      sKeys.put(36, "rulesListener");
      sKeys.put(37, "showEmpty");
      sKeys.put(38, "showError");
      sKeys.put(39, "showLoading");
      sKeys.put(40, "showNotActive");
      sKeys.put(41, "showRemain");
      sKeys.put(42, "status");
      sKeys.put(43, "text");
      sKeys.put(44, "title");
      sKeys.put(45, "toastText");
      sKeys.put(46, "toolbar");
      sKeys.put(47, "vm");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: it maps a tag string to a layout resource id, and
   * getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 41 rounds up to a 64-slot table with a resize threshold of 48 at the default 0.75
     * load factor, so the 41 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key must match, character for character, the literal tested in the matching case of
      // getDataBinder. Each value must be the LayoutIds constant registered for that case in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_club_0", LayoutIds.ACTIVITY_CLUB);
      sKeys.put("layout/activity_fans_privilege_0", LayoutIds.ACTIVITY_FANS_PRIVILEGE);
      sKeys.put("layout/activity_invi_code_qa_0", LayoutIds.ACTIVITY_INVI_CODE_QA);
      sKeys.put("layout/fragment_club_0", LayoutIds.FRAGMENT_CLUB);
      sKeys.put("layout/fragment_congratulation_0", LayoutIds.FRAGMENT_CONGRATULATION);
      sKeys.put("layout/fragment_enter_0", LayoutIds.FRAGMENT_ENTER);
      sKeys.put("layout/fragment_friend_banner_0", LayoutIds.FRAGMENT_FRIEND_BANNER);
      sKeys.put("layout/fragment_head_0", LayoutIds.FRAGMENT_HEAD);
      sKeys.put("layout/fragment_invi_code_qa_0", LayoutIds.FRAGMENT_INVI_CODE_QA);
      sKeys.put("layout/fragment_kernel_0", LayoutIds.FRAGMENT_KERNEL);
      sKeys.put("layout/fragment_lifetime_banner_0", LayoutIds.FRAGMENT_LIFETIME_BANNER);
      sKeys.put("layout/fragment_limit_banner_0", LayoutIds.FRAGMENT_LIMIT_BANNER);
      sKeys.put("layout/fragment_myself_banner_0", LayoutIds.FRAGMENT_MYSELF_BANNER);
      sKeys.put("layout/fragment_notes_0", LayoutIds.FRAGMENT_NOTES);
      sKeys.put("layout/fragment_privilege_0", LayoutIds.FRAGMENT_PRIVILEGE);
      sKeys.put("layout/fragment_remind_0", LayoutIds.FRAGMENT_REMIND);
      sKeys.put("layout/fragment_share_myself_entrance_0", LayoutIds.FRAGMENT_SHARE_MYSELF_ENTRANCE);
      sKeys.put("layout/fragment_text_0", LayoutIds.FRAGMENT_TEXT);
      sKeys.put("layout/fragment_unlock_prompt_0", LayoutIds.FRAGMENT_UNLOCK_PROMPT);
      sKeys.put("layout/layout_enter_invite_code_entrance_0", LayoutIds.LAYOUT_ENTER_INVITE_CODE_ENTRANCE);
      sKeys.put("layout/layout_fans_entrance_0", LayoutIds.LAYOUT_FANS_ENTRANCE);
      sKeys.put("layout/layout_fans_toast_view_0", LayoutIds.LAYOUT_FANS_TOAST_VIEW);
      sKeys.put("layout/layout_invi_code_other_way_0", LayoutIds.LAYOUT_INVI_CODE_OTHER_WAY);
      sKeys.put("layout/layout_invi_code_qa_tool_bar_0", LayoutIds.LAYOUT_INVI_CODE_QA_TOOL_BAR);
      sKeys.put("layout/layout_invi_code_step_one_0", LayoutIds.LAYOUT_INVI_CODE_STEP_ONE);
      sKeys.put("layout/layout_invi_code_step_two_0", LayoutIds.LAYOUT_INVI_CODE_STEP_TWO);
      sKeys.put("layout/layout_vip_club_btn_0", LayoutIds.LAYOUT_VIP_CLUB_BTN);
      sKeys.put("layout/layout_vip_club_check_in_0", LayoutIds.LAYOUT_VIP_CLUB_CHECK_IN);
      sKeys.put("layout/layout_vip_club_check_in_item_0", LayoutIds.LAYOUT_VIP_CLUB_CHECK_IN_ITEM);
      sKeys.put("layout/layout_vip_club_empty_item_0", LayoutIds.LAYOUT_VIP_CLUB_EMPTY_ITEM);
      sKeys.put("layout/layout_vip_club_head_0", LayoutIds.LAYOUT_VIP_CLUB_HEAD);
      sKeys.put("layout/layout_vip_club_input_code_0", LayoutIds.LAYOUT_VIP_CLUB_INPUT_CODE);
      sKeys.put("layout/layout_vip_club_invite_0", LayoutIds.LAYOUT_VIP_CLUB_INVITE);
      sKeys.put("layout/layout_vip_club_loading_item_0", LayoutIds.LAYOUT_VIP_CLUB_LOADING_ITEM);
      sKeys.put("layout/layout_vip_club_login_0", LayoutIds.LAYOUT_VIP_CLUB_LOGIN);
      sKeys.put("layout/layout_vip_club_privilege_item_0", LayoutIds.LAYOUT_VIP_CLUB_PRIVILEGE_ITEM);
      sKeys.put("layout/layout_vip_club_rules_0", LayoutIds.LAYOUT_VIP_CLUB_RULES);
      sKeys.put("layout/layout_vip_club_title_0", LayoutIds.LAYOUT_VIP_CLUB_TITLE);
      sKeys.put("layout/layout_vip_privilege_item_0", LayoutIds.LAYOUT_VIP_PRIVILEGE_ITEM);
      sKeys.put("layout/layout_vip_progress_0", LayoutIds.LAYOUT_VIP_PROGRESS);
      sKeys.put("layout/widget_gif_image_view_0", LayoutIds.WIDGET_GIF_IMAGE_VIEW);
    }
  }
}
