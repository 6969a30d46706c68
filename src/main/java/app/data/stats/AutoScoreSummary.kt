package app.data.stats

/**
 * One auto-score drive: its id, start and end, distance and average scores (local and server rows).
 */
interface AutoScoreSummary {
    var autoLogID: Long?
    var startDate: Long?
    var endDate: Long?
    var diatance: Int?
    var avgScore: Int?
    var avgAcc: Int?
    var avgDec: Int?
    var avgTur: Int?
    var avgStr: Int?
    var avgCom: Int?
}
