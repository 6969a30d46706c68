/*
 * Loads one auto score summary and its point list into the scene category view model, moving the
 * list state from progress to items or an exception. The header LiveData values and the category
 * counts come from the summary. Any error other than cancellation goes to errorLiveData.
 */
package app.viewmodel.jobs

import android.content.Context
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.ListStateHolder
import app.model.scene.AutoScoreScene
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneCategoryViewModel
import kotlinx.coroutines.CancellationException

class ReadSceneCategoryInfoContinuation(
    private val viewModel: AutoScoreSceneCategoryViewModel,
    private val referenceType: AutoScoreReferenceType,
    private val context: Context,
) {
    suspend fun execute() = with(viewModel) {
        listState.apply {
            try {
                // 読込中を表示
                setState(ListStateHolder.LoadState.Progress)

                repository.apply {
                    // Any reference type other than local clears the repository before the summary
                    // is read.
                    if (referenceType != AutoScoreReferenceType.local) {
                        clear()
                    }

                    // autoScoreId must be set before execute runs; a null id throws, and the catch
                    // below reports it.
                    val id = autoScoreId!!
                    val summary = getAutoScore(id, true)
                        ?: throw AutoScoreRepository.ServerApiException(Exception("not found auto score id = $id"))

                    titleLiveData.value = viewModel.formatDateRange(summary)
                    sceneCountLiveData.value = summary.diatance
                    pointCountLiveData.value = summary.avgScore

                    // Takes the first six constants in declaration order, drops All and sorts the
                    // rest by sceneOrder. For example, if All is among the six, five category
                    // items remain.
                    AutoScoreScene.values()
                        .take(6)
                        .filterNot { it == AutoScoreScene.All }
                        .sortedWith(SortOrderComparator())
                        .map {
                            val category = context.getString(it.categoryTextId)

                            AutoScoreSceneCategoryViewModel.CategoryItem(
                                scene = it,
                                name = category,
                                count = it.selectFromSummary(summary),
                            )
                        }
                        .let {
                            setItems(it)
                        }

                    // Points missing a start, average or peak are dropped. A summary with a null
                    // start or end date throws and lands in the catch.
                    pointsLiveData.value = getAutoScorePointList(id, summary.startDate!!, summary.endDate!!)
                        .filterNot { it.start == null || it.average == null || it.peak == null }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of showing an error.
                if (e is CancellationException) throw e
                errorLiveData.value = e
                listState.handleUpdate(ListStateHolder.UpdateType.Exception)
            }
        }
    }

    private class SortOrderComparator : Comparator<AutoScoreScene> {
        override fun compare(a: AutoScoreScene, b: AutoScoreScene): Int {
            return compareValues(a.sceneOrder, b.sceneOrder)
        }
    }
}
