package com.dalbetec.hondalogr_ext.data.realm.autoscore

import io.realm.RealmObject

/**
 * GPS座標の記録データ
 * 日時、GPS時刻と経度・緯度を保持する。
 */
open class AutoLogPoint(

        var date: Long = 0L,
        var gps: Long = 0L,
        var lon: Double? = null,
        var lat: Double? = null
): RealmObject()
