/*
 * Holds one data log as received from the web, as nullable fields, and converts it into a server
 * metadata record, a local log record, and lists of per-sample and per-lap records. Each converter
 * replaces missing scalar values with 0 or "" so that the target models get concrete values. The
 * sample and lap converters pair the log id with each child's date or lap id to build a key. A
 * null records or laps array yields an empty list.
 */
package com.dalbetec.hondalogr_ext.data.web.datalog

import e.h.a.o.model.ControlMode
import e.h.a.o.model.ShareMode
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import app.lap.model2.LapRecord
import app.lap.model2.LogMetadata
import app.lap.model2.SensorSample

// DataLog データクラス
class DataLogRawData (
    var id: Long? = null,
    var userId: String? = null,
    var placeId: String? = null,
    var measurement: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var weather: String? = null,
    var description: String? = null,
    var status: String? = null,
    var bestIndex: Int? = null,
    var bestTime: Int? = null,
    var bestScore: Int? = null,
    var records: Array<DataLogRecordRawData>? = null,
    var laps: Array<DataLogLapRawData>? = null,
) {

    /**
     * Matches the measurement string against each ControlMode value and returns that constant's
     * ordinal, so the result depends on the enum's declaration order; a null or unmatched string
     * gives 0.
     */
    private fun measStringToInt(status: String?): Int {
        return ControlMode.values().firstOrNull { it.value == status }?.ordinal ?: 0
    }

    /**
     * Matches the text against each ShareMode's text and returns its visibility code; a null or
     * unmatched string gives 0.
     */
    private fun statusStringToInt(status: String?): Int {
        return ShareMode.values().firstOrNull { it.text == status }?.visibility?.code ?: 0
    }

    /**
     * The checksum is passed through unchanged, and lapNum counts the laps array rather than
     * reading a stored count, so a null array gives 0.
     */
    fun toDataLogServerData(version: String?, unitMode: String?, theme: String?, checksum: String): LogMetadata {
        return LogMetadata(
            logID = id ?: 0,
            userID = userId ?: "",
            locationID = placeId ?: "",
            lapMeasurement = measStringToInt(measurement),
            startDate = startTime ?: 0,
            endDate = endTime ?: 0,
            status = statusStringToInt(status),
            lapNum = laps?.size ?: 0,
            bestLapTime = bestTime ?: 0,
            bestLapNo = bestIndex ?: 0,
            bestLapScore = bestScore ?: 0,
            weather = version ?: "",
            memo = unitMode ?: "",
            nickname = theme ?: "",
            md5Checksum = checksum,
        )
    }

    /**
     * Builds the local log row from this object's own fields, with missing numbers defaulting to 0
     * and missing text to "".
     */
    fun toDataLogLocalData(): LapLog {
        return LapLog(
            logID = id ?: 0,
            userID = userId ?: "",
            startDate = startTime ?: 0,
            endDate = endTime ?: 0,
            locationID = placeId ?: "",
            lapMeasurement = measStringToInt(measurement),
            status = statusStringToInt(status),
            lapNum = laps?.size ?: 0,
            bestLapTime = bestTime ?: 0,
            bestLapNo = bestIndex ?: 0,
            bestLapScore = bestScore ?: 0,
            weather = weather ?: "",
            memo = description ?: "",
        )
    }

    /**
     * Produces one sample per record in array order, copying each sensor value and using 0 or 0.0
     * for any that is null.
     */
    fun toDataLogRecordServerData(): List<SensorSample> {
        return records?.map { it ->
            SensorSample(
                // ログIDと日時をそれぞれ16進8桁にして連結したキー
                key = "%08X".format(id ?: 0L) + "%08X".format(it.date ?: 0L),
                logID = id ?: 0,
                date = it.date ?: 0,
                gpsDate = it.gps ?: 0,
                speed = it.speed ?: 0F,
                steeringAngle = it.angle ?: 0,
                latG = it.latG ?: 0F,
                lonG = it.lonG ?: 0F,
                gearPosition = it.gear ?: 0,
                rev = it.rev ?: 0,
                coolantTemp = it.coolant ?: 0,
                yawRate = it.yawRate ?: 0,
                outTemp = it.outTemp ?: 0,
                atmos = it.atmos ?: 0,
                accelPedalPosition = it.app ?: 0,
                intakeAirTemp = it.iats ?: 0,
                odometer = it.odometer ?: 0,
                brakePressure = it.brake ?: 0,
                clutchPedalPosition = it.cpp ?: 0,
                boostPressure = it.boost ?: 0,
                latitude = it.lat ?: 0.0,
                longitude = it.lon ?: 0.0,
            )
        } ?: listOf()
    }

    /**
     * Same per-record mapping as the server variant, but the key comes from VehicleLog.toHexPair
     * rather than the inline format.
     */
    fun toDataLogRecordLocalData(): List<VehicleLog> {
        return records?.map { it ->
            VehicleLog(
                key = VehicleLog.toHexPair(id ?: 0, it.date ?: 0),
                logID = id ?: 0,
                date = it.date ?: 0,
                gpsDate = it.gps ?: 0,
                speed = it.speed ?: 0F,
                steeringAngle = it.angle ?: 0,
                latG = it.latG ?: 0F,
                lonG = it.lonG ?: 0F,
                gearPosition = it.gear ?: 0,
                rev = it.rev ?: 0,
                coolantTemp = it.coolant ?: 0,
                yawRate = it.yawRate ?: 0,
                outTemp = it.outTemp ?: 0,
                atmos = it.atmos ?: 0,
                accelPedalPosition = it.app ?: 0,
                intakeAirTemp = it.iats ?: 0,
                odometer = it.odometer ?: 0,
                brakePressure = it.brake ?: 0,
                clutchPedalPosition = it.cpp ?: 0,
                boostPressure = it.boost ?: 0,
                longitude = it.lon ?: 0.0,
                latitude = it.lat ?: 0.0,
            )
        } ?: listOf()
    }

    /**
     * Produces one entry per lap in array order; unlike the key, logId receives id without a
     * default, so a null log id is passed on as null.
     */
    fun toDataLogLapServerData(): List<LapRecord> {
        return laps?.map {
            LapRecord(
                // ログIDとラップIDをそれぞれ16進8桁にして連結したキー
                key = "%08X".format(id ?: 0L) + "%08X".format(it.id ?: 0L),
                logId = id,
                lapId = it.id,
                lapNo = it.index,
                lapTime = it.time,
                lapStartTime = it.startTime,
                lapEndTime = it.endTime,
                gCornerScore = it.oagCorner,
                gEntryScore = it.oagEntry,
                gExitScore = it.oagExit,
                gBalance = it.oagBalance,
                frTireFricEntry = it.oafEntry,
                rrTireFricExit = it.oafExit,
                frTireBurdEntry = it.oasEntry,
                rrTireBurdExit = it.oasExit,
                steerBalanceEntry = it.oauEntry,
                steerBalanceExit = it.oauExit,
                tireWeightEntry = it.oavEntry,
                tireWeightExit = it.oavExit,
                scoreAveG = it.sAverage,
                scoreBalance = it.sBalance,
                scoreFriction = it.sFriction,
                scoreSaturation = it.sSaturation,
                scoreVariation = it.sVariation,
                coachingAveG = it.cAverage,
                coachingBalance = it.cBalance,
                coachingFriction = it.cFriction,
                coachingSaturation = it.cSaturation,
                coachingVariation = it.cVariation,
                score = it.score,
                rank = it.rank,
            )
        } ?: listOf()
    }

    /**
     * Same per-lap mapping as the server variant, with the key built by LapScoreData.getDataKey
     * from the log id and lap id, each defaulting to 0.
     */
    fun toDataLogLapLocalData(): List<LapScoreData> {
        return laps?.map {
            LapScoreData(
                key = LapScoreData.getDataKey(id ?: 0, it.id ?: 0),
                logId = id,
                lapId = it.id,
                lapNo = it.index,
                lapTime = it.time,
                lapStartTime = it.startTime,
                lapEndTime = it.endTime,
                gCornerScore = it.oagCorner,
                gEntryScore = it.oagEntry,
                gExitScore = it.oagExit,
                gBalance = it.oagBalance,
                frTireFricEntry = it.oafEntry,
                rrTireFricExit = it.oafExit,
                frTireBurdEntry = it.oasEntry,
                rrTireBurdExit = it.oasExit,
                steerBalanceEntry = it.oauEntry,
                steerBalanceExit = it.oauExit,
                tireWeightEntry = it.oavEntry,
                tireWeightExit = it.oavExit,
                scoreAveG = it.sAverage,
                scoreBalance = it.sBalance,
                scoreFriction = it.sFriction,
                scoreSaturation = it.sSaturation,
                scoreVariation = it.sVariation,
                coachingAveG = it.cAverage,
                coachingBalance = it.cBalance,
                coachingFriction = it.cFriction,
                coachingSaturation = it.cSaturation,
                coachingVariation = it.cVariation,
                score = it.score,
                rank = it.rank,
            )
        } ?: listOf()
    }

    /**
     * Always returns an empty string, so printing or interpolating this object shows none of its
     * fields.
     */
    override fun toString(): String {
        return ""
    }
}
