/*
 * Answers one module's data-binding lookups for layouts, layout tags and binding-variable names,
 * and lists the mappers this module depends on. getDataBinder consults tagRequiredIds, getLayoutId
 * reads InnerLayoutIdLookup.idsByLayout, and convertBrIdToString reads InnerBrLookup.sKeys; all
 * are static tables filled at class load. Both layout tables are empty, so no view is bound and no
 * tag is resolved here. collectDependencies returns seven other mappers.
 */
package com.ixvonex.module.video_detail_impl;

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

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unlisted layout id reads as 0 and skips the tag check; either way this method returns
        // null.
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
        // This guards views[0] below: null or empty input returns null before any lookup.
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
        // Null and unknown tags both come back as 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 10 have names; for example, 5 gives "retryClick", while 11 or a negative id
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added, and every call creates fresh
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * "_all" sits at 0 and the rest follow alphabetically, so the same name can get a
         * different id per module: "retryClick" is 5 here but 18 in user_assets_interface.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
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
        public static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(0);
    }
}
