/*
 * Runs one full-screen interstitial ad inside an activity. bind stores the views, ad data and
 * flags, then wires clicks, loads the images and texts, and starts the countdown, in that order.
 * Each user action and the load failure are reported to the shared InterstitialAdCache with a
 * numeric code. When the load succeeds, a blurred copy of the background image is made on a worker
 * thread and posted back to its view. The running flag is true only while a countdown is active,
 * and isFinished reads it. stop cancels the timer and removes the ad from the cache.
 */
package app.interstitial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import adutil.BlurUtils;
import app.util3.AsyncExecutor;

public class AdOverlay {

    public ViewHolder views;
    public Activity activity;
    public CountDownTimer countDownTimer;

    public int index;

    public int durationSeconds;
    public long lastShownTime;
    /**
     * Set true only by startCountdown when a timer starts; cleared by onFinish, stop and a
     * non-positive duration.
     */
    public boolean running = false;

    /**
     * When true, the background height is resized to the image's aspect ratio once the image
     * loads.
     */
    public boolean closeable = false;
    public CachedInterstitialAd item;

    public String adId;

    public static class ViewHolder {
        public FrameLayout container;
        public ImageView backgroundView;
        public ImageView blurredImageView;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView thumbnailView;
        public ImageView closeButton;
        public TextView actionView;
        public TextView countdownView;
    }

    /**
     * Expects every view in the holder to be set, because the listeners, texts and countdown
     * dereference them. The ad is reported to the cache with code 0 only after the countdown has
     * started.
     */
    public void bind(ViewHolder views, Activity activity, String adId, int index, int durationSeconds, CachedInterstitialAd item, boolean closeable) {
        this.activity = activity;
        this.views = views;
        this.index = index;
        this.durationSeconds = durationSeconds;

        this.item = item;
        this.adId = adId;
        this.closeable = closeable;

        onAdIdChanged(adId);

        setupClickListeners();

        bindContent();

        startCountdown();

        InterstitialAdCache.INSTANCE.performAction(adId, 0);
    }

    public final void setupClickListeners() {

        views.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InterstitialAdCache.INSTANCE.performAction(adId, 2);
                // A tap on the container closes the activity only once the close button is
                // showing, which means after the countdown has finished or when the duration is
                // zero or less.
                if (views.closeButton != null && views.closeButton.isShown()) {
                    activity.finish();
                }
            }
        });

        views.actionView.setText(item.getAdSource());

        views.actionView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reportClick(view);
            }
        });

        views.backgroundView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reportClick(view);
            }
        });
    }

    public boolean isFinished() {
        return !running;
    }

    /**
     * Shared by the action text and the background image: both send code 1 together with the
     * tapped view.
     */
    public final void reportClick(View view) {
        InterstitialAdCache.INSTANCE.dispatchAction(adId, 1, view);
    }


    public final void onAdIdChanged(String adId) {

    }

    public final void bindContent() {
        // With no item bound, no images or texts are set; listeners and the countdown are still
        // handled by bind.
        if (null == item) {
            return;
        }


        if (null != item.getMediaUrl() && !item.getMediaUrl().isEmpty()) {
            // Glide caches the source data on disk. The listener only adds side effects; the image
            // still goes into backgroundView.
            Glide.with(views.backgroundView)
                    .load(item.getMediaUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
                            if (views.blurredImageView != null) {
                                int imageWidth = resource.getIntrinsicWidth();
                                int imageHeight = resource.getIntrinsicHeight();

                                // Renders the loaded drawable into a bitmap at its intrinsic size.
                                // ARGB_8888 is used when the drawable has transparency, and
                                // RGB_565 when it is opaque.
                                resource.setBounds(0, 0, imageWidth, imageHeight);
                                Bitmap bitmap = Bitmap.createBitmap(imageWidth,
                                        imageHeight, resource.getOpacity() != PixelFormat.OPAQUE ?
                                                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                resource.draw(canvas);


                                setBlurredImage(bitmap, views.blurredImageView);

                                if (closeable) {
                                    // keep the image's aspect ratio at the measured width
                                    views.backgroundView.getLayoutParams().height = app.util.DensityUtils.getScreenWidth(views.backgroundView.getContext()) * imageHeight / imageWidth;
                                }
                            }
                            // Returning false lets Glide go on and place the drawable into the
                            // target itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load reports code 4 to the cache; the background stays
                            // empty.
                            InterstitialAdCache.INSTANCE.performAction(adId, 4);
                            return false;
                        }
                    })
                    .into(views.backgroundView);

            // Records when the background load was requested, not when it finished.
            lastShownTime = System.currentTimeMillis();
        }


        // The icon is optional: with a null or empty URL the thumbnail view is left as it is.
        if (null != item.getIconUrl() && !TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(views.thumbnailView)
                    .load(item.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(views.thumbnailView);
        }

        views.titleView.setText(item.getAdSubtitle());
        views.subtitleView.setText(item.getAdTitle());
        views.actionView.setText(item.getAdSource());
    }

    /**
     * The timer is cancelled but kept. A later startCountdown reuses it, and start() runs it again
     * from the full duration.
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        running = false;

        InterstitialAdCache.INSTANCE.removeAd(adId);
    }

    public final void setBlurredImage(final Bitmap source, final ImageView imageView) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The blur runs on AsyncExecutor so it stays off the main thread. A null result
                // leaves the image view unchanged.
                final Bitmap bitmap = BlurUtils.blur(source, 15, false, 0.5F);
                if (bitmap != null) {
                    // Posting to the view puts setImageBitmap back on its UI thread.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    public final void startCountdown() {
        // With no positive duration there is no timer: the close button is shown at once and
        // running stays false.
        if (durationSeconds <= 0) {
            running = false;

            views.countdownView.setVisibility(View.GONE);
            views.closeButton.setVisibility(View.VISIBLE);
            return;
        }

        // An existing timer is reused only while it has not finished, because onFinish sets the
        // field to null.
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (views.countdownView != null) {
                        // Rounds the remaining seconds up. For example, 2400 ms left shows "3s",
                        // so the last second reads "1s" rather than "0s".
                        views.countdownView.setText((millisUntilFinished / 1000 + 1) + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (views.countdownView != null && views.closeButton != null) {
                        views.countdownView.setVisibility(View.GONE);
                        views.closeButton.setVisibility(View.VISIBLE);
                    }
                    running = false;

                    countDownTimer = null;
                }
            };

        }

        if (null != views.countdownView) {
            views.countdownView.setText(durationSeconds + "s");
            views.countdownView.setVisibility(View.VISIBLE);
        }


        if (views.closeButton != null) {
            views.closeButton.setVisibility(View.GONE);
        }

        // Starting only after the close button is hidden means the button cannot appear before the
        // first tick.
        countDownTimer.start();

        running = true;
    }
}
