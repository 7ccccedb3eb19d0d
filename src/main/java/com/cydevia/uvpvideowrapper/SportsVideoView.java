/*
 * Plays one video through an ExoPlayer that is built fresh on each play call and released on the
 * next play, on destroy, or when the attached lifecycle owner is destroyed. The player's callbacks
 * become StateListener events (ready, started, buffering, completion, errors, audio focus loss,
 * captions), and a main-thread handler reports progress every half second while playing. User, app
 * and lifecycle pauses share the userPaused and pausedByLifecycle flags, so a lifecycle resume
 * never overrides a user's pause. A MediaController, when set, drives the same start, pause and
 * seek methods.
 */
package com.cydevia.uvpvideowrapper;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A view that plays one video from an {@link IPlayVideoConfig} and reports its state to a
 * {@link StateListener}. Playback is handed to ExoPlayer; no ads are served, so the ad callbacks
 * are not called.
 */
public class SportsVideoView extends FrameLayout {
    /**
     * Progress reports go out every 500 ms while playing, about two per second of playback.
     */
    private static final long PROGRESS_INTERVAL_MS = 500L;

    /**
     * Receives the playback state of a {@link SportsVideoView}.
     */
    public interface StateListener {
        void onPlayerReady();

        void onPlayerRecreated(IVideoPlayer player);

        void onPlayerDestroyed();

        void onContentStarted();

        default void onContentProgress(int currentPositionMs, long durationMs) {
        }

        void onPlaybackComplete();

        void onBuffer(boolean isBuffering);

        void onPauseVideo(boolean userRequested);

        void onResumeVideo(boolean userRequested);

        void onAudioFocusLost();

        void onError(String errorMsg);

        void onVideoAdStateChanged(boolean isAdPlaying);

        void onAdTimeUpdated(long adLengthInMilli, long adCurrentTimeInMilli, String formattedTimeRemaining);

        default void onPrerollAdRequested(String adUrlToAvia) {
        }

        default void onDaiAdRequested(Map<String, String> paramMap) {
        }

        /**
         * @return true when the listener shows the captions itself; false lets the view show them
         */
        default boolean onHandleCaptionCue(CueGroup group) {
            return false;
        }

        /** Views drawn over the video, which ad viewability should not count as covering it. */
        List<View> getObstructions(SportsVideoView view);

        /** Context values for the trackers of the given video. */
        Map<String, Object> getTrackingContextMap(IPlayVideoConfig config);
    }

    private final SurfaceView surfaceView;
    private final TextView captionView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ExoPlayer exoPlayer;
    /**
     * Handle given to the listener through onPlayerRecreated; its pause and resume go through the
     * same paths as pause and start.
     */
    private IVideoPlayer videoPlayer;
    private IPlayVideoConfig config;
    private StateListener stateListener;
    private LifecycleOwner lifecycleOwner;
    private MediaController mediaController;

    /**
     * Kept across players: play applies it as volume 0 or 1, and silent autoplay sets it, but a
     * non-silent config never clears it.
     */
    private boolean muted;
    private boolean closedCaptionsEnabled;
    /**
     * Set only by user-requested pauses and cleared by any resume or new play; while it is set, a
     * lifecycle resume will not restart playback.
     */
    private boolean userPaused;
    /**
     * True only when a lifecycle pause stopped a video that was set to play, so onResume restarts
     * just what it stopped.
     */
    private boolean pausedByLifecycle;
    /**
     * playerReady, contentStarted and buffering belong to the current player and are reset by
     * releasePlayer, so each new video reports ready and started once.
     */
    private boolean playerReady;
    private boolean contentStarted;
    private boolean buffering;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports first, then reschedules only while the player is still playing, so the chain
            // ends on its own once playback stops.
            if (exoPlayer != null && stateListener != null) {
                stateListener.onContentProgress(getCurrentPosition(), getDuration());
            }
            if (exoPlayer != null && exoPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // Only a video set to play is paused here; an already paused video is left alone and
            // not flagged, so onResume will not start it.
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                pausedByLifecycle = true;
                exoPlayer.pause();
                if (stateListener != null) {
                    stateListener.onPauseVideo(false);
                }
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Restarts only what the lifecycle paused, and not if the user paused in between; the
            // flag clears either way, so a later resume does nothing.
            if (exoPlayer != null && pausedByLifecycle && !userPaused) {
                exoPlayer.play();
                if (stateListener != null) {
                    stateListener.onResumeVideo(false);
                }
            }
            pausedByLifecycle = false;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Detaches itself and releases the player but, unlike destroy, sends no
            // onPlayerDestroyed and keeps the config.
            owner.getLifecycle().removeObserver(this);
            if (lifecycleOwner == owner) {
                lifecycleOwner = null;
            }
            releasePlayer();
        }
    };

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // With no listener the flags below are not updated either, so a ready or buffering
            // change seen then can still be reported after a listener is set.
            if (stateListener == null) {
                return;
            }
            boolean nowBuffering = playbackState == Player.STATE_BUFFERING;
            // onBuffer fires only on entering or leaving STATE_BUFFERING, not on every state
            // change.
            if (nowBuffering != buffering) {
                buffering = nowBuffering;
                stateListener.onBuffer(nowBuffering);
            }
            // onPlayerReady fires once per player; ENDED stops the progress reports and reports
            // completion each time it is reached.
            if (playbackState == Player.STATE_READY && !playerReady) {
                playerReady = true;
                stateListener.onPlayerReady();
            } else if (playbackState == Player.STATE_ENDED) {
                handler.removeCallbacks(progressRunnable);
                stateListener.onPlaybackComplete();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                // Makes onContentStarted fire on the first play only; later resumes just restart
                // the progress reports.
                if (!contentStarted) {
                    contentStarted = true;
                    if (stateListener != null) {
                        stateListener.onContentStarted();
                    }
                }
                // Removing before posting keeps a single progress chain even if playing toggles
                // quickly.
                handler.removeCallbacks(progressRunnable);
                handler.post(progressRunnable);
            } else {
                handler.removeCallbacks(progressRunnable);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Only pauses caused by audio-focus loss are reported here; user, app and lifecycle
            // pauses report through onPauseVideo.
            if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
                    && stateListener != null) {
                stateListener.onAudioFocusLost();
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            handler.removeCallbacks(progressRunnable);
            if (stateListener != null) {
                stateListener.onError(error.getMessage());
            }
        }

        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
            // A listener returning true takes the captions over, and the view's own text is
            // cleared so the two are not shown together.
            if (stateListener != null && stateListener.onHandleCaptionCue(cueGroup)) {
                captionView.setText(null);
                return;
            }
            // Otherwise the non-null cue texts are joined by newlines, so cues "A" and "B" show as
            // two lines; no text at all clears the view.
            StringBuilder text = new StringBuilder();
            for (Cue cue : cueGroup.cues) {
                if (cue.text != null) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(cue.text);
                }
            }
            captionView.setText(text.length() == 0 ? null : text);
        }
    };

    public SportsVideoView(Context context) {
        this(context, null);
    }

    public SportsVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        captionView = new TextView(context);
        captionView.setTextColor(Color.WHITE);
        // Captions sit bottom-centre in white on black at alpha 0x99 of 0xFF, and stay hidden
        // until captions are enabled.
        captionView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        captionView.setGravity(Gravity.CENTER);
        captionView.setVisibility(GONE);
        addView(captionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // A tap shows the controller only once both a controller and a player exist.
        setOnClickListener(v -> {
            if (mediaController != null && exoPlayer != null) {
                mediaController.show();
            }
        });
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /** Playback pauses while the owner is paused, and the player is released when it is destroyed. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The previous owner is detached first, so only one lifecycle drives the player; passing
        // null just detaches.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        // The controller is anchored to this view and drives it through its public methods, so its
        // play and pause count as user requests.
        controller.setAnchorView(this);
        controller.setMediaPlayer(new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                SportsVideoView.this.start();
            }

            @Override
            public void pause() {
                SportsVideoView.this.pause();
            }

            @Override
            public int getDuration() {
                return SportsVideoView.this.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return SportsVideoView.this.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                SportsVideoView.this.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                return SportsVideoView.this.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                return exoPlayer == null ? 0 : exoPlayer.getBufferedPercentage();
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                // Seeking is offered only for a configured video that is not live.
                return config != null && !config.isLive();
            }

            @Override
            public boolean canSeekForward() {
                return config != null && !config.isLive();
            }

            @Override
            public int getAudioSessionId() {
                return exoPlayer == null ? 0 : exoPlayer.getAudioSessionId();
            }
        });
    }

    /**
     * Plays the video of the config from its seek position; any earlier player is released first.
     * A null config plays nothing.
     */
    public void play(IPlayVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        // Releasing first resets the per-player flags and stops any progress chain before the
        // config and pause flags are replaced.
        releasePlayer();
        config = videoConfig;
        userPaused = false;
        pausedByLifecycle = false;
        if (videoConfig.isSilentAutoPlay()) {
            muted = true;
        }
        String url = videoConfig.getVideoUrl();
        // Without a URL the config stays set, so isConfiguredToPlay is true though no player
        // exists, and only onError is reported.
        if (url == null || url.isEmpty()) {
            if (stateListener != null) {
                stateListener.onError("No video URL to play");
            }
            return;
        }
        exoPlayer = new ExoPlayer.Builder(getContext()).build();
        // The true flag lets ExoPlayer manage audio focus, which is what produces the focus-loss
        // reason seen in onPlayWhenReadyChanged.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        exoPlayer.addListener(playerListener);
        exoPlayer.setVideoSurfaceView(surfaceView);
        exoPlayer.setVolume(muted ? 0f : 1f);
        // Caption track selection is set before the media item, so a disabled text track is never
        // selected for this video.
        applyClosedCaptions();
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        // Live streams start at the default, live position; other videos seek only for a positive
        // seekToPosition, so 0 starts at the beginning.
        if (videoConfig.isLive()) {
            exoPlayer.seekToDefaultPosition();
        } else if (videoConfig.getSeekToPosition() > 0) {
            exoPlayer.seekTo(videoConfig.getSeekToPosition());
        }
        exoPlayer.prepare();
        // Playback starts as soon as the player is ready, which then fires onPlayerReady and
        // onContentStarted.
        exoPlayer.setPlayWhenReady(true);
        // A new handle is built for each play and announced through onPlayerRecreated; getPlayer
        // returns it until release.
        videoPlayer = new IVideoPlayer() {
            @Override
            public void pauseVideo(boolean userRequested) {
                pauseInternal(userRequested);
            }

            @Override
            public void resumeVideo(boolean userRequested) {
                resumeInternal(userRequested);
            }
        };
        if (stateListener != null) {
            stateListener.onPlayerRecreated(videoPlayer);
        }
    }

    private void pauseInternal(boolean userRequested) {
        if (exoPlayer == null) {
            return;
        }
        // Only user pauses set userPaused; an app pause leaves playWhenReady false, so a later
        // lifecycle pause does not flag it either.
        if (userRequested) {
            userPaused = true;
        }
        exoPlayer.pause();
        if (stateListener != null) {
            stateListener.onPauseVideo(userRequested);
        }
    }

    private void resumeInternal(boolean userRequested) {
        if (exoPlayer == null) {
            return;
        }
        userPaused = false;
        exoPlayer.play();
        if (stateListener != null) {
            stateListener.onResumeVideo(userRequested);
        }
    }

    /** Resumes playback at the user's request. */
    public void start() {
        resumeInternal(true);
    }

    /** Pauses playback at the user's request; it stays paused until resumed. */
    public void pause() {
        pauseInternal(true);
    }

    public void seekTo(int positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

    /** Jumps to the live edge of a live stream. */
    public void seekToLive() {
        if (exoPlayer != null) {
            exoPlayer.seekToDefaultPosition();
        }
    }

    public void setIsMuted(boolean isMuted) {
        setIsMuted(isMuted, false);
    }

    /**
     * @param userRequested whether the user changed the mute state, rather than the app
     */
    public void setIsMuted(boolean isMuted, boolean userRequested) {
        // Stored even with no player, so the next play starts at this volume.
        muted = isMuted;
        if (exoPlayer != null) {
            exoPlayer.setVolume(isMuted ? 0f : 1f);
        }
    }

    public void setClosedCaptionsEnabled(boolean enabled) {
        closedCaptionsEnabled = enabled;
        applyClosedCaptions();
    }

    private void applyClosedCaptions() {
        // The caption view is hidden and text tracks are deselected together, so turning captions
        // off also stops cues from arriving.
        captionView.setVisibility(closedCaptionsEnabled ? VISIBLE : GONE);
        if (exoPlayer != null) {
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !closedCaptionsEnabled)
                    .build());
        }
    }

    /** Whether the current video has a caption track. */
    public boolean hasClosedCaption() {
        return exoPlayer != null && exoPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT);
    }

    /**
     * Releases the player and tells the listener.
     *
     * @param clearConfig also forget the video, so {@link #isConfiguredToPlay()} turns false
     */
    public void destroy(boolean clearConfig) {
        // onPlayerDestroyed is sent only if a player existed, so a second destroy in a row reports
        // nothing.
        boolean hadPlayer = exoPlayer != null;
        releasePlayer();
        if (clearConfig) {
            config = null;
        }
        if (hadPlayer && stateListener != null) {
            stateListener.onPlayerDestroyed();
        }
    }

    private void releasePlayer() {
        // Progress stops and the listener is removed before release, so no callback reaches a
        // released player; config and userPaused are left as they are.
        handler.removeCallbacks(progressRunnable);
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
        }
        videoPlayer = null;
        playerReady = false;
        contentStarted = false;
        buffering = false;
        captionView.setText(null);
    }

    /** The player of the current video, or null before play or after destroy. */
    public IVideoPlayer getPlayer() {
        return videoPlayer;
    }

    public boolean isConfiguredToPlay() {
        return config != null;
    }

    public boolean isAttached() {
        return isAttachedToWindow();
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    public boolean isAdPlaying() {
        return exoPlayer != null && exoPlayer.isPlayingAd();
    }

    public boolean isUserPaused() {
        return userPaused;
    }

    public int getCurrentPosition() {
        // The long position is cast to int, which holds up to about 24.8 days of milliseconds.
        return exoPlayer == null ? 0 : (int) exoPlayer.getCurrentPosition();
    }

    /** Length of the current video in milliseconds, or 0 while unknown. */
    public int getDuration() {
        if (exoPlayer == null) {
            return 0;
        }
        long duration = exoPlayer.getDuration();
        // C.TIME_UNSET, an unknown length, becomes 0, the same as having no player.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    /** The view's own views drawn over the video. */
    public List<View> getCoreAdObstructionList() {
        List<View> views = new ArrayList<>();
        views.add(captionView);
        return views;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The controller is anchored to this view, so it is hidden when the view leaves the
        // window.
        if (mediaController != null) {
            mediaController.hide();
        }
        super.onDetachedFromWindow();
    }
}
