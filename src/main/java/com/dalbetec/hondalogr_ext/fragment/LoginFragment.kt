/*
 * Shows the login form, hands each button and input field to a callback object built from this
 * fragment, and routes the login view model's state through LoginFragmentObserver to a
 * LoginStateHandler. When the view is created it either asks the view model to check for an
 * existing login or, if opened with isReLogin, deletes the stored user info. A successful check
 * marks the screen as LOGIN, resets the activity-scoped MainViewModel's filters and navigates on.
 * The form switches between new-user and take-over modes through updateLoginState, and the mode is
 * kept in the view model.
 */
package com.dalbetec.hondalogr_ext.fragment

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.InputFormBinding
import app.model.LoginAction
import app.model.SortOrder
import app.model.ViewMode
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LoginFragmentObserver
import app.ui.callbacks.LoginLogoutClickListener
import app.ui.callbacks.LoginNewClickListener
import app.ui.callbacks.LoginPinFocusListener
import app.ui.callbacks.LoginStateHandler
import app.ui.callbacks.LoginSubmitClickListener
import app.ui.callbacks.LoginUserIdFocusListener
import app.ui.callbacks.LoginUserIdFocusListener2
import app.ui.callbacks.TakeoverClickListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel
import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import jp.co.honda.logr2.R
import java.time.LocalDate
import java.util.Date

class LoginFragment : ActivityHostedFragment() {
    private val screenId = ScreenId.LOGIN
    /**
     * Assigned in onCreateView; onPause, onResume and updateLoginState all read it, so none of
     * them may run before the view is created.
     */
    lateinit var binding: InputFormBinding
    /**
     * Scoped to this fragment, while mainViewModel is scoped to the host activity, so changes made
     * by resetMainViewModel are seen by the other screens of that activity.
     */
    val loginViewModel: LoginViewModel by viewModels()
    val progressDialogTag = "ProgressDialog"
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Returns this screen's id, the same id logged as complete at the end of onCreateView.
     */
    override fun createViewModel(): ScreenId =
        screenId

    companion object {
        const val NO_VALUE = 0

        /**
         * Clears pending dates, ranges and auto-score state, and restores the defaults:
         * newest-first time order, server-self reference, empty search text, graph view, start and
         * end dates of now, today's date, and a one-year graph range.
         */
        fun resetMainViewModel(fragment: LoginFragment) = with(fragment.mainViewModel) {
            pendingDate = null
            segmentDirection = null
            rangeStartDate = null
            rangeEndDate = null
            autoScoreRangeType = null
            autoScoreLoadingStates = null
            autoScoreReferenceType = null
            timeMode = SortOrder.TIME_NEW
            referenceType = DataLogReferenceType.SERVER_SELF

            searchText = ""
            graphMode = ViewMode.Graph
            startDate = Date()
            endDate = Date()
            selectedDate = LocalDate.now()
            autoScoreSortOrder = null
            graphRange = DataLogGraphViewModel.DataLogPeriod.oneYear
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as MainActivity).apply {
            showNavigationTitle(this@LoginFragment.getString(R.string.login_001_001), false)
            hideTabBar()
            // The back button slot opens the manual at a help anchor; is_from_login tells
            // ManualFragment to hide the tab bar.
            showBackButton(true) {
                Analytics.logScreenStart(ScreenId.SETTING_MANUAL)

                val url = "${HelpUrls.getBaseUrl()}#i2"

                findNavController().navigate(
                    R.id.action_global_to_manual,
                    bundleOf("url_fqa" to url, "is_from_login" to true)
                )
            }
        }

        // Inflated with no parent; the returned root is attached by the fragment framework.
        val inflateView = layoutInflater.inflate(R.layout.fragment_login, null, false)
        InputFormBinding.bind(inflateView).also {
            it.newUserButton.setOnClickListener(LoginNewClickListener(this))
            it.takeoverUserButton.setOnClickListener(TakeoverClickListener(this))
            it.input3.setOnFocusChangeListener(
                LoginUserIdFocusListener.INSTANCE
            )
            it.input2
                .setOnFocusChangeListener(LoginUserIdFocusListener2.INSTANCE)
            it.input1.setOnFocusChangeListener(LoginPinFocusListener.INSTANCE)
            // Unlike the other listeners, the submit listener is also given the binding.
            it.submitButton.setOnClickListener(LoginSubmitClickListener(this, it))
            it.skipButtonText.setOnClickListener(LoginLogoutClickListener(this))
        }.also {
            binding = it
        }

        val stateHandler = LoginStateHandler(this)
        loginViewModel.state.observe(
            viewLifecycleOwner,
            LoginFragmentObserver(
                stateHandler
            )
        )

        // Missing arguments and a missing key both yield false, so the login check is the default
        // path.
        val isReLogin = arguments?.getBoolean("isReLogin", false) ?: false

        Timber.d("onCreateView.checkLogin relogin = $isReLogin")

        if (!isReLogin) {
            Timber.d("onCreateView.checkLogin call ")
            // The block runs only if checkLogin calls it; otherwise the form stays on screen.
            loginViewModel.checkLogin {
                Timber.d("onCreateView.checkLogin login")
                mainViewModel.screen = LoginAction.LOGIN

                resetMainViewModel(this@LoginFragment)

                navigateAfterLogin()
            }
        } else {
            // A re-login skips the automatic check and starts from deleted user info.
            loginViewModel.deleteUserInfo()
        }

        // Applies the mode held in the view model, which defaults to whatever LoginViewModel sets
        // or keeps from an earlier view.
        updateLoginState(loginViewModel.mode)

        Analytics.logScreenComplete(screenId)

        return binding.root
    }

    fun navigateAfterLogin() {
        val id: Int
        // Users who have already seen the tutorial go straight to auto-score; the others see the
        // tutorial first. The matching screen start is logged before navigating.
        if (loginViewModel.unitStore.isTutorialShown()) {
            Analytics.logScreenStart(ScreenId.AUTO_SCORE)
            id = R.id.action_global_auto_score_navigation
        } else {
            Analytics.logScreenStart(ScreenId.TUTORIAL)
            id = R.id.action_login_to_tutorial
        }
        findNavController().navigate(id, null)
    }

    override fun onPause() {
        // The root is hidden while paused and made visible again in onResume.
        binding.root.visibility = View.INVISIBLE
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.root.isVisible = true
    }

    // Switches the form's views between the two login modes
    fun updateLoginState(mode: LoginViewModel.LoginMode) {
        // Stores the mode so a later view recreation restores it. NEW disables the new-user button
        // and enables the take-over one, and TAKEOVER does the reverse. spacer is nullable, so that layout may not
        // contain it.
        loginViewModel.mode = mode

        when (mode) {
            LoginViewModel.LoginMode.NEW -> {
                // NEW hides the second hint, the third input and the spacer; TAKEOVER shows them
                // again.
                binding.hint2.isVisible = false
                binding.input3.isVisible = false
                binding.spacer?.isVisible = false

                binding.newUserButton.isEnabled = false

                binding.takeoverUserButton.isEnabled = true
            }
            LoginViewModel.LoginMode.TAKEOVER -> {
                binding.hint2.isVisible = true
                binding.input3.isVisible = true
                binding.spacer?.isVisible = true

                binding.newUserButton.isEnabled = true

                binding.takeoverUserButton.isEnabled = false
            }
        }
    }
}
