/*
 * Suspends while the repository's current source syncs the given auto-score ids, passing the start
 * callback through.
 */
package app.datalog.repository

class AutoScoreDownloadCoroutine(
    private val repository: AutoScoreRepository,
    private val autoScoreIds: List<Long>,
    private val onProcessStart: (Int) -> Unit
) {
    suspend operator fun invoke() {
        repository.currentRepository.syncAutoScores(autoScoreIds, onProcessStart)
    }
}
