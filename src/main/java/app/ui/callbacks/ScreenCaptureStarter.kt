/*
 * Requests screen-capture permission for mixed movie playback. In landscape, and only if no
 * request is pending, it marks one as pending, stores a RecordPermissionCallback for the result
 * and launches the system capture intent through the activity's navigation helper.
 */
package app.ui.callbacks

import android.content.Context
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import com.dalbetec.hondalogr_ext.fragment.RecordPermissionCallback

class ScreenCaptureStarter(
    private val activity: MainActivity,
    private val fragment: MovieMixPlayFragment
) : Runnable {

    override fun run() {
        // In portrait, the run does nothing.
        val isLandscape = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val callback = RecordPermissionCallback(activity, fragment)

        val controller = activity.navigationHelper
        // 横画面かつ未要求の場合のみ画面キャプチャの許可を要求する
        if (isLandscape && !controller.hasPendingStart) {
            // The flag is set before launching, so further runs skip the request until something
            // resets hasPendingStart.
            controller.hasPendingStart = true
            controller.resultCallback = callback
            val mediaProjectionManager = controller.activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            controller.launcher.launch(mediaProjectionManager.createScreenCaptureIntent())
        }
    }
}
