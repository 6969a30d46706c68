/*
 * Handles a bind call on an auto-score list row: when scoring is on, it forwards to the row's
 * target image click handler, and otherwise it logs analytics and navigates to the scene category
 * list.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.chart.core.point.ItemBinder
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import jp.co.honda.logr2.R

class AutoScoreItemClickListener(private val fragment: AutoScoreFragment, private val recyclerView: RecyclerView) : ItemBinder<Any?> {

    // Set once the first navigation has been started
    private var navigated = false

    override fun bind(itemView: View, item: Any?) {
        // An item that is not a SelectableItem throws ClassCastException, and a null id throws at
        // the !! below.
        val item = item as AutoScoreViewModel.SelectableItem
        // Only an explicit true counts, so a null or false value falls through to navigation.
        if (fragment.viewModel.scoreEnabled.value == true) {
            itemView?.findViewById<ImageView>(R.id.is_target)?.callOnClick()
        } else {
            Analytics.logScreenStart(ScreenId.SCENE_CATEGORY_LIST)
            // The flag is never cleared, so each listener starts at most one navigation, while the
            // analytics call above still logs on every call.
            if (!navigated) {
                navigated = true
                val args = AutoScoreToSceneCategoryArgs(
                    fragment.viewModel.referenceType.value as AutoScoreReferenceType,
                    item.id!!
                )

                val navController = Navigation.findNavController(recyclerView)
                AutoScoreFragment.navigate(fragment, navController, args)
            }
        }
    }
}
