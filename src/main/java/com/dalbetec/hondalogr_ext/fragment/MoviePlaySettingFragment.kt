/*
 * Builds the movie playback settings screen: it sets the host activity's title, tab bar and help
 * button, inflates the settings layout and hides the sections this screen does not use. A
 * MovieOverlayView preview is added to the sample area, with its image loaded from the file in the
 * app's files directory named by the movieId navigation argument. The overlay item list is built
 * once and kept in the fragment-scoped MoviePlaySettingViewModel, so it outlives a recreated view.
 * Ticking an item changes that item's visibility in the preview and writes the adapter's list back
 * to the view model. The start button passes the adapter to PlaySettingClickListener, and both
 * back paths go through navigateBack.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlaySettingViewModel
import app.datalog.adapter.LogDataListAdapter
import app.ui.binding.MovieSettingBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.DisplayModeCheckedChangeListener
import app.ui.callbacks.MoviePlayRadioListener
import app.ui.callbacks.MoviePlaySettingFragmentArgs
import app.ui.callbacks.OverlayPreviewRunnable
import app.ui.callbacks.PlaySettingClickListener
import app.model.OverlayLayout
import app.model.OverlayLogData
import app.model.ServerRegion
import app.screen.ScreenId
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R

class MoviePlaySettingFragment : ActivityHostedFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: MovieSettingBinding
    val screenId = ScreenId.MOVIE_PLAY_SETUP
    override fun createViewModel(): ScreenId = screenId
    /**
     * Scoped to this fragment, so overlayDataList survives configuration changes but not removal
     * of the fragment.
     */
    val viewModel by viewModels<MoviePlaySettingViewModel>()
    /**
     * Scoped to the activity, so this screen reads the same screen state as other fragments.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val navArgs by navArgs<MoviePlaySettingFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val activity = activity as MainActivity
        activity.showNavigationTitle(getString(R.string.moviePlaySetup_001_001), true,
            ::navigateBack)
        activity.showTabBar()
        activity.highlightMovieTab()

        // The help button logs the manual screen start and then opens section 4 of the manual
        // through a global navigation action.
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val url = HelpUrls.getSection4Url()
            val action = CoroutineUtils.actionGlobalToManual(url)
            findNavController().navigate(action)
        }

        // Inflated without a parent; the root is returned at the end of this method.
        val binding = MovieSettingBinding.inflate(layoutInflater)

        binding.memoGuide.isGone = true
        binding.movieMixContainer.isGone = true
        binding.spaceFirst.isGone = true
        binding.spaceSecond.isGone = true

        val overlayView = MovieOverlayView(requireContext(), null).apply { setting(OverlayLayout.NORMAL) }

        // The server option is offered only when the region is not NONE and the screen is enabled.
        // Otherwise local is forced and the log reference controls and memo input are hidden. The
        // radio is checked before the listener is set, so the listener does not fire for the
        // initial choice.
        if (HelpUrls.getVariation().area != ServerRegion.NONE && mainViewModel.screen.enabled) {
            binding.logReferenceGroup.check(R.id.server_radio_button)
            binding.logReferenceGroup.setOnCheckedChangeListener(MoviePlayRadioListener.INSTANCE)
        } else {
            binding.logReferenceGroup.check(R.id.local_radio_button)
            binding.logReferenceGuide.isGone = true
            binding.logReferenceGroup.isGone = true
            binding.memoInput.isGone = true
        }

        // Day mode is checked before the listener is attached, so the initial tint is applied
        // explicitly below rather than by the listener.
        binding.logModeGroup.check(R.id.day_mode_radio_button)
        binding.logModeGroup.setOnCheckedChangeListener(
            DisplayModeCheckedChangeListener(overlayView)
        )

        // Because day mode was just checked, this resolves to DAY_MODE.
        val displayMode = when (binding.logModeGroup.checkedRadioButtonId) {
            R.id.day_mode_radio_button -> MovieLogDisplayMode.DAY_MODE
            R.id.night_mode_radio_button -> MovieLogDisplayMode.NIGHT_MODE
            else -> null
        }

        overlayView.applyBackgroundTint(displayMode!!)
        // Posted to the view's message queue, so the runnable runs after this method has added the
        // view to the layout.
        overlayView.post(OverlayPreviewRunnable(overlayView, binding))
        overlayView.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT)
        Glide.with(requireContext()).load(requireContext().filesDir.toString() + "/" + navArgs.movieId)
            .placeholder(ResourcesCompat.getDrawable(
                requireContext().resources, 2131231121, null)).into(overlayView.movieImageView)
        overlayView.isInvisible = true
        binding.sampleOverlay.addView(overlayView)

        binding.overlayLogList.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL).apply {
            setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null)!!)
        })

        binding.overlayLogList.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)

        val model = viewModel
        // Build the overlay item list once, taking each item's state from the saved settings
        if (model.overlayDataList == null) {
            // The list follows the enum's declaration order. isChecked is set on the enum
            // constants themselves, so the saved state is visible to every user of OverlayLogData.
            val list = OverlayLogData.values().toList()
            for (data in list) {
                data.isChecked = model.overlayRepository.hasOverlayLogData(data)
            }
            model.overlayDataList = list
        }

        // The callback reads this.binding, which is assigned further down. A tap can only come
        // after this method returns, so the field is already set by then.
        val adapter = LogDataListAdapter(model.overlayDataList!!, { logData: OverlayLogData ->
            overlayView.applyVisibility(logData)
            val listAdapter = this.binding.overlayLogList.adapter as LogDataListAdapter
            viewModel.overlayDataList = listAdapter.logDataList
        }, ScreenId.MOVIE_PLAY_SETUP, requireContext())

        binding.overlayLogList.adapter = adapter

        binding.startButton.text = getString(R.string.moviePlaySetup_001_010)
        binding.startButton.setOnClickListener(
            PlaySettingClickListener(this, adapter)
        )
        // This must be assigned before returning, because the item callback and the returned root
        // both read the field.
        this.binding = binding

        // Tied to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        // Logged only after the view is fully built and every listener is attached.
        Analytics.logScreenComplete(screenId)
        return this.binding.root
    }

    /**
     * Called by the title's back arrow and by the system back callback. It logs the movie list
     * screen start before popping this destination.
     */
    private fun navigateBack() {
        Analytics.logScreenStart(ScreenId.MOVIE_LIST)
        findNavController().navigateUp()
    }

}
