/*
 * Shows the locally stored movies grouped by date and switches between PHOTOGRAPH and MIXED lists
 * according to mainViewModel.movieType. onCreateView sets up the host MainActivity's navigation
 * bar actions (manual, delete, bulk select, end). It builds a MovieDateListAdapter whose callbacks
 * handle play, checkbox, save, share, edit and memo, and it observes MovieListViewModel's movies,
 * mixedMovies, status and dataStatus so that each change redraws the list through
 * refreshMovieList. Selection lives in three places that must stay in step: each item's isChecked,
 * MainViewModel's loadingFlag (used as "everything is selected") and the activity's delete tab
 * state, and exitSelectMode resets all three together. Dialog inputs and callbacks are passed
 * through static fields, so after the view is recreated onCreateView reassigns them for every
 * dialog still found by its tag.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.datalog.adapter.MovieDateListAdapter
import com.dalbetec.hondalogr_ext.databinding.FragmentMovieListBinding
import app.dialog.NormalDialog
import app.dialog.MovieMemoDialog
import app.dialog.MovieMenuDialog
import app.dialog.MovieModeSelectDialog
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import app.lap.model.MovieDateListItemData
import app.model.ProcessState
import app.model.LogDisplayMode
import app.screen.UiElementId
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MovieDeleteFailureOkAction
import app.ui.callbacks.MovieListActionHandler
import app.ui.callbacks.MovieListEditClickListener
import app.ui.callbacks.MovieListMixedClickListener
import app.ui.callbacks.MovieListPhotographClickListener
import app.ui.callbacks.MovieListUpdateHandler
import app.ui.callbacks.MovieListUpdater
import app.ui.callbacks.MovieStateAction
import app.ui.callbacks.PhotographClickListener
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MovieListViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import jp.co.honda.logr2.R

/**
 * The lint warning is suppressed because every list change here redraws the whole adapter with
 * notifyDataSetChanged rather than with item-level notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class MovieListFragment : ActivityHostedFragment() {

    /** ViewBinding */
    lateinit var binding: FragmentMovieListBinding

    /** 画面ID */
    override val screen: ScreenId = ScreenId.MOVIE_LIST
    /**
     * Returns screen, so this override and the screen property report the same MOVIE_LIST ID.
     */
    override fun createViewModel(): ScreenId = screen

    /**
     * このFragmentの [MovieListViewModel] を取得する
     * スコープはFragment
     */
    val movieListViewModel: MovieListViewModel by viewModels()

    /**
     * このFragmentがattachされるActivityの [MainViewModel] を取得する
     * スコープはActivity
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * These tags are used both to show the dialogs and, further down in onCreateView, to find
     * dialogs that survived recreation so that their static callbacks can be pointed at the new
     * fragment instance.
     */
    val photographDialogTag = "PhotographDialog"
    private val deleteDialogTag = "DeleteDialog"
    val deleteProgressDialogTag = "DeleteProgressDialog"
    val deleteSuccessDialogTag = "DeleteSuccessDialog"
    val deleteFailureDialogTag = "DeleteFailureDialog"
    private val movieMenuDialogTag = "MovieMenuDialog"
    private val movieModeSelectDialogTag = "movieModeSelectDialog"
    private val movieMemoDialogTag = "MovieMemoDialog"

    // region[Fragmentライフサイクル関連]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws ClassCastException if the fragment is hosted by any other activity,
        // because the navigation bar helpers called below are members of MainActivity.
        val mainActivity = activity as MainActivity

        // Inside this block, getString and the pendingAction properties resolve to the activity,
        // so code that needs the fragment's binding has to name this@MovieListFragment explicitly.
        with(mainActivity) {

            // region[ナビゲーションバー関連の表示]

            // ナビゲーションバーのタイトル設定
            showNavigationTitle(getString(R.string.movieList_001_001), false, null)

            // タブ有効化・無効化
            showTabBar()

            // 動画タブをハイライト状態で表示
            highlightMovieTab()

            // ナビゲーションバーのボタン設定（マニュアル画面へ遷移）
            showBackButton(true) {
                // 画面追跡
                Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
                // マニュアル画面へ遷移する
                val action = CoroutineUtils.actionGlobalToManual(HelpUrls.getSection4Url())
                // findNavController() with no argument resolves to the Fragment extension and not
                // to the activity, so navigation uses this fragment's NavController.
                findNavController().navigate(action)
            }

            // 「削除」(ゴミ箱アイコン)押下時処理
            pendingActionY = {

                // 画面追跡
                Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_BUTTON)

                val title = getString(R.string.movieList_008_001)
                val detail = getString(R.string.movieList_008_002)

                // 「削除」ダイアログ表示
                NormalDialog
                    .newWithCancel(
                        title,
                        detail,
                        getString(R.string.commonAccessError_003_003),
                        getString(R.string.dataLog_009_006),
                        {
                            // 「実際に削除」処理を行う
                            deleteSelectedMovies()
                        },
                        {}
                    )
                    .show(parentFragmentManager, deleteDialogTag)
            }

            // すべて選択ボタンをタップ
            val selectAllAction = {

                Analytics.logControlUse(UiElementId.MOVIE_LIST_BULK_BUTTON_SELECT_ALL)

                // ViewModelメモリ上に保存
                mainViewModel.setLoadingFlag(true)
                // ゴミ箱を有効化する
                setDeleteTabEnabled(true)

                // 全selectedの値をtrueに設定
                (this@MovieListFragment.binding.movieDateList.adapter as MovieDateListAdapter).apply {
                    // Every item becomes checked and the whole list redraws. Because loadingFlag
                    // is now true, the next tap on the bulk tab (pendingActionZ) takes the
                    // release-all branch.
                    setAllChecked(true)
                    notifyDataSetChanged()
                }
            }

            // すべて解除ボタンをタップ
            val releaseAllAction = {

                Analytics.logControlUse(UiElementId.MOVIE_LIST_BULK_BUTTON_RELEASE_ALL)

                // ViewModelメモリ上に保存
                mainViewModel.setLoadingFlag(false)
                // ゴミ箱を無効化する
                setDeleteTabEnabled(false)

                // 全selectedの値をfalseに設定
                (this@MovieListFragment.binding.movieDateList.adapter as MovieDateListAdapter).apply {
                    // Clears every check and redraws. With loadingFlag false the bulk tab selects
                    // all on its next tap, and the trash tab stays disabled until a checkbox is
                    // ticked again (see updateSelectAllState).
                    setAllChecked(false)
                    notifyDataSetChanged()
                }
            }

            // 一括タブ: すべて選択済みなら解除、それ以外は選択
            pendingActionZ = { if (mainViewModel.loadingFlag.value == true) releaseAllAction() else selectAllAction() }

            // 「終了」ボタンをタップ
            pendingActionA0 = {
                Analytics.logControlUse(UiElementId.MOVIE_LIST_END_BUTTON)
                // 選択モード終了処理を行う
                exitSelectMode()
                // 編集ボタンを有効化する
                this@MovieListFragment.binding.editButton.isEnabled = true
            }

            // endregion

        }


        // region[ViewBinding関連の初期化]

        // Viewバインディング
        binding = FragmentMovieListBinding.inflate(layoutInflater)

        // endregion
        // region[ボタン・リストの初期化]

        // 表示中の動画種別に応じて色やボタンを入れ替える
        with(binding) {
            // 表示中の動画種別の択一
            when (mainViewModel.movieType) {
                // The type being shown goes into the "unselected" slots, so its button is disabled
                // with black text and a white bar, while the other type's button stays enabled and
                // tappable. The MIXED branch mirrors this.
                MovieType.PHOTOGRAPH -> {
                    // ボタン/スライダーの色などの変更
                    updateTabButtons(
                        mixedMovieButton, mixedMovieButtonView,
                        photographMovieButton, photographMovieButtonView
                    )
                }
                MovieType.MIXED -> {
                    // ボタン/スライダーの色などの変更
                    updateTabButtons(
                        photographMovieButton, photographMovieButtonView,
                        mixedMovieButton, mixedMovieButtonView
                    )
                }
                else -> {}
            }
        }

        // ボタン等の処理を設定する
        with(binding) {
            // 撮影ボタン: 確認ダイアログのOKで撮影画面へ
            photographButtonLayout.setOnClickListener(PhotographClickListener(this@MovieListFragment))

            // 選択モード開始
            editButton.setOnClickListener(MovieListEditClickListener(binding, this@MovieListFragment, mainActivity))

            // 単写動画ボタン
            photographMovieButton.setOnClickListener(MovieListPhotographClickListener(this@MovieListFragment, binding))

            // 合成動画ボタン
            mixedMovieButton.setOnClickListener(MovieListMixedClickListener(this@MovieListFragment, binding))

            // 合成動画ボタンの描画後に単写動画ボタンの幅を揃える
            mixedMovieButton.post {
                // post defers the copy until after layout, when mixedMovieButton has a measured
                // width. Read directly inside onCreateView, that width would still be 0.
                photographMovieButton.width = mixedMovieButton.width
            }
        }

        // RecyclerViewの初期化
        with(binding.movieDateList) {

            // 区切り線を追加
            addItemDecoration(
                // 垂直方向
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The !! throws if the separator drawable cannot be loaded. resources here
                    // come from the RecyclerView, which is the receiver of with.
                    setDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null)!!
                    )
                }
            )

            // 縦方向のリスト
            layoutManager = LinearLayoutManager(requireContext())

            requireContext().also {
                // The adapter starts empty and set to PHOTOGRAPH, and refreshMovieList later
                // supplies the real type and rows. showCheckbox follows editMode so that a view
                // rebuilt while select mode is MOVIE keeps showing its checkboxes.
                adapter = MovieDateListAdapter(

                    // 表示内容
                    movieDateList = ArrayList(), mixedMovieDateList = ArrayList(),
                    movieType = MovieType.PHOTOGRAPH, showCheckbox = mainViewModel.editMode.value == LogDisplayMode.MOVIE,

                    // 動画をタップ時
                    onTappedItem = { movieId, thumbFileName ->
                        when (mainViewModel.movieType) {
                            // 単写
                            MovieType.PHOTOGRAPH -> {
                                // 再生モード選択ダイアログに渡す値を設定
                                MovieModeSelectDialog.movieId = movieId
                                // Inputs and callbacks are stored as static fields on
                                // MovieModeSelectDialog before show(), not passed as arguments.
                                // The restore block further down reassigns both callbacks when the
                                // dialog outlives this view.
                                MovieModeSelectDialog.thumbFileName = thumbFileName
                                MovieModeSelectDialog.onPlaySelected = { id, fileName ->
                                    navigateToPlaySetting(id, fileName)
                                }
                                MovieModeSelectDialog.onMixedSelected = { id, fileName ->
                                    navigateToMixedMovie(id, fileName)
                                }
                                // Fragment表示
                                MovieModeSelectDialog().show(parentFragmentManager, movieModeSelectDialogTag)
                            }
                            // 合成
                            MovieType.MIXED -> {
                                // 画面追跡
                                Analytics.logScreenStart(ScreenId.MOVIE_PLAY)
                                // Mixed movies skip the mode selection dialog and open playback
                                // directly, always as a LOCAL log in DAY_MODE.
                                with(
                                    MovieListFragmentDirections.actionMovieListToMoviePlay(
                                        movieId, MovieType.MIXED, LogReferenceType.LOCAL, MovieLogDisplayMode.DAY_MODE
                                    )
                                ) {
                                    // 再生画面へ遷移する
                                    findNavController().navigate(this)
                                }
                            }
                            else -> {}
                        }
                    },

                    // チェック状態の変更時
                    onTappedCheckbox = {
                        // ViewModelメモリ上に保存
                        val allSelected = (binding.movieDateList.adapter as MovieDateListAdapter)
                            .getCurrentList().all { dateData ->
                                dateData.movieItemList.all { item ->
                                    item.isChecked
                                }
                            }
                        mainViewModel.setLoadingFlag(allSelected)
                        // 選択されている項目の有無に応じてゴミ箱の状態を変化させる
                        updateSelectAllState(this@MovieListFragment)
                    },
                    // 動画の共有
                    onTappedMenu = { data, _ ->
                        shareMovie(data.movieFileName)
                    },
                    context = requireContext(),
                    // 動画をギャラリーに保存
                    onTappedSave = {
                        // ファイル名を設定
                        val file = File(requireContext().filesDir.toString() + "/${it.movieFileName}")

                        with(requireContext()) {

                            // The save flow follows a fixed order. It first inserts a pending
                            // MediaStore row, then copies the private file into it, then clears
                            // IS_PENDING. If anything fails, it deletes the row.
                            val resolver = contentResolver
                            // ファイル名を設定
                            val name = file.name

                            val valuesVideos = ContentValues()
                            // RELATIVE_PATH and IS_PENDING are MediaStore columns that exist only
                            // from Android 10 (API 29) onward, and the path places the file in a
                            // subfolder of Movies.
                            valuesVideos.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, "Movies/HondaLogR")
                            valuesVideos.put(MediaStore.Video.Media.TITLE, name)
                            valuesVideos.put(MediaStore.Video.Media.DISPLAY_NAME, name)
                            valuesVideos.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                            // DATE_ADDED is stored in seconds while DATE_TAKEN is stored in
                            // milliseconds, which is why only this value is divided by 1000.
                            valuesVideos.put(
                                MediaStore.Video.Media.DATE_ADDED,
                                System.currentTimeMillis() / 1000
                            )
                            valuesVideos.put(
                                MediaStore.Video.Media.DATE_TAKEN,
                                System.currentTimeMillis()
                            )
                            // IS_PENDING 1 keeps other apps from seeing the entry while its bytes
                            // are still being written.
                            valuesVideos.put(MediaStore.Video.Media.IS_PENDING, 1)


                            // ギャラリーに新しい動画を登録する
                            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            // insert returns null if the row cannot be created. The !! inside the
                            // try then throws, and the catch reports the save as failed.
                            val uriSavedVideo = resolver.insert(collection, valuesVideos)

                            // 動画ファイルを新しい動画ファイル
                            // （uriSavedVideo）にコピーする
                            val isSaved = try {
                                // The nested use blocks close the input stream, the output stream
                                // and the descriptor even when the copy throws partway. A missing
                                // source file also ends up in the catch, through
                                // FileNotFoundException.
                                contentResolver.openFileDescriptor(uriSavedVideo!!, "w").use { fileDescriptor ->
                                FileOutputStream(fileDescriptor?.fileDescriptor).use { out ->
                                FileInputStream(file).use { inFile ->
                                val buf = ByteArray(8192)
                                var len: Int
                                // read returns -1 at end of file, which ends the loop. For
                                // example, a 20,000-byte file is written as 8192 + 8192 + 3616
                                // bytes.
                                while (inFile.read(buf).also { len = it } > 0) {
                                    out.write(buf, 0, len)
                                }
                                }
                                }
                                }

                                // 保存（後処理）
                                // 数値を0に戻して処理完了を示す
                                valuesVideos.clear()
                                // Clearing the values first means this update changes only
                                // IS_PENDING, which publishes the finished video to the gallery.
                                valuesVideos.put(MediaStore.Video.Media.IS_PENDING, 0)
                                contentResolver.update(uriSavedVideo, valuesVideos, null, null)
                                true
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                                // Any failure deletes the half-written row so that no pending or
                                // broken entry is left behind. If insert returned null, there is
                                // nothing to delete.
                                uriSavedVideo?.let { resolver.delete(it, null, null) }
                                // 途中でエラーになったらエラーのスナックバーとする
                                false
                            }

                            // 保存に成功したらOKのスナックバーを表示
                            if (isSaved) {
                                // Both snackbars are attached to binding.root, so they appear over
                                // this screen's layout.
                                Snackbar
                                    .make(binding.root, R.string.movieList_gallery_saved, Snackbar.LENGTH_LONG)
                                    .show()
                            }
                            else {
                                Snackbar.make(binding.root, R.string.photographing_002_002,
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    },
                    // 動画編集画面へ遷移
                    onTappedEdit = { resolvedMovie ->
                        navigateToMovieEdit(resolvedMovie.movieId)
                    },
                    // メモダイアログを表示
                    onTappedMemoEdit = {
                        showMovieMemoDialog(it.movieId, it.memo)
                    }
                )
            }

            // This check runs once at view creation, and refreshMovieList applies the same rule
            // again on every list change.
            if (mainViewModel.editMode.value == LogDisplayMode.MOVIE) {
                // 選択モードでの表示の場合は編集機能をdisabledに
                binding.editButton.isEnabled = false
            }

            /**
             * 表示中の動画種別の動画一覧
             */
            val targetMovieList = if (mainViewModel.movieType == MovieType.PHOTOGRAPH) {
                // Only the list for the type currently shown decides whether the placeholder
                // appears.
                movieListViewModel.movies
            } else {
                movieListViewModel.mixedMovies
            }
            // This covers both a null value, as before any load has set the LiveData, and an empty
            // list, so the placeholder text appears in either case.
            if (targetMovieList.value.isNullOrEmpty()) {
                // 動画が無い場合はラベル表示にする
                binding.movieDateList.visibility = View.GONE
                binding.noneMovieText.visibility = View.VISIBLE
                // Each MovieType supplies its own empty-list message through noneMessageId.
                binding.noneMovieText.text = getString(mainViewModel.movieType.noneMessageId)
                // 編集ボタンを無効化
                binding.editButton.isEnabled = false
            }

            // 単写動画リストの内容
            movieListViewModel.movies
                .observe(viewLifecycleOwner) { refreshMovieList(MovieType.PHOTOGRAPH, it); MovieListUpdater(this@MovieListFragment)(it) }

            // 合成動画リストの内容
            movieListViewModel.mixedMovies
                .observe(viewLifecycleOwner) { refreshMovieList(MovieType.MIXED, it); MovieListUpdateHandler(this@MovieListFragment)(it) }

            // 一覧の読み込み状態
            movieListViewModel.status
                .observe(viewLifecycleOwner) { status ->
                    // 読み込み中は一覧を隠し、読み込みの終了で END にする
                    MovieStateAction(this@MovieListFragment)(status)
                    // 読み込み完了時に表示中の動画種別の一覧を反映する
                    if (status == ProcessState.END) {
                        // When loading ends, the list of the current type is redrawn explicitly.
                        // This matters because the movies and mixedMovies observers call
                        // refreshMovieList, which ignores any type that is not currently shown.
                        val type = mainViewModel.movieType
                        val movieList = if (type == MovieType.PHOTOGRAPH) {
                            movieListViewModel.movies
                        } else {
                            movieListViewModel.mixedMovies
                        }
                        refreshMovieList(type, movieList.value)
                    }
                }

            // 削除の処理状態
            movieListViewModel.dataStatus
                .observe(viewLifecycleOwner) { status ->
                    // 削除中・完了・失敗の表示
                    MovieListActionHandler(this@MovieListFragment)(status)
                    // 削除処理の終了時は選択モードを抜ける
                    if (status == ProcessState.END) {
                        // A finished delete leaves select mode. exitSelectMode also clears every
                        // check, hides the checkboxes and disables the trash tab, and Edit is then
                        // turned back on.
                        exitSelectMode()
                        binding.editButton.isEnabled = true
                    }
                }

            // Fragment復元時のダイアログのコールバック再設定
            if (parentFragmentManager.findFragmentByTag(photographDialogTag) != null) {
                // NormalDialog keeps its callbacks in shared static fields, so each restored
                // dialog rebinds them to this fragment. If several of these dialogs are found, the
                // last matching block decides onOkClick.
                NormalDialog.onOkClick = PhotographNavigation(this@MovieListFragment)
                NormalDialog.onCancelClick = PhotographCancelAction(this@MovieListFragment)
            }
            if (parentFragmentManager.findFragmentByTag(deleteDialogTag) != null) {
                NormalDialog.onOkClick = { deleteSelectedMovies() }
                NormalDialog.onCancelClick = {}
            }
            if (parentFragmentManager.findFragmentByTag(deleteSuccessDialogTag) != null) {
                // Only onOkClick is reassigned for the success dialog, and its OK closes the
                // delete flow through onDeleteCompleteConfirmed.
                NormalDialog.onOkClick = { onDeleteCompleteConfirmed() }
            }
            if (parentFragmentManager.findFragmentByTag(deleteFailureDialogTag) != null) {
                NormalDialog.onOkClick = MovieDeleteFailureOkAction(this@MovieListFragment)
            }
            if (parentFragmentManager.findFragmentByTag(movieMenuDialogTag) != null) {
                // The menu dialog's edit, memo and share callbacks are rebound to this fragment's
                // navigation, memo and share methods.
                MovieMenuDialog.onClickEdit = { navigateToMovieEdit(it.movieId) }
                MovieMenuDialog.onClickMemo = { showMovieMemoDialog(it.movieId, it.memo) }
                MovieMenuDialog.onClickShare = { shareMovie(it.movieFileName) }
            }
            if (parentFragmentManager.findFragmentByTag(movieModeSelectDialogTag) != null) {
                // The same two routes that the item tap sets up are restored here, because the
                // original lambdas captured the old fragment.
                MovieModeSelectDialog.onPlaySelected = { id, fileName -> navigateToPlaySetting(id, fileName) }
                MovieModeSelectDialog.onMixedSelected = { id, fileName -> navigateToMixedMovie(id, fileName) }
            }
            if (parentFragmentManager.findFragmentByTag(movieMemoDialogTag) != null) {
                // Memo edits made in a restored dialog still reach updateMovieMemo on the new
                // fragment.
                MovieMemoDialog.onMemoUpdated = { id, memo -> updateMovieMemo(id, memo) }
            }
        }

        // endregion
        // region[タスク設定]

        // 読み込み未実施の場合のみ動画一覧を取得
        with(movieListViewModel) {
            // movieListViewModel is scoped to the fragment, so a rebuilt view finds status already
            // past NONE and reuses the lists that were loaded before instead of loading them
            // again.
            if (status.value == ProcessState.NONE) {
                // 選択中の動画種別に応じた動画一覧を取得
                when (mainViewModel.movieType) {
                    // Only the list for the current type is loaded here, and the other type's
                    // LiveData keeps its current value.
                    MovieType.PHOTOGRAPH -> {
                        loadMovies()
                    }
                    MovieType.MIXED -> {
                        loadMixedMovies()
                    }
                    else -> {}
                }
            }
        }
        // endregion

        return binding.root
    }

    /**
     * An open movie menu dialog is dismissed before the view is torn down.
     */
    override fun onDestroyView() {

        // 動画メニューダイアログが表示されていれば閉じる
        (parentFragmentManager.findFragmentByTag(movieMenuDialogTag) as? MovieMenuDialog)?.dismiss()

        super.onDestroyView()
    }

    // endregion

    // region[ユーティリティ]

    /**
     * 動画種別タブのボタンの状態を変更する
     * @param selectedButton 有効にするボタン
     * @param selectedButtonView 有効にするボタンのアンダーバー
     * @param unSelectedButton 無効にするボタン
     * @param unSelectedButtonView 無効にするボタンのアンダーバー
     */
    fun updateTabButtons(
        selectedButton: Button,
        selectedButtonView: View,
        unSelectedButton: Button,
        unSelectedButtonView: View
    ) {
        // 文字色
        selectedButton.apply {
            // The button passed as "selected" is enabled with white text and gets a black bar
            // below it, while the other button is disabled with black text and a white bar.
            isEnabled = true
            setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        }
        unSelectedButton.apply {
            isEnabled = false
            setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        }
        // ボタンの下に表示されるバー
        selectedButtonView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.black, null))
        unSelectedButtonView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
    }

    /**
     * 選択モードから抜ける際の処理
     */
    fun exitSelectMode() {
        // 選択モードを解除する
        mainViewModel.setEditMode(LogDisplayMode.NONE)

        // すべて選択状態を解除する
        mainViewModel.setLoadingFlag(false)
        // ゴミ箱を無効化する
        val mainActivity = activity as MainActivity
        // The trash tab is disabled because select mode is being left.
        mainActivity.setDeleteTabEnabled(false)
        // 各データの選択状態を全て初期化
        (binding.movieDateList.adapter as MovieDateListAdapter).apply {
            // Hiding the checkboxes and clearing every check before the redraw means the next
            // select mode starts with nothing selected.
            showCheckbox = false
            setAllChecked(false)
            notifyDataSetChanged()
        }
    }

    /**
     * 動画一覧の表示を更新する
     */
    private fun refreshMovieList(type: MovieType, movieDateList: List<MovieDateListItemData>?) {
        // Updates for the type not shown are ignored. For example, a change to mixedMovies while
        // movieType is PHOTOGRAPH leaves the adapter untouched.
        if (mainViewModel.movieType != type) return
        (binding.movieDateList.adapter as MovieDateListAdapter).apply {
            movieType = type
            // A null list is shown as empty, in the same way as an empty list.
            setMovieDateList(movieDateList ?: listOf())
            notifyDataSetChanged()
        }
        val isEmpty = movieDateList.isNullOrEmpty()
        binding.movieDateList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.noneMovieText.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The text is set even when the placeholder is hidden, so it already matches the type if
        // the list later empties.
        binding.noneMovieText.text = getString(type.noneMessageId)
        // Edit is enabled only when rows exist and select mode is off. For example, three dates
        // shown while editMode is MOVIE still leave Edit disabled.
        binding.editButton.isEnabled = !isEmpty && mainViewModel.editMode.value != LogDisplayMode.MOVIE
    }

    /**
     * updateSelectAllState takes the fragment as a parameter, so code outside this class can call
     * it with any instance whose binding has been set.
     */
    companion object {

        /**
         * 選択されている項目の有無に応じてゴミ箱の状態を変化させる
         */
        fun updateSelectAllState(fragment: MovieListFragment) {

            /* 選択中の項目が一つもないか */
            val isNoneSelected = (fragment.binding.movieDateList.adapter as MovieDateListAdapter)
                .getCurrentList().all {
                    // all over an empty list is true, so with no rows at all isNoneSelected is
                    // true and the trash tab is disabled. A single checked item on any date
                    // enables it.
                    it.movieItemList.all { l ->
                        // このアイテムは未チェック
                        l.isChecked.not()
                    }
                }
            // ゴミ箱の状態を変更する
            val mainActivity = fragment.activity as MainActivity
            mainActivity.setDeleteTabEnabled(isNoneSelected.not())
        }
    }

    // endregion

    // region[ViewModelへのアクセス]

    /**
     * 選択された動画の削除要求をViewModel以下へdispatchする
     */
    fun deleteSelectedMovies() {

        // 画面追跡
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_OK_BUTTON)

        // The movie type is taken from the adapter, which is the type the displayed rows were
        // loaded for.
        val adapter = binding.movieDateList.adapter as MovieDateListAdapter

        // 選択されている項目のIDリストを抽出
        val targetMovies = adapter.getCurrentList()
            .flatMap {
                // Checked IDs are gathered across every date in list order. For example, date A
                // with 1 checked and 2 unchecked, plus date B with 3 checked, gives [1, 3].
                it.movieItemList
                    .filter { l ->
                        l.isChecked
                    }
                    .map { l ->
                        l.movieId
                    }
            }

        // ViewModel以下に削除リクエストを出す
        when (adapter.movieType) {
            // The collected IDs go to the delete method that matches the adapter's type. An empty
            // list is still dispatched when nothing is checked.
            MovieType.PHOTOGRAPH -> {
                movieListViewModel.deletePhotographMovies(targetMovies)
            }
            MovieType.MIXED -> {
                movieListViewModel.deleteMixedMovies(targetMovies)
            }
            else -> {}
        }

    }

    /**
     * 削除完了メッセージダイアログ表示後の処理
     */
    fun onDeleteCompleteConfirmed() {

        // 画面追跡
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_COMPLETE_OK_BUTTON)

        // 削除処理を終了状態にする
        movieListViewModel.dataStatus.value = ProcessState.END

        // ゴミ箱を無効化する
        val mainActivity = activity as MainActivity
        // Setting dataStatus to END above notifies the dataStatus observer, which calls
        // exitSelectMode and re-enables Edit. The trash tab is also disabled here directly.
        mainActivity.setDeleteTabEnabled(false)
    }

    /**
     * 動画のメモを更新し、一覧の表示にも反映する
     */
    fun updateMovieMemo(movieId: Long, memo: String) {
        // The stored memo is updated through the view model, and the row in the adapter is then
        // patched in place so the screen shows the change without a reload.
        movieListViewModel.updateMemo(movieId, memo)

        (binding.movieDateList.adapter as MovieDateListAdapter).apply {
            for (dateData in getCurrentList()) {
                // 該当する動画を含む日付が見つかったら終了
                val isUpdated = try {
                    // first throws NoSuchElementException when this date does not contain the
                    // movie. The catch turns that into false, and the search moves on to the next
                    // date.
                    dateData.movieItemList.first { it.movieId == movieId }.memo = memo
                    true
                } catch (exception: Exception) {
                    false
                }
                if (isUpdated) {
                    // The search stops at the first date that contains the ID, so only one item is
                    // patched.
                    break
                }
            }
            // The list redraws even when no row matched.
            notifyDataSetChanged()
        }
    }

    // endregion

    // region[ナビゲーション]

    /**
     * 動画再生設定画面へ遷移
     */
    fun navigateToPlaySetting(movieId: Long, thumbFileName: String) {
        // 画面追跡
        Analytics.logScreenStart(ScreenId.MOVIE_PLAY_SETUP)

        // The movie ID and thumbnail file name are passed to the play setting screen as navigation
        // arguments.
        findNavController().navigate(
            MovieListFragmentDirections.actionMovieListToMoviePlaySetting(movieId, thumbFileName)
        )
    }

    /**
     * 撮影画面へ遷移
     * @see [PhotographNavigation]
     */
    internal fun navigateToPhotograph() {
        // 画面追跡
        Analytics.logScreenStart(ScreenId.PHOTOGRAPHING)
        // Navigation uses a fixed action ID, and PhotographNavigation calls this method when the
        // photograph dialog's OK is pressed.
        findNavController().navigate(R.id.action_movie_list_to_movie_photograph)
    }

    /**
     * 合成動画画面へ遷移
     */
    fun navigateToMixedMovie(movieId: Long, thumbFileName: String) {
        // 画面追跡
        Analytics.logScreenStart(ScreenId.SYNTHETIC)

        // 遷移
        findNavController().navigate(
            MovieListFragmentDirections.actionMovieListToMovieMixed(movieId, thumbFileName)
        )
    }

    /**
     * 動画編集画面へ遷移
     */
    fun navigateToMovieEdit(movieId: Long) {
        // 画面追跡
        Analytics.logScreenStart(ScreenId.MOVIE_EDIT)
        // The current movieType is sent along with the ID, so the edit screen receives both the
        // movie and the list it came from.
        val condition = mainViewModel.movieType
        val direction = MovieListFragmentDirections.actionMovieListToMovieEdit(movieId, condition)
        findNavController().navigate(direction)

    }

    private fun showMovieMemoDialog(movieId: Long, memo: String?) {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_ITEM_MENU_MEMO)
        // A null memo is turned into an empty string before it is stored in the dialog's static
        // field.
        val finalMemo = memo ?: ""
        // These static fields must be set before show(), and the restore block in onCreateView
        // reassigns onMemoUpdated when the dialog survives recreation.
        MovieMemoDialog.movieId = movieId
        MovieMemoDialog.memoText = finalMemo
        MovieMemoDialog.onMemoUpdated = { id, newMemo -> updateMovieMemo(id, newMemo) }
        MovieMemoDialog()
            .show(parentFragmentManager, movieMemoDialogTag)
    }

    /**
     * 選択された動画の共有処理
     */
    fun shareMovie(fileName: String) {

        // 画面追跡
        Analytics.logControlUse(UiElementId.MOVIE_LIST_ITEM_MENU_SHARE)

        // 共有ファイルパスを取得
        val shareFile = File("${requireContext().filesDir}/$fileName")
        // The authority is packageName plus ".provider", which must match a FileProvider declared
        // for the app. getUriForFile throws IllegalArgumentException if the file lies outside the
        // provider's configured paths.
        val shareUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider", shareFile
        )

        // Intentを作成して共有を実行
        with(requireContext()) {
            // The content URI is shared as an mp4 stream through the system chooser.
            val intentBuilder = ShareCompat.IntentBuilder(this)
            intentBuilder.setStream(shareUri)
            intentBuilder.setType("video/mp4")
            intentBuilder.startChooser()
        }
    }

    // endregion

}
