/*
 * Stores one lap's scores and coaching values as a Room entity keyed by a string built from two
 * ids, with every other column nullable so missing values stay null. The companion builds that
 * key, and the PrefsSnapshot accessors hand selected columns back under the interface's own names,
 * several of them out of declaration order. The generated data-class text form is replaced by an
 * empty string.
 */
package app.lap.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.prefs.PrefsSnapshot

@Entity
data class LapScoreData(
    @PrimaryKey var key: String = "",       // getDataKey で生成するキー
    var logId: Long? = null,
    var lapId: Long? = null,
    var lapNo: Int? = null,
    var lapTime: Int? = null,
    var lapStartTime: Long? = null,
    var lapEndTime: Long? = null,
    var gCornerScore: Float? = null,
    var gEntryScore: Float? = null,
    var gExitScore: Float? = null,
    var gBalance: Float? = null,
    var frTireFricEntry: Float? = null,
    var rrTireFricExit: Float? = null,
    var frTireBurdEntry: Float? = null,
    var rrTireBurdExit: Float? = null,
    var steerBalanceEntry: Float? = null,
    var steerBalanceExit: Float? = null,
    var tireWeightEntry: Float? = null,
    var tireWeightExit: Float? = null,
    var scoreAveG: Float? = null,
    var scoreBalance: Float? = null,
    var scoreFriction: Float? = null,
    var scoreSaturation: Float? = null,
    var scoreVariation: Float? = null,
    var coachingAveG: Int? = null,
    var coachingBalance: Int? = null,
    var coachingFriction: Int? = null,
    var coachingSaturation: Int? = null,
    var coachingVariation: Int? = null,
    var score: Int? = null,
    var rank: Int? = null
): PrefsSnapshot {

    companion object {
        // 2つの値をそれぞれ8桁の16進数(大文字)にして連結したキー
        @JvmStatic
        fun getDataKey(logId: Long, boxId: Long): String {
            // Each id is zero-padded to at least eight uppercase hex digits, so logId 1 and boxId
            // 255 give 00000001000000FF; an id above 0xFFFFFFFF yields more digits and a negative
            // one sixteen, so the key length is not fixed.
            return "%08X".format(logId) + "%08X".format(boxId)
        }
    }

    /**
     * Each accessor returns one column as is, with no conversion; a null column comes back as
     * null, so callers must handle it.
     */
    override fun getZoom(): Float? { return this.gEntryScore }
    override fun getLatitude(): Float? { return this.scoreAveG }
    override fun getAltitude(): Int? { return this.score }
    override fun getHeading(): Int? { return this.lapNo }
    override fun getAccuracy(): Int? { return this.rank }
    override fun getSpeed(): Float? { return this.gCornerScore }
    override fun getDistance(): Float? { return this.rrTireBurdExit }
    override fun getBearing(): Float? { return this.rrTireFricExit }
    override fun getRows(): Int? { return this.coachingFriction }
    override fun getColumns(): Int? { return this.coachingBalance }
    override fun getPitch(): Float? { return this.scoreVariation }
    override fun getRoll(): Float? { return this.scoreSaturation }
    override fun getSize(): Int? { return this.lapTime }
    override fun getWeight(): Float? { return this.scoreFriction }
    override fun getCountLimit(): Int? { return this.coachingAveG }
    override fun getStamp(): Long? { return this.lapEndTime }
    override fun getOffset(): Float? { return this.tireWeightEntry }
    override fun getWidthRatio(): Float? { return this.frTireBurdEntry }
    override fun getHeightRatio(): Float? { return this.scoreBalance }
    override fun getDepth(): Int? { return this.coachingVariation }
    /**
     * getStartStamp returns lapId and getEndStamp returns logId, while lapStartTime and lapEndTime
     * feed getBaseStamp and getStamp.
     */
    override fun getStartStamp(): Long? { return this.lapId }
    override fun getScale(): Float? { return this.gExitScore }
    override fun getOrder(): Int? { return this.coachingSaturation }
    override fun getBias(): Float? { return this.tireWeightExit }
    override fun getEndStamp(): Long? { return this.logId }
    override fun getBaseStamp(): Long? { return this.lapStartTime }
    override fun getFactor(): Float? { return this.frTireFricEntry }

    // 文字列表現は空文字
    override fun toString(): String {
        // Returns an empty string, so printing or logging an instance shows none of its columns.
        return ""
    }
}
