/*
 * Gives the data-binding library this module's mapper. It lists the mappers of the modules it
 * depends on and answers layout-tag and binding-id lookups from two static tables. It creates no
 * bindings of its own.
 */
package com.ixvonex.activation_impl;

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
   * every id and neither tag check below can throw.
   */
  public static final SparseIntArray tagRequiredIds=new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
    List<DataBinderMapper> list=new ArrayList<DataBinderMapper>(10);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    list.add(new com.ixvonex.channel.v1_impl.DataBinderMapperImpl());
    list.add(new com.ixvonex.channel.v2_impl.DataBinderMapperImpl());
    list.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    list.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    list.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    list.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    list.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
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
    // SparseArray.get returns null for an id that is not in the table. Only id 0 is in it.
    String tmpVal=InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys=new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys=new HashMap<String, Integer>(0);
  }
}
