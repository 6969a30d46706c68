package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.type.analytics.EventId
import com.dalbetec.hondalogr_ext.util.AnalyticsUtil
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument negative callback. It only logs the cancel event and does not navigate.
 */
internal class PhotographCancelAction(private val fragment: MovieListFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // 画面追跡
        AnalyticsUtil.logEvent(EventId.MOVIE_LIST_PHOTOGRAPHING_CANCEL_BUTTON)
    }
}
