/*
 * Turns an inflated layout of this module into its typed binding object, and converts between
 * layout tags, layout resource ids and binding variable names. getDataBinder maps the resource id
 * to a local case number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag
 * to equal that case's exact "layout/<name>_0" string before constructing the paired binding
 * class. MusicLayoutIdMap serves the reverse path from tag to resource id for getLayoutId, and
 * MusicVariableNames turns variable ids into names. The case constants, the lookup, the switch and
 * the tag map each list the same 24 layouts and must be changed together.
 */
package com.ixvonex.module.music_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;

import app.binding.LayoutMusicSlimVideoItemBinding;
import app.binding.ChannelItemBindingImpl;
import app.binding.PagerListBindingImpl;
import app.binding.SearchBindingImpl;
import app.binding.PagerListLayoutBindingImpl;
import app.binding.MixesItemBindingImpl;
import app.binding.RefreshLayoutBinding;
import app.binding.PlaylistItemBindingImpl;
import app.binding.MusicChartsBindingImpl;
import app.binding.VideoItemBindingImpl;
import app.binding.LayoutMusicChartsChannelItemBinding;
import app.binding.ThumbnailItemBindingImpl;
import app.binding.CountryOptionBindingImpl;
import app.binding.SearchHeaderBindingImpl;
import app.binding.PlaylistHeaderBindingImpl;
import app.binding.OperationMixesItemBindingImpl;
import app.binding.RecyclerHeaderBindingImpl;
import app.binding.LayoutMusicChartsSongItemBinding;
import app.binding.ThumbnailCardBindingImpl;
import app.binding.ThumbnailRowBindingImpl;
import app.binding.MusicPlaylistItemBinding;
import app.binding.SearchResultsBindingImpl;
import app.binding.LayoutMusicSlimMixesItemBinding;
import app.binding.MusicFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers run from 1 to 24 with no gaps. They start at 1 because the lookup's get
   * returns 0 for an unknown id, and 0 must stay free to mean not handled.
   */
  private static final int LAYOUT_FRAGMENTMUSIC = 1;

  private static final int LAYOUT_FRAGMENTMUSICCHARTS = 2;

  private static final int LAYOUT_FRAGMENTMUSICHOME = 3;

  private static final int LAYOUT_FRAGMENTMUSICNEWRELEASES = 4;

  private static final int LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM = 5;

  private static final int LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM = 6;

  private static final int LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM = 7;

  private static final int LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP = 8;

  private static final int LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP = 9;

  private static final int LAYOUT_LAYOUTMUSICCHARTSSONGITEM = 10;

  private static final int LAYOUT_LAYOUTMUSICNEWRELEASESITEM = 11;

  private static final int LAYOUT_LAYOUTMUSICSLIMGROUP = 12;

  private static final int LAYOUT_LAYOUTMUSICSLIMMIXESITEM = 13;

  private static final int LAYOUT_LAYOUTMUSICSLIMVIDEOITEM = 14;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM = 15;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDGROUP = 16;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM = 17;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM = 18;

  private static final int LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM = 19;

  private static final int LAYOUT_LAYOUTOPERATIONCHANNELITEM = 20;

  private static final int LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP = 21;

  private static final int LAYOUT_LAYOUTOPERATIONMIXESITEM = 22;

  private static final int LAYOUT_LAYOUTOPERATIONPLAYLISTITEM = 23;

  private static final int LAYOUT_LAYOUTOPERATIONVIDEOITEM = 24;

  /**
   * Capacity 24 matches the 24 entries put in the static block below. Keys are resource ids from
   * LayoutIds, and values are the local numbers above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a LayoutIds resource id with its case number. A layout added here also needs
    // a case in getDataBinder, or the switch falls through and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MUSIC, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MUSIC_CHARTS, LAYOUT_FRAGMENTMUSICCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MUSIC_HOME, LAYOUT_FRAGMENTMUSICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MUSIC_NEW_RELEASES, LAYOUT_FRAGMENTMUSICNEWRELEASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_AREA_FILTER_ITEM, LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_CHANNEL_ITEM, LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_COUNTRY_OPTION_ITEM, LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_HOR_LIST_GROUP, LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_SINGLE_HOR_GROUP, LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_CHARTS_SONG_ITEM, LAYOUT_LAYOUTMUSICCHARTSSONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_NEW_RELEASES_ITEM, LAYOUT_LAYOUTMUSICNEWRELEASESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SLIM_GROUP, LAYOUT_LAYOUTMUSICSLIMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SLIM_MIXES_ITEM, LAYOUT_LAYOUTMUSICSLIMMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SLIM_VIDEO_ITEM, LAYOUT_LAYOUTMUSICSLIMVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SMALL_CARD_CHANNEL_ITEM, LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SMALL_CARD_GROUP, LAYOUT_LAYOUTMUSICSMALLCARDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SMALL_CARD_MIXES_ITEM, LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SMALL_CARD_PLAYLIST_ITEM, LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_MUSIC_SMALL_CARD_VIDEO_ITEM, LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_OPERATION_CHANNEL_ITEM, LAYOUT_LAYOUTOPERATIONCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_OPERATION_HORIZONTAL_GROUP, LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_OPERATION_MIXES_ITEM, LAYOUT_LAYOUTOPERATIONMIXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_OPERATION_PLAYLIST_ITEM, LAYOUT_LAYOUTOPERATIONPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_OPERATION_VIDEO_ITEM, LAYOUT_LAYOUTOPERATIONVIDEOITEM);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId LayoutIds.FRAGMENT_MUSIC
   * looks up to 1, the view's tag must be "layout/fragment_music_0", and a MusicFragmentBinding is
   * returned. An id missing from the lookup gives 0, and the method returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is positive only for resource ids put into the lookup; any other id skips straight to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views of other
      // layouts may lack a tag without an exception here.
      final Object tag = view.getTag();
      // A handled layout with no tag is rejected with a RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. String.equals returns false for a
      // non-String tag, so any other tag, including one with a suffix other than _0, ends in
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMUSIC: {
          // Case 1 needs the full tag, with the "layout/" prefix and "_0" suffix included; a tag
          // of just "fragment_music" fails this test and throws.
          if ("layout/fragment_music_0".equals(tag)) {
            return new MusicFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        // The binding class names do not follow the layout names, so these cases are the only
        // place each layout is paired with its class. Here fragment_music_charts builds a
        // PagerListBindingImpl.
        case  LAYOUT_FRAGMENTMUSICCHARTS: {
          if ("layout/fragment_music_charts_0".equals(tag)) {
            return new PagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICHOME: {
          if ("layout/fragment_music_home_0".equals(tag)) {
            return new PagerListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_home is invalid. Received: " + tag);
        }
        // In case 4, a view tagged "layout/fragment_music_new_releases_0" gives a
        // RefreshLayoutBinding, while the same view tagged "layout/fragment_music_new_releases_1"
        // throws.
        case  LAYOUT_FRAGMENTMUSICNEWRELEASES: {
          if ("layout/fragment_music_new_releases_0".equals(tag)) {
            return new RefreshLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_new_releases is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSAREAFILTERITEM: {
          if ("layout/layout_music_charts_area_filter_item_0".equals(tag)) {
            return new MusicChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_area_filter_item is invalid. Received: " + tag);
        }
        // Case 6, the charts channel item, is built as LayoutMusicChartsChannelItemBinding, whose
        // constructor receives the same component and root view as every other case.
        case  LAYOUT_LAYOUTMUSICCHARTSCHANNELITEM: {
          if ("layout/layout_music_charts_channel_item_0".equals(tag)) {
            return new LayoutMusicChartsChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSCOUNTRYOPTIONITEM: {
          if ("layout/layout_music_charts_country_option_item_0".equals(tag)) {
            return new CountryOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_country_option_item is invalid. Received: " + tag);
        }
        // The horizontal list group is bound by PlaylistHeaderBindingImpl. When renaming either
        // side, keep the tag string equal to its entry in MusicLayoutIdMap.
        case  LAYOUT_LAYOUTMUSICCHARTSHORLISTGROUP: {
          if ("layout/layout_music_charts_hor_list_group_0".equals(tag)) {
            return new PlaylistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_hor_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICCHARTSSINGLEHORGROUP: {
          if ("layout/layout_music_charts_single_hor_group_0".equals(tag)) {
            return new RecyclerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_single_hor_group is invalid. Received: " + tag);
        }
        // Case 10, the charts song item, builds LayoutMusicChartsSongItemBinding. The exception
        // below carries the received tag, so a view inflated from the wrong layout can be
        // identified.
        case  LAYOUT_LAYOUTMUSICCHARTSSONGITEM: {
          if ("layout/layout_music_charts_song_item_0".equals(tag)) {
            return new LayoutMusicChartsSongItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_charts_song_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICNEWRELEASESITEM: {
          if ("layout/layout_music_new_releases_item_0".equals(tag)) {
            return new MusicPlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_new_releases_item is invalid. Received: " + tag);
        }
        // Case 12, layout_music_slim_group, builds a SearchResultsBindingImpl, and its error
        // message names that layout.
        case  LAYOUT_LAYOUTMUSICSLIMGROUP: {
          if ("layout/layout_music_slim_group_0".equals(tag)) {
            return new SearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSLIMMIXESITEM: {
          if ("layout/layout_music_slim_mixes_item_0".equals(tag)) {
            return new LayoutMusicSlimMixesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_mixes_item is invalid. Received: " + tag);
        }
        // Cases 13 and 14 bind the slim mixes and slim video items with classes named after their
        // layouts.
        case  LAYOUT_LAYOUTMUSICSLIMVIDEOITEM: {
          if ("layout/layout_music_slim_video_item_0".equals(tag)) {
            return new LayoutMusicSlimVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_slim_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDCHANNELITEM: {
          if ("layout/layout_music_small_card_channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDGROUP: {
          if ("layout/layout_music_small_card_group_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDMIXESITEM: {
          if ("layout/layout_music_small_card_mixes_item_0".equals(tag)) {
            return new MixesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_mixes_item is invalid. Received: " + tag);
        }
        // Case 18, the small-card playlist item, builds a PlaylistItemBindingImpl. Keep it apart
        // from case 23, which binds the operation playlist item with ThumbnailCardBindingImpl.
        case  LAYOUT_LAYOUTMUSICSMALLCARDPLAYLISTITEM: {
          if ("layout/layout_music_small_card_playlist_item_0".equals(tag)) {
            return new PlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICSMALLCARDVIDEOITEM: {
          if ("layout/layout_music_small_card_video_item_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_small_card_video_item is invalid. Received: " + tag);
        }
        // The operation layouts, cases 20 to 24, use thumbnail, search-header and mixes binding
        // classes; the channel item builds a ThumbnailItemBindingImpl.
        case  LAYOUT_LAYOUTOPERATIONCHANNELITEM: {
          if ("layout/layout_operation_channel_item_0".equals(tag)) {
            return new ThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONHORIZONTALGROUP: {
          if ("layout/layout_operation_horizontal_group_0".equals(tag)) {
            return new SearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_horizontal_group is invalid. Received: " + tag);
        }
        // Case 22 builds OperationMixesItemBindingImpl, which is separate from case 17's
        // MixesItemBindingImpl for the small-card mixes item.
        case  LAYOUT_LAYOUTOPERATIONMIXESITEM: {
          if ("layout/layout_operation_mixes_item_0".equals(tag)) {
            return new OperationMixesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_mixes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPERATIONPLAYLISTITEM: {
          if ("layout/layout_operation_playlist_item_0".equals(tag)) {
            return new ThumbnailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_playlist_item is invalid. Received: " + tag);
        }
        // This is the last case, 24. A new layout takes case 25 and needs a constant, a lookup
        // entry, a case here and a MusicLayoutIdMap entry.
        case  LAYOUT_LAYOUTOPERATIONVIDEOITEM: {
          if ("layout/layout_operation_video_item_0".equals(tag)) {
            return new ThumbnailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_operation_video_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gives 0, or when a positive number has no matching case.
    return null;
  }

  /**
   * The multi-root variant checks only the first view's tag for a handled layout and then returns
   * null; no layout here is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null or empty array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Follows the reverse of the lookup path: a tag string gives the layout resource id. For
   * example, "layout/fragment_music_home_0" gives LayoutIds.FRAGMENT_MUSIC_HOME, and a null or
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing key. The conditional turns it into 0 because unboxing a
    // null Integer would throw a NullPointerException.
    Integer tmpVal = MusicLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a variable id to its name from MusicVariableNames: 12 gives "item", 18 gives
   * "position", and 34 or above gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as is, so an unknown id reaches the caller as null.
    String tmpVal = MusicVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built per call. Capacity 37 equals the 37 mappers appended below, so the
    // list does not grow while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(37);
    // The androidx base adapters mapper comes first, followed by the other mappers sorted by
    // package name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.memory_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * This tag-to-resource-id table is used by getLayoutId. Its 24 keys must match, character for
   * character, the strings compared in getDataBinder's cases.
   */
  public static class MusicLayoutIdMap {

    /**
     * With capacity 24, a HashMap sizes its table to 32 with a resize threshold of 24, so the 24
     * puts below fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(24);

    static {
      // Each tag ends in _0, the same suffix getDataBinder requires. A tag with another suffix is
      // absent here and maps to 0.
      layoutIds.put("layout/fragment_music_0", LayoutIds.FRAGMENT_MUSIC);
      layoutIds.put("layout/fragment_music_charts_0", LayoutIds.FRAGMENT_MUSIC_CHARTS);
      layoutIds.put("layout/fragment_music_home_0", LayoutIds.FRAGMENT_MUSIC_HOME);
      layoutIds.put("layout/fragment_music_new_releases_0", LayoutIds.FRAGMENT_MUSIC_NEW_RELEASES);
      layoutIds.put("layout/layout_music_charts_area_filter_item_0", LayoutIds.LAYOUT_MUSIC_CHARTS_AREA_FILTER_ITEM);
      layoutIds.put("layout/layout_music_charts_channel_item_0", LayoutIds.LAYOUT_MUSIC_CHARTS_CHANNEL_ITEM);
      layoutIds.put("layout/layout_music_charts_country_option_item_0", LayoutIds.LAYOUT_MUSIC_CHARTS_COUNTRY_OPTION_ITEM);
      layoutIds.put("layout/layout_music_charts_hor_list_group_0", LayoutIds.LAYOUT_MUSIC_CHARTS_HOR_LIST_GROUP);
      layoutIds.put("layout/layout_music_charts_single_hor_group_0", LayoutIds.LAYOUT_MUSIC_CHARTS_SINGLE_HOR_GROUP);
      layoutIds.put("layout/layout_music_charts_song_item_0", LayoutIds.LAYOUT_MUSIC_CHARTS_SONG_ITEM);
      layoutIds.put("layout/layout_music_new_releases_item_0", LayoutIds.LAYOUT_MUSIC_NEW_RELEASES_ITEM);
      layoutIds.put("layout/layout_music_slim_group_0", LayoutIds.LAYOUT_MUSIC_SLIM_GROUP);
      layoutIds.put("layout/layout_music_slim_mixes_item_0", LayoutIds.LAYOUT_MUSIC_SLIM_MIXES_ITEM);
      layoutIds.put("layout/layout_music_slim_video_item_0", LayoutIds.LAYOUT_MUSIC_SLIM_VIDEO_ITEM);
      layoutIds.put("layout/layout_music_small_card_channel_item_0", LayoutIds.LAYOUT_MUSIC_SMALL_CARD_CHANNEL_ITEM);
      layoutIds.put("layout/layout_music_small_card_group_0", LayoutIds.LAYOUT_MUSIC_SMALL_CARD_GROUP);
      layoutIds.put("layout/layout_music_small_card_mixes_item_0", LayoutIds.LAYOUT_MUSIC_SMALL_CARD_MIXES_ITEM);
      layoutIds.put("layout/layout_music_small_card_playlist_item_0", LayoutIds.LAYOUT_MUSIC_SMALL_CARD_PLAYLIST_ITEM);
      layoutIds.put("layout/layout_music_small_card_video_item_0", LayoutIds.LAYOUT_MUSIC_SMALL_CARD_VIDEO_ITEM);
      layoutIds.put("layout/layout_operation_channel_item_0", LayoutIds.LAYOUT_OPERATION_CHANNEL_ITEM);
      layoutIds.put("layout/layout_operation_horizontal_group_0", LayoutIds.LAYOUT_OPERATION_HORIZONTAL_GROUP);
      layoutIds.put("layout/layout_operation_mixes_item_0", LayoutIds.LAYOUT_OPERATION_MIXES_ITEM);
      layoutIds.put("layout/layout_operation_playlist_item_0", LayoutIds.LAYOUT_OPERATION_PLAYLIST_ITEM);
      layoutIds.put("layout/layout_operation_video_item_0", LayoutIds.LAYOUT_OPERATION_VIDEO_ITEM);
    }
  }

  /**
   * This table of binding variable names is keyed by id and consulted by convertBrIdToString.
   */
  public static class MusicVariableNames {
    /**
     * Ids 0 to 33 are filled below, 34 entries, matching the initial capacity. After "_all" at 0,
     * the names are in alphabetical order.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(34);

    static {
      // Id 0, "_all", begins the table, and the rest follow in ascending id order with no gaps up
      // to 33.
      variableNames.put(0, "_all");
      variableNames.put(1, "countryOption");
      variableNames.put(2, "emptyContextText");
      variableNames.put(3, "emptyIconDrawable");
      variableNames.put(4, "emptyText");
      variableNames.put(5, "end");
      variableNames.put(6, "errorText");
      variableNames.put(7, "fm");
      variableNames.put(8, "fragment");
      variableNames.put(9, "headFragmentManger");
      variableNames.put(10, "headFragmentPage");
      variableNames.put(11, "isShowSeeAll");
      variableNames.put(12, "item");
      variableNames.put(13, "itemDecoration");
      variableNames.put(14, "itemEvent");
      variableNames.put(15, "itemLayouts");
      variableNames.put(16, "layoutManager");
      variableNames.put(17, "otherBtnRes");
      variableNames.put(18, "position");
      variableNames.put(19, "resContent");
      variableNames.put(20, "resDrawable");
      variableNames.put(21, "resRetry");
      variableNames.put(22, "resTitle");
      variableNames.put(23, "retryClick");
      variableNames.put(24, "retryText");
      variableNames.put(25, "seeAllClick");
      variableNames.put(26, "seeAllTitle");
      variableNames.put(27, "serial");
      variableNames.put(28, "showEmpty");
      variableNames.put(29, "showError");
      variableNames.put(30, "showLoading");
      variableNames.put(31, "title");
      variableNames.put(32, "toolbar");
      variableNames.put(33, "vm");
    }
  }
}
