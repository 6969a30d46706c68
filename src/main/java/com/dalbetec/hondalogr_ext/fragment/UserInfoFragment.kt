/*
 * Shows the user-information settings form and keeps its change button in step with unsaved edits.
 * onCreateView inflates the layout, wraps its views in a FormBinding and sets the title and tab
 * bar. It then wires text watchers and registers LiveData observers from three view models: the
 * activity's MainViewModel, the SettingViewModel of the grandparent SettingFragment, and this
 * fragment's own UserInfoViewModel. hasChanges compares the typed nickname and comment with the
 * saved user setting, and the text watchers also copy each edit into UserInfoViewModel. The
 * companion handlers run when dialog buttons are pressed and need binding to be assigned already.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.map.location.CoroutineUtils
import app.ui.binding.FormBinding
import app.dialog.NormalDialog
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ConnectionButtonsUpdater
import app.ui.callbacks.UserInfoBinder
import app.ui.callbacks.UserInfoCallback
import app.ui.callbacks.UserInfoChangeCancelTracker
import app.ui.callbacks.UserInfoChangeClickListener
import app.ui.callbacks.UserInfoFocusListener
import app.ui.callbacks.UserInfoLogoutClickListener
import app.ui.callbacks.UserInfoObserver
import app.ui.callbacks.UserInfoObserver2
import app.ui.callbacks.UserInfoObserver3
import app.ui.callbacks.UserInfoObserver4
import app.ui.callbacks.UserInfoRefreshCallback
import app.ui.callbacks.UserInfoSettingAction
import app.ui.callbacks.UserInfoSettingObserver
import app.ui.callbacks.UserInfoSuccessHandler
import app.ui.callbacks.UserNameFocusListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import com.dalbetec.hondalogr_ext.viewmodel.UserInfoViewModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.launch

class UserInfoFragment : ActivityHostedFragment() {
    override fun createViewModel(): ScreenId = ScreenId.SETTING_USER
    /**
     * Assigned near the end of onCreateView, so the companion handlers throw
     * UninitializedPropertyAccessException if they run before the view is created.
     */
    lateinit var binding: FormBinding
    val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class,
        storeProducer = { this.requireActivity().viewModelStore },
        factoryProducer = { this.requireActivity().defaultViewModelProviderFactory })
    // Scoped to the enclosing SettingFragment
    val settingViewModel: SettingViewModel by createViewModelLazy(
        SettingViewModel::class,
        storeProducer = { requireParentFragment().requireParentFragment().viewModelStore })
    /**
     * Held in this fragment's own store, so it outlives view recreation such as rotation and keeps
     * edited values across it.
     */
    val userInfoViewModel: UserInfoViewModel by createViewModelLazy(
        UserInfoViewModel::class,
        storeProducer = { this.viewModelStore })


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View  {

        // The cast throws ClassCastException if the host activity is not MainActivity.
        val uiActions = (activity as MainActivity)

        // Only portrait gets a title-bar back action, which returns to the settings menu through
        // the grandparent SettingFragment; landscape shows the title with no back action.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            uiActions.showNavigationTitle(getString(R.string.settingUser_001_001), true, navigateBack = {
                (requireParentFragment()
                    .requireParentFragment() as SettingFragment).navigateToSettingMenu()
            })
        } else {
            uiActions.showNavigationTitle(getString(R.string.settingUser_001_001), false, null)
        }
        uiActions.showTabBar()
        uiActions.highlightSettingTab()
        // The button's action logs the manual screen and opens the help page for section 5 in the
        // manual destination.
        uiActions.showBackButton(true, {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val action = CoroutineUtils.actionGlobalManual(
                HelpUrls.getSection5Url()
            )
            findNavController().navigate(action)
        })


        // Inflated with no parent, so the cast below needs the layout's root to be a FrameLayout.
        val userFormContainer = layoutInflater.inflate(R.layout.fragment_user_info, null, false)

        // Fails at once with the resource name of the missing view, instead of returning null.
        fun <T : View> findRequiredView(id: Int): T =
            userFormContainer.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + userFormContainer.resources.getResourceName(id)
                )

        // The arguments are positional, so their order must match the FormBinding constructor.
        val fragBinding = FormBinding(
            userFormContainer as FrameLayout,
            findRequiredView(R.id.bt_user_change),
            findRequiredView(R.id.bt_user_logout),
            findRequiredView(R.id.et_user_name),
            findRequiredView(R.id.et_user_comment),
            findRequiredView(R.id.tv_user_id),
            findRequiredView(R.id.tv_user_token_deadline),
            findRequiredView(R.id.user_name),
            findRequiredView(R.id.user_id),
            findRequiredView(R.id.user_comment),
            findRequiredView(R.id.user_token_deadline)
        )

        // After recreation the view model may still hold edits, so the button state is restored
        // from them before any typing. With no settings yet, the button keeps its layout default.
        if (userInfoViewModel.userSettings != null) {
            fragBinding.cancelButton.isEnabled = hasChanges(
                userInfoViewModel.userSettings!!.nickname,
                userInfoViewModel.userSettings!!.comment
            )
        }

        fragBinding.nameInput.onFocusChangeListener = UserNameFocusListener.INSTANCE

        fragBinding.valueInput.onFocusChangeListener = UserInfoFocusListener.INSTANCE

        //IDだけはEditTextを使用しないのでフォーカスチェック不要

        fragBinding.nameInput.addTextChangedListener(object : TextWatcher {

            // Recomputes from both fields, not just s, because the other field may also differ.
            // The edit is then copied into userSettings, or dropped if userSettings is null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fragBinding.cancelButton.isEnabled = hasChanges(
                    fragBinding.nameInput.text.toString(),
                    fragBinding.valueInput.text.toString()
                )
                userInfoViewModel.userSettings?.nickname = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        fragBinding.valueInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fragBinding.cancelButton.isEnabled = hasChanges(
                    fragBinding.nameInput.text.toString(),
                    fragBinding.valueInput.text.toString()
                )

                // Same rule as the name watcher, but the comment is stored instead of the
                // nickname.
                userInfoViewModel.userSettings?.comment = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        fragBinding.cancelButton.setOnClickListener(UserInfoChangeClickListener(this))

        fragBinding.okButton.setOnClickListener(UserInfoLogoutClickListener(this))

        // Assigned before the observers below are registered, since they call back into this
        // fragment.
        binding = fragBinding

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and a recreated view gets fresh ones.
        mainViewModel.serverStatus.observe(viewLifecycleOwner, UserInfoObserver4(ConnectionButtonsUpdater(this)))
        CoroutineUtils.observeLiveData(
            settingViewModel.settingData,
            viewLifecycleOwner,
            UserInfoSettingObserver(this)
        )
        settingViewModel.requestStatus.observe(
            viewLifecycleOwner,
            UserInfoObserver3(UserInfoSuccessHandler(this))
        )
        userInfoViewModel.userInfoState.observe(
            viewLifecycleOwner,
            UserInfoObserver(
                UserInfoBinder(
                    this
                )
            )
        )
        userInfoViewModel.statusState.observe(
            viewLifecycleOwner,
            UserInfoObserver2(
                UserInfoSettingAction(
                    this
                )
            )
        )

        // Only in portrait does back return to the settings menu, matching the title bar's back
        // action. The callback is tied to this fragment's view lifecycle.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment()
                    .requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }


        // NormalDialog's handlers are set on the class, not on a dialog instance. A dialog that
        // survived recreation is found by its tag and rebound to this new fragment. If both
        // dialogs exist, the second check overwrites onOkClick.
        if (parentFragmentManager.findFragmentByTag(changeDialogTag) != null) {
            NormalDialog.onOkClick = UserInfoRefreshCallback(this)
            NormalDialog.onCancelClick = UserInfoChangeCancelTracker(this)
        }
        if (parentFragmentManager.findFragmentByTag(changeCompleteDialogTag) != null) {
            NormalDialog.onOkClick = UserInfoCallback(this)
        }
        Analytics.logScreenComplete(ScreenId.SETTING_USER)
        return binding.root
    }

    /**
     * Returns true when either value differs from the saved user setting. If the saved nickname is
     * "abc", typing "abcd" gives true, and deleting back to "abc" gives false. With no setting
     * data or no userSetting, it returns false.
     */
    fun hasChanges(
        nickName: String,
        comment: String
    ): Boolean {
        val settingsLiveData = settingViewModel.settingData.value
        if (settingsLiveData != null) {
            val currentType = settingsLiveData.userSetting
            if (currentType != null) {
                return currentType.nickname != nickName || currentType.comment != comment
            }
        }

        return false
    }

    /**
     * The dialog lookups in onCreateView only find dialogs that were shown with these exact tags.
     */
    val changeDialogTag = "ChangeDialog"
    val changeCompleteDialogTag = "ChangeCompleteDialog"

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val defaultIndex = 0
        const val index = 0

        @JvmStatic
        fun handleChangeOkClick(fragment: UserInfoFragment) {
            Analytics.logControlUse(UiElementId.SETTING_USER_CHANGE_OK_BUTTON)
            val settingViewModel = fragment.settingViewModel

            val nickName = fragment.binding.nameInput.text.toString()
            val comment = fragment.binding.valueInput.text.toString()


            // Launches only when no job exists or the last one has finished, so a second click
            // during an update does nothing.
            if (settingViewModel.activeJob?.isActive != true) {
                settingViewModel.activeJob =
                    settingViewModel.viewModelScope.launch {
                        settingViewModel.updateUserInfo(nickName, comment)
                    }
            }

        }

        @JvmStatic
        fun handleCompleteOkClick(fragment: UserInfoFragment) {
            Analytics.logControlUse(UiElementId.SETTING_USER_COMPLETE_OK_BUTTON)
            fragment.binding.cancelButton.isEnabled = false
        }

    }
}
