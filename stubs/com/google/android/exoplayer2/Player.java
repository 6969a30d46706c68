// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2), not the library: what the
// project and the player view use of a player, and the listener it reports to.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    long getCurrentPosition();

    long getDuration();

    void release();
}
