/*
 * Loads the auto-score screen data in a fixed order. It marks the points list as loading and
 * fetches the summary without scenes, which sets the title and scene count. It then fetches the
 * scene list for the current referenceTypeLiveData and sortedScenesLiveData values and fetches
 * points over the summary's start and end dates. The filtered points are paired with that scene
 * list. Any non-cancellation failure on the way is put into pointsLiveData's error state.
 */
package app.viewmodel.jobs

import app.map.livedata.ListStateHolder
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel
import app.logging.Logger
import kotlinx.coroutines.CancellationException

/**
 * オートスコア情報取得協調処理
 */
class AutoScoreReadSceneListInfo(private val viewModel: AutoScoreSceneViewModel) {
    /**
     * 実行
     */
    suspend fun run() {
        // Precondition: all four values must be set; these reads sit outside the try, so a null
        // here throws out of run instead of reaching pointsLiveData's error state.
        val referenceType = viewModel.referenceType!!
        val targetId = viewModel.targetId!!
        val scene = viewModel.referenceTypeLiveData.value!!
        val sortOrder = viewModel.sortedScenesLiveData.value!!
        Logger.log("${referenceType.name}.readSceneListInfo(${targetId}, ${scene.name}, ${sortOrder.name})")
        try {
            viewModel.pointsLiveData.setState(ListStateHolder.LoadState.Progress)
            viewModel.repository.referenceType = referenceType
            val summary = viewModel.repository.getAutoScore(targetId, includeScenes = false)!!
            viewModel.titleLiveData.value = viewModel.formatDateRange(summary)
            viewModel.sceneCountLiveData.value = viewModel.referenceTypeLiveData.value!!.selectFromSummary(summary)
            val sceneList = viewModel.repository.getAutoScoreSceneList(
                targetId,
                viewModel.referenceTypeLiveData.value!!,
                viewModel.sortedScenesLiveData.value!!
            )
            viewModel.pointsLiveData.setItems(sceneList.map{ AutoScoreSceneViewModel.SceneSummary(it) })
            Logger.log("${referenceType.name}.getAutoSocrePointList(${targetId}, ${summary.startDate!!}, ${summary.endDate!!})")
            val scenePoints = viewModel.repository.getAutoScorePointList(targetId, summary.startDate!!, summary.endDate!!)
            // Only points whose start, average and peak are all non-null are kept, then grouped
            // with the already fetched scene list.
            viewModel.sceneGroupsLiveData.value = (scenePoints.filter { it.start != null && it.average != null && it.peak != null}
                    to sceneList).let { AutoScoreSceneViewModel.SceneGroup(it.first, it.second) }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation ends the job instead of being shown as a load
            // error.
            if (e is CancellationException) throw e
            viewModel.pointsLiveData.errorLiveData.value = e
            viewModel.pointsLiveData.handleUpdate(ListStateHolder.UpdateType.Exception)
        }
    }

}
