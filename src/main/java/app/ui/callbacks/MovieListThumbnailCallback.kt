/*
 * When invoked with a data log id and a thumbnail file name, passes both to the movie list
 * fragment to open play settings.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment
import kotlin.jvm.internal.Lambda

class MovieListThumbnailCallback(private val fragment: MovieListFragment) : Lambda<Unit>(2),
    Function2<Long, String, Unit> {
    override fun invoke(dataLogId: Long, thumbFileName: String) {
        fragment.navigateToPlaySetting(dataLogId, thumbFileName)
    }
}
