/*
 * Persists one lap of a data log through Realm: its index, duration and start and end times, plus
 * nullable angle, driver, combat and rider-score values that stay null until set, and a calc flag
 * that defaults to true.
 */
package com.dalbetec.hondalogr_ext.data.realm.datalog

import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin generates the no-argument constructor that
 * Realm needs, and the class stays open because Realm subclasses its model classes.
 */
open class Lap(
    var id: Long = 0,
    var index: Int = 0,
    var time: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0,
    // 角度
    var oagCorner: Float? = null,
    var oagEntry: Float? = null,
    var oagExit: Float? = null,
    var oagBalance: Float? = null,
    var oafEntry: Float? = null,
    var oafExit: Float? = null,
    var oasEntry: Float? = null,
    var oasExit: Float? = null,
    var oauEntry: Float? = null,
    var oauExit: Float? = null,
    var oavEntry: Float? = null,
    var oavExit: Float? = null,
    // ドライバ
    var sAverage: Float? = null,
    var sBalance: Float? = null,
    var sFriction: Float? = null,
    var sSaturation: Float? = null,
    var sVariation: Float? = null,
    // コンバット
    var cAverage: Int? = null,
    var cBalance: Int? = null,
    var cFriction: Int? = null,
    var cSaturation: Int? = null,
    var cVariation: Int? = null,
    // ライダースコア
    var score: Int? = null,
    var rank: Int? = null,
    // calc : 計算対象であるか, score : ライダースコア, rank ; ライダースコアランク
    var calc: Boolean = true
) : RealmObject()
