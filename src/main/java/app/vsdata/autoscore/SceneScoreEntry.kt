/*
 * Holds one scene's score as a data class and serves it through the Averages getters. Each getter
 * returns one property unchanged, null included.
 */
package app.vsdata.autoscore

import app.data.stats.Averages

/**
 * As a data class, equals, hashCode and copy use all ten properties, though key is the only one
 * that no getter returns.
 */
data class SceneScoreEntry(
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
     * Printing an entry gives an empty string, not the generated data-class text.
     */
    override fun toString(): String {
        return ""
    }
}
