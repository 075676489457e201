/*
 * Data binding mapper for this module, with no layouts of its own. Its view-tag and layout tables
 * start empty, so getDataBinder yields null or throws, and getLayoutId yields 0 for every tag.
 * collectDependencies points the data binding library at two other mappers: the base adapters
 * mapper and the modularization mapper.
 */
package com.ixvonex.config_interface;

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

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 fits the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        return result;
    }

    /**
     * Empty when created. SparseIntArray.get gives 0 for absent ids, which sends getDataBinder to
     * its else branch.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check exists only to throw. Both branches return null.
        if(viewTagIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array exits early, so views[0] is never read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        if(viewTagIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null. The empty map also gives 0 for any tag, after the null Integer is
        // replaced.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named "_all", is present. Other ids return null.
        return BrNames.brNames.get(localId);
    }

    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    
}
