/*
 * Forwards a confirmed delete to onDeleteConfirmed on the LogManagementFragment class, passing the
 * fragment held at construction.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment

/**
 * 削除確認後の処理を LogManagementFragment に委ねるアクション。
 */
class LogManagementAction(private val fragment: LogManagementFragment) : Function0<Unit> {
    override fun invoke() {
        LogManagementFragment.onDeleteConfirmed(fragment)
    }
}
