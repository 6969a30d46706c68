/*
 * Carries the summary of one lap log for a list row: start and end dates, course, best lap,
 * status, owner details and a mutable checked flag. Equality, hashing and the text form are
 * written out by hand over all fourteen constructor properties, so adding or renaming a property
 * means updating all three.
 */
package app.lap.model

class DataLogListData(
    var logID: Long,
    var startDate: Long,
    var endDate: Long,
    var bestLapTime: Int,
    var bestLapScore: Int,
    var locationName: String,
    var locationId: String,
    var lapMeasurement: Int,
    var status: Int,
    var lapNum: Int,
    var otherUserId: String = "",
    var favorite: Boolean = false,
    var nickname: String = "",
    var isChecked: Boolean = false
) {

    /**
     * Two rows match only when every property matches, checked and favorite flags included, so
     * toggling selection makes a row unequal to its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataLogListData) return false

        if (logID != other.logID) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (bestLapTime != other.bestLapTime) return false
        if (bestLapScore != other.bestLapScore) return false
        if (locationName != other.locationName) return false
        if (locationId != other.locationId) return false
        if (lapMeasurement != other.lapMeasurement) return false
        if (status != other.status) return false
        if (lapNum != other.lapNum) return false
        if (otherUserId != other.otherUserId) return false
        if (favorite != other.favorite) return false
        if (nickname != other.nickname) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash: an Int adds its own value, so
     * lapNum 12 adds 12, and a Boolean adds 1 or 0. Changing any property moves the hash, so a row
     * must not change while it sits in a hash set or serves as a map key.
     */
    override fun hashCode(): Int {
        var result = logID.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + bestLapTime
        result = 31 * result + bestLapScore
        result = 31 * result + locationName.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + lapMeasurement.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + lapNum.hashCode()
        result = 31 * result + otherUserId.hashCode()
        result = 31 * result + (if (favorite) 1 else 0)
        result = 31 * result + nickname.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DataLogListData(logID=$logID, startDate=$startDate, endDate=$endDate, bestLapTime=$bestLapTime, bestLapScore=$bestLapScore, locationName=$locationName, locationId=$locationId, lapMeasurement=$lapMeasurement, status=$status, lapNum=$lapNum, otherUserId=$otherUserId, favorite=$favorite, nickname=$nickname, isChecked=$isChecked)"
    }
}
