/*
 * Loads locally stored laps for a time window, publishes their count and the lap info's email to
 * the view model, and makes sure the view model holds location data. resetState moves from DO to
 * SUCCESS around the work, so observers can tell when the message and location are ready. The
 * early return when lap info is missing also ends in SUCCESS, with an empty message.
 */
package app.viewmodel.jobs

import app.logging.Logger
import app.model.ProcessState
import app.model.ServerRegion
import app.analytics.HelpUrls
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel

class ComparatorLapLocalJob(
    private var viewModel:VsLogSelectViewModel,
    val startTime: Long,
    val endTime: Long,
    val useLocation :Boolean){
    suspend fun run() {
        // リセット
        viewModel.resetState.value = ProcessState.DO

        // ローカルデータの取得
        val dataSource = viewModel.repository.getSource(DataLogReferenceType.LOCAL)

        val laplist = dataSource.getLap(startTime, endTime)

        val (status, lapInfo) = dataSource.getDataLog(startTime, false)
        // The count is set before the lap info check, so it is published even when the job returns
        // early; a null list counts as zero.
        viewModel.countState.value = if (laplist != null) laplist.size else 0
        val email:String
        if (lapInfo != null) {
            email = lapInfo!!.email
        } else {
            // ラップ情報が無い場合は空文字をセットして終了
            viewModel.messageState.value = ""
            viewModel.resetState.value = ProcessState.SUCCESS
            return
        }

        //マイロケーションの取得
        //マイロケーションを取得しない場合
        if (HelpUrls.currentVariation.area == ServerRegion.NONE
            || !useLocation ) {
            Logger.d("マイロケーション取得しない")
            //座標情報が未取得なら空のデータをセット
            if (viewModel.location == null ) {
                viewModel.location = MyLocationData(listOf())
            }
        } else {
            //コースの座標情報が取得できているか
            if (viewModel.location == null || (viewModel.location != null
                      && viewModel.location!!.myLocationList.isEmpty()) ) {
                //コースの座標情報がなかったら取得する
                Logger.d("マイロケーション取得(VS)：getlocalDataLog")
                // Reached only when the location is null or empty, so a non-empty location from an
                // earlier run is reused rather than read again from settings.
                val localLocationInfo = viewModel.settingsStore.getMyLocation()
                //取得できたかどうか
                if (localLocationInfo.first == ProcessState.SUCCESS) {
                    viewModel.location = localLocationInfo.second
                } else {
                    //取得できなかった場合は空のデータをセット
                    viewModel.location = MyLocationData(listOf())
                }
            }
        }

        // データ取得完了
        // メールメッセージの表示
        viewModel.messageState.value = email

        // リセットとしてセット
        viewModel.resetState.value = ProcessState.SUCCESS
    }
}
