/*
 * Maps layouts and binding ids for this module's data binding, and the module declares no layouts
 * of its own: the tag-required table and the name-to-id table are both empty, and the only binding
 * id is 0. collectDependencies names the two other mappers whose layouts can also be resolved.
 */
package com.ixvonex.module.push_interface;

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
    public static final SparseIntArray tagRequiredLayoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base-adapters mapper and the modularization module's mapper so that lookups
        // for their layouts can be resolved through them.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        return arrayList;
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i2) {
        // SparseIntArray.get returns 0 for a missing id, so with the empty table any layout id
        // yields null. The exception fires only for an id registered as needing a tag whose view
        // has no tag.
        if (tagRequiredLayoutIds.get(i2) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i2) {
        // Also returns null for a null or empty array; otherwise it makes the same tag check on
        // the first view.
        if (viewArr == null || viewArr.length == 0 || tagRequiredLayoutIds.get(i2) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown name gives 0, and with the empty map every name does.
        if (str == null || (num = LayoutIds.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i2) {
        // Only id 0 maps to a name ("_all"); any other id gives null.
        return BrIds.brNames.get(i2);
    }
}
