/*
 * Stores a recorded session in Realm, together with its sample records and laps, and converts it
 * into three plain models: one LapLog summary, one LapScoreData per lap and one VehicleLog per
 * record. Each conversion reads only this object's fields and passes the log's id into every child
 * item as its parent key. Null strings become empty strings and a null list becomes an empty list.
 * The conversions are independent, so they can be called in any order.
 */
package com.dalbetec.hondalogr_ext.data.realm.datalog

import e.h.a.o.model.ControlMode
import e.h.a.o.model.ShareMode
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every parameter has a default because Realm needs a no-argument
 * constructor and subclasses model classes for its managed proxies.
 */
open class DataLog(
    var id: Long = 0,
    var userId: String? = null,
    var placeId: String? = null,
    var measurement: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var bestIndex: Int = 0,
    var bestTime: Int = 0,
    var bestScore: Int = 0,
    var length: Int = 0,
    var status: String? = null,
    var weather: String? = null,
    var memo: String? = null,
    var records: RealmList<DataLogRecord>? = null,
    var laps: RealmList<Lap>? = null,
) : RealmObject() {
    /**
     * Each lap's key comes from LapScoreData.getDataKey(id, lap id), which pairs this log's id
     * with the lap's id. Arguments are passed by position, so their order must follow
     * LapScoreData's constructor.
     */
    fun toDataLogLapLocalData(): List<LapScoreData> = laps?.map {
        LapScoreData(
            LapScoreData.getDataKey(id, it.id),
            id,
            it.id,
            it.index,
            it.time,
            it.startTime,
            it.endTime,
            it.oagCorner,
            it.oagEntry,
            it.oagExit,
            it.oagBalance,
            it.oafEntry,
            it.oafExit,
            it.oasEntry,
            it.oasExit,
            it.oauEntry,
            it.oauExit,
            it.oavEntry,
            it.oavExit,
            it.sAverage,
            it.sBalance,
            it.sFriction,
            it.sSaturation,
            it.sVariation,
            it.cAverage,
            it.cBalance,
            it.cFriction,
            it.cSaturation,
            it.cVariation,
            it.score,
            it.rank,
        )
    } ?: emptyList()

    /**
     * The lap count is derived from the size of laps and is 0 when laps is null; for example,
     * three stored laps give 3. Measurement and status go through the helpers below, so an
     * unmatched string maps to 0. The last argument is always an empty string.
     */
    fun toDataLogLocalData(): LapLog = LapLog(
        id,
        userId ?: "",
        startTime,
        endTime,
        placeId ?: "",
        measStringToInt(measurement),
        statusStringToInt(status),
        laps?.size ?: 0,
        bestIndex,
        bestTime,
        bestScore,
        weather ?: "",
        memo ?: "",
        "",
    )

    /**
     * Missing readings become zero of the matching type (0, 0f or 0.0). The key pairs the log id
     * with the sample's date through VehicleLog.toHexPair. Lat is passed before lon, though the
     * record declares them the other way round.
     */
    fun toDataLogRecordLocalData(): List<VehicleLog> = records?.map {
        VehicleLog(
            VehicleLog.toHexPair(id, it.date),
            id,
            it.date,
            it.gps,
            it.speed ?: 0f,
            it.angle ?: 0,
            it.latG ?: 0f,
            it.lonG ?: 0f,
            it.gear ?: 0,
            it.rev ?: 0,
            it.coolant ?: 0,
            it.yawRate ?: 0,
            it.outTemp ?: 0,
            it.atmos ?: 0,
            it.app ?: 0,
            it.iats ?: 0,
            it.odometer ?: 0,
            it.brake ?: 0,
            it.cpp ?: 0,
            it.boost ?: 0,
            it.lat ?: 0.0,
            it.lon ?: 0.0,
        )
    } ?: emptyList()


    // Ordinal of the mode whose stored string matches, 0 when none does.
    private fun measStringToInt(status: String?): Int = ControlMode.values()
        .firstOrNull { it.value == status }?.ordinal ?: 0

    // Code of the matching mode's visibility, 0 when no mode or visibility matches.
    private fun statusStringToInt(status: String?): Int = ShareMode.values()
        .firstOrNull { it.text == status }?.visibility?.code ?: 0
}
