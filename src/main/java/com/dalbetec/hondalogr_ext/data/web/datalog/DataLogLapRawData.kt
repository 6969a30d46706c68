package com.dalbetec.hondalogr_ext.data.web.datalog

/**
 * Every field defaults to null, so a no-argument instance exists and any value may be missing;
 * check each before use. This is not a data class, so equality is by reference, not by field.
 */
class DataLogLapRawData(
    var id: Long? = null, //計測ID
    var index: Int? = null, //周回No.
    var time: Int? = null, //周回時間
    var status: String? = null, //周回状態
    var startTime: Long? = null, //周回開始時刻
    var endTime: Long? = null, //周回終了時間
    var oagCorner: Float? = null, //平均G
    var oagEntry: Float? = null, //平均G(ACC)
    var oagExit: Float? = null, //平均G(DEC)
    var oagBalance: Float? = null, //平均G(BLC)
    var oafEntry: Float? = null, //最大減速
    var oafExit: Float? = null, //最大加速
    var oasEntry: Float? = null, //最大荷重変動(RH)
    var oasExit: Float? = null, //最大荷重変動(LH)
    var oauEntry: Float? = null, //最小D/R
    var oauExit: Float? = null, //最大D/R
    var oavEntry: Float? = null, //最大速度
    var oavExit: Float? = null, //最低速度
    var sAverage: Float? = null, //平均G評価
    var sBalance: Float? = null, //荷重バランス評価
    var sFriction: Float? = null, //最大荷重評価
    var sSaturation: Float? = null, //荷重マント評価
    var sVariation: Float? = null, //最大荷重変動評価
    var cAverage: Int? = null, //平均G色
    var cBalance: Int? = null, //荷重バランス色
    var cFriction: Int? = null, //最大荷重色
    var cSaturation: Int? = null, //荷重マント色
    var cVariation: Int? = null, //最大荷重変動色
    var score: Int? = null, //predictScore
    var rank: Int? = null, //predictRank
    var calc: Boolean? = null
) {
    /**
     * Always returns an empty string, so logs and string templates show no field values.
     */
    override fun toString(): String {
        return ""
    }
}
