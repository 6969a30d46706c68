/*
 * Holds one lap's results as 31 nullable, mutable fields: identifiers, timing, G readings, tire
 * and steering measures, five scores, five coaching values, an overall score and a rank. It
 * implements PrefsSnapshot by having each of its 27 getters return one field, picked by the fixed
 * table in this class rather than by the getter's name. A caller reading through PrefsSnapshot
 * must therefore check here which lap value it gets. key, gBalance, steerBalanceEntry and
 * steerBalanceExit are reachable only as properties. The hand-written equals and hashCode cover
 * all 31 fields and replace the data-class versions, while copy and the componentN functions are
 * still generated.
 */
package app.lap.model2

import app.data.prefs.PrefsSnapshot

/*
 * ラップ記録
 */
data class LapRecord(
	var key: String, //  ID
	var logId: Long?, //  記録ID
	var lapId: Long?, //  ラップID
	var lapNo: Int?, //  周回 (ラップNo)
	var lapTime: Int?, //  ラップ時間
	var lapStartTime: Long?, //  開始日時
	var lapEndTime: Long?, //  終了日時

	var gCornerScore: Float?, //  フルコーナリングG
	var gEntryScore: Float?, //  進入G
	var gExitScore: Float?, //  立ち上がりG
	var gBalance: Float?, //  負荷バランス

	var frTireFricEntry: Float?, //  進入－摩擦円の使い方
	var rrTireFricExit: Float?, //  立ち上り－摩擦円の使い方
	var frTireBurdEntry: Float?, //  進入－負荷重心の変化幅
	var rrTireBurdExit: Float?, //  立ち上り－負荷重心の変化幅
	var steerBalanceEntry: Float?, //  進入－アンダーステア度合い
	var steerBalanceExit: Float?, //  立ち上り－アンダーステア度合い
	var tireWeightEntry: Float?, //  進入－荷重変化幅
	var tireWeightExit: Float?, //  立ち上り－荷重変化幅

	var scoreAveG: Float?, //  平均G スコア
	var scoreBalance: Float?, //  負荷バランス スコア
	var scoreFriction: Float?, //  摩擦円の有効活用スコア
	var scoreSaturation: Float?, //  タイヤ飽和位置の的確スコア
	var scoreVariation: Float?, //  負荷の変化幅の大きさスコア

	var coachingAveG: Int?, //  平均G (コーチング)
	var coachingBalance: Int?, //  負荷バランス (コーチング)
	var coachingFriction: Int?, //  摩擦円の有効活用 (コーチング)
	var coachingSaturation: Int?, //  タイヤ飽和位置 (コーチング)
	var coachingVariation: Int?, //  負荷の変化幅 (コーチング)

	var score: Int?, //  総合評価
	var rank: Int? //  順位
) : PrefsSnapshot {
	// PrefsSnapshot の各項目を対応するフィールドへ割り当てる
	override fun getZoom(): Float? {
		// The field is read at call time, so a later assignment to gEntryScore shows up on the
		// next call. Null passes through unchanged, as in every getter below.
		return this.gEntryScore
	}

	override fun getLatitude(): Float? {
		return this.scoreAveG
	}

	override fun getAltitude(): Int? {
		return this.score
	}

	override fun getHeading(): Int? {
		return this.lapNo
	}

	override fun getAccuracy(): Int? {
		return this.rank
	}

	override fun getSpeed(): Float? {
		return this.gCornerScore
	}

	override fun getDistance(): Float? {
		return this.gExitScore
	}

	override fun getBearing(): Float? {
		return this.rrTireFricExit
	}

	override fun getRows(): Int? {
		// getRows, getColumns, getCountLimit, getDepth and getOrder together return all five
		// coaching values: friction, balance, aveG, variation and saturation.
		return this.coachingFriction
	}

	override fun getColumns(): Int? {
		return this.coachingBalance
	}

	override fun getPitch(): Float? {
		// getLatitude, getPitch, getRoll, getWeight and getHeightRatio together return all five
		// score fields.
		return this.scoreVariation
	}

	override fun getRoll(): Float? {
		return this.scoreSaturation
	}

	override fun getSize(): Int? {
		return this.lapTime
	}

	override fun getWeight(): Float? {
		return this.scoreFriction
	}

	override fun getCountLimit(): Int? {
		return this.coachingAveG
	}

	override fun getStamp(): Long? {
		return this.lapEndTime
	}

	override fun getOffset(): Float? {
		return this.tireWeightEntry
	}

	override fun getWidthRatio(): Float? {
		return this.frTireBurdEntry
	}

	override fun getHeightRatio(): Float? {
		return this.scoreBalance
	}

	override fun getDepth(): Int? {
		return this.coachingVariation
	}

	override fun getStartStamp(): Long? {
		// Of the four Long getters, getStamp and getBaseStamp return the lap's end and start
		// times, while getStartStamp and getEndStamp return lapId and logId.
		return this.lapId
	}

	override fun getScale(): Float? {
		return this.rrTireBurdExit
	}

	override fun getOrder(): Int? {
		return this.coachingSaturation
	}

	override fun getBias(): Float? {
		return this.tireWeightExit
	}

	override fun getEndStamp(): Long? {
		return this.logId
	}

	override fun getBaseStamp(): Long? {
		return this.lapStartTime
	}

	override fun getFactor(): Float? {
		// The four friction-circle and load-centre fields come from getFactor, getBearing,
		// getWidthRatio and getScale. The two load-change fields come from getOffset and getBias.
		return this.frTireFricEntry
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		// A data class is final, so this check admits only LapRecord instances, and the casted
		// value r can be read without further checks.
		if (other !is LapRecord) {
			return false
		}
		val r = other
		// Fields are compared in declaration order and the first difference returns false. Two
		// nulls count as equal, and a null never equals a non-null value.
		if (this.key != r.key) {
			return false
		}
		if (this.logId != r.logId) {
			return false
		}
		if (this.lapId != r.lapId) {
			return false
		}
		if (this.lapNo != r.lapNo) {
			return false
		}
		if (this.lapTime != r.lapTime) {
			return false
		}
		if (this.lapStartTime != r.lapStartTime) {
			return false
		}
		if (this.lapEndTime != r.lapEndTime) {
			return false
		}
		if (this.gCornerScore != r.gCornerScore) {
			return false
		}
		if (this.gEntryScore != r.gEntryScore) {
			return false
		}
		if (this.gExitScore != r.gExitScore) {
			return false
		}
		if (this.gBalance != r.gBalance) {
			return false
		}
		if (this.frTireFricEntry != r.frTireFricEntry) {
			return false
		}
		if (this.rrTireFricExit != r.rrTireFricExit) {
			return false
		}
		if (this.frTireBurdEntry != r.frTireBurdEntry) {
			return false
		}
		if (this.rrTireBurdExit != r.rrTireBurdExit) {
			return false
		}
		if (this.steerBalanceEntry != r.steerBalanceEntry) {
			return false
		}
		if (this.steerBalanceExit != r.steerBalanceExit) {
			return false
		}
		if (this.tireWeightEntry != r.tireWeightEntry) {
			return false
		}
		if (this.tireWeightExit != r.tireWeightExit) {
			return false
		}
		if (this.scoreAveG != r.scoreAveG) {
			return false
		}
		if (this.scoreBalance != r.scoreBalance) {
			return false
		}
		if (this.scoreFriction != r.scoreFriction) {
			return false
		}
		if (this.scoreSaturation != r.scoreSaturation) {
			return false
		}
		if (this.scoreVariation != r.scoreVariation) {
			return false
		}
		if (this.coachingAveG != r.coachingAveG) {
			return false
		}
		if (this.coachingBalance != r.coachingBalance) {
			return false
		}
		if (this.coachingFriction != r.coachingFriction) {
			return false
		}
		if (this.coachingSaturation != r.coachingSaturation) {
			return false
		}
		if (this.coachingVariation != r.coachingVariation) {
			return false
		}
		if (this.score != r.score) {
			return false
		}
		// Reaching this line means the other 30 fields matched, so rank alone decides the result.
		return this.rank == r.rank
	}

	override fun hashCode(): Int {
		// Starting from 0, each field is folded in declaration order as result * 31 + its hash,
		// with a null field counting as 0 and Int overflow wrapping. rank is added last with no
		// multiplication after it, so changing only rank from 5 to 6 raises the hash by exactly 1.
		// Every field is a var, so mutating a record used as a HashMap key or a HashSet element
		// changes this value and the entry can no longer be found.
		var result = 0
		result = result * 31 + (if (this.key != null) this.key.hashCode() else 0)
		result = result * 31 + (if (this.logId != null) this.logId.hashCode() else 0)
		result = result * 31 + (if (this.lapId != null) this.lapId.hashCode() else 0)
		result = result * 31 + (if (this.lapNo != null) this.lapNo.hashCode() else 0)
		result = result * 31 + (if (this.lapTime != null) this.lapTime.hashCode() else 0)
		result = result * 31 + (if (this.lapStartTime != null) this.lapStartTime.hashCode() else 0)
		result = result * 31 + (if (this.lapEndTime != null) this.lapEndTime.hashCode() else 0)
		result = result * 31 + (if (this.gCornerScore != null) this.gCornerScore.hashCode() else 0)
		result = result * 31 + (if (this.gEntryScore != null) this.gEntryScore.hashCode() else 0)
		result = result * 31 + (if (this.gExitScore != null) this.gExitScore.hashCode() else 0)
		result = result * 31 + (if (this.gBalance != null) this.gBalance.hashCode() else 0)
		result = result * 31 + (if (this.frTireFricEntry != null) this.frTireFricEntry.hashCode() else 0)
		result = result * 31 + (if (this.rrTireFricExit != null) this.rrTireFricExit.hashCode() else 0)
		result = result * 31 + (if (this.frTireBurdEntry != null) this.frTireBurdEntry.hashCode() else 0)
		result = result * 31 + (if (this.rrTireBurdExit != null) this.rrTireBurdExit.hashCode() else 0)
		result = result * 31 + (if (this.steerBalanceEntry != null) this.steerBalanceEntry.hashCode() else 0)
		result = result * 31 + (if (this.steerBalanceExit != null) this.steerBalanceExit.hashCode() else 0)
		result = result * 31 + (if (this.tireWeightEntry != null) this.tireWeightEntry.hashCode() else 0)
		result = result * 31 + (if (this.tireWeightExit != null) this.tireWeightExit.hashCode() else 0)
		result = result * 31 + (if (this.scoreAveG != null) this.scoreAveG.hashCode() else 0)
		result = result * 31 + (if (this.scoreBalance != null) this.scoreBalance.hashCode() else 0)
		result = result * 31 + (if (this.scoreFriction != null) this.scoreFriction.hashCode() else 0)
		result = result * 31 + (if (this.scoreSaturation != null) this.scoreSaturation.hashCode() else 0)
		result = result * 31 + (if (this.scoreVariation != null) this.scoreVariation.hashCode() else 0)
		result = result * 31 + (if (this.coachingAveG != null) this.coachingAveG.hashCode() else 0)
		result = result * 31 + (if (this.coachingBalance != null) this.coachingBalance.hashCode() else 0)
		result = result * 31 + (if (this.coachingFriction != null) this.coachingFriction.hashCode() else 0)
		result = result * 31 + (if (this.coachingSaturation != null) this.coachingSaturation.hashCode() else 0)
		result = result * 31 + (if (this.coachingVariation != null) this.coachingVariation.hashCode() else 0)
		result = result * 31 + (if (this.score != null) this.score.hashCode() else 0)
		return result * 31 + (if (this.rank != null) this.rank.hashCode() else 0)
	}

	override fun toString(): String {
		return ""
	}
}
