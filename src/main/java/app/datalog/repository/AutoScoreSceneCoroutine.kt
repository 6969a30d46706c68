/*
 * Loads auto-score scene responses for a time range by calling the repository on the Default
 * dispatcher and returning its card unchanged.
 */
package app.datalog.repository

import app.api.ApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// AutoScoreRepository.kt 124
internal class AutoScoreSceneCoroutine(
  private val repository: AutoScoreRepository,
  private val startTime: Long,
  private val endTime: Long,
) {
  suspend operator fun invoke(): ApiModel.Card<List<AutoScoreSceneResponse>> = withContext(
    Dispatchers.Default
  ) {
    AutoScoreRepository.currentRepository(repository).getAutoScoreScene(startTime, endTime)
  }
}
