/*
 * Binds the twenty settings layouts to their binding classes. A layout resource id from ItemLayout
 * is first turned into a local constant from 1 to 20 through layoutIdMap. getDataBinder then
 * switches on that constant, accepts the view only if its tag is exactly the matching
 * "layout/<name>_0" string, and constructs the binding. getLayoutId runs the other way, from such
 * a tag back to the resource id. Each static block fills its table before any lookup in that
 * table. collectDependencies names 28 further mappers, and convertBrIdToString maps 31 local
 * variable ids to names.
 */
package com.ixvonex.module.settings_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.ClickableItemBinding;
import app.settings.binding.DebugEntranceBinding;
import app.settings.binding.DebugSettingsBinding;
import app.settings.binding.DividerItemBinding;
import binding.EditItemBinding;
import app.settings.binding.EditSettingsBinding;
import binding.FolderItemBinding;
import app.settings.binding.FrameBinding;
import app.settings.binding.ItemTextBinding;
import app.settings.binding.LinearBinding;
import app.settings.binding.MainSettingsBinding;
import binding.MainSettingsItemBinding;
import app.settings.binding.OptionsFragmentBinding;
import app.settings.binding.SettingsFragmentBinding;
import app.settings.binding.SettingsItemDetailBinding;
import app.settings.binding.SettingsItemTwoTextLayoutBinding;
import app.settings.binding.SettingsListBinding;
import app.settings.binding.SwitchItemBinding;
import app.settings.binding.TitleValueItemBinding;
import app.settings.binding.TwoTextLayoutBinding;

import settings3.ItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 20 without gaps, one per layout. They must stay above 0 because
   * getDataBinder treats 0, which SparseIntArray returns for a missing key, as no match.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 1;

  private static final int LAYOUT_DIALOGDEBUGENTRANCE = 2;

  private static final int LAYOUT_FRAGMENTDEBUGSETTINGS = 3;

  private static final int LAYOUT_FRAGMENTEDIT = 4;

  private static final int LAYOUT_FRAGMENTGENERALSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTMAINSETTINGS = 6;

  private static final int LAYOUT_FRAGMENTOPTIONS = 7;

  private static final int LAYOUT_ITEMCONFIGINFO = 8;

  private static final int LAYOUT_LAYOUTBUTTONITEM = 9;

  private static final int LAYOUT_LAYOUTDEBUGSETTINGSITEM = 10;

  private static final int LAYOUT_LAYOUTEDITITEM = 11;

  private static final int LAYOUT_LAYOUTFOLDERITEM = 12;

  private static final int LAYOUT_LAYOUTMAINSETTINGSITEM = 13;

  private static final int LAYOUT_LAYOUTOPTIONSITEM = 14;

  private static final int LAYOUT_LAYOUTSETTINGENTRANCEFLOAT = 15;

  private static final int LAYOUT_LAYOUTSETTINGENTRANCEPAGE = 16;

  private static final int LAYOUT_LAYOUTSWITCHITEM = 17;

  private static final int LAYOUT_LAYOUTTEXTITEM = 18;

  private static final int LAYOUT_LAYOUTTITLEITEM = 19;

  private static final int LAYOUT_LAYOUTVALUEITEM = 20;

  /**
   * Keyed by ItemLayout resource id with a local constant as value; capacity 20 matches the twenty
   * entries put below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(20);

  static {
    // Each layout appears once here, once in the switch in getDataBinder and once in
    // SettingsImplLayoutIds. A new layout needs all three places, or it either falls through to
    // null or cannot be found by its tag.
    layoutIdMap.put(ItemLayout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIdMap.put(ItemLayout.dialog_debug_entrance, LAYOUT_DIALOGDEBUGENTRANCE);
    layoutIdMap.put(ItemLayout.fragment_debug_settings, LAYOUT_FRAGMENTDEBUGSETTINGS);
    layoutIdMap.put(ItemLayout.fragment_edit, LAYOUT_FRAGMENTEDIT);
    layoutIdMap.put(ItemLayout.fragment_general_settings, LAYOUT_FRAGMENTGENERALSETTINGS);
    layoutIdMap.put(ItemLayout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    layoutIdMap.put(ItemLayout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    layoutIdMap.put(ItemLayout.item_config_info, LAYOUT_ITEMCONFIGINFO);
    layoutIdMap.put(ItemLayout.layout_button_item, LAYOUT_LAYOUTBUTTONITEM);
    layoutIdMap.put(ItemLayout.layout_debug_settings_item, LAYOUT_LAYOUTDEBUGSETTINGSITEM);
    layoutIdMap.put(ItemLayout.layout_edit_item, LAYOUT_LAYOUTEDITITEM);
    layoutIdMap.put(ItemLayout.layout_folder_item, LAYOUT_LAYOUTFOLDERITEM);
    layoutIdMap.put(ItemLayout.layout_main_settings_item, LAYOUT_LAYOUTMAINSETTINGSITEM);
    layoutIdMap.put(ItemLayout.layout_options_item, LAYOUT_LAYOUTOPTIONSITEM);
    layoutIdMap.put(ItemLayout.layout_setting_entrance_float, LAYOUT_LAYOUTSETTINGENTRANCEFLOAT);
    layoutIdMap.put(ItemLayout.layout_setting_entrance_page, LAYOUT_LAYOUTSETTINGENTRANCEPAGE);
    layoutIdMap.put(ItemLayout.layout_switch_item, LAYOUT_LAYOUTSWITCHITEM);
    layoutIdMap.put(ItemLayout.layout_text_item, LAYOUT_LAYOUTTEXTITEM);
    layoutIdMap.put(ItemLayout.layout_title_item, LAYOUT_LAYOUTTITLEITEM);
    layoutIdMap.put(ItemLayout.layout_value_item, LAYOUT_LAYOUTVALUEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 28 matches the mappers added, which run in alphabetical order of package name and
    // include the search_interface and settings_data mappers.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_popup_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.push_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view path: resource id to local id, then a tag check, then one binding per case; of the
   * two overloads only this one constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: ItemLayout.fragment_edit yields 4 (LAYOUT_FRAGMENTEDIT); a resource id not in the
    // map yields 0, and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Any mapped layout must arrive with a tag, and a missing tag throws before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal that layout's "_0" tag exactly, or an
      // IllegalArgumentException reports the layout name and the tag received. For example, local
      // id 4 with tag "layout/fragment_edit_0" returns an EditSettingsBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTINGS: {
          // The literal is on the left, so a tag that is not a String simply fails equals and
          // reaches the throw below instead of causing a cast error.
          if ("layout/activity_settings_0".equals(tag)) {
            // The binding class is chosen per case and does not follow the layout name:
            // activity_settings gets SettingsFragmentBinding.
            return new SettingsFragmentBinding(bindingComponent, view);
          }
          // Thrown for a non-null tag that names another layout, for example a fragment_edit id
          // arriving with tag "layout/fragment_options_0".
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEBUGENTRANCE: {
          if ("layout/dialog_debug_entrance_0".equals(tag)) {
            return new DebugEntranceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_debug_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGSETTINGS: {
          if ("layout/fragment_debug_settings_0".equals(tag)) {
            return new DebugSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDIT: {
          if ("layout/fragment_edit_0".equals(tag)) {
            return new EditSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALSETTINGS: {
          if ("layout/fragment_general_settings_0".equals(tag)) {
            return new SettingsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTINGS: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new MainSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONS: {
          if ("layout/fragment_options_0".equals(tag)) {
            return new OptionsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGINFO: {
          if ("layout/item_config_info_0".equals(tag)) {
            // item_config_info yields TwoTextLayoutBinding, while layout_button_item below yields
            // SettingsItemTwoTextLayoutBinding, and only the tag decides which class a view gets.
            return new TwoTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_config_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONITEM: {
          if ("layout/layout_button_item_0".equals(tag)) {
            return new SettingsItemTwoTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEBUGSETTINGSITEM: {
          if ("layout/layout_debug_settings_item_0".equals(tag)) {
            return new ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_debug_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITITEM: {
          if ("layout/layout_edit_item_0".equals(tag)) {
            // EditItemBinding, like FolderItemBinding and MainSettingsItemBinding, is imported
            // from the binding package rather than app.settings.binding.
            return new EditItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOLDERITEM: {
          if ("layout/layout_folder_item_0".equals(tag)) {
            return new FolderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINSETTINGSITEM: {
          if ("layout/layout_main_settings_item_0".equals(tag)) {
            return new MainSettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIONSITEM: {
          if ("layout/layout_options_item_0".equals(tag)) {
            return new ItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_options_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGENTRANCEFLOAT: {
          if ("layout/layout_setting_entrance_float_0".equals(tag)) {
            // The two setting-entrance layouts get different root bindings: the float layout gets
            // FrameBinding and the page layout, next, gets LinearBinding.
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_entrance_float is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGENTRANCEPAGE: {
          if ("layout/layout_setting_entrance_page_0".equals(tag)) {
            return new LinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_entrance_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSWITCHITEM: {
          if ("layout/layout_switch_item_0".equals(tag)) {
            return new SwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTITEM: {
          if ("layout/layout_text_item_0".equals(tag)) {
            return new TitleValueItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEITEM: {
          if ("layout/layout_title_item_0".equals(tag)) {
            // layout_title_item yields DividerItemBinding, while layout_text_item above yields
            // TitleValueItemBinding, since the class is fixed per case whatever the names suggest.
            return new DividerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVALUEITEM: {
          if ("layout/layout_value_item_0".equals(tag)) {
            // Last case: local id 20 is the highest, matching the twenty entries in layoutIdMap.
            return new SettingsItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_value_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry in layoutIdMap, since with the map filled as above every
    // nonzero local id has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload never builds a binding: null or empty input returns at once, and otherwise
    // only the first view's tag is checked before null is returned, even for the twenty mapped
    // layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: given a view's tag, returns the layout resource
   * id, or 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SettingsImplLayoutIds.layoutTagToId.get(tag);
    // Example: "layout/fragment_edit_0" gives ItemLayout.fragment_edit, while a tag not in the
    // table gives 0 instead of unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 30 have names and any other id gives null. These ids are local to this mapper: item
    // is 10 here but 7 in the search_interface mapper.
    String tmpVal = SettingsImplBrIdNames.idToBrName.get(localId);
    return tmpVal;
  }

  /**
   * _all sits at 0 and the other 30 names follow in alphabetical order; capacity 31 matches the
   * entries.
   */
  public static class SettingsImplBrIdNames {
    public static final SparseArray<String> idToBrName = new SparseArray<String>(31);

    static {
      idToBrName.put(0, "_all");
      idToBrName.put(1, "childParams");
      idToBrName.put(2, "data");
      idToBrName.put(3, "emptyContextText");
      idToBrName.put(4, "emptyIconDrawable");
      idToBrName.put(5, "emptyText");
      idToBrName.put(6, "errorText");
      idToBrName.put(7, "fm");
      idToBrName.put(8, "headFragmentManger");
      idToBrName.put(9, "headFragmentPage");
      idToBrName.put(10, "item");
      idToBrName.put(11, "itemDecoration");
      idToBrName.put(12, "itemEvent");
      idToBrName.put(13, "itemLayout");
      idToBrName.put(14, "itemLayouts");
      idToBrName.put(15, "layoutManager");
      idToBrName.put(16, "otherBtnRes");
      idToBrName.put(17, "owner");
      idToBrName.put(18, "pitchOn");
      idToBrName.put(19, "position");
      idToBrName.put(20, "resContent");
      idToBrName.put(21, "resDrawable");
      idToBrName.put(22, "resRetry");
      idToBrName.put(23, "resTitle");
      idToBrName.put(24, "retryClick");
      idToBrName.put(25, "retryText");
      idToBrName.put(26, "showEmpty");
      idToBrName.put(27, "showError");
      idToBrName.put(28, "showLoading");
      idToBrName.put(29, "toolbar");
      idToBrName.put(30, "vm");
    }
  }

  public static class SettingsImplLayoutIds {
    /**
     * Keys must be exactly the tag strings compared in getDataBinder. Each value is the same
     * ItemLayout id used as a key in layoutIdMap, so "layout/layout_switch_item_0" leads to
     * ItemLayout.layout_switch_item and from there to local id 17.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(20);

    static {
      layoutTagToId.put("layout/activity_settings_0", ItemLayout.activity_settings);
      layoutTagToId.put("layout/dialog_debug_entrance_0", ItemLayout.dialog_debug_entrance);
      layoutTagToId.put("layout/fragment_debug_settings_0", ItemLayout.fragment_debug_settings);
      layoutTagToId.put("layout/fragment_edit_0", ItemLayout.fragment_edit);
      layoutTagToId.put("layout/fragment_general_settings_0", ItemLayout.fragment_general_settings);
      layoutTagToId.put("layout/fragment_main_settings_0", ItemLayout.fragment_main_settings);
      layoutTagToId.put("layout/fragment_options_0", ItemLayout.fragment_options);
      layoutTagToId.put("layout/item_config_info_0", ItemLayout.item_config_info);
      layoutTagToId.put("layout/layout_button_item_0", ItemLayout.layout_button_item);
      layoutTagToId.put("layout/layout_debug_settings_item_0", ItemLayout.layout_debug_settings_item);
      layoutTagToId.put("layout/layout_edit_item_0", ItemLayout.layout_edit_item);
      layoutTagToId.put("layout/layout_folder_item_0", ItemLayout.layout_folder_item);
      layoutTagToId.put("layout/layout_main_settings_item_0", ItemLayout.layout_main_settings_item);
      layoutTagToId.put("layout/layout_options_item_0", ItemLayout.layout_options_item);
      layoutTagToId.put("layout/layout_setting_entrance_float_0", ItemLayout.layout_setting_entrance_float);
      layoutTagToId.put("layout/layout_setting_entrance_page_0", ItemLayout.layout_setting_entrance_page);
      layoutTagToId.put("layout/layout_switch_item_0", ItemLayout.layout_switch_item);
      layoutTagToId.put("layout/layout_text_item_0", ItemLayout.layout_text_item);
      layoutTagToId.put("layout/layout_title_item_0", ItemLayout.layout_title_item);
      layoutTagToId.put("layout/layout_value_item_0", ItemLayout.layout_value_item);
    }
  }
}
