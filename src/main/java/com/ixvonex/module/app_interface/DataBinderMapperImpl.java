/*
 * Supplies the data binding lookups for one module that binds no layouts itself. Both
 * getDataBinder overloads return null once their tag check has passed, and that check never fires,
 * because tagRequiredIds is empty. getLayoutId maps every tag to 0, and convertBrIdToString knows
 * only property id 0. collectDependencies returns eight other mappers, so a combining caller can
 * reach the bindings those modules provide.
 */
package com.ixvonex.module.app_interface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight entries below, so a new dependency should raise it to
    // keep the list from regrowing. Every call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.gp_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present in brNames; any other id, negative ones included, yields null.
    String tmpBrId = AppBrIdNames.brNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With tagRequiredIds empty, get returns its default 0 for every layoutId, so this skips the
    // tag check and returns null.
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array returns null before views[0] is touched.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds no entries, so a non-null tag yields 0, just as a null tag does.
    Integer tmpId = AppLayoutIdMap.layoutIds.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  public static class AppBrIdNames {
    public static final SparseArray<String> brNames;
    static {
      // The table names a single property, with id 0.
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
    }
  }

  public static class AppLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }
}
