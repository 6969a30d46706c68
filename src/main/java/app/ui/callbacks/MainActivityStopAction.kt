/*
 * Callback that sends the main activity to the movie list.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.activity.MainActivity

class MainActivityStopAction(private val activity : MainActivity) : () -> Unit {
  override fun invoke() = activity.navigateToMovieList()
}
