/*
 * Maps data binding layout ids and binding variable ids for this module, but its layout table is
 * empty. As a result, both getDataBinder methods return null for every id, and getLayoutId returns
 * 0 for every tag. collectDependencies lists nine other modules' mappers alongside this one.
 * convertBrIdToString answers from the eleven-entry name table below.
 */
package com.ixvonex.ad.ad_one;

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
     * Empty, so layoutIds.get yields SparseIntArray's default of 0 for any key, and every lookup
     * in this class treats 0 as a layout it does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Ids 0 to 10 give a name; any other id is absent from the SparseArray and yields null.
        return AdOneBrIdNames.brIdToName.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the empty table this is 0 for every layoutId, so the guard below is skipped and the
        // view's tag is never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if ((localizedLayoutId > 0) && (view.getTag() == null))
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The table lookup returns 0 here too, so the third test is true and null is returned
        // before view[0] is touched.
        if ((view == null) || (view.length == 0) || (layoutIds.get(layoutId) <= 0) || (view[0].getTag() == null))
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null)
            return 0;
        // The map is empty, so tmpVal is null and 0 is returned for any non-null tag.
        Integer tmpVal = AdOneLayoutTagIds.tagToLayoutId.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    // Binding variable ids and their names.
    public static class AdOneBrIdNames {
        public static final SparseArray<String> brIdToName = new SparseArray<>(11);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "emptyContextText");
            brIdToName.put(2, "emptyIconDrawable");
            brIdToName.put(3, "emptyText");
            brIdToName.put(4, "errorText");
            brIdToName.put(5, "retryClick");
            brIdToName.put(6, "retryText");
            brIdToName.put(7, "showEmpty");
            brIdToName.put(8, "showError");
            brIdToName.put(9, "showLoading");
            brIdToName.put(10, "vm");
        }
    }

    // Layout tags and their layout ids.
    public static class AdOneLayoutTagIds {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);
    }
}
