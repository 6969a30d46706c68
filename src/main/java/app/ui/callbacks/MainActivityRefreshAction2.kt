/*
 * Callback that asks the main activity to refresh.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.activity.MainActivity

class MainActivityRefreshAction2(private val activity : MainActivity) : () -> Unit {
  override fun invoke() {
    activity.refresh()
  }
}
