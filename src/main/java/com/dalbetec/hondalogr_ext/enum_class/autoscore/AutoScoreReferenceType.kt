/*
 * Lists the two auto-score reference sources as Displayable items, each bound to a label, a log
 * display mode and a UI element id.
 */
package com.dalbetec.hondalogr_ext.enum_class.autoscore

import app.model.LogDisplayMode
import app.screen.UiElementId
import app.chart.core.point.Displayable
import jp.co.honda.logr2.R

enum class AutoScoreReferenceType(
val code: Int,
val labelResId: Int,
val visible: Boolean,
val autoLogMode: LogDisplayMode,
val scoreReference: UiElementId
) : Displayable {
    server(
        code = 0,
        labelResId = R.string.autoScore_001_004_2,
        visible = true,
        autoLogMode = LogDisplayMode.AUTO_LOG_WITH_DOWNLOAD,
        scoreReference = UiElementId.AUTO_SCORE_REFERENCE_SERVER
    ),

    local(
        code = 1,
        labelResId = R.string.autoScore_001_004_1,
        visible = true,
        autoLogMode = LogDisplayMode.AUTO_LOG_NO_DOWNLOAD,
        scoreReference = UiElementId.AUTO_SCORE_REFERENCE_LOCAL
    );

    /**
     * The Displayable offset getters return the code and the label resource id rather than screen
     * coordinates.
     */
    override fun getOffsetX(): Int {
        return code
    }

    override fun getOffsetY(): Int {
        return labelResId
    }

    override fun isVisible(): Boolean {
        return visible
    }

    /**
     * The result is the entry's index in values(), so server is 0 and local is 1, matching their
     * codes; values() is rebuilt and searched on each read.
     */
    val position: Int get() {
        return values().indexOf(this)
    }
}
