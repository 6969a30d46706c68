/*
 * Holds one log's summary as mutable nullable fields, each defaulting to null, so an instance can
 * be built with any subset of values.
 */
package com.dalbetec.hondalogr_ext.data.web.datalog

class DataLogListRawData(
    var logId: Long? = null, //計測ID
    var logOpen: Int? = null, //ログの公開状態コード
    var lapMeasurementId: Int? = null, //ラップ測定ID
    var numberOfLaps: Int? = null, //周回数
    var bestLapNo: Int? = null, //ベストラップインデックス
    var bestLapTime: Int? = null, //ベストラップタイム
    var bestLapScore: Int? = null, //ベストラップスコア
    var logStartDate: Long? = null, //計測開始時刻
    var logEndDate: Long? = null, //計測終了時刻
    var locationId: String? = null // 計測場所ID
) {
    /**
     * Returns an empty string, so printing or interpolating an instance shows none of its field
     * values.
     */
    override fun toString(): String {
        return ""
    }
}
