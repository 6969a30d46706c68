/*
 * Maps the same scene-score properties to the Averages getters as SceneScoreEntry, but as an open
 * class that can be subclassed. It does not override equals, so two records with identical values
 * are still unequal.
 */
package app.vsdata.autoscore

import app.data.stats.Averages

/**
 * The properties are public vars, so callers can change them after construction and the getters
 * then return the new values.
 */
open class SceneScoreRecord(
    var key: String,
    var sceneID: Long?,
    var autoLogID: Long?,
    var sceneNo: Int?,
    var sceneName: String?,
    var startTime: Long?,
    var endTime: Long?,
    var scoreX: Int?,
    var scoreY: Int?,
    var score: Int?,

) : Averages {
    //對應自定義類欄位
    override fun getTotalTime(): Long? {
        return autoLogID
    }

    override fun getTotalCount(): Int? {
        return score
    }

    override fun getTotalDistance(): Long? {
        return startTime
    }

    override fun getTotalLabel(): String? {
        return sceneName
    }

    override fun getTotalErrors(): Int? {
        return scoreX
    }

    override fun getAverageTime(): Long? {
        return sceneID
    }

    override fun getAverageDistance(): Long? {
        return endTime
    }

    override fun getAverageCount(): Int? {
        return sceneNo
    }

    override fun getAverageErrors(): Int? {
        return scoreY
    }

    /**
     * Printing a record gives an empty string rather than the default class name and hash.
     */
    override fun toString(): String {
        return ""
    }
}
