/*
 * Builds the movie trimming screen, where a two-thumb range slider marks the part of a movie to
 * keep. On view creation it locks the host MainActivity to user landscape, hides its navigation
 * and tab bars, inflates the range-filter layout and styles the slider. It then wires click,
 * label, change and touch listeners, each built around this fragment. It observes the view model's
 * status, save status and trim bitmap LiveData, starts the movie load coroutine unless one is
 * still running, and asks for the first frame image. Orientation is released on pause and locked
 * again on resume, and system back leads to the movie list.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.slider.RangeSlider
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.MovieEditViewModel
import app.analytics.Analytics
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.RangeFilterBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MovieEditBitmapHandler
import app.ui.callbacks.MovieEditClickListener
import app.ui.callbacks.MovieEditDialogListener
import app.ui.callbacks.MovieEditFragmentArgs
import app.ui.callbacks.MovieEditFunctionObserver
import app.ui.callbacks.MovieEditObserver
import app.ui.callbacks.MovieEditObserver2
import app.ui.callbacks.MovieEditObserver3
import app.ui.callbacks.MovieEditSaveClickListener
import app.ui.callbacks.MovieEditStateObserver
import app.ui.callbacks.RangeSliderChangeListener
import app.viewmodel.jobs.getMovie
import jp.co.honda.logr2.R
import kotlinx.coroutines.launch

class MovieEditFragment : ActivityHostedFragment() {


    /**
     * Creates no view model; it returns the screen property, which is ScreenId.MOVIE_EDIT.
     */
    override fun createViewModel(): ScreenId {
        return screen
    }

    //強制画面回転のsensorから手動に切り替え
    override fun onPause() {
        // Clearing the lock here keeps forced landscape from carrying over to other screens while
        // this one is paused.
        super.onPause()
        (activity as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Re-applies the landscape lock that onPause cleared, for example when the app returns from
     * the background, since onCreateView is not run again then.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    // =====================================================
    // screenの識別用
    // =====================================================
    override val screen = ScreenId.MOVIE_EDIT

    //引数からMovieIDを受け取る
    private val args: MovieEditFragmentArgs by navArgs()

    // viewバインダー
    lateinit var binding: RangeFilterBinding

    // ViewModel宣言
    val viewModel: MovieEditViewModel by viewModels()

    // ダイアログのタグ
    val progressDialogTag = "ProgressDialog"
    val failureDialogTag = "FailureDialog"

    /**
     * DEFAULT_INDEX is the index passed to getMovieImageBitmap at the end of onCreateView.
     */
    companion object {
        // 初期表示する画像のインデックス
        const val DEFAULT_INDEX = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 画面を向きを固定
        val activity = this.activity as MainActivity
        // The cast to MainActivity throws ClassCastException if the fragment is hosted by any
        // other activity, and all three bar and tab calls depend on it.
        activity.hideNavigationBar()
        activity.hideTabBar()
        activity.highlightMovieTab()

        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

        // The layout is inflated with no parent and attachToRoot false, because the fragment
        // framework attaches the returned root itself. It uses the fragment's layoutInflater
        // rather than the inflater parameter.
        binding = RangeFilterBinding.inflate(
            layoutInflater,
            null,
            false
        )

        // 戻るボタンクリック時の処理
        binding.icon1.setOnClickListener(
            MovieEditClickListener(
                this
            )
        )

        // 保存ボタンクリック時の処理
        binding.rangeLabel.setOnClickListener(
            MovieEditSaveClickListener(
                this,
                binding
            )
        )
        // 左右のハンドラーの色
        binding.rangeSlider.thumbTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                R.color.seek_bar_thumb,
                null
            )
        )
        // ハンドラー周囲のハローの色
        binding.rangeSlider.haloTintList = ColorStateList.valueOf(Color.LTGRAY)
        // 選択範囲のトラックの色
        binding.rangeSlider.trackActiveTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.seek_bar_track_active_white, null
                )
            )
        // 選択範囲外のトラックの色
        binding.rangeSlider.trackInactiveTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.seek_bar_track_inactive, null
                )
            )
        // ハンドラーのサイズ指定
        binding.rangeSlider.thumbRadius =
            (9 * MyApplication.instance.resources.displayMetrics.density).toInt()

        // トラックの高さ指定
        binding.rangeSlider.trackHeight =
            (11 * MyApplication.instance.resources.displayMetrics.density).toInt()

        // シークバー、スライダーのつまみの上に表示するラベルを表示するリスナー
        binding.rangeSlider.setLabelFormatter(
            MovieEditDialogListener(
                this
            )
        )
        // スライダーの値が変更された場合の処理
        binding.rangeSlider.addOnChangeListener(
            RangeSliderChangeListener(
                this
            )
        )
        // ハンドルがフォーカスされた時の処理
        binding.rangeSlider.addOnSliderTouchListener(ThumbFocusListener())

        // 状態のLiveData更新通知受領
        viewModel.status.observe(
            viewLifecycleOwner,
            MovieEditObserver3(MovieEditObserver2(this))
        )
        // 保存状態のLiveData更新通知受領
        viewModel.saveStatus.observe(
            viewLifecycleOwner,
            MovieEditObserver(
                MovieEditStateObserver(this)
            )
        )

        // トリムイメージの更新処理監視
        viewModel.bitmapLiveData.observe(
            viewLifecycleOwner,
            MovieEditFunctionObserver(
                MovieEditBitmapHandler(this)
            )

        )
        // 引数で渡された動画のID
        val movieId = args.movieId

        // 引数で渡された動画の種類
        val movieType = args.movieType

        // 読み込み処理が実行中でなければ開始する
        if (viewModel.pendingJob?.isActive != true) {
            // 動画の種類をViewModelに設定
            viewModel.movieType = movieType

            // 動画の読み込み処理を開始する
            viewModel.pendingJob = viewModel.viewModelScope.launch {
                // A null pendingJob makes the guard's test false, so the first creation launches
                // the load. A view recreated while the job is still active does not start a second
                // one. The job lives in viewModelScope, so it outlives the view and ends when the
                // view model is cleared.
                getMovie(viewModel, movieType, movieId)
            }

        }

        // 戻るボタン　スマートフォンに対しての戻るボタン
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // System back goes to the movie list instead of popping the back stack. The view
            // is the lifecycle owner, so this callback is removed when the view is destroyed.
            navigateToMovies()
        }

        // 初期画像の設定
        viewModel.getMovieImageBitmap(DEFAULT_INDEX)
        // Sizes above are dp converted to pixels and truncated by toInt: at density 1.5 the thumb
        // radius is 13.5, stored as 13, and the track height is 16.5, stored as 16. The observers
        // were registered before the load and the first-image request, so their results reach this
        // view, and they stop with viewLifecycleOwner.
        return binding.root

    }
    /**
     * Logs the start of the MOVIE_LIST screen before navigating with the global movie action. The
     * system back callback calls it.
     */
    fun navigateToMovies() {
        Analytics.logScreenStart(ScreenId.MOVIE_LIST)
        findNavController()
            .navigate(R.id.action_global_movie_navigation)
    }


    /**
     * Logs which thumb the user starts dragging, so the slider is expected to have two thumbs.
     * Index 0 is logged as the start point and index 1 as the last point, and any other index logs
     * nothing.
     */
    class ThumbFocusListener : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {
            val focusedIndex = slider.focusedThumbIndex
            when (focusedIndex) {
                0 -> {
                    Analytics.logControlUse(UiElementId.MOVIE_EDIT_START_POINT)
                }
                1 -> {
                    Analytics.logControlUse(UiElementId.MOVIE_EDIT_LAST_POINT)
                }
                else -> {
                    // 走ってはいけないパス
                }
            }
        }
        /**
         * Left empty because the interface requires it, and only the start of a drag is logged.
         */
        override fun onStopTrackingTouch(slider: RangeSlider) {
        }
    }

}
