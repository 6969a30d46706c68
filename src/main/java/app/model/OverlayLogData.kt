package app.model

/**
 * Placeholder until the data helper's OverlayLogData lands (it replaces this file): the overlay
 * items MovieRepository reads the preference flag of.
 */
enum class OverlayLogData(val preferenceKey: PreferenceKey)
