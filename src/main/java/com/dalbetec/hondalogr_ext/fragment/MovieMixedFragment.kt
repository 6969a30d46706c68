/*
 * Sets up the screen where a movie is combined with log overlays, and starts that work.
 * onCreateView inflates MovieSettingBinding, preselects the radio groups and builds a preview
 * MovieOverlayView over the movie thumbnail. It also fills the log item list from the view model,
 * observes selectedRange, statusLiveData and progressLiveData, calls fetchMovie and reattaches
 * callbacks to any dialogs found again by tag. The companion's onStartClicked reads the radio
 * groups and memo, then either calls startMixing with overlayViews or navigates to the play
 * screen. onDestroyView cancels a synthesis whose status is ProcessState.DO, restores orientation
 * and shows a cancellation notice.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.datalog.adapter.LogDataListAdapter
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel
import jp.co.honda.logr2.R
import app.map.location.CoroutineUtils
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.dialog.NormalDialog
import app.dialog.ProgressDetailDialog
import app.model.OverlayLayout
import app.model.OverlayLogData
import app.model.ProcessState
import app.model.ServerRegion
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.MovieSettingBinding
import app.ui.callbacks.ActionMovieMixedToMovieMixPlay
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MixModeCheckListener
import app.ui.callbacks.MixedRadioGroupListener
import app.ui.callbacks.MovieMixedCancelClick
import app.ui.callbacks.MovieMixedClickListener
import app.ui.callbacks.MovieMixedFragmentArgs
import app.ui.callbacks.MovieMixedFragmentObserver
import app.ui.callbacks.MovieMixedFragmentObserverB
import app.ui.callbacks.MovieMixedFunctionObserver
import app.ui.callbacks.MovieMixedIndexHandler
import app.ui.callbacks.MovieMixedRefreshAction
import app.ui.callbacks.MovieMixedRefreshHandler
import app.ui.callbacks.MovieMixedStartCancelClick
import app.ui.callbacks.MovieMixedStateObserver
import app.ui.callbacks.MovieMixedTimeHandler
import app.ui.callbacks.MovieModeCheckedListener
import app.ui.callbacks.ShowSampleOverlayTask
import app.ui.callbacks.SyntheticCompleteOkAction
import app.ui.callbacks.SyntheticMemoFocusListener

/**
 * Both onCreateView and onDestroyView cast the host activity to MainActivity, so this fragment can
 * only run inside that activity; any other host throws ClassCastException.
 */
class MovieMixedFragment : ActivityHostedFragment() {

    // 画面ID
    val screenType: ScreenId = ScreenId.SYNTHETIC
    /**
     * The host gets the fixed ScreenId.SYNTHETIC through screenType.
     */
    override fun createViewModel(): ScreenId = screenType

    // ViewModel
    val movieMixedViewModel: MovieMixedViewModel by viewModels()
    // ViewModel
    val mainViewModel: MainViewModel by activityViewModels()

    // 渡されたパラメータ
    val navArgs: MovieMixedFragmentArgs by navArgs()

    // ダイアログの Tag
    val movieMixedDialogTag = "MovieMixedDialog"
    /**
     * onCreateView looks up these tags with findFragmentByTag to rebind callbacks on dialogs the
     * fragment manager restored.
     */
    val progressDialogTag = "MixedProgressDialog"
    val completeDialogTag = "MixedCompleteDialog"
    val failureDialogTag = "MixedFailureDialog"
    /**
     * Only onDestroyView uses this tag, for the notice shown after a running synthesis was
     * cancelled.
     */
    val forcedCancelDialogTag = "MixedForcedCancelDialog"

    // オーバーレイのリスト (処理時に利用)
    val overlayViews = mutableListOf<MovieOverlayView>()

    // データバインディング
    lateinit var binding: MovieSettingBinding

    /**
     * The whole screen is rebuilt on every view creation. The steps build the binding first, then
     * the sample overlay, list and listeners, and only then start observing and fetching, so
     * handlers never see an uninflated binding.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // アクティビティの取得
        val activity = this.activity as MainActivity

        // ナビゲーションを設定する
        activity.showNavigationTitle(
            getString(R.string.synthetic_001_001),
            true
        ) { navigateBack(this) }

        // タブバーを表示する
        activity.showTabBar()
        // The title back action and the later back-press callback both go through navigateBack, so
        // either way the user leaves the same way.
        activity.highlightMovieTab()
        // マニュアルのナビゲーションを設定する
        activity.showBackButton(true) {
            // The help button records the manual screen start before navigating to the section-4
            // help URL.
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val action =
                CoroutineUtils.actionGlobalToManual(HelpUrls.getSection4Url())
            findNavController().navigate(action)
        }

        // データバインディングオブジェクトを作成する
        binding = MovieSettingBinding.inflate(layoutInflater)

        // The memo field and the movie-mix container are set before the radio groups are touched.
        binding.apply {
            // フォーカス変化のリスナーを設定する
            memoInput.onFocusChangeListener = SyntheticMemoFocusListener.INSTANCE
            // 動画合成用のグループを表示する
            movieMixContainer.visibility = View.VISIBLE
        }

        // サンプル表示用のオーバーレイを作成
        val sampleOverlay = MovieOverlayView(
            context = requireContext(),
            attrs = null
        ).apply {
            // 表示レイアウトの設定
            setting(layoutType = OverlayLayout.NORMAL)
        }

        // サーバーからのデータ取得が有効な場合の処理
        if (
            HelpUrls.currentVariation.area != ServerRegion.NONE &&
            mainViewModel.screen.enabled
        ) {
            // サーバーからのデータ取得を選択状態にする
            binding.logReferenceGroup.check(R.id.server_radio_button)
            // チェック時の制御を設定する
            binding.logReferenceGroup.setOnCheckedChangeListener(MixedRadioGroupListener.INSTANCE)
        }
        // サーバーからのデータ取得が無効な場合
        else {
            // ローカルのデータ取得を選択状態にする
            binding.logReferenceGroup.check(R.id.local_radio_button)
            // サーバーからの取得のオプションを消す
            binding.apply {
                // When server retrieval is unavailable, the guide, the radio group and its spacer
                // are hidden. The user can no longer leave the local button checked above, so
                // onStartClicked resolves LogReferenceType.LOCAL.
                logReferenceGuide.visibility = View.GONE
                logReferenceGroup.visibility = View.GONE
                spaceSecond.visibility = View.GONE
            }
        }

        // 昼モードを選択状態にする
        binding.logModeGroup.check(R.id.day_mode_radio_button)
        // チェック時の制御を設定する
        binding.logModeGroup.setOnCheckedChangeListener(
            MovieModeCheckedListener(sampleOverlay)
        )

        // 動画合成モードを選択状態にする
        binding.movieMixGroup.check(R.id.movie_mix_mode_radio_button)
        // チェック時の制御を設定する
        binding.movieMixGroup.setOnCheckedChangeListener(MixModeCheckListener.INSTANCE)

        // 表示モードを設定する
        sampleOverlay.applyBackgroundTint(mode = when (binding.logModeGroup.checkedRadioButtonId) {
            // Day mode was checked just above, so this picks DAY_MODE. If neither button were
            // checked, the when would give null and the !! would throw NullPointerException.
            R.id.day_mode_radio_button -> MovieLogDisplayMode.DAY_MODE
            R.id.night_mode_radio_button -> MovieLogDisplayMode.NIGHT_MODE
            else -> null
        }!!)

        // レイアウト後にサンプル表示の処理を行う
        sampleOverlay.post(
            ShowSampleOverlayTask(sampleOverlay, this@MovieMixedFragment)
        )

        // オーバーレイのレイアウトを設定する
        sampleOverlay.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // This Resources object is shared by the thumbnail placeholder and the list divider below.
        val resources = requireContext().resources

        // サムネイル画像を読み込む
        Glide.with(requireContext())
            .load("${requireContext().filesDir}/${navArgs.thumbFileName}")
            .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.thumbnail_not_found, null))
            .into(sampleOverlay.movieImageView)

        // 非表示にする
        sampleOverlay.visibility = View.INVISIBLE

        // 画面に追加する
        binding.sampleOverlay.addView(sampleOverlay)

        // 一覧に区切り線を追加する
        binding.overlayLogList.addItemDecoration(DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            // The !! makes a missing separator drawable throw here rather than producing a divider
            // with no drawable.
            setDrawable(ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_list_separator,
                null
            )!!)
        })

        // The list is laid out vertically and not reversed, matching the vertical divider added
        // above.
        binding.overlayLogList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // ログデータの一覧
        val logDataList = (movieMixedViewModel.overlayDataList ?: OverlayLogData.values().toList().also { list ->
            list.forEach { logData ->
                logData.isChecked = movieMixedViewModel.overlayRepository.hasOverlayLogData(logData)
            }
        }.also {
            // The list is cached in the view model, so a recreated view reuses it and keeps the
            // user's checks. Only the first build reads isChecked from overlayRepository.
            // OverlayLogData values are enum constants, so isChecked is stored on shared objects.
            movieMixedViewModel.overlayDataList = it
        })

        // ログを項目を押した時の動作
        val onItemTapped: (OverlayLogData) -> Unit = { item: OverlayLogData ->
            // オーバーレイに表示する
            sampleOverlay.applyVisibility(item)
            // 一覧を置き換える
            (binding.overlayLogList.adapter as LogDataListAdapter)
                .also { adapter ->
                    movieMixedViewModel.updateOverlayLogs(adapter.logDataList)
                }
        }

        // リストのアダプターを作成する
        val adapter = LogDataListAdapter(
            logDataList = logDataList,
            onTappedItem = onItemTapped,
            screenID = ScreenId.SYNTHETIC,
            context = requireContext()
        )

        // リストにアダプターを設定する
        binding.overlayLogList.adapter = adapter

        // スタートボタンのリスナーを設定する
        binding.startButton.setOnClickListener(MovieMixedClickListener(this@MovieMixedFragment))

        // 選択範囲の変更を購読
        movieMixedViewModel.selectedRange.observe(viewLifecycleOwner, MovieMixedFunctionObserver(
            MovieMixedTimeHandler(
                this@MovieMixedFragment
            )
        ))

        // 非同期処理の状態の変化を購読
        movieMixedViewModel.statusLiveData.observe(viewLifecycleOwner, MovieMixedFragmentObserver(
            MovieMixedStateObserver(
                this@MovieMixedFragment
            )
        ))
        // Each of the three observers is tied to viewLifecycleOwner, so it stops receiving updates
        // once onDestroyView runs. The handlers are built fresh with this fragment on every view
        // creation.
        movieMixedViewModel.progressLiveData.observe(viewLifecycleOwner, MovieMixedFragmentObserverB(
            MovieMixedIndexHandler(
                this@MovieMixedFragment
            )
        ))

        // 動画の取得を開始する
        movieMixedViewModel.fetchMovie(navArgs.movieId)

        // ダイアログを回復する処理
        childFragmentManager.findFragmentByTag(movieMixedDialogTag)?.also {
            // ダイアログのリスナーを設定する
            NormalDialog.onOkClick = MovieMixedRefreshAction(this@MovieMixedFragment)
            // NormalDialog callbacks are fields set on the class, not on a dialog instance. They
            // are reassigned to this fragment whenever a dialog with the matching tag is found.
            NormalDialog.onCancelClick = MovieMixedStartCancelClick(this@MovieMixedFragment)
        }
        // A restored progress dialog gets a cancel handler bound to this fragment instance.
        childFragmentManager.findFragmentByTag(progressDialogTag)?.also {
            // 進捗ダイアログのリスナーを設定する
            ProgressDetailDialog.onCancel = MovieMixedCancelClick(this@MovieMixedFragment)
        }
        // This branch and the failure branch below also assign NormalDialog.onOkClick. If several
        // tagged dialogs exist at once, the assignment made last wins.
        childFragmentManager.findFragmentByTag(completeDialogTag)?.also {
            // ダイアログのリスナーを設定する
            NormalDialog.onOkClick = SyntheticCompleteOkAction(this@MovieMixedFragment)
        }
        childFragmentManager.findFragmentByTag(failureDialogTag)?.also {
            // ダイアログのリスナーを設定する
            NormalDialog.onOkClick = MovieMixedRefreshHandler(this@MovieMixedFragment)
        }

        // 戻るボタンを処理する
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // 戻る処理を行う
            navigateBack(this@MovieMixedFragment)
        }

        // The root view is the one binding.inflate created above, so there is no parent and no
        // attachment to the container.
        return binding.root
    }

    /**
     * super runs first, so the view lifecycle has already ended when cancellation is handled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Only a synthesis in progress (ProcessState.DO) is cancelled. Any other state just falls
        // through to clearing the keep-screen-on flag.
        if (movieMixedViewModel.statusLiveData.value == ProcessState.DO) {
            // 合成処理のキャンセルを通知する
            movieMixedViewModel.cancelSynthesis()

            // アクティビティを取得する
            val activity = this.activity as MainActivity
            // アプリの回転を復帰させる
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            // The safe cast gives null when no dialog has the tag or it has another type. In that
            // case the dismiss call is skipped.
            val progressDialog =
                childFragmentManager
                    .findFragmentByTag(progressDialogTag) as? ProgressDetailDialog
            // 進捗ダイアログを閉じる
            progressDialog?.dismiss()

            // 強制的なキャンセルが完了したことの通知ダイアログ
            NormalDialog.title = getString(R.string.synthetic_002_001)
            NormalDialog.message = getString(R.string.synthetic_002_007)
            // Every shared NormalDialog field is reset, including both callbacks set to null.
            // Texts and actions from an earlier dialog therefore do not carry over, and OK only
            // closes the notice.
            NormalDialog.okText = null
            NormalDialog.cancelText = null
            NormalDialog.showCancel = false
            NormalDialog.onOkClick = null
            NormalDialog.onCancelClick = null
            // ダイアログを表示する
            NormalDialog().show(childFragmentManager, forcedCancelDialogTag)
        }

        // 画面常時点灯のフラグを打ち消す
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The nested classes and functions get the fragment as the parameter f rather than capturing
     * it. That lets them be stored as listeners and called with whichever instance is current.
     */
    companion object {
        const val DEFAULT_ID = 0

        /**
         * ダイアログで Cancel を押したときのリスナー
         */
        class StartCancelAction(private val f: MovieMixedFragment) : () -> Unit {
            /**
             * Cancelling the start confirmation only logs the button use. No view model or
             * navigation change happens.
             */
            override fun invoke() {
                // ログを作成する
                Analytics.logControlUse(UiElementId.SYNTHETIC_START_CANCEL_BUTTON)
            }
        }

        /**
         * ダイアログで OK を押したときのリスナー
         */
        class StartOkAction(private val f: MovieMixedFragment) : () -> Unit {
            /**
             * OK on the start confirmation runs the same start logic as onStartClicked for the
             * given fragment.
             */
            override fun invoke() {
                MovieMixedFragment.onStartClicked(f)
            }
        }

        /**
         * This logs a MOVIE_LIST screen start, then pops one destination with navigateUp. The
         * title back action and the system back callback both route here.
         */
        private fun navigateBack(f: MovieMixedFragment) {
            // ログを作成する
            Analytics.logScreenStart(ScreenId.MOVIE_LIST)
            // 画面に関連付けられたナビゲーションコントローラを取得する
            val navController = f.findNavController()
            // 画面遷移を行う (画面を戻る処理を実行する)
            navController.navigateUp()
        }

        /**
         * The failure OK tap is only logged; the fragment argument is not read.
         */
        fun logFailureOkClick(f: MovieMixedFragment) {
            // ログを作成する
            Analytics.logControlUse(UiElementId.SYNTHETIC_FAILURE_OK_BUTTON)
        }

        /**
         * スタートの確認で OK を押したときの処理
         */
        fun onStartClicked(f: MovieMixedFragment) {
            // ログを作成する
            Analytics.logControlUse(UiElementId.SYNTHETIC_START_OK_BUTTON)

            // 入力されたメモ
            val memo = f.binding.memoInput.text.toString()

            // The mode group decides the path. Movie-mix mode mixes in place with overlayViews,
            // screen-record mode navigates away, and any other id throws.
            when (f.binding.movieMixGroup.checkedRadioButtonId) {
                // 動画合成モード
                R.id.movie_mix_mode_radio_button -> {
                    // The adapter's current list goes to the view model before mixing, so the
                    // latest taps are included even if the last tap's update was missed.
                    val adapter = f.binding.overlayLogList.adapter as LogDataListAdapter
                    f.movieMixedViewModel.updateOverlayLogs(adapter.logDataList)

                    // 各オーバーレイに表示モードと項目を反映する
                    for (overlay in f.overlayViews) {
                        // Each overlay gets the day/night tint from the current selection. An
                        // unchecked mode group makes the !! throw before startMixing is reached.
                        overlay.applyBackgroundTint(mode = when (f.binding.logModeGroup.checkedRadioButtonId) {
                            R.id.day_mode_radio_button -> MovieLogDisplayMode.DAY_MODE
                            R.id.night_mode_radio_button -> MovieLogDisplayMode.NIGHT_MODE
                            else -> null
                        }!!)
                        // Every overlay gets the full item list. With an empty overlayViews,
                        // startMixing gets an empty list.
                        adapter.logDataList.forEach { overlay.applyVisibility(it) }
                    }

                    // If neither reference button is checked, the !! throws NullPointerException
                    // here. In screen-record mode the same case throws an explicit Exception
                    // instead.
                    val logReferenceType = when (f.binding.logReferenceGroup.checkedRadioButtonId) {
                        R.id.local_radio_button -> LogReferenceType.LOCAL
                        R.id.server_radio_button -> LogReferenceType.SERVER
                        else -> null
                    }!!

                    // 動画の合成を開始する
                    f.movieMixedViewModel.startMixing(logReferenceType, memo, f.overlayViews)
                }
                // スクリーンレコードモード
                R.id.screen_rec_mode_radio_button -> {
                    // This mapping matches the mix branch, but an unknown id raises a plain
                    // Exception carrying a fixed message.
                    val logReferenceType = when (f.binding.logReferenceGroup.checkedRadioButtonId) {
                        R.id.local_radio_button -> LogReferenceType.LOCAL
                        R.id.server_radio_button -> LogReferenceType.SERVER
                        else -> throw Exception("\u30e9\u30b8\u30aa\u30b0\u30eb\u30fc\u30d7\u306b\u5b58\u5728\u3057\u306a\u3044\u306f\u305a\u306eID")
                    }

                    // Unlike the mix branch, an unchecked mode group does not throw here: the
                    // elvis falls back to DAY_MODE.
                    val displayMode = when (f.binding.logModeGroup.checkedRadioButtonId) {
                        R.id.day_mode_radio_button -> MovieLogDisplayMode.DAY_MODE
                        R.id.night_mode_radio_button -> MovieLogDisplayMode.NIGHT_MODE
                        else -> null
                    } ?: MovieLogDisplayMode.DAY_MODE

                    // 画面遷移を行う
                    val action = ActionMovieMixedToMovieMixPlay(
                        f.navArgs.movieId,
                        logReferenceType,
                        displayMode,
                        memo
                    )
                    // The movie id, reference type, display mode and memo go as navigation
                    // arguments. Here synthesis is left to the play screen rather than this view
                    // model.
                    f.findNavController().navigate(action)
                }
                else -> throw Exception("\u30e9\u30b8\u30aa\u30b0\u30eb\u30fc\u30d7\u306b\u5b58\u5728\u3057\u306a\u3044\u306f\u305a\u306eID")
            }
        }
    }
}
