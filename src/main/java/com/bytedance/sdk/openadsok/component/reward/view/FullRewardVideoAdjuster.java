/*
 * Recomputes the video container size whenever the view's size changes, for video ads with display
 * mode 3 and sub-mode 0. It parses the video resolution and paints the background container black.
 * For orientation 1 it reserves 90 dp at the bottom. It then fits the container inside the
 * remaining area while keeping the video's aspect ratio.
 */
package com.bytedance.sdk.openadsok.component.reward.view;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.SdkManager;
import com.bytedance.sdk.openadsok.utils.DisplayUtils;

public class FullRewardVideoAdjuster extends RewardVideoBaseView {

    public FullRewardVideoAdjuster(Activity activity) {
        super(activity);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        super.onSizeChanged(w, h);
        if (adModel != null
                && AdModel.hasVideo(adModel)
                && adModel.getDisplayMode() == 3
                && adModel.getDisplaySubMode() == 0) {
            try {
                String adSize ;
                if (adModel.getVideo() != null && adModel.getVideo().getResolution() != null) {
                    adSize = adModel.getVideo().getResolution();
                    // A resolution without "x", or with a zero side, skips the resize. An
                    // unparsable number throws into the catch, which also skips it; the base class
                    // size handling has already run by then.
                    if (adSize.contains("x")) {
                        String[] strs = adSize.split("x");
                        int adWidth = Integer.parseInt(strs[0]);
                        int adHeight = Integer.parseInt(strs[1]);
                        if (adWidth == 0 || adHeight == 0) {
                            return;
                        }
                        // Looked up by resource name, so the layout must contain a view with the
                        // id "tt_video_container_back"; the cast requires that view to be a
                        // FrameLayout.
                        FrameLayout gradient = (FrameLayout) activity.findViewById(SystemUtils.getId(activity, "tt_video_container_back"));
                        gradient.setBackgroundColor(Color.parseColor("#000000"));

                        if (adModel.getOrientation() == 1) {
                            //竖屏，底部留出空间
                            int bottomMargin = DisplayUtils.dpToPx(SdkManager.a(), 90.0F);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) gradient.getLayoutParams();
                            params.bottomMargin = bottomMargin;
                            gradient.setLayoutParams(params);
                            // Shrinking h here means the fit below uses only the space above the
                            // margin.
                            h -= bottomMargin;
                        }
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
                        // With w=1080, h=1650 and a 16x9 video, 16*1650=26400 exceeds 1080*9=9720,
                        // so the container becomes 1080 wide and 9720/16=607 high. The integer
                        // division drops the fraction.
                        int videoViewWidthFromHeight = adWidth * h;
                        int videoViewHeightFromWidth = w * adHeight;
                        if (videoViewWidthFromHeight > videoViewHeightFromWidth) {
                            lp.width = w;
                            lp.height = videoViewHeightFromWidth / adWidth;
                        } else {
                            lp.height = h;
                            lp.width = videoViewWidthFromHeight / adHeight;
                        }
                        videoContainer.setLayoutParams(lp);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

}
