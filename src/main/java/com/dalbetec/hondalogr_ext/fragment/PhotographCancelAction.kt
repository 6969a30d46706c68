/*
 * Logs the cancel button of the photograph confirmation dialog to Analytics when NormalDialog
 * invokes this callback.
 */
package com.dalbetec.hondalogr_ext.fragment

import app.screen.UiElementId
import app.analytics.Analytics
import kotlin.jvm.internal.Lambda

internal class PhotographCancelAction(private val fragment: MovieListFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // 画面追跡
        Analytics.logControlUse(UiElementId.MOVIE_LIST_PHOTOGRAPHING_CANCEL_BUTTON)
    }
}
