/*
 * Sets the overlay location text from a string resource id when one is present, otherwise from the
 * raw text, otherwise to an empty string; a null pair changes nothing.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

class MovieMixPlayLocationHandler(private val fragment: MovieMixPlayFragment) : (Pair<Int?, String?>?) -> Unit {
    override fun invoke(str: Pair<Int?, String?>?) {
        if (str != null) {
            fragment.binding.overlayView.locationTextView.text =
                str.first?.let { id ->
                    fragment.getString(id)
                } ?: str.second ?: ""
        }
    }
}
