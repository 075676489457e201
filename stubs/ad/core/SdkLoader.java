// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import android.content.Context;

import com.my.targot.AdPresenter;

import models.AdResult;

/** Loads a video section's media for a presenter. */
public class SdkLoader {
    public final VideoSection<AdResult> videoSection;
    public final AdPresenter presenter;
    public final Context context;

    public SdkLoader(VideoSection<AdResult> videoSection, AdPresenter presenter, Context context) {
        this.videoSection = videoSection;
        this.presenter = presenter;
        this.context = context;
    }

    public static SdkLoader create(VideoSection<AdResult> videoSection, AdPresenter presenter, Context context) {
        return new SdkLoader(videoSection, presenter, context);
    }
}
