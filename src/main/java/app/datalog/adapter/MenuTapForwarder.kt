/*
 * Relays a menu tap, with the tapped item and its Point, to the owning date adapter's menu
 * callback.
 */
package app.datalog.adapter

import android.graphics.Point
import app.lap.model.MovieListItemData

class MenuTapForwarder(
    private val owner: MovieDateListAdapter
) : (MovieListItemData, Point) -> Unit {
    override fun invoke(
        data: MovieListItemData,
        point: Point
    ) {
        owner.onTappedMenu(data, point)
    }
}
