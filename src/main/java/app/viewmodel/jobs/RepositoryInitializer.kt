package app.viewmodel.jobs

import android.content.Context
import app.datalog.repository.DataLogRepository2
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel

// File: app/viewmodel/jobs/RepositoryInitializer.kt
// Purpose: DataLogViewModel.repositoryInitializer(context)
fun DataLogViewModel.repositoryInitializer(context: Context): Unit {
    // Create DataLogRepository2 with the given context
    repository = DataLogRepository2(context)
}
