/*
 * Fetches one page of the auto-score list for an optional date range and a sort filter, running
 * the repository call on the Default dispatcher and returning its card unchanged.
 */
package app.datalog.repository

import app.api.ApiModel
import app.model.scene.AutoScoreSortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// AutoScoreRepository.kt 79
internal class AutoScoreListCoroutine(
  private val repository: AutoScoreRepository,
  private val startDate: Long?,
  private val endDate: Long?,
  private val filter: AutoScoreSortOrder,
  private val page: Int,
) {
  suspend operator fun invoke(): ApiModel.Card<AutoScoreRepository.AutoScoreList> = withContext(
    Dispatchers.Default
  ) {
    // Null start or end dates are passed through as they are, and the call goes through
    // currentRepository rather than straight to repository.
    AutoScoreRepository.currentRepository(repository).getAutoScoreList(startDate, endDate, filter, page)
  }
}
