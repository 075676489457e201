/*
 * Exit dialog that shows one recommended ad over a host activity and reports each user action. The
 * ad list and the original content travel through the fragment arguments. onViewCreated fires the
 * impression, wires the buttons and binds the first ad, which is the only one shown. Confirm-close
 * and the back key finish the host activity. Tapping the ad either hands a download link to the
 * listener or opens the link directly.
 */
package ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adutil.AdEventReporter;
import app.adutil.AdTracker;
import app.adutil.DownloadApi;
import app.adutil.ListUtils;

import com.bumptech.glide.Glide;
import com.torrono.sdk.response.AdContent;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.sdk.SdkInitializer;
import app.sdk.StringIds;
import app.sdk.ViewIds;
import app.sdk.AdSdkLayoutIds;

public class AdDialogFragment extends AppCompatDialogFragment {

    public ImageView imageView;
    public List<AdContent> ads;
    public AdContent adContent;
    public AdSelectListener listener;

    /**
     * 返回键按钮事件
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return false;
    }

    /**
     * 确认关闭按钮事件
     */
    private void onConfirmClose(View v) {
        // Reports with the original content rather than with an entry from the ad list.
        AdEventReporter.reportWebviewClose(getContext(), "confirm_close", adContent);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 关闭按钮事件
     */
    private void onCloseClicked(View v) {
        if (!ListUtils.isEmpty(ads))
            AdEventReporter.reportRecommendExit(getContext(), "close", ads.get(0));
        // Closes just the dialog; unlike confirm-close, the host activity stays open.
        dismiss();
    }

    /**
     * 广告点击事件
     */
    private void onAdClicked(AdContent ad, View v) {
        if (!ListUtils.isEmpty(ads))
            AdEventReporter.reportRecommendExit(getContext(), "click", ads.get(0));
        dismiss();
        // Safe to clear here because the ad to open comes from the parameter, not from the list.
        ads.clear();
        // A download link goes to the listener and is dropped if none is set; any other link is
        // opened directly.
        if (DownloadApi.isDownloadLink(ad.link)) {
            if (listener != null) {
                listener.onAdSelected(ad);
            }
        } else {
            DownloadApi.openLink(getContext(), ad.link);
        }
    }

    /**
     * Both values are stored as Serializable arguments, so they come back when the system
     * recreates the fragment.
     */
    public static AdDialogFragment newInstance(ArrayList<AdContent> ad, AdContent originalData) {
        Bundle args = new Bundle();
        args.putSerializable("ad", ad);
        args.putSerializable("originalData", originalData);
        AdDialogFragment fragment = new AdDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onViewCreated then leaves the ad container
        // untouched.
        if (getArguments() != null) {
            ads = (List<AdContent>) getArguments().getSerializable("ad");
            adContent = (AdContent) getArguments().getSerializable("originalData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(AdSdkLayoutIds.adDialog, viewGroup, false);
    }

    public final void bindKeyListener() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // The dialog is not cancelable, so without this listener the back key would do nothing.
        dialog.setOnKeyListener((d, k, e) -> onBackKey(d, k, e));
    }

    public final void bindAd(AdContent ad) {
        // Loads through the application context from SdkInitializer. imageView must already be
        // set, which onViewCreated does before calling this.
        Glide.with(SdkInitializer.appContext).load(ad.icon.url).into(imageView);
        imageView.setOnClickListener((it) -> {
            onAdClicked(ad, it);
        });
    }

    public final void applyWindowBackground() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(getContext(), StringIds.stringResId)));
    }

    public void setListener(AdSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!ListUtils.isEmpty(ads)) {
            // Trackers and the "imp" report fire each time the view is created, and only for the
            // first ad.
            AdTracker.track(ads.get(0).impTrackers);
            AdEventReporter.reportRecommendExit(getContext(), "imp", ads.get(0));
        }
        applyWindowBackground();
        setCancelable(false);
        imageView = view.findViewById(ViewIds.adIcon);
        view.findViewById(ViewIds.confirmCloseButton).setOnClickListener((it) -> {
            onConfirmClose(it);
        });
        view.findViewById(ViewIds.dismissButton).setOnClickListener((it) -> {
            onCloseClicked(it);
        });
        if (ads != null && ads.size() > 0) {
            view.findViewById(ViewIds.adContainer).setVisibility(View.VISIBLE);
            bindAd(ads.get(0));
        }
        // Runs after the view exists; if there is no dialog, it returns without binding.
        bindKeyListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface AdSelectListener {
        void onAdSelected(AdContent ad);
    }
}
