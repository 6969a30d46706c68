/*
 * Callback contract for list loads: subclasses create a view for each load state and fill it with
 * results, and errors are logged by default.
 */
package app.chart

import android.view.View
import app.logging.Logger
import app.map.livedata.ListStateHolder

abstract class ItemBinder<TItem> {
    abstract fun onResult(
        view: View,
        list: List<TItem>)
    abstract fun createView(type: ListStateHolder.LoadState): View?

    open fun onError(exception:Exception){
        Logger.error(exception)
    }

    open fun onTypeSelected(type: ListStateHolder.LoadState) {}
}
