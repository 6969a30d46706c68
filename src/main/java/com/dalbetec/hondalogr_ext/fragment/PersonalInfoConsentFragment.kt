/*
 * Builds the personal-information consent screen. On view creation it clears the host activity's
 * title, hides its tab bar and inflates a scroll panel. The check icon and the button's enabled
 * state are set from the view model's consented flag. Clicks on the button and on the list go to
 * listener objects, each given this fragment.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.screen.ScreenId
import app.ui.binding.ScrollPanelBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.PersonalInfoConsentClickListener
import app.ui.callbacks.PersonalInfoConsentCheckClickListener
import app.ui.callbacks.PersonalInfoConsentFragmentArgs
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.PersonalInfoConsentViewModel
import jp.co.honda.logr2.R

class PersonalInfoConsentFragment() : ActivityHostedFragment() {
    companion object {
        const val NO_FLAGS = 0
    }

    val viewModel: PersonalInfoConsentViewModel by viewModels()
    private val consentType = ScreenId.PERSONAL_INFO
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: ScrollPanelBinding
    val navArgs: PersonalInfoConsentFragmentArgs by navArgs()

    /**
     * Returns the fixed screen id held in consentType, not a view model.
     */
    override fun createViewModel(): ScreenId = consentType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).apply {
            showNavigationTitle("", false, null)
            hideTabBar()
        }
        // Uses the fragment's own layoutInflater rather than the passed inflater, and attaches to
        // no container.
        binding = ScrollPanelBinding.inflate(layoutInflater)
        binding.apply {
            // The icon and the button state are read from consented only here. Nothing in this
            // method updates them after a click.
            icon.setImageResource(if (viewModel.consented) R.drawable.ico_check_on else R.drawable.ico_check_off)
            button.apply {
                isEnabled = viewModel.consented
                setOnClickListener(PersonalInfoConsentClickListener(this@PersonalInfoConsentFragment))
            }
            list.setOnClickListener(PersonalInfoConsentCheckClickListener(this@PersonalInfoConsentFragment))
        }
        return binding.root
    }
}
