/*
 * Predicate that is true when a date group holds no movie items.
 */
package app.datalog.adapter

import app.lap.model.MovieDateListItemData

object IsEmptyDatePredicate: (MovieDateListItemData) -> Boolean {
    override fun invoke(data: MovieDateListItemData): Boolean {
        return data.movieItemList.isEmpty()
    }
}
