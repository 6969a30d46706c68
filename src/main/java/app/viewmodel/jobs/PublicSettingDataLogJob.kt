/*
 * Sets the given logs to public in the chosen source. detailStatus stays DO through the update and
 * a further five-second wait, then shows the update result.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import e.h.a.o.model.Visibility
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.delay

/*
 * 公開設定ロード
 */
suspend fun publicSettingDataLogJob(viewModel: DataLogViewModel, referenceType: DataLogReferenceType,  idList : List<Long>
){
    viewModel.detailStatus.value = ProcessState.DO
    val source = viewModel.repository.getSource(referenceType)
    val test01 = source.updateVisibility(idList, Visibility.PUBLIC)
    delay(5000)
    viewModel.detailStatus.value = test01
}
