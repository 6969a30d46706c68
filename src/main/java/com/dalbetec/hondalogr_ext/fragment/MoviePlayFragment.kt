/*
 * Sets up a landscape screen that plays movies in an ExoPlayer, with an overlay view on top of the
 * video. onCreateView hides the host activity's navigation and tab bars, forces landscape, builds
 * the player and inflates the binding. In landscape only, it then connects four view-model
 * LiveData streams to separate observer objects, starts loading data for the movie type, and
 * installs a back handler. onDestroyView undoes this setup. It stops the overlay updater, releases
 * the player, clears keep-screen-on and gives orientation back to the system.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.model.OverlayLayout
import app.screen.ScreenId
import app.ui.binding.MoviePlayBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MoviePlayClickListener
import app.ui.callbacks.MoviePlayFragmentArgs
import app.ui.callbacks.MoviePlayFragmentObserver
import app.ui.callbacks.MoviePlayLocationUpdater
import app.ui.callbacks.MoviePlayObserver
import app.ui.callbacks.MoviePlayObserver2
import app.ui.callbacks.MoviePlayObserver3
import app.ui.callbacks.MoviePlayObserver4
import app.ui.callbacks.MoviePlayOverlayLayoutUpdater
import app.ui.callbacks.MoviePlayPageChangeListener
import app.ui.callbacks.MoviePlayStateHandler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel
import kotlinx.coroutines.launch
import java.util.Collections

class MoviePlayFragment : ActivityHostedFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val defaultIndex = 0
    }

    override val screen = ScreenId.MOVIE_PLAY

    /**
     * The owner provider returns this fragment, so the view model lives in this fragment's own
     * ViewModelStore and survives view recreation but not the fragment.
     */
    val viewModel: MoviePlayViewModel by createViewModelLazy(
        MoviePlayViewModel::class,
        MoviePlayFragmentViewModelStoreProvider(MoviePlayFragmentOwnerProvider(this))
    )
    /**
     * Read lazily from the fragment's arguments Bundle, which throws IllegalStateException when
     * the fragment has no arguments.
     */
    val args: MoviePlayFragmentArgs by NavArgsLazy(
        MoviePlayFragmentArgs::class,
        MoviePlayFragmentArgsProvider(this)
    )

    val loadingDialogTag = "ProgressDialog"
    val errorDialogTag = "FailureDialog"

    /**
     * Assigned in onCreateView, and positionUpdater and loadMovie must not run before that.
     */
    private lateinit var player: SimpleExoPlayer
    lateinit var binding: MoviePlayBinding

    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 10 ms on the main looper, so the overlay follows the playback position
     * until onDestroyView removes it.
     */
    @JvmField val positionUpdater: Runnable = object : Runnable {
        override fun run() {
            viewModel.updateOverlay(binding.overlayView, player.currentPosition)
            handler.postDelayed(this, 10)
        }
    }

    // 動画を再生リストに追加して再生準備する
    fun loadMovie(fileName: String) {
        val uri: Uri = viewModel.getMovieUri(fileName)
        val mediaItem = MediaItem.fromUri(uri)
        // ExoPlayer clamps an index past the end to the playlist size, so Int.MAX_VALUE appends,
        // and repeated calls queue movies in call order.
        player.addMediaItems(Int.MAX_VALUE, Collections.singletonList(mediaItem))
        player.prepare()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).apply {
            hideNavigationBar()
            hideTabBar()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }

        player = SimpleExoPlayer.Builder(requireContext()).build().apply {
            // Playback waits for an explicit play from the controls instead of starting once
            // prepared.
            playWhenReady = false
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The sync-correct control shows only while paused, and the screen stays on
                    // only while playing.
                    binding.overlayView.setSyncCorrectVisible(!isPlaying)
                    if (isPlaying) {
                        requireActivity().window
                            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        requireActivity().window
                            .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            })
        }

        val moviePlayBinding = MoviePlayBinding.inflate(layoutInflater).apply {
            playerView.player = player
            // コントローラー表示切替のリスナーを設定
            playerView.setControllerVisibilityListener(MoviePlayPageChangeListener(this@MoviePlayFragment, this))
            // 設定
            overlayView.setting(OverlayLayout.NORMAL)
            overlayView.applyBackgroundTint(args.movieLogDisplayMode)
            // INVISIBLE rather than GONE, so the overlay still takes up its layout space.
            if (args.movieType == MovieType.MIXED) {
                overlayView.visibility = View.INVISIBLE
            }
            backButton.setOnClickListener(MoviePlayClickListener(this@MoviePlayFragment))

        }
        binding = moviePlayBinding

        // 縦持ち時は以降の処理を省略する
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return binding.root
        }

        // Observerを個別に設定
        viewModel.syncData.observe(viewLifecycleOwner, MoviePlayFragmentObserver(MoviePlayOverlayLayoutUpdater(this)))
        viewModel.lapResult.observe(viewLifecycleOwner, MoviePlayObserver2(MoviePlayLocationUpdater(this)))
        viewModel.logData.observe(viewLifecycleOwner, MoviePlayObserver3(MoviePlayObserver(this)))
        viewModel.loadState.observe(viewLifecycleOwner, MoviePlayObserver4(MoviePlayStateHandler(this)))

        when (args.movieType) {
            MovieType.PHOTOGRAPH -> viewModel.setupMovieLog(args.movieLogReferenceType, args.movieId)
            MovieType.MIXED -> {
                val model = viewModel
                val movieId = args.movieId
                // 1つのjobのみ実行するように
                if (model.mixedMovieJob?.isActive != true) {
                    model.mixedMovieJob = model.viewModelScope.launch {
                        model.loadMixedMovie(movieId)
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            handler.removeCallbacks(positionUpdater)
            player.release()
        } catch (e: Exception) {
            e.printStackTrace() // ただのログ追加
        }
        // Cleared here too, in case the view is destroyed while the player is still playing.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 元に戻す
        (activity as MainActivity).apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    fun navigateBack() {
        // For example, a PHOTOGRAPH movie logs MOVIE_PLAY_SETUP as the screen being returned to,
        // before popping.
        val referer = when (args.movieType) {
            MovieType.PHOTOGRAPH -> ScreenId.MOVIE_PLAY_SETUP
            MovieType.MIXED -> ScreenId.MOVIE_LIST
        }
        Analytics.logScreenStart(referer)
        findNavController().popBackStack()
    }

}
