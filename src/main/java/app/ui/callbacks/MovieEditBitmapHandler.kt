/*
 * Shows a received bitmap in icon2; a null bitmap leaves the current image unchanged.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment

class MovieEditBitmapHandler constructor(private val fragment: MovieEditFragment) :
    (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        it?.let {
            fragment.binding.icon2.setImageBitmap(it)
        }
    }
}
