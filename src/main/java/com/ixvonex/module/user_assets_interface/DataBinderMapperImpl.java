/*
 * Serves one module's data-binding lookups: layout ids to bindings, layout tags to layout ids, and
 * binding-variable ids to names. It also lists the other mappers this module depends on.
 * getDataBinder reads tagRequiredIds, getLayoutId reads InnerLayoutIdLookup.idsByLayout, and
 * convertBrIdToString reads InnerBrLookup.sKeys; all are static tables built when the classes
 * load. Both layout tables are empty here, so this mapper binds no view and resolves no tag. Only
 * the name table and the dependency list carry content.
 */
package com.ixvonex.module.user_assets_interface;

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
     * This maps a layout id to a tag-check kind. It is empty, so SparseIntArray.get yields its
     * default 0 for every id.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    /**
     * The method returns null for every layout here. A layout with a positive kind would only have
     * a null tag rejected, and the method would still return null.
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
        // A null or empty array returns null before views[0] is read, so no index error can occur.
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
        // A null tag gives 0 without touching the map, and an unknown tag also gives 0, so callers
        // cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 23 give the names below; for example, 23 gives "vm", while 24 or a negative id
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of new mapper instances, and the capacity of 4 equals the
        // four entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Index 0 holds "_all" and the other names follow in alphabetical order with no gaps, so
         * adding a name shifts the index of every later one.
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
        public static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(0);
    }
}
