/*
 * Sets the fragment's subtitle from a pair of optional string resource id and optional text; a
 * null pair leaves the subtitle unchanged.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment

class VsLogSelectTextSetter(private val fragment: VsLogSelectFragment) : (Pair<Int?, CharSequence?>?) -> Unit {
    override fun invoke(message: Pair<Int?, CharSequence?>?) {
        if (message != null) {
            val binding = fragment.binding
            // A string resource id takes precedence over the plain text
            val string = message.first?.let { fragment.getString(it) } ?: message.second ?: ""
            binding.subtitle.setText(string)
        }
    }
}
