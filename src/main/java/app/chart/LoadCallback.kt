/*
 * Receives a single load-state result, and errors are logged unless a subclass overrides onError.
 */
package app.chart

import app.logging.Logger
import app.map.livedata.StateHolder

abstract class LoadCallback {
    abstract fun onResult(
        result: StateHolder.SimpleLoadState)

    open fun onError(exception:Exception){
        Logger.error(exception)
    }
}
