/*
 * Holds the summary of one log session: ids, start and end times, location, lap count, best-lap
 * figures, weather, memo, nickname and checksum. Every field has a default, so LogMetadata()
 * builds a record with zero numbers and empty strings. It implements PrefsReader by returning or
 * assigning fields according to a fixed table. Thirteen of the 15 fields are readable through it
 * and two setters write back, while bestLapNo and md5Checksum stay property-only. The hand-written
 * equals and hashCode compare and combine all 15 fields and replace the data-class versions.
 */
package app.lap.model2

import app.data.prefs.PrefsReader

/*
 * ログ記録1件単位の情報
 */
data class LogMetadata(
	var logID: Long = 0, // 記録ID
	var userID: String = "", // ユーザID
	var startDate: Long = 0, // 開始日時
	var endDate: Long = 0, // 終了日時
	var locationID: String = "", // 場所ID
	var lapMeasurement: Int = 0,
	var status: Int = 0, // 状態
	var lapNum: Int = 0, // 記録されたラップ数
	var bestLapNo: Int = 0, // ベストラップNo
	var bestLapTime: Int = 0, // ベストラップタイム
	var bestLapScore: Int = 0, // ベストラップのスコア
	var weather: String = "", // 天候
	var memo: String = "", // メモ
	var nickname: String = "", // ニックネーム
	var md5Checksum: String = "", // MD5チェックサム
) : PrefsReader {
	// PrefsReader の各項目を対応するフィールドへ割り当てる
	override fun getVersion(): Int {
		return status
	}

	override fun getLastSync(): Long {
		return endDate
	}

	override fun getLastBackup(): Long {
		return startDate
	}

	override fun getToken(): String {
		return userID
	}

	override fun getUserName(): String {
		return weather
	}

	/**
	 * setUserName and getUserName both use weather, so a value set here reads back unchanged
	 * through getUserName.
	 */
	override fun setUserName(v: String) {
		weather = v
	}

	override fun getTheme(): Int {
		return lapMeasurement
	}

	override fun getUnitMode(): Int {
		return bestLapTime
	}

	override fun getSortOrder(): Int {
		return bestLapScore
	}

	override fun getLimit(): Int {
		return lapNum
	}

	override fun getRetention(): Long {
		return logID
	}

	override fun getEmail(): String {
		return locationID
	}

	override fun getLocale(): String {
		return nickname
	}

	override fun getServerUrl(): String {
		return memo
	}

	/**
	 * setEmail writes memo, which getServerUrl returns. getEmail reads locationID, which no setter
	 * in this class changes.
	 */
	override fun setEmail(v: String) {
		memo = v
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LogMetadata) {
			return false
		}
		val r = other
		// Fields are checked in declaration order and the first mismatch returns false. Strings
		// compare by content, not by identity.
		if (this.logID != r.logID) {
			return false
		}
		if (this.userID != r.userID) {
			return false
		}
		if (this.startDate != r.startDate) {
			return false
		}
		if (this.endDate != r.endDate) {
			return false
		}
		if (this.locationID != r.locationID) {
			return false
		}
		if (this.lapMeasurement != r.lapMeasurement) {
			return false
		}
		if (this.status != r.status) {
			return false
		}
		if (this.lapNum != r.lapNum) {
			return false
		}
		if (this.bestLapNo != r.bestLapNo) {
			return false
		}
		if (this.bestLapTime != r.bestLapTime) {
			return false
		}
		if (this.bestLapScore != r.bestLapScore) {
			return false
		}
		if (this.weather != r.weather) {
			return false
		}
		if (this.memo != r.memo) {
			return false
		}
		if (this.nickname != r.nickname) {
			return false
		}
		return this.md5Checksum == r.md5Checksum
	}

	override fun hashCode(): Int {
		var result = 0
		// Long fields go through Long.hashCode, while Int fields are added as their raw value. For
		// example, with everything else unchanged, raising lapNum by 1 raises the result by 31^7
		// modulo 2^32, because seven more multiplications by 31 follow it.
		result = result * 31 + this.logID.hashCode()
		result = result * 31 + (if (this.userID != null) this.userID.hashCode() else 0)
		result = result * 31 + this.startDate.hashCode()
		result = result * 31 + this.endDate.hashCode()
		result = result * 31 + (if (this.locationID != null) this.locationID.hashCode() else 0)
		result = result * 31 + this.lapMeasurement
		result = result * 31 + this.status
		result = result * 31 + this.lapNum
		result = result * 31 + this.bestLapNo
		result = result * 31 + this.bestLapTime
		result = result * 31 + this.bestLapScore
		result = result * 31 + (if (this.weather != null) this.weather.hashCode() else 0)
		result = result * 31 + (if (this.memo != null) this.memo.hashCode() else 0)
		result = result * 31 + (if (this.nickname != null) this.nickname.hashCode() else 0)
		return result * 31 + (if (this.md5Checksum != null) this.md5Checksum.hashCode() else 0)
	}

	override fun toString(): String {
		return ""
	}
}
