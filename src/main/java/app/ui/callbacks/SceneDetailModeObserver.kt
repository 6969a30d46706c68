/*
 * Switches the vehicle dash between 3D-model and normal views when the detail view mode changes,
 * toggling the buttons, panels and separator colors together.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.VehicleDashBinding
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import jp.co.honda.logr2.R

//3Dモデル表示切替
    class SceneDetailModeObserver(val binding: VehicleDashBinding, val host: AutoScoreSceneDetailFragment2) : Function1<AutoScoreSceneDetailViewModel.ViewMode?, Unit> {
        override fun invoke(mode: AutoScoreSceneDetailViewModel.ViewMode?) {
            // Any mode other than ThreeDmodel, null included, is treated as the normal view.
            val threeD = mode == AutoScoreSceneDetailViewModel.ViewMode.ThreeDmodel
            // In each mode exactly one of the two buttons is enabled.
            binding.button1.isEnabled = !threeD
            binding.button2.isEnabled = threeD
            binding.gMeter.visibility = if(threeD) View.INVISIBLE else View.VISIBLE
            binding.panelBottom.visibility = if(threeD) View.VISIBLE else View.INVISIBLE
            //区切り線色：背景色
            val context = host.mainActivity.applicationContext
            val backColor = ContextCompat.getColor(context, R.color.data_log_segment_background_color)
            //区切り線色：黒
            val textColor = ContextCompat.getColor(context,  R.color.black)
            // The two lines swap colors: in 3D the separator is black and the divider takes the
            // background color, and the reverse otherwise.
            binding.separator.setBackgroundColor(if(threeD) textColor else backColor)
            binding.divider.setBackgroundColor(if(threeD) backColor else textColor)
        }
    }
