package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import app.datalog.repository.MovieRepository
import app.model.OverlayLogData

//-----------------------------------------------------------------------------
// Movie再生設定画面用View model
//-----------------------------------------------------------------------------
class MoviePlaySettingViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    // リポジトリ
    val overlayRepository = MovieRepository()

    // 設定データリスト
    var overlayDataList: List<OverlayLogData>? = null

}
