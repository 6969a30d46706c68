package app.datalog.repository

class AutoScoreDownloadCoroutine(
    private val repository: AutoScoreRepository,
    private val featureGolfIds: List<Long>,
    private val onProgress: (Int) -> Unit
) {
    /**
     * Progress values pass through unchanged to the selected repository's sync.
     */
    suspend operator fun invoke() {
        repository.currentRepository.syncAutoScores(featureGolfIds, onProgress)
    }
}
