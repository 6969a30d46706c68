/*
 * Selector that returns a LapItem's itemId as an Any-typed key.
 */
package app.viewmodel.jobs

import app.data.prefs.LapItem

object ItemIdSelector : (LapItem) -> Any {
    override fun invoke(item: LapItem): Any {
        return item.itemId
    }
}
