/*
 * Holds a driving summary whose nullable properties all override AutoScoreSummary members and
 * default to null, so it can be built with no arguments.
 */
package app.vsdata.autoscore

import app.data.stats.AutoScoreSummary

data class DrivingSummaryRecord(
    override var autoLogID: Long? = null,
    override var startDate: Long? = null,
    override var endDate: Long? = null,
    override var diatance: Int? = null,
    override var avgScore: Int? = null,
    override var avgAcc: Int? = null,
    override var avgDec: Int? = null,
    override var avgTur: Int? = null,
    override var avgStr: Int? = null,
    override var avgCom: Int? = null

) : AutoScoreSummary {

    /**
     * Printing a record gives an empty string, not the data-class field listing.
     */
    override fun toString(): String {
        return ""
    }
}
