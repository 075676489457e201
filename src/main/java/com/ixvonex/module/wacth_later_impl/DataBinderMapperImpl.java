/*
 * Creates the binding for one layout, the watch-later entrance item, and answers lookups for
 * layout tags and binding-variable names. It also lists the twenty mappers this module depends on.
 * tagRequiredIds gives that layout kind 1, and getDataBinder checks the kind and the view's tag
 * before constructing LayoutWatchLaterEntranceItemBinding. InnerLayoutIdLookup maps the same tag
 * string back to the layout id for getLayoutId, and InnerBrLookup.sKeys names variable ids for
 * convertBrIdToString. Static initialisers fill all three tables when their classes load.
 */
package com.ixvonex.module.wacth_later_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import watchlater.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This holds kind 1 for Layouts.watchLaterEntranceItem only. Any other layout id reads as the
     * default 0 and skips all tag handling.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(1);

    static {
        tagRequiredIds.put(Layouts.watchLaterEntranceItem, 1);
    }

    /**
     * For the entrance-item layout, a null tag throws RuntimeException and any tag other than the
     * exact expected string throws IllegalArgumentException naming the received tag. Only a match
     * returns a new binding, and every other layout id returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tagRequired = tagRequiredIds.get(layoutId);
        if (tagRequired > 0) {
            // check view.getTag()
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // The switch value is the kind from tagRequiredIds. Only kind 1 has a case, so any
                // other positive kind falls through to return null.
                switch(tagRequired) {
                    case 1: {
                        // This string must stay identical to the key put into InnerLayoutIdLookup,
                        // otherwise getLayoutId and this check would disagree about the same tag.
                        if ("layout/layout_watch_later_entrance_item_0".equals(tag)) {
                            return new watchlaterbinding.LayoutWatchLaterEntranceItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_watch_later_entrance_item is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // This array path checks only that views[0] has a tag and then returns null, even for the
        // entrance-item layout.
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
        // A null tag returns 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/layout_watch_later_entrance_item_0" yields
        // Layouts.watchLaterEntranceItem, while any other string, including one with a different
        // trailing number, yields 0.
        Integer tmpVal = InnerLayoutIdLookup.idsByLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 26 have names; for example, 13 gives "num" and 25 gives "toolbar", while 27
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Twenty mappers are added, matching the capacity of 20, and each call returns a new list
        // of new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.ixvonex.module.wacth_later_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * "_all" is at 0 and the rest run alphabetically. The extra names "fm", "num" and
         * "toolbar" push later entries up, so "vm" is 26 here against 23 in wacth_later_interface.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(27);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "emptyContextText");
            sKeys.put(2, "emptyIconDrawable");
            sKeys.put(3, "emptyText");
            sKeys.put(4, "errorText");
            sKeys.put(5, "fm");
            sKeys.put(6, "headFragmentManger");
            sKeys.put(7, "headFragmentPage");
            sKeys.put(8, "item");
            sKeys.put(9, "itemDecoration");
            sKeys.put(10, "itemEvent");
            sKeys.put(11, "itemLayouts");
            sKeys.put(12, "layoutManager");
            sKeys.put(13, "num");
            sKeys.put(14, "otherBtnRes");
            sKeys.put(15, "position");
            sKeys.put(16, "resContent");
            sKeys.put(17, "resDrawable");
            sKeys.put(18, "resRetry");
            sKeys.put(19, "resTitle");
            sKeys.put(20, "retryClick");
            sKeys.put(21, "retryText");
            sKeys.put(22, "showEmpty");
            sKeys.put(23, "showError");
            sKeys.put(24, "showLoading");
            sKeys.put(25, "toolbar");
            sKeys.put(26, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The one entry maps the tag back to Layouts.watchLaterEntranceItem, the same layout id
         * that tagRequiredIds marks with kind 1.
         */
        public static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(1);

        static {
            idsByLayout.put("layout/layout_watch_later_entrance_item_0", Layouts.watchLaterEntranceItem);
        }
    }
}
