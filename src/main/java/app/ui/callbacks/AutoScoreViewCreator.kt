/*
 * View-holder factory: each call wraps the given View in a new AutoScoreViewHolder bound to the
 * same fragment.
 */
package app.ui.callbacks

import android.view.View
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreViewCreator(val fragment: AutoScoreFragment) : Function1<View, AutoScoreViewHolder> {
    override fun invoke(view: View): AutoScoreViewHolder {
        return AutoScoreViewHolder(view, fragment)
    }
}
