/*
 * Carries one sensor sample of a data log, with every field nullable. DataLogRawData reads the
 * date and sensor fields when it builds sample records and swaps each null for zero.
 */
package com.dalbetec.hondalogr_ext.data.web.datalog

// DataLogRawData Recordデータクラス
class DataLogRecordRawData(
    var _key: Long? = null,
    var date: Long? = null,
    var gps: Long? = null,
    var speed: Float? = null,
    var angle: Int? = null,
    var latG: Float? = null,
    var lonG: Float? = null,
    var gear: Int? = null,
    var rev: Int? = null,
    var coolant: Int? = null,
    var yawRate: Int? = null,
    var outTemp: Int? = null,
    var atmos: Int? = null,
    var app: Int? = null,
    var iats: Int? = null,
    var odometer: Int? = null,
    var brake: Int? = null,
    var cpp: Int? = null,
    var boost: Int? = null,
    var lon: Double? = null,
    var lat: Double? = null,
) {
    /**
     * Returns an empty string, so logging a sample shows no values.
     */
    override fun toString(): String {
        return ""
    }
}
