/*
 * Stores one keyed record of optional driving values (speed, steering, G-forces, gear, yaw rate,
 * pedal and brake inputs, snapX and snapY) and exposes them through HexStats getters. Each getter
 * returns its field directly, so an unset field yields null and later assignments show through at
 * once; autoLogID, sceneID and gpsDate have no HexStats getter.
 */
package app.vsdata.autoscore

import app.data.stats.HexStats

data class AutoScoreRecordLocalData
(

    var key: String,

    var autoLogID: Long? = null,

    var sceneID: Long? = null,

    var date: Long? = null,

    var gpsDate: Long? = null,

    var speed: Float? = null,

    var steeringAngle: Int? = null,

    var latG: Float? = null,

    var lonG: Float? = null,

    var gearPosition: Int? = null,

    var yawRate: Int? = null,

    var accelPedalPosition: Int? = null,

    var brakePressure: Int? = null,

    var clutchPedalPosition: Int? = null,

    var snapX: Float? = null,

    var snapY: Float? = null,

): HexStats {

    // HexStats members read the record's current fields
    override fun getStartTime(): Long? = date

    // count reads yawRate and ratio reads speed, not values computed over several records.
    override fun getCount(): Int? = yawRate

    override fun getRatio(): Float? = speed

    // min and max read two separate inputs, so nothing keeps min at or below max.
    override fun getMin(): Int? = accelPedalPosition

    override fun getMax(): Int? = brakePressure

    override fun getMean(): Float? = lonG

    // errors, retries and skipped return the clutch, gear and steering fields.
    override fun getErrors(): Int? = clutchPedalPosition

    override fun getRetries(): Int? = gearPosition

    override fun getSkipped(): Int? = steeringAngle

    // peakValue, lowValue and highValue read latG, snapY and snapX, as the server's record does.
    override fun getPeakValue(): Float? = latG

    override fun getLowValue(): Float? = snapY

    override fun getHighValue(): Float? = snapX

    // Lists all sixteen fields in declaration order.
    override fun toString(): String
    {
        return "AutoScoreRecordLocalData(key=$key, autoLogID=$autoLogID, sceneID=$sceneID, date=$date, gpsDate=$gpsDate, speed=$speed, steeringAngle=$steeringAngle, latG=$latG, lonG=$lonG, gearPosition=$gearPosition, yawRate=$yawRate, accelPedalPosition=$accelPedalPosition, brakePressure=$brakePressure, clutchPedalPosition=$clutchPedalPosition, snapX=$snapX, snapY=$snapY)";
    }

}
