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

    /**
     * Only usable after onCreateView; earlier access throws because mainActivity is lateinit.
     */
    val appContext: Context
        get() = mainActivity.applicationContext

    lateinit var mainActivity: MainActivity

    /**
     * When null, no observers are registered and the inflated view stays unbound.
     */
    val viewModel: AutoScoreSceneDetailViewModel?

    @JvmOverloads
    constructor(viewModel: AutoScoreSceneDetailViewModel? = null) {
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host activity must be MainActivity, or this cast throws.
        mainActivity = activity as MainActivity
        binding = DistributionBinding.inflate(layoutInflater)
        // Observers use the activity's lifecycle, so each onCreateView adds another set that lasts
        // until the activity is destroyed.
        viewModel?.distributionData?.observe(mainActivity, DetailNameObserver(SceneDetailNameCallback(this)))
        viewModel?.categoryValue?.observe(mainActivity, DetailScoreObserver(SceneDetailScoreCallback(this)))
        viewModel?.sceneNumber?.observe(mainActivity, DetailAverageObserver(SceneDetailAverageCallback(this)))
        viewModel?.categoryData?.observe(mainActivity, DetailStatusObserver(SceneDetailStatusCallback(this)))
        return binding.root
    }
}
