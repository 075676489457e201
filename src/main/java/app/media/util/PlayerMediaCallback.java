/*
 * Connects the notification helper's media callbacks to a BasePlayer. Transport commands reach the
 * player only while the notification manager says the notification should be shown. Queue queries
 * read the player's play queue and return -1 or null when there is none. getQueueItem describes
 * one queue entry, with standard metadata keys in its extras.
 */
package app.media.util;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

import app.playqueue.StreamItem;

import free.tube.premium.cydetro.tuber.ptoapp.player.BasePlayer;
import free.tube.premium.cydetro.tuber.ptoapp.player.PlayerNotificationManager;

import media.retry.NotificationHelper;

/**
 * 控制媒体的回掉
 */
public class PlayerMediaCallback implements NotificationHelper.Callback {

    public final BasePlayer player;

    public PlayerMediaCallback(BasePlayer player) {
        this.player = player;
    }

    @Override
    public void play() {
        // 通知不展示时不允许操作播放
        if (!PlayerNotificationManager.getInstance().shouldShowNotification()) return;
        player.play();
    }

    @Override
    public void skipToQueueItem(int index) {
        // Without a queue the request is ignored. Otherwise the item at that index is fetched from
        // the queue and handed to the player.
        if (player.getPlayQueue() == null) return;
        player.skipToItem("selectItem", player.getPlayQueue()
            .getItem(index),true,null);
    }

    @Override
    public void pause() {
        // 通知不展示时不允许操作播放
        if (!PlayerNotificationManager.getInstance().shouldShowNotification()) return;
        player.playNext();
    }

    @Override
    public void stop() {
        // 通知不展示时不允许操作播放
        if (!PlayerNotificationManager.getInstance().shouldShowNotification()) return;
        player.playPrevious();
    }

    @Override
    public int getCurrentIndex() {
        // -1 is used for both the index and the size when no queue exists.
        if (player.getPlayQueue() == null) return -1;
        return player.getPlayQueue().getIndex();
    }

    @Override
    public int getQueueSize() {
        if (player.getPlayQueue() == null) return -1;
        return player.getPlayQueue().size();
    }

    @Override
    public MediaDescriptionCompat getQueueItem(int index) {
        if (player.getPlayQueue() == null) return null;
        // A missing item returns null before any of its fields are read.
        if (player.getPlayQueue().getItem(index) == null) return null;
        StreamItem meta = player.getPlayQueue().getItem(index);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
            .setMediaId(String.valueOf(index))
                .setTitle(meta.getTitle())
                .setSubtitle(meta.getUploader());
        Bundle bundle = new Bundle();
        bundle.putString("android.media.metadata.TITLE", meta.getTitle());
        bundle.putString("android.media.metadata.ARTIST", meta.getUploader());
        // The metadata duration key holds milliseconds, so the stored duration is multiplied by
        // 1000. For example, 215 becomes 215000.
        bundle.putLong("android.media.metadata.DURATION", meta.getDuration() * 1000L);
        // Track numbers start at 1, so index 0 is reported as track 1.
        bundle.putLong("android.media.metadata.TRACK_NUMBER", index + 1);
        bundle.putLong("android.media.metadata.NUM_TRACKS", player.getPlayQueue().size());
        builder.setExtras(bundle);
        Uri uri = Uri.parse(meta.getThumbnailUrl());
        if (uri != null) {
            builder.setIconUri(uri);
        }
        return builder.build();
    }

    @Override
    public void onPause() {
        // 通知不展示时不允许操作播放
        if (!PlayerNotificationManager.getInstance().shouldShowNotification()) return;
        player.pausePlayback();
    }
}
