/*
 * Sets the overlay location text from a pair. A non-null first element is a numeric string
 * resource ID; otherwise the second element is shown as text, or empty text.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment

// 文字列リソースIDまたは文字列で位置情報の表示を更新するラムダ
class MoviePlayLocationUpdater(
    private val fragment: MoviePlayFragment,
) : Function1<Pair<Any?, Any?>?, Unit> {
    /**
     * A null pair leaves the text unchanged.
     */
    override fun invoke(resourceMessage: Pair<Any?, Any?>?) {
        resourceMessage?.let { (resourceId, message) ->
            fragment.binding.overlayView.locationTextView.text = resourceId?.let { fragment.getString((it as Number).toInt()) }
                ?: message as CharSequence? ?: ""
        }
    }
}
