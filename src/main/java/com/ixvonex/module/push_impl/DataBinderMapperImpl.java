/*
 * Maps data-binding variable ids to names for the push module and lists the mappers of the modules
 * it depends on. It declares no layouts, since tagRequiredFlags and PushLayoutIds.layoutIds stay
 * empty. As a result getLayoutId returns 0 for every tag and neither getDataBinder overload builds
 * a binding. Name lookups go through the static PushBrIds table, which is built once on class
 * load. The dependency list is a fresh ArrayList on each call.
 */
package com.ixvonex.module.push_impl;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A value above 0 would mark a layout whose root needs a tag. Nothing is put here, so get
     * yields 0 for every layout id.
     */
    public static final SparseIntArray tagRequiredFlags;

    
    public static class PushBrIds {
        /**
         * The 24 names sit at ids 0 to 23 in alphabetical order. Ids are local to this table, so
         * "vm" is 23 here but 10 in the playlist mapper, and they must not be mixed across
         * mappers.
         */
        public static final android.util.SparseArray<String> brIdNames;
        
        static {
            brIdNames = new android.util.SparseArray<String>(24);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "emptyContextText");
            brIdNames.put(2, "emptyIconDrawable");
            brIdNames.put(3, "emptyText");
            brIdNames.put(4, "errorText");
            brIdNames.put(5, "headFragmentManger");
            brIdNames.put(6, "headFragmentPage");
            brIdNames.put(7, "item");
            brIdNames.put(8, "itemDecoration");
            brIdNames.put(9, "itemEvent");
            brIdNames.put(10, "itemLayouts");
            brIdNames.put(11, "layoutManager");
            brIdNames.put(12, "otherBtnRes");
            brIdNames.put(13, "position");
            brIdNames.put(14, "resContent");
            brIdNames.put(15, "resDrawable");
            brIdNames.put(16, "resRetry");
            brIdNames.put(17, "resTitle");
            brIdNames.put(18, "retryClick");
            brIdNames.put(19, "retryText");
            brIdNames.put(20, "showEmpty");
            brIdNames.put(21, "showError");
            brIdNames.put(22, "showLoading");
            brIdNames.put(23, "vm");
        }
    }
    public static class PushLayoutIds {
        
        
        /**
         * Tag-to-layout-id map that stays empty, so every lookup returns null.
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
        // The flag check cannot pass with an empty array, so the tag test is never reached and the
        // method always ends in null.
        if (tagRequiredFlags.get(layoutId) > 0 
                    && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag is answered with 0 before the HashMap is touched.
            return 0;
        }
        Integer tmpVal = PushLayoutIds.layoutIds.get(tag);
        // A missing tag gives null, which is turned into 0 rather than unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for unknown ids. For example, 23 gives "vm", while 24 or -1
        // gives null.
        String tmpVal = PushBrIds.brIdNames.get(localId);
        return tmpVal;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
        // A null or zero-length array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first root view is checked for a tag, the same rule as the single-view
        // overload.
        if (tagRequiredFlags.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 18 matches the eighteen mappers added below. The list is built anew on
        // each call, so each caller gets fresh mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.notification.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.push_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }
}
