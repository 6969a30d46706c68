/*
 * Adds a log to the server follow list. shareStatus stays DO until it is set to FAILURE04 when the
 * list is full, or to the result of addFollow.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel

/*
 * お気に入り追加api
 */
suspend fun addFavoriteJob(viewModel: DataLogViewModel, dataLogId : String){
    viewModel.shareStatus.value = ProcessState.DO

    val source = viewModel.repository.getSource(DataLogReferenceType.SERVER_OTHER)
    val favList = source.getFollowList()
    //お気に入り件数の上限チェック
    if(favList.second.size >= 30){
        // Thirty or more existing entries reject the add without calling addFollow.
        viewModel.shareStatus.value = ProcessState.FAILURE04
    }else{
        val pair = source.addFollow(dataLogId)
        viewModel.shareStatus.value = pair
    }
}
