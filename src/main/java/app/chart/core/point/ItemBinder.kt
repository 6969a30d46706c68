/*
 * Binds one item to an Android View; the in variance lets a binder for a supertype serve any
 * subtype.
 */
package app.chart.core.point

import android.view.View

interface ItemBinder<in TItem> {
    fun bind(view: View, item: TItem)
}
