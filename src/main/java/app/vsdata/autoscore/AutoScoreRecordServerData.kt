/*
 * Holds one auto-score sample row from the server, keyed by a string, and exposes its nullable
 * sensor readings through the HexStats getters. Each getter returns one property directly, with no
 * conversion or default. Because the getters read the mutable properties, changing a property
 * changes what its getter returns.
 */
package app.vsdata.autoscore

import app.data.stats.HexStats

/**
 * Every field except key is nullable, and a null passes straight through its getter; key,
 * autoLogID, sceneID and gpsDate are stored, but no getter returns them.
 */
data class AutoScoreRecordServerData(

    var key : String,
    var autoLogID: Long?,
    var sceneID: Long?,
    var date: Long?,
    var gpsDate: Long?,
    var speed: Float?,
    var steeringAngle: Int?,
    var latG: Float?,
    var lonG: Float?,
    var gearPosition: Int?,
    var yawRate: Int?,
    var accelPedalPosition: Int?,
    var brakePressure: Int?,
    var clutchPedalPosition: Int?,
    var snapX: Float?,
    var snapY: Float?,

) : HexStats {
    //對應自定義類欄位
    override fun getStartTime(): Long? {
        return date
    }

    override fun getCount(): Int? {
        return yawRate
    }

    override fun getRatio(): Float? {
        return speed
    }

    override fun getMin(): Int? {
        return accelPedalPosition
    }

    override fun getMax(): Int? {
        return brakePressure
    }

    override fun getMean(): Float? {
        return lonG
    }

    override fun getErrors(): Int? {
        return clutchPedalPosition
    }

    override fun getRetries(): Int? {
        return gearPosition
    }

    override fun getSkipped(): Int? {
        return steeringAngle
    }

    override fun getPeakValue(): Float? {
        return latG
    }

    override fun getLowValue(): Float? {
        return snapY
    }

    override fun getHighValue(): Float? {
        return snapX
    }

}
