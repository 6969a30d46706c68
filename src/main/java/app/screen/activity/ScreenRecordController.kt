package app.screen.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dalbetec.hondalogr_ext.service.ScreenRecordService

/**
 * Asks for the screen-capture consent for the activity that owns it. The launcher is registered
 * when the activity is constructed; ProjectionResultCallback stores the answer and reports it once
 * to resultCallback. With that consent it starts and stops ScreenRecordService.
 */
class ScreenRecordController(val activity: AppCompatActivity) {
    @JvmField
    var pendingRequest: ActivityResult? = null
    @JvmField
    var hasPendingStart = false
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProjectionResultCallback(this)
    )

    /**
     * The recording to [outputFilePath] that the consent allows, starting [START_DELAY_MS] from
     * now; null when the consent was not given.
     */
    fun getRecordingConfig(outputFilePath: String): ScreenRecordService.RecordingConfig? {
        val result = pendingRequest ?: return null
        val data = result.data ?: return null
        if (result.resultCode != Activity.RESULT_OK) return null
        return ScreenRecordService.RecordingConfig(
            result.resultCode, data, outputFilePath, System.currentTimeMillis() + START_DELAY_MS)
    }

    fun startRecordingService(config: ScreenRecordService.RecordingConfig) {
        activity.startForegroundService(config.putInto(Intent(activity, ScreenRecordService::class.java)))
    }

    fun stopService() {
        activity.stopService(Intent(activity, ScreenRecordService::class.java))
    }

    companion object {
        /** Time for the service to set the recording up before playback starts. */
        const val START_DELAY_MS = 1000L
    }
}
