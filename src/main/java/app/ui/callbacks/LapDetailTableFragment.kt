/*
 * Inflates the lap-detail table layout and gathers its views into a LapDetailTableBinding held by
 * the fragment. onCreateView inflates the layout and resolves each row's colour, container, item,
 * name, unit, value and value-container views, plus the centring views. Each lookup goes through a
 * local helper that fails at once on a missing ID. The result is stored in binding before the root
 * is returned. ItemViews bundles the five views of one table row.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.LapDetailTableBinding
import jp.co.honda.logr2.R

@Suppress("MagicNumber")
internal class LapDetailTableFragment : Fragment() {

    /**
     * Assigned only in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LapDetailTableBinding

    @JvmField
    var ids = arrayListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null root and attachToRoot false, the layout's root comes back unattached, and
        // the fragment framework adds it to the container.
        val dummy: ViewGroup? = null
        val view = layoutInflater.inflate(R.layout.fragment_lap_detail_table_data, dummy, false)

        // Looks up a view of the layout, failing with the missing view's resource name
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional, so their order must follow the binding constructor's
        // parameters. Each findRequired call infers its view type from that parameter, and the
        // root cast throws ClassCastException unless the layout root is a FrameLayout.
        binding = LapDetailTableBinding(
            view as FrameLayout,
            findRequired(R.id.table_data_color_1),
            findRequired(R.id.table_data_color_2),
            findRequired(R.id.table_data_color_3),
            findRequired(R.id.table_data_color_4),
            findRequired(R.id.table_data_color_5),
            findRequired(R.id.table_data_color_6),
            findRequired(R.id.table_data_container_1),
            findRequired(R.id.table_data_container_2),
            findRequired(R.id.table_data_container_3),
            findRequired(R.id.table_data_container_4),
            findRequired(R.id.table_data_container_5),
            findRequired(R.id.table_data_container_6),
            findRequired(R.id.table_data_item_1),
            findRequired(R.id.table_data_item_2),
            findRequired(R.id.table_data_item_3),
            findRequired(R.id.table_data_item_4),
            findRequired(R.id.table_data_item_5),
            findRequired(R.id.table_data_item_6),
            findRequired(R.id.table_data_name_1),
            findRequired(R.id.table_data_name_2),
            findRequired(R.id.table_data_name_3),
            findRequired(R.id.table_data_name_4),
            findRequired(R.id.table_data_name_5),
            findRequired(R.id.table_data_name_6),
            findRequired(R.id.table_data_unit_1),
            findRequired(R.id.table_data_unit_2),
            findRequired(R.id.table_data_unit_3),
            findRequired(R.id.table_data_unit_4),
            findRequired(R.id.table_data_unit_5),
            findRequired(R.id.table_data_unit_6),
            findRequired(R.id.table_data_value_1),
            findRequired(R.id.table_data_value_2),
            findRequired(R.id.table_data_value_3),
            findRequired(R.id.table_data_value_4),
            findRequired(R.id.table_data_value_5),
            findRequired(R.id.table_data_value_6),
            findRequired(R.id.table_data_value_container_1),
            findRequired(R.id.table_data_value_container_2),
            findRequired(R.id.table_data_value_container_3),
            findRequired(R.id.table_data_value_container_4),
            findRequired(R.id.table_data_value_container_5),
            findRequired(R.id.table_data_value_container_6),
            findRequired(R.id.table_v_center_1),
            findRequired(R.id.table_v_center_2),
            findRequired(R.id.table_v_center2_1),
            findRequired(R.id.table_v_center2_2),
            findRequired(R.id.table_v_center2_3),
            findRequired(R.id.table_v_center2_4),
            findRequired(R.id.table_v_center2_5),
            findRequired(R.id.table_v_center2_6),
            findRequired(R.id.table_v_center_3),
            findRequired(R.id.table_v_center_4),
            findRequired(R.id.table_v_center_5),
            findRequired(R.id.table_v_center_6)

        )
        return view
    }

    /**
     * Groups the container, label, colour swatch, value text and unit text of one table row.
     */
    data class ItemViews(
        val item: LinearLayout,
        val name: TextView,
        val color: ImageView,
        val value: TextView,
        val unit: TextView
    )
}
