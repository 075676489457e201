/*
 * Answers the data binding framework's questions for this module: which mappers it depends on,
 * which binding serves a layout, and what a tag or binding id means. No layout is registered, so
 * binders resolve to null and every tag resolves to 0. The base adapters mapper is its single
 * dependency.
 */
package com.ixvonex.util;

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
        ArrayList<DataBinderMapper> building = new ArrayList<>(1);
        building.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return building;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key reads as 0 from SparseIntArray, and this table is filled nowhere in this
        // code, so this returns null at once.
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
        // The guard comes first so views[0] is never read from an empty array.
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
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // Auto-unboxing a null Integer would throw, so the explicit 0 fallback is needed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields "_all" for id 0 and null for any id not in the table.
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
