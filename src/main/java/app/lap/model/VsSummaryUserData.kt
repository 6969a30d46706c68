/*
 * Holds an optional value and a clickable flag, defaulting to null and false.
 */
package app.lap.model

data class VsSummaryUserData
(
    var value: String? = null,
    var isClickable: Boolean = false
)
