/*
 * Keeps the lap detail table's views as final fields grouped by kind (colour, item, name, unit,
 * value), numbered 1 to 6 by row, for the table fragment to read and fill. It performs no lookup
 * of its own: the caller supplies every view, so a binding is only as correct as the argument
 * order it was built with. Because the fields are final, a binding stays tied to one set of views,
 * and views created anew need a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The lap detail's data table (fragment_lap_detail_table_data): six rows, each with its item
 * layout, name, colour mark, value and unit. The table fragment passes the layout's views in id
 * order; the containers and centre guides are taken but not kept.
 */
public final class LapDetailTableBinding {
    public final FrameLayout root;
    /**
     * Index n in each group belongs to row n; for example tableDataName3, tableDataValue3 and
     * tableDataUnit3 all describe the third row.
     */
    public final ImageView tableDataColor1;
    public final ImageView tableDataColor2;
    public final ImageView tableDataColor3;
    public final ImageView tableDataColor4;
    public final ImageView tableDataColor5;
    public final ImageView tableDataColor6;
    public final LinearLayout tableDataItem1;
    public final LinearLayout tableDataItem2;
    public final LinearLayout tableDataItem3;
    public final LinearLayout tableDataItem4;
    public final LinearLayout tableDataItem5;
    public final LinearLayout tableDataItem6;
    public final TextView tableDataName1;
    public final TextView tableDataName2;
    public final TextView tableDataName3;
    public final TextView tableDataName4;
    public final TextView tableDataName5;
    public final TextView tableDataName6;
    public final TextView tableDataUnit1;
    public final TextView tableDataUnit2;
    public final TextView tableDataUnit3;
    public final TextView tableDataUnit4;
    public final TextView tableDataUnit5;
    public final TextView tableDataUnit6;
    public final TextView tableDataValue1;
    public final TextView tableDataValue2;
    public final TextView tableDataValue3;
    public final TextView tableDataValue4;
    public final TextView tableDataValue5;
    public final TextView tableDataValue6;

    /**
     * Arguments are positional and many share a type, so swapping two of the same type
     * (tableDataName2 with tableDataName3, say) still compiles and binds each to the wrong row;
     * callers must keep the declared order. No argument is checked for null, so a missing view
     * surfaces only when a field is used.
     */
    public LapDetailTableBinding(FrameLayout rootView, ImageView tableDataColor1, ImageView tableDataColor2, ImageView tableDataColor3, ImageView tableDataColor4, ImageView tableDataColor5, ImageView tableDataColor6, View tableDataContainer1, View tableDataContainer2, View tableDataContainer3, View tableDataContainer4, View tableDataContainer5, View tableDataContainer6, LinearLayout tableDataItem1, LinearLayout tableDataItem2, LinearLayout tableDataItem3, LinearLayout tableDataItem4, LinearLayout tableDataItem5, LinearLayout tableDataItem6, TextView tableDataName1, TextView tableDataName2, TextView tableDataName3, TextView tableDataName4, TextView tableDataName5, TextView tableDataName6, TextView tableDataUnit1, TextView tableDataUnit2, TextView tableDataUnit3, TextView tableDataUnit4, TextView tableDataUnit5, TextView tableDataUnit6, TextView tableDataValue1, TextView tableDataValue2, TextView tableDataValue3, TextView tableDataValue4, TextView tableDataValue5, TextView tableDataValue6, View tableDataValueContainer1, View tableDataValueContainer2, View tableDataValueContainer3, View tableDataValueContainer4, View tableDataValueContainer5, View tableDataValueContainer6, View tableVCenter1, View tableVCenter2, View tableVCenter2_1, View tableVCenter2_2, View tableVCenter2_3, View tableVCenter2_4, View tableVCenter2_5, View tableVCenter2_6, View tableVCenter3, View tableVCenter4, View tableVCenter5, View tableVCenter6) {
        // rootView is stored under the field name root.
        this.root = rootView;
        this.tableDataColor1 = tableDataColor1;
        this.tableDataColor2 = tableDataColor2;
        this.tableDataColor3 = tableDataColor3;
        this.tableDataColor4 = tableDataColor4;
        this.tableDataColor5 = tableDataColor5;
        this.tableDataColor6 = tableDataColor6;
        // The item layouts are kept instead of the containers, so whatever a caller sets through
        // tableDataItemN acts on the LinearLayout passed in that slot.
        this.tableDataItem1 = tableDataItem1;
        this.tableDataItem2 = tableDataItem2;
        this.tableDataItem3 = tableDataItem3;
        this.tableDataItem4 = tableDataItem4;
        this.tableDataItem5 = tableDataItem5;
        this.tableDataItem6 = tableDataItem6;
        this.tableDataName1 = tableDataName1;
        this.tableDataName2 = tableDataName2;
        this.tableDataName3 = tableDataName3;
        this.tableDataName4 = tableDataName4;
        this.tableDataName5 = tableDataName5;
        this.tableDataName6 = tableDataName6;
        this.tableDataUnit1 = tableDataUnit1;
        this.tableDataUnit2 = tableDataUnit2;
        this.tableDataUnit3 = tableDataUnit3;
        this.tableDataUnit4 = tableDataUnit4;
        this.tableDataUnit5 = tableDataUnit5;
        this.tableDataUnit6 = tableDataUnit6;
        // Values are assigned in row order like the other groups; a value view passed in the wrong
        // slot shows its number under another row's name and unit.
        this.tableDataValue1 = tableDataValue1;
        this.tableDataValue2 = tableDataValue2;
        this.tableDataValue3 = tableDataValue3;
        this.tableDataValue4 = tableDataValue4;
        this.tableDataValue5 = tableDataValue5;
        this.tableDataValue6 = tableDataValue6;
    }
}
