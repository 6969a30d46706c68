package com.dalbetec.hondalogr_ext.data.realm.autoscore

import io.realm.RealmObject

/**
 *     計測データの1レコード
 *     速度、舵角、G、ギア、加速度、スナップ座標などを保持する。
 */
open class AutoLogRecord(

        var date: Long = 0L,
        var speed: Float? = null,
        var angle: Int? = null,
        var latG: Float? = null,
        var lonG: Float? = null,
        var gear: Int? = null,
        var yawRate: Int? = null,
        var app: Int? = null,
        var odometer: Int? = null,
        var brake: Int? = null,
        var cpp: Int? = null,
        var accX: Float? = null,
        var accY: Float? = null,
        var accZ: Float? = null,
        var accXyAbs: Float? = null,
        var xSnap: Float? = null,
        var ySnap: Float? = null

): RealmObject()
