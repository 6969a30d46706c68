package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel

/** The delete check's OK: deletes the checked drives. */
class DeleteConfirmListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = fragment.deleteAutoScoreData()
}

/** The delete result's OK: selection mode ends. */
class DeleteSuccessListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = fragment.onDeleteSuccess()
}

/** The delete failure's OK: nothing more to do, the selection stays. */
class DeleteFailureListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {}
}

/** The download result's OK: selection mode ends and the list reloads. */
class DownloadSuccessListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = AutoScoreFragment.onActionFinished(fragment)
}

class DownloadDeleteSuccessListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = AutoScoreFragment.onActionFinished(fragment)
}

class DownloadFailureListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = AutoScoreFragment.onActionFinished(fragment)
}

class DownloadDeleteFailureListener(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() = AutoScoreFragment.onActionFinished(fragment)
}

/**
 * The Bulk tab: selects every row, or releases them all when all are selected already (the tab
 * then reads "Release all").
 */
class AutoScoreBulkAction(
    private val selectAll: () -> Unit,
    private val releaseAll: () -> Unit,
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = if (mainViewModel.loadingFlag.value == true) releaseAll() else selectAll()
}
