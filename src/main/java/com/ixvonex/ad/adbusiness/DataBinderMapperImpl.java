/*
 * Resolves data bindings for ten layouts and names twenty-five binding variables. getDataBinder
 * turns a layout id into a case number from 1 to 10 through layoutIds. It then checks the view's
 * tag against the one tag that case expects and constructs the matching binding class. getLayoutId
 * maps such a tag back to its layout id. Each tag in AdBusinessLayoutTagIds maps to the same
 * AdFloatingBallLayouts constant that layoutIds numbers and that case tests, so the tables must
 * change together. collectDependencies returns fourteen other modules' mappers, including ad_one
 * and ad_sdk.
 */
package com.ixvonex.ad.adbusiness;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.foreground.AdFloatingBallLayouts;

import adbinding.AdItemHomeFeedBinding;
import adbinding.AdItemSearchRelatedBinding;
import adbinding.AppExitAdLayoutStyle3Binding;
import adbinding.DownloadApi;
import adbinding.AdSlotBase;
import adbinding.SubtitleTrack;
import adbinding.Banner;
import adbinding.AdSettings;
import calronia.binding.CalroNiaBindingImpl;
import calronia.binding.CalroNiaLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the AdFloatingBallLayouts layout id constants, and values are the case numbers used
     * by the switch in getDataBinder. An id missing here reads as 0, meaning the layout is not
     * handled here. A new layout needs an entry here, a case, and a tag entry in
     * AdBusinessLayoutTagIds before getDataBinder can return its binding.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // Case numbers run 1 to 10 in the order below; they are local to this class and are never
        // compared with any other mapper's numbering.
        layoutIds.put(AdFloatingBallLayouts.adItemHomeFeed, 1);
        layoutIds.put(AdFloatingBallLayouts.adItemNativeBanner, 2);
        layoutIds.put(AdFloatingBallLayouts.adItemSearchRelated, 3);
        layoutIds.put(AdFloatingBallLayouts.adItemSearchRelatedFold, 4);
        layoutIds.put(AdFloatingBallLayouts.adItemSearchResultBig, 5);
        layoutIds.put(AdFloatingBallLayouts.adItemSearchResultSmall, 6);
        layoutIds.put(AdFloatingBallLayouts.adItemVideoDetail, 7);
        layoutIds.put(AdFloatingBallLayouts.appCalroNiaLayout, 8);
        layoutIds.put(AdFloatingBallLayouts.appCalroNiaLayoutStyle2, 9);
        layoutIds.put(AdFloatingBallLayouts.appCalroNiaLayoutStyle3, 10);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Several of these modules, such as base_impl and util, also appear in the ad_one and
        // ad_sdk lists, so the same module's mapper is named by more than one dependency list.
        ArrayList<DataBinderMapper> result = new ArrayList<>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.ad.ad_one.DataBinderMapperImpl());
        result.add(new com.ixvonex.ad.ad_sdk.DataBinderMapperImpl());
        result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
        result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
        result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
        result.add(new com.ixvonex.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for ids outside 0 to 24.
        return AdBusinessBrIdNames.brIdToName.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: a layoutId of AdFloatingBallLayouts.adItemSearchRelatedFold gives 4, so
        // only a view tagged "layout/ad_item_search_related_fold_0" gets an AdSlotBase. An id not
        // in layoutIds gives 0 and returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose view carries no tag is an error, not a null result, because
            // each case below depends on the tag.
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            // The binding class for each case is fixed by this switch alone; for example, case 2
            // builds DownloadApi and case 8 builds CalroNiaBindingImpl.
            switch (localizedLayoutId) {
                case 1:
                    // The literal goes on the left so a non-String or different tag is simply
                    // unequal; any mismatch throws, naming both the layout and the tag received.
                    if (!"layout/ad_item_home_feed_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_home_feed is invalid. Received: " + tag);
                    return new AdItemHomeFeedBinding(component, view);
                case 2:
                    if (!"layout/ad_item_native_banner_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_native_banner is invalid. Received: " + tag);
                    return new DownloadApi(component, view);
                case 3:
                    if (!"layout/ad_item_search_related_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_search_related is invalid. Received: " + tag);
                    return new AdItemSearchRelatedBinding(component, view);
                case 4:
                    if (!"layout/ad_item_search_related_fold_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_search_related_fold is invalid. Received: " + tag);
                    return new AdSlotBase(component, view);
                case 5:
                    if (!"layout/ad_item_search_result_big_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_search_result_big is invalid. Received: " + tag);
                    return new SubtitleTrack(component, view);
                case 6:
                    if (!"layout/ad_item_search_result_small_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_search_result_small is invalid. Received: " + tag);
                    return new Banner(component, view);
                case 7:
                    if (!"layout/ad_item_video_detail_0".equals(tag))
                        throw new IllegalArgumentException("The tag for ad_item_video_detail is invalid. Received: " + tag);
                    return new AdSettings(component, view);
                case 8:
                    if (!"layout/app_exit_ad_layout_0".equals(tag))
                        throw new IllegalArgumentException("The tag for app_exit_ad_layout is invalid. Received: " + tag);
                    return new CalroNiaBindingImpl(component, view);
                case 9:
                    if (!"layout/app_exit_ad_layout_style2_0".equals(tag))
                        throw new IllegalArgumentException("The tag for app_exit_ad_layout_style2 is invalid. Received: " + tag);
                    return new CalroNiaLayoutBindingImpl(component, view);
                case 10:
                    if (!"layout/app_exit_ad_layout_style3_0".equals(tag))
                        throw new IllegalArgumentException("The tag for app_exit_ad_layout_style3 is invalid. Received: " + tag);
                    return new AppExitAdLayoutStyle3Binding(component, view);
            }
        }
        // Reached only for ids outside layoutIds, because every case 1 to 10 that layoutIds can
        // produce either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Null or empty arrays and ids outside layoutIds give null, as does a known layout whose
        // first view is tagged, since no case here builds a binding from several views. Only a
        // known layout with an untagged first view throws.
        if ((view == null) || (view.length == 0) || (layoutIds.get(layoutId) <= 0) || (view[0].getTag() != null))
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null)
            return 0;
        Integer tmpVal = AdBusinessLayoutTagIds.tagToLayoutId.get(tag);
        // Unknown tags give 0. For example, "layout/app_exit_ad_layout_style2_0" gives
        // AdFloatingBallLayouts.appCalroNiaLayoutStyle2, which layoutIds maps to case 9 and so to
        // CalroNiaLayoutBindingImpl.
        return (tmpVal == null) ? 0 : tmpVal;
    }

    // Binding variable ids and their names.
    public static class AdBusinessBrIdNames {
        /**
         * Ids 0 to 24 follow alphabetical name order, with "_all" at 0. The numbering differs from
         * the ad_one and ad_sdk tables, where "emptyText" is 3 rather than 4, and
         * convertBrIdToString here answers from this table alone.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(25);

        static {
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(0, "_all");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(1, "colorButtonBackground");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(2, "emptyContextText");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(3, "emptyIconDrawable");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(4, "emptyText");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(5, "errorText");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(6, "headFragmentManger");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(7, "headFragmentPage");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(8, "item");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(9, "itemDecoration");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(10, "itemEvent");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(11, "itemLayouts");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(12, "layoutManager");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(13, "otherBtnRes");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(14, "position");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(15, "resContent");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(16, "resDrawable");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(17, "resRetry");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(18, "resTitle");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(19, "retryClick");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(20, "retryText");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(21, "showEmpty");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(22, "showError");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(23, "showLoading");
            DataBinderMapperImpl.AdBusinessBrIdNames.brIdToName.put(24, "vm");
        }
    }

    // Layout tags and their layout ids.
    public static class AdBusinessLayoutTagIds {
        /**
         * Tag side of the lookup: each of the ten tag strings the switch in getDataBinder accepts,
         * keyed to the layout id constant that layoutIds numbers for the same case.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(10);

        static {
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_home_feed_0", AdFloatingBallLayouts.adItemHomeFeed);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_native_banner_0", AdFloatingBallLayouts.adItemNativeBanner);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_search_related_0", AdFloatingBallLayouts.adItemSearchRelated);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_search_related_fold_0", AdFloatingBallLayouts.adItemSearchRelatedFold);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_search_result_big_0", AdFloatingBallLayouts.adItemSearchResultBig);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_search_result_small_0", AdFloatingBallLayouts.adItemSearchResultSmall);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/ad_item_video_detail_0", AdFloatingBallLayouts.adItemVideoDetail);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/app_exit_ad_layout_0", AdFloatingBallLayouts.appCalroNiaLayout);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/app_exit_ad_layout_style2_0", AdFloatingBallLayouts.appCalroNiaLayoutStyle2);
            DataBinderMapperImpl.AdBusinessLayoutTagIds.tagToLayoutId.put("layout/app_exit_ad_layout_style3_0", AdFloatingBallLayouts.appCalroNiaLayoutStyle3);
        }
    }
}
