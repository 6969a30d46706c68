/*
 * Playback states, each flagging whether a thread stops and whether the seek bar updates.
 */
package app.model

enum class PlaybackState(
    val isThreadStop: Boolean,
    val isSeekBarUpdate: Boolean = true,
    ) {
    Stop(true),
    Play(false),
    End(true),
    Wait(false, false),
    UserControll(true, false),
    ;

}
