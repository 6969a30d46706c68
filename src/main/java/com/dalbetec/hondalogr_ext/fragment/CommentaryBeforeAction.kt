/*
 * Stateless action that only logs use of the commentary-before control to analytics.
 */
package com.dalbetec.hondalogr_ext.fragment

import app.analytics.Analytics
import app.screen.UiElementId

object CommentaryBeforeAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_COMMENTARY_BEFORE)
    }
}
