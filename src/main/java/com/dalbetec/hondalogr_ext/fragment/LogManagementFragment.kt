/*
 * Builds the log management settings screen and reacts to its user actions. onCreateView sets the
 * host activity's title, tab bar and help button, hides rows based on the server region and a
 * screen flag, shows the stored folder names, and connects click listeners and LiveData observers
 * from three view models. Folder choice runs through CustomLifecycleObserver: it registers an
 * activity-result launcher once the view lifecycle is created, and launchDocumentTree records a
 * pendingKey before opening the system folder picker. Dialogs are created by tag in showDialog.
 * When a dialog with a known tag still exists on a new view, onCreateView reassigns NormalDialog's
 * shared click handlers to it.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.PreferenceKey
import app.model.ServerRegion
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.FragmentLogManagementBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ActivityResultDispatcher
import app.ui.callbacks.LogDeleteFailedOkAction
import app.ui.callbacks.LogManagementAction
import app.ui.callbacks.LogManagementCancelAction
import app.ui.callbacks.LogManagementDeleteAllClickListener
import app.ui.callbacks.LogManagementDeleteOkClick
import app.ui.callbacks.LogManagementFunctionObserver
import app.ui.callbacks.LogManagementObserver
import app.ui.callbacks.LogManagementSettingsAction
import app.ui.callbacks.LogManagementStateObserver
import app.ui.callbacks.LogManagementStateObserver2
import app.ui.callbacks.LogManagementStorageClickListener
import app.ui.callbacks.LogStoragePathClickListener
import app.viewmodel.jobs.DeleteLogInfoContinuation
import app.viewmodel.jobs.LogSyncViewModel
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R
import kotlinx.coroutines.launch

/**
 * ログ管理画面
 */
class LogManagementFragment : ActivityHostedFragment() {

    /**
     * Assigned in onCreateView before anything reads it. Reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLogManagementBinding

    /**
     * 画面識別子
     */
    private val screenName: ScreenId = ScreenId.SETTING_LOG_MANAGEMENT

    /**
     * Returns the fixed screen identifier SETTING_LOG_MANAGEMENT.
     */
    override fun createViewModel(): ScreenId {
        return screenName
    }

    /**
     * MainViewModel
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * 親の親フラグメント（SettingFragment）のViewModel
     */
    val settingViewModel: SettingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * ログ管理画面のViewModel
     */
    val logViewModel: LogSyncViewModel by viewModels()

    /**
     * These strings are the childFragmentManager tags and also the branch keys in showDialog.
     * Showing and restoring a dialog both depend on the same value.
     */
    @JvmField val deleteDialogTag = "DeleteDialog"
    val progressDialogTag = "ProgressDialog"
    val deleteCompleteDialogTag = "DeleteCompleteDialog"
    val deleteFailureDialogTag = "DeleteFailureDialog"
    val tokenExpiredDialogTag = "TokenExpiredDialog"

    /**
     * Order of work: configure the host chrome, inflate, hide rows, fill labels and listeners,
     * attach observers, register back handling, restore dialog handlers, then attach the
     * folder-result observer.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Passed to showBackButton below. It logs the manual screen start and navigates to the
        // manual at the section-5 help URL.
        val actionBarAction = {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(
                CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())
            )
        }
        (activity as MainActivity).apply {
            // In portrait the title's back action returns to the grandparent SettingFragment's
            // setting menu. In landscape the title is shown without a back button.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showNavigationTitle(getString(R.string.settingLogManagement_001_001), true) {
                    (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()

                }
            } else {
                showNavigationTitle(
                    getString(R.string.settingLogManagement_001_001), backButton = false, null
                )
            }
            showTabBar()
            highlightSettingTab()
            showBackButton(true, actionBarAction)
        }

        // Inflated with no parent container. Its root is returned at the end of this method.
        binding =  FragmentLogManagementBinding.inflate(layoutInflater)

        // With region NONE, this hides the delete-all row, the automatic deletion setting, both
        // storage rows, their separator lines, the description and the spacer.
        if (HelpUrls.getVariation().area == ServerRegion.NONE) {
            binding.logManagementAllDelete.visibility = View.GONE
            binding.logManagementLine2.visibility = View.GONE
            binding.logManagementLine3.visibility = View.GONE

            binding.logAutomaticDeletionSetting.visibility = View.GONE
            binding.logManagementLine4.visibility = View.GONE
            binding.logManagementDataLog.visibility = View.GONE
            binding.logManagementLine5.visibility = View.GONE
            binding.logManagementAutoScore.visibility = View.GONE
            binding.logManagementLine6.visibility = View.GONE
            binding.logManagementDescription.visibility = View.GONE
            binding.logManagementSpace.visibility = View.GONE
        }

        // 全ログ削除が無効なら非表示
        if (!mainViewModel.screen.enabled) {
            // This can hide views the region check already hid. Setting GONE twice has no further
            // effect.
            binding.logManagementAllDelete.visibility = View.GONE
            binding.logManagementLine2.visibility = View.GONE
            binding.logManagementSpace.visibility = View.GONE
        }

        // 全ログ削除
        binding.logManagementAllDelete.setOnClickListener(LogManagementDeleteAllClickListener(this))

        // データログの保存先
        val dataLogStoragePathDisplayName = logViewModel.repository.store.getString(PreferenceKey.DATA_LOG_STORAGE_DISPLAY_NAME)
        // An empty stored name leaves the layout's default text. The name is written by the folder
        // callbacks further down.
        if (dataLogStoragePathDisplayName.isNotEmpty()) {
            binding.tvLogManagementStorageDataLog.text = dataLogStoragePathDisplayName
        }

        // No click can reach this listener before onCreateView returns. By then
        // customLifecycleObserver, assigned later in this method, is set.
        binding.logManagementStorageDataLog.setOnClickListener(LogStoragePathClickListener(this))

        // 自動採点結果の保存先
        val autoScoreStoragePathDisplayName = logViewModel.repository.store.getString(PreferenceKey.AUTO_SCORE_STORAGE_DISPLAY_NAME)
        if (autoScoreStoragePathDisplayName.isNotEmpty()) {
            binding.tvLogManagementStorageAutoScore.text = autoScoreStoragePathDisplayName
        }

        binding.logManagementStorageAutoScore.setOnClickListener(LogManagementStorageClickListener(this))

        with(mainViewModel) {
            // Inside with, plain this is the view model. The fragment must therefore be named as
            // this@LogManagementFragment.
            CoroutineUtils.observeLiveData(serverStatus, viewLifecycleOwner, LogManagementStateObserver(this@LogManagementFragment))
        }

        with(settingViewModel) {
            CoroutineUtils.observeLiveData(
                settingData,
                viewLifecycleOwner,
                LogManagementObserver(this@LogManagementFragment)
            )
        }

        with(logViewModel) {
            // Standard LiveData observation with viewLifecycleOwner. The observer is removed when
            // the view is destroyed, so a recreated view does not stack duplicate observers.
            stateLiveData.observe(
                viewLifecycleOwner,
                LogManagementFunctionObserver(LogManagementStateObserver2(this@LogManagementFragment))
            )
        }

        // 戻るボタン押下
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Registered only in portrait, where back returns to the setting menu. The callback is
            // tied to this fragment's view lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // 設定メニューへ遷移
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }

        // 削除ダイアログ
        if (childFragmentManager.findFragmentByTag(deleteDialogTag) != null) {
            // Handlers set earlier in showDialog capture the previous fragment instance.
            // Reassigning them makes a dialog that survived recreation act on this instance.
            NormalDialog.onOkClick = LogManagementAction(this)
            NormalDialog.onCancelClick = LogManagementCancelAction(this)
        }

        // 削除完了ダイアログ
        if (childFragmentManager.findFragmentByTag(deleteCompleteDialogTag) != null) {
            // The checks run in order and each one overwrites onOkClick. If both the completion
            // and failure dialogs exist, the failure handler is the one kept.
            NormalDialog.onOkClick = LogManagementDeleteOkClick(this)
        }

        // 削除失敗ダイアログ
        if (childFragmentManager.findFragmentByTag(deleteFailureDialogTag) != null) {
            NormalDialog.onOkClick = LogDeleteFailedOkAction(this)
        }

        // トークン切れダイアログ
        if (childFragmentManager.findFragmentByTag(tokenExpiredDialogTag) != null) {
            NormalDialog.onOkClick = LogManagementSettingsAction(this)
        }

        // The observer is added to the view lifecycle from onCreateView. onCreate runs when the
        // view lifecycle reaches CREATED, so startForResult is registered before any click can
        // launch it.
        customLifecycleObserver =
            CustomLifecycleObserver(
                requireActivity().activityResultRegistry,
                mapOf<String, (Uri) -> Unit>(dataLogKey to {
                    // 選択されたフォルダへの永続的なアクセス権を取得
                    requireContext().contentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    // The name is the path text after the first colon. For example, a path
                    // "/tree/abc:Logs" gives "Logs". With no colon the whole path is used. When
                    // the path is null, displayName is null and the full URI string is used
                    // instead. The slashIndex variable holds the colon's position.
                    val displayName = it.path?.indexOf(':')?.let { slashIndex ->
                        if (slashIndex != -1)
                            it.path?.substring(slashIndex + 1)
                        else
                            it.path
                    }

                    logViewModel.run {
                        repository.run {
                            // The full URI string is stored so it can be parsed back into a Uri
                            // later. The display name is stored separately, only for the label.
                            store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, it.toString())
                            store.putString(PreferenceKey.DATA_LOG_STORAGE_DISPLAY_NAME, displayName ?: it.toString())
                        }
                    }
                    binding.tvLogManagementStorageDataLog.text = displayName ?: it.toString()

                }, autoScoreKey to {
                    // 選択されたフォルダへの永続的なアクセス権を取得
                    requireContext().contentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    // Same name derivation as the data-log callback. For example,
                    // "/tree/abc:Scores" gives "Scores".
                    val displayName = it.path?.indexOf(':')?.let { slashIndex ->
                        if (slashIndex != -1)
                            it.path?.substring(slashIndex + 1)
                        else
                            it.path
                    }

                    logViewModel.run {
                        repository.run {
                            // Stored under the auto-score keys. This keeps the two chosen folders
                            // independent of each other.
                            store.putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, it.toString())
                            store.putString(PreferenceKey.AUTO_SCORE_STORAGE_DISPLAY_NAME, displayName ?: it.toString())
                        }
                    }
                    binding.tvLogManagementStorageAutoScore.text = displayName ?: it.toString()
                }))

        (viewLifecycleOwner.lifecycle).addObserver(customLifecycleObserver)

        // Logged only after every setup step above has run.
        Analytics.logScreenComplete(ScreenId.SETTING_LOG_MANAGEMENT)
        return binding.root
    }

    /**
     * ダイアログ表示
     */
    fun showDialog(dialogTag: String) {

        // A dialog with this tag is already showing, for example after a double tap or a restore.
        // Returning here avoids stacking a second copy.
        if (childFragmentManager.findFragmentByTag(dialogTag) != null) {
            return
        }

        // Each NormalDialog branch calls setParam on the class before creating the instance. An
        // unknown tag yields null, and nothing is shown.
        val dialog: DialogFragment? = when (dialogTag) {
            deleteDialogTag -> {

                val title = getString(R.string.settingLogManagement_001_002)
                val message = getString(R.string.settingLogManagement_002_002)
                val okText = getString(R.string.commonAccessError_003_003)
                val cancelText = getString(R.string.dataLog_009_006)

                // OK calls the companion's onDeleteConfirmed with this fragment, which starts the
                // deletion job. Cancel only logs the tap.
                NormalDialog.setParam(
                    title = title,
                    message = message,
                    okText = okText,
                    cancelText = cancelText,
                    showCancel = true,
                    onOkClick = {
                        onDeleteConfirmed(this)
                    },
                    onCancelClick = {
                        Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_DIALOG_CANCEL)
                    }
                )
                NormalDialog()
            }

            // The progress dialog gets its text through its constructor, not through setParam.
            progressDialogTag -> {
                val message = getString(R.string.settingLogManagement_003_001)
                ProgressDialog(
                    text = message
                )
            }
            deleteCompleteDialogTag -> {

                val title = getString(R.string.settingLogManagement_001_002)
                val message = getString(R.string.settingLogManagement_004_002)

                // With null button texts and showCancel false, this is a single-button dialog
                // whose OK only logs the tap.
                NormalDialog.setParam(
                    title = title,
                    message = message,
                    okText = null,
                    cancelText = null,
                    showCancel = false,
                    onOkClick = {
                        Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_COMPLETE_DIALOG_OK)
                    },
                    onCancelClick = null
                )
                NormalDialog()
            }
            deleteFailureDialogTag -> {

                val title = getString(R.string.settingLogManagement_005_001)
                val message = getString(R.string.settingLogManagement_005_002)

                // Same single-button setup as the completion dialog, with failure title and
                // message.
                NormalDialog.setParam(
                    title = title,
                    message = message,
                    okText = null,
                    cancelText = null,
                    showCancel = false,
                    onOkClick = {
                        Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_FAILED_DIALOG_OK)
                    },
                    onCancelClick = null
                )
                NormalDialog()
            }
            tokenExpiredDialogTag -> {

                val title = getString(R.string.splash_001_001)
                val message = getString(R.string.splash_001_005)
                val okText = getString(R.string.splash_001_004)

                // OK navigates to login through the grandparent SettingFragment.
                // requireParentFragment throws if this fragment is not nested two levels deep.
                NormalDialog.setParam(
                    title = title,
                    message = message,
                    okText = okText,
                    cancelText = null,
                    showCancel = false,
                    onOkClick = {
                        (requireParentFragment().requireParentFragment() as SettingFragment).navigateToLogin()
                    },
                    onCancelClick = null
                )
                NormalDialog()
            }
            else -> {
                null
            }
        }
        // Showing with this tag on childFragmentManager is what lets the findFragmentByTag checks
        // here and in onCreateView find the dialog later.
        dialog?.show(childFragmentManager, dialogTag)
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * ログ管理画面 全ログ削除 ダイアログOKタップ
         *
         * @param fragment ログ管理画面のフラグメント
         */
        @JvmStatic
        fun onDeleteConfirmed(fragment: LogManagementFragment) {
            // Being JvmStatic in the companion, this takes the fragment explicitly and reads its
            // logViewModel.
            Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_DIALOG_OK)
            // The job runs in viewModelScope. It continues across view recreation until the view
            // model is cleared, and the Job is kept on viewModel.job.
            val viewModel = fragment.logViewModel
            // 全ログ削除
            viewModel.job = viewModel.viewModelScope.launch { DeleteLogInfoContinuation(viewModel).execute() }
        }

    }

    /**
     * データログ保存先
     */
    @JvmField val dataLogKey = "DataLog"

    /**
     * 自動採点結果保存先
     */
    @JvmField val autoScoreKey = "AutoScore"

    /**
     * Owns the activity-result launcher for the folder picker. It also keeps the callbacks map and
     * the key of the request in progress.
     */
    class CustomLifecycleObserver(
        private val registry: ActivityResultRegistry,
        callBack: Map<String, (Uri) -> Unit>
    ) : DefaultLifecycleObserver {

        /**
         * Set in onCreate. Calling launchDocumentTree before the owner reaches CREATED throws
         * UninitializedPropertyAccessException.
         */
        lateinit var startForResult: ActivityResultLauncher<Intent>


        /**
         * Written before each launch so the result handler can choose the matching callbacks
         * entry. A second launch before a result arrives replaces it.
         */
        @JvmField var pendingKey: String? = null

        /**
         * Maps dataLogKey and autoScoreKey to handlers that receive the chosen tree Uri.
         */
        @JvmField val callbacks = callBack

        /**
         * ActivityResultRegistry.register with a LifecycleOwner must run before the owner is
         * STARTED, otherwise it throws IllegalStateException. Registering in onCreate meets that
         * rule, and the registration is removed when the owner is destroyed.
         */
        override fun onCreate(owner: LifecycleOwner) {
            /**
             * ファイルアプリ起動用Intent登録
             */
            startForResult =
                registry.register(
                    "",
                    owner,
                    ActivityResultContracts.StartActivityForResult(),
                    ActivityResultDispatcher(this)
                )
        }

        /**
         * Records which folder is being chosen, then opens the system folder-tree picker with read
         * and write grant flags and no launch options.
         */
        fun launchDocumentTree(key: String) {
            pendingKey = key
            startForResult.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }, null)

        }
    }

    /**
     * ファイルアプリ起動用Intentランチャーを保持するオブザーバー
     */
    lateinit var customLifecycleObserver: CustomLifecycleObserver

}
