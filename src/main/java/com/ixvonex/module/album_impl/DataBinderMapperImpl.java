package com.ixvonex.module.album_impl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.RawIds;
import java.util.ArrayList;
import java.util.List;
import ui.binding.CollectedAlbumBindingImpl;
import ui.binding.DefaultLayoutBindingImpl;
import ui.binding.PlaylistItemBindingImpl;

/**
 * The data-binding mapper of this module: the collected-albums page and its two rows (layout ids
 * as app.resources2.RawIds names them); other lookups go on to its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.album_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_interface.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == RawIds.collectedAlbumsLayout && "layout/fragment_collected_albums_0".equals(tag)) {
      return new CollectedAlbumBindingImpl(component, view);
    }
    if (layoutId == RawIds.item_playlist && "layout/item_playlist_0".equals(tag)) {
      return new PlaylistItemBindingImpl(component, view);
    }
    if (layoutId == RawIds.layout_default && "layout/layout_default_0".equals(tag)) {
      return new DefaultLayoutBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_collected_albums_0".equals(tag)) return RawIds.collectedAlbumsLayout;
    if ("layout/item_playlist_0".equals(tag)) return RawIds.item_playlist;
    if ("layout/layout_default_0".equals(tag)) return RawIds.layout_default;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
