/*
 * Shows a small menu dialog with a transparent background near the last touch on MainActivity's
 * panel. The memo item is hidden, while the edit and share items get click listeners. To place it,
 * lastTouchPoint has the status bar height removed and, on phones in ROTATION_270, the system area
 * as well. The result is then turned into fractions of the panel size that serve as window
 * margins. The host must be MainActivity, and the caller should set lastTouchPoint before the
 * dialog is created.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.lap.model.MovieListItemData
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R

class MovieMenuDialog : DialogFragment() {
    companion object {
        var movie: MovieListItemData? = null
        var onClickEdit: ((MovieListItemData) -> Unit)? = null
        var onClickShare: ((MovieListItemData) -> Unit)? = null
        var onClickMemo: ((MovieListItemData) -> Unit)? = null
        /**
         * Read once in onCreateDialog, and since it is static it keeps the previous touch until it
         * is reassigned.
         */
        var lastTouchPoint: Point = Point()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // The transparent window background leaves only the inflated menu layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val includeView = layoutInflater.inflate(R.layout.fragment_movie_menu_dialog, null, false)

        val movieMenuEdit = includeView.findRequiredView<TextView>(R.id.movie_menu_edit)
        val movieMenuMemo = includeView.findRequiredView<TextView>(R.id.movie_menu_memo)
        val movieMenuShare = includeView.findRequiredView<TextView>(R.id.movie_menu_share)
        val root = includeView as LinearLayout

        movieMenuEdit.setOnClickListener(ConfirmDismissClickListener(dialog))

        movieMenuMemo.visibility =
            View.GONE

        movieMenuShare.setOnClickListener(DismissSecondClickListener(dialog))

        dialog.window?.attributes?.let { lp ->
            val mainActivity = activity as MainActivity
            val panelSize = Size(
                mainActivity.binding.panelLayout.width,
                mainActivity.binding.panelLayout.height
            )
            // The top of the visible display frame is taken as the status bar height.
            val statusBarSize = Rect().also { rect ->
                mainActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            }.let { rect ->
                rect.top
            }
            val displayRotation = mainActivity.getDisplayRotation()
            // On tablets this is the height. On phones it is the height in ROTATION_0 or
            // ROTATION_180 and the width otherwise, so it measures the same physical side of the
            // screen whatever the rotation.
            val displayHeightSize = displayRotation.let { rotation ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = mainActivity.windowManager.currentWindowMetrics
                    if (mainActivity.resources.getBoolean(R.bool.is_tablet)) {
                        windowMetrics.bounds.height()
                    } else {
                        when (rotation) {
                            Surface.ROTATION_0, Surface.ROTATION_180 ->
                                windowMetrics.bounds.height()
                            else ->
                                windowMetrics.bounds.width()
                        }
                    }
                } else {
                    // Before API 30, the real display size with system bars included is used in
                    // place of window metrics.
                    val display = mainActivity.getSystemService(Context.WINDOW_SERVICE).let { service ->
                        (service as WindowManager).defaultDisplay
                    }
                    val displaySize: Point = Point().also { point ->
                        display.getRealSize(point)
                    }
                    if (mainActivity.resources.getBoolean(R.bool.is_tablet)) {
                        displaySize.y
                    } else {
                        when (rotation) {
                            Surface.ROTATION_0, Surface.ROTATION_180 ->
                                displaySize.y
                            else ->
                                displaySize.x
                        }
                    }
                }
            }
            val visibleRect = Rect().also { rect ->
                mainActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            }
            // The extent of the area outside the visible frame along the measured side. For
            // example, a phone in ROTATION_0 with displayHeightSize 2400 and visibleRect.bottom
            // 2280 gives 120. In ROTATION_270 the left edge of the visible frame is taken as the
            // size directly.
            val systemAreaSize = mainActivity.resources.getBoolean(R.bool.is_tablet).let { isTablet ->
                if (isTablet) {
                    if (displayRotation == Surface.ROTATION_270) {
                        visibleRect.bottom
                    } else {
                        displayHeightSize - visibleRect.bottom
                    }
                } else {
                    displayRotation.let { rotation ->
                        when (rotation) {
                            Surface.ROTATION_0, Surface.ROTATION_180 ->
                                displayHeightSize - visibleRect.bottom
                            Surface.ROTATION_90 ->
                                displayHeightSize - visibleRect.right
                            Surface.ROTATION_270 ->
                                visibleRect.left
                            else ->
                                displayHeightSize - visibleRect.left
                        }
                    }
                }
            }
            // Shifts the raw touch by removing the status bar height from y. Only phones in
            // ROTATION_270 also shift x, by the system area measured from the left edge.
            val touchPoint = (resources.getBoolean(R.bool.is_tablet)).let { isTablet ->
                if (isTablet) {
                    Point(
                        lastTouchPoint.x,
                        lastTouchPoint.y - statusBarSize
                    )
                } else {
                    mainActivity.getDisplayRotation().let { rotation ->
                        when (rotation) {
                            Surface.ROTATION_270 ->
                                Point(
                                    lastTouchPoint.x - systemAreaSize,
                                    lastTouchPoint.y - statusBarSize
                                )
                            else ->
                                Point(
                                    lastTouchPoint.x,
                                    lastTouchPoint.y - statusBarSize
                                )
                        }
                    }
                }
            }
            // In portrait the menu sits against the right edge and only its vertical position
            // follows the touch, while in landscape both axes follow it. Margins are fractions of
            // the container, so a touch y of 600 on a 1200-pixel-high panel gives a verticalMargin
            // of 0.5.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                lp.gravity = Gravity.TOP or Gravity.END
                val menuY = touchPoint.y.toFloat() / panelSize.height
                lp.verticalMargin = menuY
            } else {
                lp.gravity = Gravity.TOP or Gravity.START
                val menuX = touchPoint.x.toFloat() / panelSize.width
                val menuY = touchPoint.y.toFloat() / panelSize.height
                lp.horizontalMargin = menuX
                lp.verticalMargin = menuY
            }
        }
        dialog.setContentView(root)
        return dialog
    }
}
