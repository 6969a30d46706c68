/*
 * Deletes the chosen scores one by one through the repository, removes each from a flattened copy
 * of the shown date groups, then regroups what remains by time and publishes it. errorEvent moves
 * from Progress to Complete, or to Failed with the caught exception.
 */
package app.viewmodel.jobs

import app.map.livedata.StateHolder
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.DateGroup
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.SelectableItem

/**
 * DBから選択したスコアを削除し、一覧を更新する
 * @param itemIds 削除するアイテムのID
 */
suspend fun AutoScoreViewModel.deleteAutoScoreItem(
    itemIds: List<Long>,
){
    errorEvent.setState(StateHolder.SimpleLoadState.Progress)
    try{
        val repository = repository ?: return
        // Flattens every date group into one list, so that items can be removed by id before
        // regrouping.
        val allItems = mutableListOf<SelectableItem>().apply {
            itemsState.getItems().forEach{
                addAll(it.item)
            }
        }
        // 1件ずつ削除し、一覧からも取り除く
        for(itemId in itemIds) {
            // 削除
            repository.deleteAutoScore(itemId)
            val removedItem = allItems.find { it.id == itemId }
            if (removedItem != null) {
                allItems.remove(removedItem)
            }
        }

        itemsState.setItems(DateGroup.groupItemsByTime(allItems))
        errorEvent.setState(StateHolder.SimpleLoadState.Complete)
    }catch (e: Exception){
        errorEvent.errorLiveData.value = e
        errorEvent.stateLiveData.value = StateHolder.SimpleLoadState.Failed
    }
}
