/*
 * Callback for a nullable string that ignores the value and only checks that the fragment
 * reference is non-null.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import java.util.Objects

class DataLogStringHandler(private val fragment: DataLogFragment) : Function1<String?, Unit?> {
    override fun invoke(date: String?) {
        Objects.requireNonNull(fragment)
    }
}
