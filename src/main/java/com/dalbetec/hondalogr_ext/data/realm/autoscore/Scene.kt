package com.dalbetec.hondalogr_ext.data.realm.autoscore

import io.realm.RealmList
import io.realm.RealmObject

/**
 * シーン情報
 * 開始・終了時刻、スコアとシーン内の計測レコードを保持する。
 */
open class Scene(

        var id: Long = 0L,
        var index: Int = 0,
        var name: String? = null,

        var startTime: Long = 0L,
        var endTime: Long = 0L,
        var xScore: Int? = null,
        var yScore: Int? = null,
        var score: Int? = null,
        var calc: Boolean = true,
        var records: RealmList<AutoLogRecord>? = null

): RealmObject()
