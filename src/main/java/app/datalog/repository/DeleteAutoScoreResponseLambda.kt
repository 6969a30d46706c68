/*
 * Binds headers and a score id so callApi can run deleteAutoScoreLog with its client.
 */
package app.datalog.repository

import app.api.ApiService

class DeleteAutoScoreResponseLambda(
    val map: Map<String, String>,
    val autoScoreId: Long
) {

    suspend operator fun invoke(client: ApiService) =
        client.deleteAutoScoreLog(map, autoScoreId)

}
