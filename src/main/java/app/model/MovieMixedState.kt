package app.model

/**
 * The state of composing a mixed movie, as MovieMixedStateObserver shows it.
 */
enum class MovieMixedState {
    Composing,
    Complete,
    Error,
    AuthError,
    DownloadError,
}
