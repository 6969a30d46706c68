/*
 * Feeds Labeled items to a Spinner, drawing the closed selection with item_spinner and the open
 * list with item_spinner_dorpdown, and setting each row's text to the item's label. SpinnerItem is
 * a minimal Labeled that exposes its name as label and its id as count.
 */
package app.datalog.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.chart.core.point.Labeled
import jp.co.honda.logr2.R

class SpinnerAdapter(context: Context, items: List<Labeled>) : ArrayAdapter<Labeled>(context, R.layout.item_spinner) {
    class SpinnerItem(private val viewId: Int, private val viewName: String) : Labeled {
        override val label: String get() {
            return viewName
        }

        override val count: Int get() {
            return viewId
        }
    }

    init {
        setDropDownViewResource(R.layout.item_spinner_dorpdown)
        addAll(items)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val resultView = super.getDropDownView(position, convertView, parent)
        (resultView as TextView).text = getItem(position)!!.label
        return resultView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val resultView = super.getView(position, convertView, parent)
        (resultView.findViewById<View>(R.id.item_name) as TextView).text = getItem(position)!!.label
        return resultView
    }
}
