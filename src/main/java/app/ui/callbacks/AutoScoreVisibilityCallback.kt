/*
 * Forwards each visibility flag it receives to the fragment's updateVisibility.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreVisibilityCallback(
	val fragment: AutoScoreFragment,
) : (Boolean) -> Unit {
	
	override fun invoke(isVisible: Boolean) {
		fragment.updateVisibility(isVisible)
	}
}
