/*
 * Wraps a callback so a GestureDetector runs it on each double tap and reports the event as
 * consumed.
 */
package app.chart2

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * ダブルタップ時にアクションを実行するハンドラ
 */
class DoubleTapHandler(val action: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        action()
        return true
    }
}
