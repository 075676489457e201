/*
 * Provides one module's data-binding lookups: layout ids to bindings, layout tags to layout ids,
 * and binding-variable ids to names, plus the list of mappers it depends on. Each method reads a
 * static table filled at class load: getDataBinder reads tagRequiredIds, getLayoutId reads
 * InnerLayoutIdLookup.idsByLayout, and convertBrIdToString reads InnerBrLookup.sKeys. The layout
 * tables are empty, so this mapper creates no binding and maps no tag. Its name table matches the
 * one in user_assets_interface entry for entry.
 */
package com.ixvonex.module.wacth_later_interface;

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
     * This table is empty, so every layout id reads as the SparseIntArray default 0.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    /**
     * With no kind stored for any layout, the tag check is skipped and null is returned. A listed
     * layout would only have a null tag rejected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tagRequired = tagRequiredIds.get(layoutId);
        if (tagRequired > 0) {
            // check view.getTag()
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null here, which keeps views[0] below from being read on an
        // empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int tagRequired = tagRequiredIds.get(layoutId);
        if (tagRequired > 0) {
            // check view[0].getTag()
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0; unknown tags also give 0, because the map holds nothing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 23 resolve; for example, 7 gives "item" and 13 gives "position", while 24 gives
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The nine mappers added match the capacity of 9, and a new list with new instances is
        // returned on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Index 0 is "_all" and the other names follow alphabetically without gaps, so inserting a
         * name renumbers every name after it.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "emptyContextText");
            sKeys.put(2, "emptyIconDrawable");
            sKeys.put(3, "emptyText");
            sKeys.put(4, "errorText");
            sKeys.put(5, "headFragmentManger");
            sKeys.put(6, "headFragmentPage");
            sKeys.put(7, "item");
            sKeys.put(8, "itemDecoration");
            sKeys.put(9, "itemEvent");
            sKeys.put(10, "itemLayouts");
            sKeys.put(11, "layoutManager");
            sKeys.put(12, "otherBtnRes");
            sKeys.put(13, "position");
            sKeys.put(14, "resContent");
            sKeys.put(15, "resDrawable");
            sKeys.put(16, "resRetry");
            sKeys.put(17, "resTitle");
            sKeys.put(18, "retryClick");
            sKeys.put(19, "retryText");
            sKeys.put(20, "showEmpty");
            sKeys.put(21, "showError");
            sKeys.put(22, "showLoading");
            sKeys.put(23, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * This map has no entries, so getLayoutId resolves no tag from this module.
         */
        public static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(0);
    }
}
