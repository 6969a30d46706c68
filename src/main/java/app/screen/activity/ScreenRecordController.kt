package app.screen.activity

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for the screen-capture consent for the activity that owns it. The launcher is registered
 * when the activity is constructed; ProjectionResultCallback stores the answer and reports it once
 * to resultCallback.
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
}
