/*
 * Binds headers and a score id so callApi can run getAutoScoreLog with its client.
 */
package app.datalog.repository

import app.api.ApiService

class DownloadAutoScoreResponseLambda(
    val map: Map<String, String>,
    val scoreId: Long
) {


    suspend operator fun invoke(client: ApiService) =
        client.getAutoScoreLog(map, scoreId)

}
