/*
 * Tells the data binding framework which mappers this module depends on and how to resolve its
 * layout tags and binding ids. Its layout tables are empty, so binder lookups yield null, tag
 * lookups yield 0, and binding id 0 resolves to "_all".
 */
package com.ixvonex.silent_interface;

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
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below: the base adapters mapper and
        // the modularization module's mapper.
        ArrayList<DataBinderMapper> building = new ArrayList<>(2);
        building.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        building.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        return building;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and nothing is added to this table in
        // this code, so every layout id takes the else branch.
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array is answered with null before views[0] is read, which would
        // otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredLayouts.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null here, which becomes 0 below, so 0 means no layout.
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdStrings.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdStrings = new SparseArray<>(1);

        static {
            brIdStrings.put(0, "_all");
        }
    }
}
