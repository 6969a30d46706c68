/*
 * Gives the log-select view model its data store by building a DataLogRepository2 from the given
 * context.
 */
package app.viewmodel.jobs

import android.content.Context
import app.datalog.repository.DataLogRepository2
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel

suspend fun VsLogSelectViewModel.createRepository(context: Context) {
    dataStore = DataLogRepository2(context)
}
