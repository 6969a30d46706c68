package com.dalbetec.hondalogr_ext.fragment

import app.core.main.analytics.Analytics
import app.model.UiElementId

/**
 * Logs use of the pager's before side control.
 */
object CommentaryBeforeAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_COMMENTARY_BEFORE)
    }
}
