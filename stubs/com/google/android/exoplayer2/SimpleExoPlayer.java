// Stand-in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2), not the library: it
// decodes nothing. It keeps a playlist, the play/pause wish and the playback state; while it plays
// its position moves with the main looper's clock (SystemClock.uptimeMillis), and at the end of an
// item (its duration read with MediaMetadataRetriever, if it can be) it goes on to the next one or
// ends. Every change is reported to the listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Moves straight from idle to ready in prepare(), while the library's player first reports
 * STATE_BUFFERING, and it reads each item's duration on the calling thread, which blocks that
 * thread, where the library loads media in the background.
 */
public class SimpleExoPlayer implements Player {
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private static final int REASON_USER_REQUEST = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaItem> items = new ArrayList<>();
    private final Runnable itemEnd = this::onItemEnded;
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean reportedPlaying;
    private long duration = C.TIME_UNSET;
    /** Position at the last start or stop of the clock. */
    private long basePosition;
    /** Looper time at which the clock started, or -1 while it stands. */
    private long clockStart = -1;

    protected SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addMediaItem(MediaItem item) {
        addMediaItems(items.size(), java.util.Collections.singletonList(item));
    }

    /** Inserts at [at]; an index past the end appends. */
    public void addMediaItems(int at, List<MediaItem> newItems) {
        boolean wasEmpty = items.isEmpty();
        // A negative index is clamped to 0 here; the library's player rejects it with an
        // IllegalArgumentException.
        items.addAll(Math.max(0, Math.min(at, items.size())), newItems);
        if (state == STATE_ENDED && wasEmpty && !items.isEmpty()) {
            index = 0;
            startItem();
            setState(STATE_READY);
        }
    }

    @Override
    public void prepare() {
        if (state != STATE_IDLE) {
            return;
        }
        if (items.isEmpty()) {
            setState(STATE_ENDED);
        } else {
            if (index >= items.size()) {
                index = 0;
            }
            duration = readDuration(items.get(index));
            setState(STATE_READY);
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, REASON_USER_REQUEST);
        }
        updateClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (clockStart >= 0) {
            position += SystemClock.uptimeMillis() - clockStart;
        }
        return duration != C.TIME_UNSET ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        handler.removeCallbacks(itemEnd);
        clockStart = -1;
        state = STATE_IDLE;
        playWhenReady = false;
        reportedPlaying = false;
        listeners.clear();
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(newState);
        }
        updateClock();
    }

    /** Starts or stops the position clock to match isPlaying(), and reports a change of it. */
    private void updateClock() {
        boolean playing = isPlaying();
        if (playing && clockStart < 0) {
            clockStart = SystemClock.uptimeMillis();
            scheduleItemEnd();
        } else if (!playing && clockStart >= 0) {
            basePosition = getCurrentPosition();
            clockStart = -1;
            handler.removeCallbacks(itemEnd);
        }
        if (playing != reportedPlaying) {
            reportedPlaying = playing;
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private void scheduleItemEnd() {
        handler.removeCallbacks(itemEnd);
        if (duration != C.TIME_UNSET) {
            handler.postDelayed(itemEnd, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void onItemEnded() {
        if (index + 1 < items.size()) {
            index++;
            startItem();
            if (clockStart >= 0) {
                clockStart = SystemClock.uptimeMillis();
                scheduleItemEnd();
            }
        } else {
            basePosition = getCurrentPosition();
            clockStart = clockStart >= 0 ? SystemClock.uptimeMillis() : -1;
            setState(STATE_ENDED);
        }
    }

    private void startItem() {
        basePosition = 0;
        duration = readDuration(items.get(index));
    }

    private long readDuration(MediaItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, item.uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : C.TIME_UNSET;
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
