/*
 * Calls getDataLog on an ApiService receiver, reading the headers from a shared mutable reference
 * at call time.
 */
package app.datalog.repository

import app.api.ApiService
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Response

internal class GetDataLogResponseLambda(
    private val headers: Ref.ObjectRef<Map<String, String>>,
    private val logId: Long
) {
	suspend operator fun ApiService.invoke(): Response<ResponseBody> {
		return getDataLog(
			headers.element,
			logId
		)
	}
}
