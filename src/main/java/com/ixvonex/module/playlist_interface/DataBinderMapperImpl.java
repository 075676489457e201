/*
 * Maps data-binding variable ids to names for the playlist module and lists the mappers of the
 * modules it relies on. The module owns no layouts. tagRequiredFlags and the layout map start
 * empty and nothing adds to them, so getLayoutId returns 0 for every tag and both getDataBinder
 * overloads return null. That leaves binding to the mappers that collectDependencies returns.
 * convertBrIdToString reads the static brIdNames table, which is filled when PlaylistBrIds is
 * first loaded.
 */
package com.ixvonex.module.playlist_interface;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A value above 0 for a layout id means the root view must carry a tag. The array stays empty,
     * so get returns its default 0 for any id.
     */
    public static final SparseIntArray tagRequiredFlags;

    
    public static class PlaylistBrIds {
        /**
         * Ids run from 0 to 10 in ascending name order, with 0 reserved for "_all".
         */
        public static final android.util.SparseArray<String> brIdNames;
        
        static {
            brIdNames = new android.util.SparseArray<String>(11);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "emptyContextText");
            brIdNames.put(2, "emptyIconDrawable");
            brIdNames.put(3, "emptyText");
            brIdNames.put(4, "errorText");
            brIdNames.put(5, "retryClick");
            brIdNames.put(6, "retryText");
            brIdNames.put(7, "showEmpty");
            brIdNames.put(8, "showError");
            brIdNames.put(9, "showLoading");
            brIdNames.put(10, "vm");
        }
    }
    public static class PlaylistLayoutIds {
        
        
        /**
         * Maps a tag string to a layout id. It stays empty, so every lookup misses.
         */
        public static final java.util.HashMap<String, Integer> layoutIds;
        
        static {
            final java.util.HashMap<String, Integer> tempMap = new java.util.HashMap<String, Integer>(0);
            layoutIds = tempMap;
        }
    }
    
    static {
        tagRequiredFlags = new SparseIntArray(0);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
        // With no flags set, the test is false for every id. For example, layoutId 5 gives get 0,
        // and 0 > 0 is false, so nothing is thrown.
        if (tagRequiredFlags.get(layoutId) > 0 
                    && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No layout belongs to this mapper, so the caller gets null.
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same result as an unknown tag, without querying the map.
            return 0;
        }
        Integer tmpVal = PlaylistLayoutIds.layoutIds.get(tag);
        // Unboxing a null Integer would throw, so a miss is turned into 0, meaning no layout.
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0..10 come back as null. For example, 10 gives "vm" and 11 gives null.
        String tmpVal = PlaylistBrIds.brIdNames.get(localId);
        return tmpVal;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Returning early keeps views[0] from being read on an empty or null array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked for a multi-root layout.
        if (tagRequiredFlags.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below, kept in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
        return result;
    }
}
