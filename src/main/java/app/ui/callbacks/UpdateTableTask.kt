/*
 * Puts the source and target records at one index of the view model's record pair into the table
 * adapter's LiveData; it returns early if there is no pair.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

class UpdateTableTask(private val fragment: VsDisplayFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        val pair = fragment.viewModel?.recordPair?.value ?: return
        // インデックスが範囲外の場合は最後の要素を使う
        val source = if (index < pair.source.size) pair.source[index] else pair.source.last()
        val target = if (index < pair.target.size) pair.target[index] else pair.target.last()

        fragment.tableAdapter.itemLiveData.value = VsModeViewModel.SourceTargetPair(source, target)
    }
}
