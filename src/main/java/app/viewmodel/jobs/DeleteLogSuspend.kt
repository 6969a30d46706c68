package app.viewmodel.jobs

import app.datalog.repository.AutoScoreRepository
import app.datalog.repository.DataLogRepository2
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel

suspend fun deleteLogSuspend(viewModel: SplashViewModel) {
    val repo = DataLogRepository2(viewModel.getApplication())
    val dataSource = repo.getSource(DataLogReferenceType.SERVER_SELF)
    // The clear result is ignored, so the auto score clear runs even if this one fails.
    dataSource.clear()
    val repo2 = AutoScoreRepository(viewModel.getApplication())
    repo2.referenceType = AutoScoreReferenceType.server
    repo2.clear()
}
