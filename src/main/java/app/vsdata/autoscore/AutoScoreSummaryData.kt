/*
 * Implements AutoScoreSummary with mutable, null-by-default fields: a log id, start and end dates,
 * diatance, and six averages.
 */
package app.vsdata.autoscore

import app.data.stats.AutoScoreSummary

data class AutoScoreSummaryData
(
    override var autoLogID: Long? = null,
    override var startDate: Long? = null,
    override var endDate: Long? = null,
    override var diatance: Int? = null,
    override var avgScore: Int? = null,
    override var avgAcc: Int? = null,
    override var avgDec: Int? = null,
    override var avgTur: Int? = null,
    override var avgStr: Int? = null,
    override var avgCom: Int? = null,

): AutoScoreSummary {

    // Returns an empty string rather than the generated field listing, so logging shows no field
    // values.
    override fun toString(): String {
        return ""
    }
}
