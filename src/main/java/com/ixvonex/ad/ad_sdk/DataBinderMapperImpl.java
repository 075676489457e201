/*
 * Resolves the data binding for this module's single bound layout, keyed by
 * ConfigCancelledException.activityAdSplash, and names its binding variables. getLayoutId turns
 * the tag "layout/activity_ad_splash_0" into that layout id. getDataBinder turns the layout id,
 * plus an inflated view carrying that same tag, into an AdSplashBinding. Both directions rest on
 * the two static tables, which must agree. collectDependencies returns twelve other modules'
 * mappers, the ad_one mapper among them, alongside this one.
 */
package com.ixvonex.ad.ad_sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import splashlayout.ConfigCancelledException;

import ad.splash.binding.AdSplashBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps the layout id to a local case number starting at 1; a missing key reads as 0, which the
     * getDataBinder methods take to mean the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(ConfigCancelledException.activityAdSplash, 1);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydetro.mobileads.facebookaudiencenetwork.DataBinderMapperImpl());
        result.add(new com.cydetro.mobileads.pangle.DataBinderMapperImpl());
        result.add(new com.ixvonex.ad.ad_one.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        return AdSdkBrIdNames.brIdToName.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layoutId equal to ConfigCancelledException.activityAdSplash gives 1; any
        // other id gives 0 and falls through to return null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose view has no tag cannot be checked, so it is an error rather
            // than a null result.
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            if (localizedLayoutId == 1) {
                // Putting the literal first means a non-String tag is simply unequal instead of
                // failing a cast; any mismatch, such as another layout's tag, is rejected with the
                // tag received.
                if (!"layout/activity_ad_splash_0".equals(tag))
                    throw new IllegalArgumentException("The tag for activity_ad_splash is invalid. Received: " + tag);
                return new AdSplashBinding(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Null or empty arrays and ids outside layoutIds give null. For the splash layout, a first
        // view with a tag also gives null, as nothing here builds a binding from a view array.
        // Only an untagged first view throws.
        if ((view == null) || (view.length == 0) || (layoutIds.get(layoutId) <= 0) || (view[0].getTag() != null))
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null)
            return 0;
        // A tag not in the map, like the null handled above, yields 0, the same value layoutIds
        // uses for an unhandled layout.
        Integer tmpVal = AdSdkLayoutTagIds.tagToLayoutId.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    // Binding variable ids and their names.
    public static class AdSdkBrIdNames {
        /**
         * Same eleven variable ids and names as the ad_one table; convertBrIdToString returns null
         * for an id outside 0 to 10.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(11);

        static {
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(0, "_all");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(1, "emptyContextText");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(2, "emptyIconDrawable");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(3, "emptyText");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(4, "errorText");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(5, "retryClick");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(6, "retryText");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(7, "showEmpty");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(8, "showError");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(9, "showLoading");
            DataBinderMapperImpl.AdSdkBrIdNames.brIdToName.put(10, "vm");
        }
    }

    // Layout tags and their layout ids.
    public static class AdSdkLayoutTagIds {
        /**
         * Tag side of the lookup: the one tag that getDataBinder accepts for case 1, keyed to the
         * same layout id constant that layoutIds numbers.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        static {
            DataBinderMapperImpl.AdSdkLayoutTagIds.tagToLayoutId.put("layout/activity_ad_splash_0", ConfigCancelledException.activityAdSplash);
        }
    }
}
