/*
 * Reacts to the movie edit process state: on SUCCESS it sizes the range slider to the clip length
 * read from the view model's retriever, and for every state it then logs screen completion.
 */
package app.ui.callbacks

import android.media.MediaMetadataRetriever
import app.analytics.Analytics
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment
import kotlin.jvm.internal.Lambda

class MovieEditObserver2(private val fragment: MovieEditFragment) : Lambda<Unit>(1),
    Function1<ProcessState?, Unit> {

    override fun invoke(value: ProcessState?) {
        when (value) {
            ProcessState.SUCCESS -> {
                val retriever = fragment.viewModel.retriever
                val videoDuration =
                    retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The duration metadata is in milliseconds, so a 12.5-second clip gives a range of
                // 0 to 12500; a null retriever or value throws here.
                val durationSeconds = videoDuration!!.toInt()

                fragment.binding.apply {
                    rangeSlider.valueFrom = 0f
                    rangeSlider.valueTo = durationSeconds.toFloat()
                    rangeSlider.values = listOf(0f, durationSeconds.toFloat())
                }
            }

            else -> Unit
        }
        Analytics.logScreenComplete(fragment.screen)
    }
}
