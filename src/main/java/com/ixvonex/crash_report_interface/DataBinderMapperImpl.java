/*
 * Gives the data binding runtime a mapper that holds no layouts: binder lookups return null,
 * layout tags resolve to 0 and only binding id 0 has a name. collectDependencies adds just two
 * further mappers, one from the base adapters library and one from the modularization module.
 */
package com.ixvonex.crash_report_interface;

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
     * This table is empty, so tagRequired.get returns 0 for every layout id and both getDataBinder
     * overloads take their null branch.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        public LayoutIds() {
        }
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int firstView = tagRequired.get(layoutId);
        if (firstView <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view == null || view.length == 0 || tagRequired.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null check comes first, so HashMap.get is never called with a null key.
        if (tag == null || (tmpVal = LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        public BrNames() {
        }

        static {
            // Id 0 is registered as "_all", and it is the only entry convertBrIdToString can
            // return a name for.
            brNames.put(0, "_all");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 2, sized for the two dependency mappers below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        return result;
    }
}
