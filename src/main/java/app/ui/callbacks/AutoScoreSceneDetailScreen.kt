/*
 * Hosts a fragment that inflates a distribution layout and, when given a view model, connects four
 * of its live data streams to observer-callback pairs bound to this screen. With a null view model
 * no observers are attached. mainActivity and binding are set only in onCreateView, so appContext
 * must not be read before then.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.DistributionBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel

class AutoScoreSceneDetailScreen : Fragment {
    lateinit var binding: DistributionBinding

    val appContext: Context
        get() = mainActivity.applicationContext

    /**
     * Assigned by casting the host activity, so a host that is not MainActivity throws
     * ClassCastException.
     */
    lateinit var mainActivity: MainActivity

    val viewModel: AutoScoreSceneDetailViewModel?

    @JvmOverloads
    constructor(viewModel: AutoScoreSceneDetailViewModel? = null) {
        // The no-argument form made by JvmOverloads leaves this null, which is also what a
        // framework-recreated instance gets.
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainActivity = activity as MainActivity
        binding = DistributionBinding.inflate(layoutInflater)
        // Observers use the view's lifecycle, so each set is removed when its view is destroyed.
        viewModel?.distributionData?.observe(viewLifecycleOwner, DetailNameObserver(SceneDetailNameCallback(this)))
        viewModel?.categoryValue?.observe(viewLifecycleOwner, DetailScoreObserver(SceneDetailScoreCallback(this)))
        viewModel?.sceneNumber?.observe(viewLifecycleOwner, DetailAverageObserver(SceneDetailAverageCallback(this)))
        viewModel?.categoryData?.observe(viewLifecycleOwner, DetailStatusObserver(SceneDetailStatusCallback(this)))
        return binding.root
    }
}
