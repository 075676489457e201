/*
 * Plays a single video URI in a SurfaceView through a MediaPlayer whose lifetime follows the
 * surface. Setting a URI and getting a surface both call openVideo, which proceeds only once both
 * exist, so whichever arrives second creates the player and starts asynchronous preparation.
 * Internal listeners update currentState and targetState and forward events to client listeners;
 * onPrepared starts playback only when targetState is 3, which startPlayback sets. When the
 * surface is destroyed the position is saved and the player paused, and surfaceChanged seeks back
 * and starts again. Finding no network when the surface is created pauses playback and notifies
 * NullNetworkListener.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.VideoView;

import app.adutil.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Vector;

public class AdVideoView extends SurfaceView {

    // settable by the client
    public Uri videoUri;
    public final Vector<Pair<InputStream, MediaFormat>> pendingTracks = new Vector<>();
    public Map<String, String> headers;
    // all possible internal states
    // mediaplayer states
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;

    // playback position saved when the surface is destroyed
    public int seekWhenReady;

    /**
     * currentState follows the player (-1 on error, 0 with no player, 1 after prepareAsync, 2 once
     * prepared, 3 after start, 5 on completion), while targetState records what the caller asked
     * for, so a startPlayback that comes before preparation still takes effect in onPrepared.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;

    // All the stuff we need for playing and showing a video
    public int audioSessionId;
    public SurfaceHolder surfaceHolder = null;
    public MediaPlayer mediaPlayer = null;
    public int surfaceWidth;
    public int surfaceHeight;
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * surfaceLost is set on surface destruction and cleared on creation; resumeOnSurface is set
     * only when an error arrives while the surface is lost, which makes the next surfaceCreated
     * reopen the video. Nothing in this class clears networkPaused once surfaceCreated sets it.
     */
    public boolean surfaceLost;
    public boolean resumeOnSurface;
    public boolean networkPaused;

    public int bufferPercentage;

    public android.media.MediaPlayer.OnCompletionListener completionListener;
    public android.media.MediaPlayer.OnPreparedListener preparedListener;
    public android.media.MediaPlayer.OnInfoListener infoListener;
    public android.media.MediaPlayer.OnErrorListener errorListener;
    public MediaController mediaController;
    public SurfaceReadyListener surfaceReadyListener;
    public NullNetworkListener nullNetworkListener;

    /**
     * Zero sizes are ignored; otherwise the surface buffer is fixed to the video size and a layout
     * is requested so onMeasure can apply the new aspect ratio.
     */
    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            AdVideoView.this.videoWidth = mediaPlayer.getVideoWidth();
            AdVideoView.this.videoHeight = mediaPlayer.getVideoHeight();

            if (AdVideoView.this.videoWidth != 0 && AdVideoView.this.videoHeight != 0) {
                AdVideoView.this.getHolder().setFixedSize(AdVideoView.this.videoWidth, AdVideoView.this.videoHeight);
                AdVideoView.this.requestLayout();
            }

        }
    };

    /**
     * this {@link MediaPlayer.OnPreparedListener} will be set to {@link MediaPlayer}
     * in {@link #openVideo()}
     * <p>
     * It will call "global" mediaplayer prepared related listeners
     * and start playing when the mediaplayer is ready
     */
    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mp) {
            // The state is set before the client callback, so isInPlaybackState is already true
            // inside it and calls such as getDuration return real values.
            AdVideoView.this.currentState = 2;
            if (AdVideoView.this.preparedListener != null) {
                AdVideoView.this.preparedListener.onPrepared(AdVideoView.this.mediaPlayer);
            }

            if (AdVideoView.this.mediaController != null) {
                AdVideoView.this.mediaController.setEnabled(true);
            }

            AdVideoView.this.videoWidth = mp.getVideoWidth();
            AdVideoView.this.videoHeight = mp.getVideoHeight();

            if (AdVideoView.this.videoWidth != 0 && AdVideoView.this.videoHeight != 0) {
                AdVideoView.this.getHolder().setFixedSize(AdVideoView.this.videoWidth, AdVideoView.this.videoHeight);
                // When the surface already matches the video size, playback starts here. Otherwise
                // setFixedSize changes the surface size, and the resulting surfaceChanged starts
                // the now-prepared player.
                if (AdVideoView.this.surfaceWidth == AdVideoView.this.videoWidth
                        && AdVideoView.this.surfaceHeight == AdVideoView.this.videoHeight
                        && AdVideoView.this.targetState == 3) {
                    AdVideoView.this.startPlayback();
                }
            } else if (AdVideoView.this.targetState == 3) {
                AdVideoView.this.startPlayback();
            }

        }
    };

    /**
     * this {@link MediaPlayer.OnCompletionListener} will be set to {@link MediaPlayer}
     * in {@link #openVideo()}
     * <p>
     * It will set the current and target state to playback completed,
     * and call {@link MediaController#hide()}, {@link android.media.MediaPlayer.OnCompletionListener#onCompletion(MediaPlayer)}
     */
    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            AdVideoView.this.currentState = 5;
            AdVideoView.this.targetState = 5;
            if (AdVideoView.this.mediaController != null) {
                AdVideoView.this.mediaController.hide();
            }

            if (AdVideoView.this.completionListener != null) {
                AdVideoView.this.completionListener.onCompletion(AdVideoView.this.mediaPlayer);
            }

        }
    };

    public MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {
        public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
            if (AdVideoView.this.infoListener != null) {
                AdVideoView.this.infoListener.onInfo(mp, arg1, arg2);
            }

            // Returning true marks every info event as handled, whether or not a client listener
            // is set.
            return true;
        }
    };

    /**
     * this {@link MediaPlayer.OnErrorListener} will be set to {@link MediaPlayer}
     * in {@link #openVideo()}
     * <p>
     * It will set current and target player state to {@link #STATE_ERROR},
     * and call {@link MediaPlayer.OnErrorListener#onError(MediaPlayer, int, int)} unless the error is -38
     * <p>
     * and return true (means the error is handled here)
     */
    public MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Log.d("AdVideoView", "Error: " + framework_err + "," + impl_err);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;

            // An error while the surface is gone is remembered, so the next surfaceCreated builds
            // a fresh player instead of reattaching the failed one.
            if (surfaceLost)
                resumeOnSurface = true;

            if (errorListener != null && framework_err != -38)
                errorListener.onError(mediaPlayer, framework_err, impl_err);

            // Returning true keeps MediaPlayer from also calling its OnCompletionListener, so an
            // error never runs the completion path.
            return true;
        }
    };

    public MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            AdVideoView.this.bufferPercentage = percent;
        }
    };

    /**
     * {@link SurfaceHolder.Callback} for {@link android.view.SurfaceHolder}
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        // The recorded size is what onPrepared compares against the video size to decide whether
        // it can start playback itself.
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            AdVideoView.this.surfaceWidth = w;
            AdVideoView.this.surfaceHeight = h;
            // While networkPaused is set, a size change pauses the player and notifies the
            // listener again instead of resuming.
            if (AdVideoView.this.networkPaused) {
                if (AdVideoView.this.mediaPlayer != null) {
                    AdVideoView.this.mediaPlayer.pause();
                    if (AdVideoView.this.nullNetworkListener != null) {
                        AdVideoView.this.nullNetworkListener.onNetworkUnavailable();
                    }

                }
            } else {
                if (AdVideoView.this.isInPlaybackState()) {
                    if (AdVideoView.this.seekWhenReady != 0) {
                        // SEEK_CLOSEST exists only from API 26; older versions use the
                        // single-argument seekTo, which can land on a nearby sync frame rather
                        // than the exact saved position.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // This resumes from the saved position once, after a destroy.
                            AdVideoView.this.mediaPlayer.seekTo(AdVideoView.this.seekWhenReady, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            AdVideoView.this.mediaPlayer.seekTo(AdVideoView.this.seekWhenReady);
                        }
                        AdVideoView.this.seekWhenReady = 0;
                    }
                    AdVideoView.this.mediaPlayer.start();
                }
            }

        }

        // With no network the holder is not stored, so openVideo stays a no-op. Otherwise storing
        // the holder lets a pending openVideo run: a player that errored while the surface was
        // gone is rebuilt, an existing player is pointed at the new surface, and with no player
        // one is created.
        public void surfaceCreated(SurfaceHolder holder) {
            String networkType = HttpUtil.getNetworkType(AdVideoView.this.getContext());
            if (networkType.equals("unknow")) {
                // Dropping the client error listener means any later player error is not reported
                // to the client once this no-network path has run.
                AdVideoView.this.errorListener = null;
                AdVideoView.this.networkPaused = true;
                if (AdVideoView.this.nullNetworkListener != null) {
                    AdVideoView.this.nullNetworkListener.onNetworkUnavailable();
                }
            } else {
                AdVideoView.this.surfaceHolder = holder;
                if (AdVideoView.this.networkPaused) {
                    if (AdVideoView.this.mediaPlayer != null) {
                        AdVideoView.this.mediaPlayer.pause();
                    }

                } else {
                    if (AdVideoView.this.surfaceLost && AdVideoView.this.resumeOnSurface) {
                        AdVideoView.this.openVideo();
                        AdVideoView.this.surfaceLost = false;
                        AdVideoView.this.resumeOnSurface = false;
                        if (AdVideoView.this.surfaceReadyListener != null) {
                            // The client receives the new player, since the earlier instance was
                            // released by openVideo.
                            AdVideoView.this.surfaceReadyListener.onSurfaceReady(AdVideoView.this.mediaPlayer);
                        }
                    } else {
                        AdVideoView.this.surfaceLost = false;
                        if (AdVideoView.this.mediaPlayer != null) {
                            AdVideoView.this.mediaPlayer.setDisplay(holder);
                        } else {
                            AdVideoView.this.openVideo();
                        }

                    }
                }
            }
        }

        // The holder is cleared first so openVideo cannot bind to a dead surface; the player
        // survives, detached and paused.
        public void surfaceDestroyed(SurfaceHolder holder) {
            AdVideoView.this.surfaceHolder = null;
            AdVideoView.this.surfaceLost = true;
            if (AdVideoView.this.mediaPlayer != null) {
                AdVideoView.this.mediaPlayer.setDisplay(null);
                // Read before pausing; it is 0 unless the player is in a playback state, and 0
                // makes surfaceChanged skip the seek.
                AdVideoView.this.seekWhenReady = AdVideoView.this.getCurrentPosition();
                AdVideoView.this.mediaPlayer.pause();
            }

        }
    };

    public AdVideoView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registering the surface callback here makes the surface lifecycle drive openVideo;
     * focusability lets the view take key and touch focus.
     */
    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this.surfaceCallback);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.currentState = 0;
        this.targetState = 0;
    }

    /**
     * True only for states 2, 3 and 5 as set in this class, meaning a player exists and has
     * finished preparing.
     */
    public final boolean isInPlaybackState() {
        return this.mediaPlayer != null
                && this.currentState != -1
                && this.currentState != 0
                && this.currentState != 1;
    }

    /**
     * Does nothing until both a URI and a live surface holder exist. Any previous player is
     * released without clearing targetState, so an earlier startPlayback request still applies to
     * the new player.
     */
    public final void openVideo() {
        if (this.videoUri != null && this.surfaceHolder != null) {
            this.releasePlayer(false);

            try {
                this.mediaPlayer = new MediaPlayer();
                if (this.audioSessionId != 0) {
                    this.mediaPlayer.setAudioSessionId(this.audioSessionId);
                } else {
                    this.audioSessionId = this.mediaPlayer.getAudioSessionId();
                }

                this.mediaPlayer.setOnPreparedListener(this.internalPreparedListener);
                this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
                this.mediaPlayer.setOnCompletionListener(this.internalCompletionListener);
                this.mediaPlayer.setOnErrorListener(this.internalErrorListener);
                this.mediaPlayer.setOnInfoListener(this.internalInfoListener);
                this.mediaPlayer.setOnBufferingUpdateListener(this.internalBufferingListener);
                this.bufferPercentage = 0;
                this.mediaPlayer.setDataSource(this.getContext(), this.videoUri, this.headers);
                this.mediaPlayer.setDisplay(this.surfaceHolder);
                this.mediaPlayer.setScreenOnWhilePlaying(true);
                this.mediaPlayer.prepareAsync();

                // Set only after prepareAsync returns; the internal prepared listener later moves
                // it to 2.
                this.currentState = 1;
            } catch (IOException e) {
                Log.w("AdVideoView", "Unable to open content: " + this.videoUri, e);
                this.currentState = -1;
                this.targetState = -1;
                // Open failures go through the same path as player errors, reaching the client
                // error listener with codes 1 and 0, since 1 is not the excluded -38.
                this.internalErrorListener.onError(this.mediaPlayer, 1, 0);
            } catch (IllegalArgumentException e) {
                Log.w("AdVideoView", "Unable to open content: " + this.videoUri, e);
                this.currentState = -1;
                this.targetState = -1;
                this.internalErrorListener.onError(this.mediaPlayer, 1, 0);
            } finally {
                pendingTracks.clear();
            }

        }
    }

    /**
     * reset then release frees the native player. Passing false keeps targetState so a later
     * openVideo can still autostart; when no player exists nothing changes, not even targetState.
     */
    public void releasePlayer(boolean cleartargetstate) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.pendingTracks.clear();
            this.currentState = 0;
            if (cleartargetstate) {
                this.targetState = 0;
            }
        }

    }

    /**
     * Reports the class name of VideoView so accessibility services treat this view as a video
     * player.
     */
    public CharSequence getAccessibilityClassName() {
        return VideoView.class.getName();
    }

    public int getBufferPercentage() {
        return this.mediaPlayer != null ? this.bufferPercentage : 0;
    }

    /**
     * Returns 0 before preparation or after an error instead of querying a player that cannot
     * answer; getDuration returns -1 in the same cases.
     */
    public int getCurrentPosition() {
        return this.isInPlaybackState() ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return this.isInPlaybackState() ? this.mediaPlayer.getDuration() : -1;
    }

    /**
     * Until the video size is known, getDefaultSize gives 0 under UNSPECIFIED and the spec size
     * under AT_MOST or EXACTLY.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            int videoWidth = this.videoWidth;
            int videoHeight = this.videoHeight;
            // With both sides exact, one side shrinks to keep
            // the aspect ratio. Example: video 1920x1080 with spec 1000x1000 gives height
            // 1080*1000/1920 = 562 and width 1000. The int products overflow once a pair of
            // factors exceeds 2^31.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
                    width = videoWidth * heightSpecSize / videoHeight;
                    height = heightSpecSize;
                } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                    height = videoHeight * widthSpecSize / videoWidth;
                    width = widthSpecSize;
                } else {
                    width = widthSpecSize;
                    height = heightSpecSize;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = widthSpecSize * videoHeight / videoWidth;
                // The derived height is capped at the bound,
                // which can break the aspect ratio.
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = heightSpecSize * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                // With neither side exact, the view starts at the video size and shrinks to each
                // bound in turn. Example: video 1920x1080 with both specs AT_MOST 1000 gives
                // 1777x1000 after the height bound, then 1000x562 after the width bound.
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
                    width = heightSpecSize * videoWidth / videoHeight;
                    height = heightSpecSize;
                }

                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    height = videoHeight * widthSpecSize / videoWidth;
                    width = widthSpecSize;
                }
            }
        }

        this.setMeasuredDimension(width, height);
    }


    public void setNullNetworkListener(NullNetworkListener nullNetworkListener) {
        this.nullNetworkListener = nullNetworkListener;
    }

    public void setOnCompletionListener(android.media.MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Despite its name, this stores the listener that surfaceCreated calls after rebuilding a
     * player, not an error listener.
     */
    public void setOnError(SurfaceReadyListener listener) {
        this.surfaceReadyListener = listener;
    }

    public void setOnErrorListener(android.media.MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(android.media.MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnPreparedListener(android.media.MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setVideoPath(String path) {
        this.setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.setVideoUriWithHeaders(uri, null);
    }

    /**
     * Resetting seekWhenReady makes a new source start from the beginning; if no surface exists
     * yet, openVideo waits for surfaceCreated.
     */
    public void setVideoUriWithHeaders(Uri uri, Map<String, String> headers) {
        this.videoUri = uri;
        this.headers = headers;
        this.seekWhenReady = 0;
        this.openVideo();
        this.requestLayout();
        this.invalidate();
    }

    /**
     * If the player is prepared it starts at once; targetState is set either way, so an unprepared
     * player starts as soon as onPrepared runs.
     */
    public void startPlayback() {
        if (this.isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
        }

        this.targetState = 3;
    }

    /**
     * Called from surfaceCreated when no network is found, and from surfaceChanged while the view
     * stays network paused.
     */
    public interface NullNetworkListener {
        void onNetworkUnavailable();
    }

    /**
     * Receives the freshly built player when surfaceCreated reopens the video after an error that
     * came while the surface was lost.
     */
    public interface SurfaceReadyListener {
        void onSurfaceReady(MediaPlayer mp);
    }
}
