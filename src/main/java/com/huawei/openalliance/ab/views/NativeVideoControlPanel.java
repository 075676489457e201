/*
 * Inflates a video control layout into itself and keeps references to its child views, handing
 * them out through getters so other code can drive buffering, play/pause, preview, sound and
 * non-Wi-Fi alert display. The constructor does all the lookups, so the getters return the same
 * views for the panel's lifetime. The panel sets only the sound icon and the sound view's
 * visibility itself; other states are changed through the returned views.
 */
package com.huawei.openalliance.ab.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.SoundCheckUtil;
import com.huawei.hms.ads.nativead.R;

public class NativeVideoControlPanel extends AutoScaleSizeRelativeLayout {

    public ImageView previewView;

    public View nonWifiAlertView;

    public ImageView soundCheckView;

    public ImageView playOrPauseButton;

    public View panelView;

    public View bufferingView;

    public View nonWifiPlayButton;

    public TextView nonWifiAlertMsgView;

    public NativeVideoControlPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public final void init(Context context) {
        // Inflating with this as the root attaches the layout's views as children, which is why
        // the following findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.hiad_native_video_control_panel, this);
        this.panelView = findViewById(R.id.hiad_native_video_control_panel);
        this.soundCheckView = (ImageView) findViewById(R.id.hiad_cb_sound);
        this.soundCheckView.setImageResource(R.drawable.hiad_selector_ic_sound_check);
        SoundCheckUtil.init(this.soundCheckView);
        this.bufferingView = findViewById(R.id.hiad_pb_buffering);
        this.playOrPauseButton = (ImageView) findViewById(R.id.hiad_btn_play_or_pause);
        this.previewView = (ImageView) findViewById(R.id.hiad_iv_preview_video);
        this.nonWifiAlertView = findViewById(R.id.hiad_rl_non_wifi_alert);
        this.nonWifiPlayButton = findViewById(R.id.hiad_btn_non_wifi_play);
        this.nonWifiAlertMsgView = (TextView) findViewById(R.id.hiad_non_wifi_alert_msg);
    }

    public View getBufferingView() {
        return this.bufferingView;
    }

    public ImageView getPlayOrPauseButton() {
        return this.playOrPauseButton;
    }

    /**
     * Returns a resource id rather than a Drawable, pairing with getPlayDrawableRes for swapping
     * the icon on the play/pause button.
     */
    public int getPauseDrawableRes() {
        return R.drawable.hiad_pause;
    }

    public View getNonWifiPlayButton() {
        return this.nonWifiPlayButton;
    }

    public int getPlayDrawableRes() {
        return R.drawable.hiad_play;
    }

    public ImageView getPreviewView() {
        return this.previewView;
    }

    public ImageView getSoundCheckView() {
        return this.soundCheckView;
    }

    public View getNonWifiAlertView() {
        return this.nonWifiAlertView;
    }

    /**
     * Changes only the message text; whether the alert shows is controlled through
     * getNonWifiAlertView.
     */
    public void setNonWifiAlertMsg(String str) {
        this.nonWifiAlertMsgView.setText(str);
    }

    public View getPanelView() {
        return this.panelView;
    }

    public void setSoundCheckVisible(boolean z) {
        // VISIBLE when shown, GONE otherwise
        int i = 0;
        if (!z) {
            // Using GONE rather than INVISIBLE means the hidden sound view takes up no space in
            // the layout.
            i = 8;
        }
        this.soundCheckView.setVisibility(i);
    }
}
