package app.ui.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.activity.MainActivity

abstract class ActivityHostedFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast throws unless the host is MainActivity.
        val activity = this.activity as MainActivity
        activity.currentScreen = createViewModel()
        Analytics.logMemoryUsage()
    }

    /**
     * Called on every view creation. The result becomes the activity's current screen.
     */
    open fun createViewModel(): ScreenId = screen

    /**
     * The screen id, for fragments that give it as a property; each fragment overrides this or
     * createViewModel.
     */
    open val screen: ScreenId
        get() = createViewModel()
}
