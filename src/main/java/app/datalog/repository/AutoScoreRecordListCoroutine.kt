/*
 * Loads auto-score records between a start and end time by calling the repository on the Default
 * dispatcher, returning its card unchanged.
 */
package app.datalog.repository

import app.api.ApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// AutoScoreRepository.kt 136
internal class AutoScoreRecordListCoroutine(
  private val repository: AutoScoreRepository,
  private val startTime: Long,
  private val endTime: Long,
) {
  suspend operator fun invoke(): ApiModel.Card<List<AutoScoreRecordListRecord>> =
    withContext(Dispatchers.Default) {
      // The call resolves through currentRepository rather than calling repository directly.
      AutoScoreRepository.currentRepository(repository).getAutoScoreRecordList(startTime, endTime)
    }
}
