/*
 * Gives the data-binding library this module's mapper. It lists the mappers of the modules it
 * depends on and translates binding ids 0 to 10 into property names for the layouts and view
 * models that use them. Its layout table is empty, so it creates no bindings of its own.
 */
package com.welvera.module.video_detail_interface;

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
  /**
   * Holds layout ids whose root view must carry a tag. It is built empty, so get returns 0 for
   * every id and neither check below can throw.
   */
  public static final SparseIntArray tagRequiredIds=new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    List<DataBinderMapper> list=new ArrayList<DataBinderMapper>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    list.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    list.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    list.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    list.add(new com.ixvonex.util.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId)>0) {
      if(view.getTag()==null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is bound by this mapper, so the result is null whenever the tag check passes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views==null||views.length==0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId)>0) {
      if(views[0].getTag()==null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag==null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0. The map is empty, so every tag gives 0.
    Integer tmpVal=InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal==null?0:tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, because SparseArray.get has no default here.
    String tmpVal=InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The capacity of 11 covers ids 0 through 10.
     */
    public static final SparseArray<String> sKeys=new SparseArray<String>(11);

    static {
      // Id 0, "_all", is the entry that stands for every property. Ids 1 to 10 follow the
      // alphabetical order of the names.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "retryClick");
      sKeys.put(6, "retryText");
      sKeys.put(7, "showEmpty");
      sKeys.put(8, "showError");
      sKeys.put(9, "showLoading");
      sKeys.put(10, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys=new HashMap<String, Integer>(0);
  }
}
