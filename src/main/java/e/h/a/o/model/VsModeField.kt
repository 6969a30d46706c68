/*
 * Lists the fields compared side by side in VS mode, each with a vehicle data type and a label
 * string. extractValue pulls a raw string out of a UserData, and formatValue wraps it for display.
 * It puts "---" in place of null and appends the type's unit label unless the type is NONE.
 * isDisplayed returns false for every field except Nickname.
 */
package e.h.a.o.model

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel.UserData
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * VS MODE 用データ項目
 */
enum class VsModeField(val type: VehicleDataType, val labelId: Int) {
    Nickname(VehicleDataType.NONE, R.string.vs_002_002) {
        override fun extractValue(data: UserData) = data.user.nickname

        // Shown only for data whose reference type is SERVER_OTHER.
        override fun isDisplayed(data: UserData) = data.user.referenceType == DataLogReferenceType.SERVER_OTHER
    },
    UserID(VehicleDataType.NONE, R.string.vs_002_001) {
        override fun extractValue(data: UserData) = data.user.userId
    },
    LapDate(VehicleDataType.NONE, R.string.vs_003_003) {
        override fun extractValue(data: UserData): String {
            val lap = data.lap
            // Both stamps are read as milliseconds since the epoch, and the day is taken from the
            // end stamp.
            val startDate: Date? = lap.baseStamp?.let{
                Date(it.toLong() * 1L)
            }
            val endDate = lap.stamp?.let { Date(it.toLong() * 1L) }
            val day = endDate?.let { SimpleDateFormat("yyyy/MM/dd").format(it) }
            val startTimeText = startDate?.let { SimpleDateFormat("HH:mm").format(it) }
            val endTimeText = endDate?.let { SimpleDateFormat("HH:mm").format(it) }

            return "$day $startTimeText-$endTimeText"
        }
    },
    LapTime(VehicleDataType.NONE, R.string.vs_003_004) {
        override fun extractValue(data: UserData): String {
            val lap = data.lap
            // A heading of 7 becomes "07" and a null heading becomes "00", giving for example "#07
            // " followed by the formatted time; a null size is passed as 0.
            val heading = lap.heading?.toString()?.padStart(2, '0') ?: "00"
            val time = TimeFormatter.formatTimeOrMasked(lap.size ?: 0, true)
            return "#$heading $time"
        }
    },
    MaxSpeed(VehicleDataType.SPEED, R.string.vs_003_005) {
        override fun extractValue(data: UserData): String? {
            val series = type.createSeries()
            // maxOrNull yields null on an empty record, and that null is passed to format3 as is.
            return series.format3(data.record.map { it.speed }.maxOrNull())
        }
    },
    AveOutTemp(VehicleDataType.OUT_TEMP, R.string.vs_003_006) {
        override fun extractValue(data: UserData): String? {
            val series = type.createSeries()
            // average() of an empty record is NaN, which is handed to format3.
            return series.format3(data.record.map { it.outTemp }.average().toFloat())
        }
    },
    AveAtmos(VehicleDataType.ATMOS, R.string.vs_003_007) {
        override fun extractValue(data: UserData): String? {
            val series = type.createSeries()
            return series.format3(data.record.map { it.atmos }.average().toFloat())
        }
    }
    ;

    /**
     * 値を取り出す
     * @param data UserData
     * @return 値
     */
    abstract fun extractValue(data: UserData): String?

    /**
     * 値を表示用に修正する
     * @param data UserData
     * @return 表示値
     */
    fun formatValue(data: UserData): String {
        val value = extractValue(data)
        return if (value == null) {
            "---"
        } else {
            val type = type
            if (type == VehicleDataType.NONE) {
                value
            } else {
                // For example, a value "120" with unit label L becomes "120 L"; the unit comes
                // from a fresh series of this field's type.
                val unit = type.createSeries().getLabel()
                "$value $unit"
            }
        }
    }

    /**
     * 表示可能かどうかを返す
     * @param data UserData
     * @return 表示可能な場合は true
     */
    open fun isDisplayed(data: UserData) = false

    companion object
}
