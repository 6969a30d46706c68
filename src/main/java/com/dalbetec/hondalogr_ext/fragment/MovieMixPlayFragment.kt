/*
 * Plays a movie in landscape with a synchronized overlay while a screen capture of it runs, then
 * hands the result off for saving. onCreateView builds the player and forces landscape; only when
 * the configuration isn't portrait does it request capture on a short-lived thread, attach the
 * view-model observers and load the movie log. The companion's prepareMovie loads the media
 * without starting it. The player listener toggles keep-screen-on, and on each stop it ends the
 * recording service and schedules MixedMoviePlayStarter on a lazily created thread. onDestroyView
 * tears this down and restores free orientation.
 */
package com.dalbetec.hondalogr_ext.fragment

import timber.log.Timber
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.ui.binding.MoviePlayBinding
import app.model.OverlayLayout
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MixedMoviePlayStarter
import app.ui.callbacks.MovieMixPlayClickListener
import app.ui.callbacks.MovieMixPlayFragmentArgs
import app.ui.callbacks.MovieMixPlayFragmentObserver
import app.ui.callbacks.MovieMixPlayLocationHandler
import app.ui.callbacks.MovieMixPlayObserver
import app.ui.callbacks.MovieMixPlayObserver2
import app.ui.callbacks.MovieMixPlayObserver3
import app.ui.callbacks.MovieMixPlayObserver4
import app.ui.callbacks.MovieMixPlayObserver5
import app.ui.callbacks.MovieMixPlaySaveHandler
import app.ui.callbacks.MoviePlayDataHandler
import app.ui.callbacks.MoviePlayStateObserver
import app.ui.callbacks.ScreenCaptureStarter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel

class MovieMixPlayFragment: ActivityHostedFragment() {
    val screenId: ScreenId = ScreenId.MOVIE_PLAY
    override fun createViewModel(): ScreenId {
        return screenId
    }
    val viewModel: MoviePlayViewModel by viewModels()
    val args: MovieMixPlayFragmentArgs by navArgs()
    lateinit var binding: MoviePlayBinding
    /**
     * Assigned in onCreateView; reading it earlier, including from onDestroyView after a failed
     * creation, throws, which that method's try block absorbs.
     */
    lateinit var player: SimpleExoPlayer

    val progressDialogTag: String = "ProgressDialog"
    val failureDialogTag: String = "FailureDialog"
    val mixedCompleteDialogTag: String = "MixedCompleteDialog"
    val mixedFailureDialogTag: String = "MixedFailureDialog"

    val handler = Handler(Looper.getMainLooper())
    /**
     * Created on the first stop, reused for every later stop, and quit and cleared in
     * onDestroyView.
     */
    private var saveHandler: Handler? = null
    /**
     * Once posted, it reposts itself every 10 ms on the main thread, feeding the overlay the
     * player position in milliseconds, until onDestroyView removes it.
     */
    val updateRunnable: Runnable = object : Runnable {
        override fun run() {
            viewModel.updateOverlay(binding.overlayView, player.currentPosition)
            handler.postDelayed(this, 10L)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = activity as MainActivity

        activity.hideNavigationBar()
        activity.hideTabBar()

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        player = SimpleExoPlayer.Builder(requireContext()).build()
            .apply { playWhenReady = false }

        // Uses the same orientation test as the setup branch below, so capture is requested only
        // on a pass that also attaches the observers.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            HandlerThread("MovieMixPlay.permPrjMngr").let {
                it.start()
                Handler(it.looper).post(ScreenCaptureStarter(activity, this))
                // quitSafely still delivers the ScreenCaptureStarter already posted, then lets the
                // thread end.
                it.quitSafely()
            }
        }
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                val sync = binding.overlayView
                sync.visibility = View.VISIBLE
                sync.setSyncCorrectVisible(false)
                // Any stop, including a pause, ends the recording service. It also posts
                // MixedMoviePlayStarter 10 000 ms later on a background thread.
                if (!isPlaying) {
                    Timber.d("MovieMixPlayFragment recording stop")
                    activity.navigationHelper.stopService()
                    // Because one thread is reused, repeated pauses queue several starters on it,
                    // each 10 000 ms after its own stop.
                    if (saveHandler == null) {
                        saveHandler = HandlerThread("MovieMixPlay.saveMovie").let {
                            it.start()
                            Handler(it.looper)
                        }
                    }
                    saveHandler?.postDelayed(MixedMoviePlayStarter(this@MovieMixPlayFragment), 10000)
                }
            }
        })

        // Inflated after the listener is attached; the listener reads binding only when playing
        // state changes, which happens after this method returns.
        binding = MoviePlayBinding.inflate(layoutInflater)
        binding.playerView.apply {
            // The qualified name is required because inside apply a bare player would mean the
            // view's own property.
            player = this@MovieMixPlayFragment.player
            useController = false
        }
        binding.overlayView.setting(OverlayLayout.NORMAL)
        binding.overlayView.applyBackgroundTint(args.movieLogDisplayMode)
        binding.backButton.setOnClickListener(MovieMixPlayClickListener(this@MovieMixPlayFragment))

        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            // Nothing is set up while still in portrait
        } else {
            val movieName = args.movieId
            val movieLogReferenceType: LogReferenceType = args.movieLogReferenceType
            // All observers are bound to the view lifecycle and attached before setupMovieLog, so
            // they receive what it loads and none outlives onDestroyView.
            viewModel.syncData.observe(viewLifecycleOwner, MovieMixPlayObserver2(MoviePlayStateObserver(this)))
            viewModel.lapResult.observe(viewLifecycleOwner, MovieMixPlayObserver4(MovieMixPlayLocationHandler(this)))
            viewModel.logData.observe(viewLifecycleOwner, MovieMixPlayObserver3(MoviePlayDataHandler(this)))
            viewModel.loadState.observe(viewLifecycleOwner, MovieMixPlayObserver5(MovieMixPlayObserver(this)))
            viewModel.syncState.observe(viewLifecycleOwner, MovieMixPlayFragmentObserver(MovieMixPlaySaveHandler(this)))
            viewModel.setupMovieLog(movieLogReferenceType, movieName)
            // The callback is tied to this view's lifecycle, so back presses stop being
            // intercepted once it is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBack() }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The catch lets the looper, window flag and orientation cleanup below still run when the
        // activity cast or the uninitialized player throws.
        try {
            val activity = activity as MainActivity
            activity.navigationHelper.stopService()
            handler.removeCallbacks(updateRunnable)
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // quit discards starters still waiting on their 10 000 ms delay, so none runs after the
        // view is gone.
        saveHandler?.looper?.quit()
        saveHandler = null
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (activity as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    companion object{
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val defaultIndex = 0
        const val index = 0

        // 動画名をタイトルに反映する
        fun updateMovieName(fragment: MovieMixPlayFragment, name: String) {
            fragment.requireActivity().title = name
        }

        /**
         * Each call appends to the playlist, so calling it twice queues the movie twice;
         * playWhenReady was set false, so prepare only buffers.
         */
        fun prepareMovie(fragment: MovieMixPlayFragment, movieFileName: String) {
            val realUri = fragment.viewModel.getMovieUri(movieFileName)

            val mediaItem = MediaItem.fromUri(realUri)
            fragment.player.addMediaItem(mediaItem)

            fragment.player.prepare()
            // ※ここでは再生(play)は呼びません
        }
    }
    fun onFailureConfirmed() = navigateBack()

    fun onSyntheticCompleteOk() = navigateBack()

    /**
     * Logs the setup screen as starting, because navigateUp returns there; both dialog
     * confirmations leave through this path.
     */
    fun navigateBack() {
        Analytics.logScreenStart(ScreenId.MOVIE_PLAY_SETUP)
        findNavController().navigateUp()
    }
}
