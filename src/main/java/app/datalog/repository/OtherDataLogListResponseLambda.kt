package app.datalog.repository

import app.api.ApiService

/**
 * The actual datalog list response
 * Requests another user's datalog list, sorted as given
 */
internal suspend fun ApiService.otherDataLogListResponseLambda(
        requestHeaders: Map<String, String>, userId: String, sortValue: String,
        sortOrder: DataLogRepository2.DataLogSort) = getOtherDataLogList(requestHeaders, userId, sortValue, null, null, sortType = sortOrder.ordinal, maxCount =  5000)
