/*
 * Holds one comparison entry: a VsModeField with source and reassignable target values.
 */
package app.lap.model

import e.h.a.o.model.VsModeField

data class VsSummaryData
(
    val type: VsModeField,
    val source: VsSummaryUserData,
    var target: VsSummaryUserData,
)
