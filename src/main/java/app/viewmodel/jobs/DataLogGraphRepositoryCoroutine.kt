/*
 * Pairs a graph view model with an Android context; run creates a DataLogRepository2 from that
 * context.
 */
package app.viewmodel.jobs

import android.content.Context
import app.datalog.repository.DataLogRepository2
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel

class DataLogGraphRepositoryCoroutine(
    private val viewModel: DataLogGraphViewModel,
    private val context: Context){

    suspend fun run() {
        val dataLogRepository2 = DataLogRepository2(context)
    }

}
