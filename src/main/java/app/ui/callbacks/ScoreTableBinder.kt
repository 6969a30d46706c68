/*
 * Fills the six fixed rows of the lap-detail data table from a list of vehicle data types and one
 * lap record. On each pass the loop picks the row's five views by index. It then either shows the
 * row with the type's label, formatted value, unit and a tinted colour swatch, or hides the row
 * when the type list is shorter. Row i takes its tint from the table fragment's ids at the same
 * index, so ids needs an entry for every row that is shown.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType

/**
 * データテーブルに各データ種別の値を表示します。
 * @param record 表示するラップ
 * @param types 表示するデータ種別リスト
 */
internal class ScoreTableBinder(
    private val owner: LapDetailGraphFragment,
    private val record: LapItem,
    private val types: List<VehicleDataType>
) : () -> Unit {

    /**
     * Types after the sixth are never shown, because the loop always runs exactly six times.
     */
    override fun invoke() {

        val fragment = owner.tableFragment

        // 6 項目分のビューを順に設定する
        repeat(6) {

            var itemViews: LapDetailTableFragment.ItemViews

            with(fragment.binding) {
                // Index 5 falls through to else, so loop indexes 0 to 5 map to the binding's first
                // to sixth sets of row views.
                itemViews = when (it) {
                    0 ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem1,
                            tableDataName1,
                            tableDataColor1,
                            tableDataValue1,
                            tableDataUnit1
                        )
                    1 ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem2,
                            tableDataName2,
                            tableDataColor2,
                            tableDataValue2,
                            tableDataUnit2
                        )

                    2 ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem3,
                            tableDataName3,
                            tableDataColor3,
                            tableDataValue3,
                            tableDataUnit3
                        )
                    3 ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem4,
                            tableDataName4,
                            tableDataColor4,
                            tableDataValue4,
                            tableDataUnit4
                        )
                    4 ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem5,
                            tableDataName5,
                            tableDataColor5,
                            tableDataValue5,
                            tableDataUnit5
                        )
                    else ->
                        LapDetailTableFragment.ItemViews(
                            tableDataItem6,
                            tableDataName6,
                            tableDataColor6,
                            tableDataValue6,
                            tableDataUnit6
                        )
                }
            }

            // Only the first types.size rows are filled. For example, with four types, rows 5 and
            // 6 are set to INVISIBLE, which keeps their space in the layout.
            if (it < types.size) {

                // The swatch is tinted with SRC_ATOP, which keeps the drawable's shape but paints
                // it in the colour from ids at this row's index.
                itemViews.run {

                    item.visibility = View.VISIBLE

                    // The series built here formats the raw value read from the record and also
                    // supplies the unit text. If the table fragment has no parent, the name is set
                    // to an empty string.
                    val series = types[it].createSeries()

                    // 項目名
                    name.text = fragment.parentFragment?.getString(types[it].labelRes) ?: ""

                    // 数値
                    value.text = series.format3(types[it].rawValue(record))

                    // 単位
                    unit.text = series.getLabel()

                    // 色（背景色の再設定）
                    color.background.current
                        .setColorFilter(
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                fragment.ids[it],
                                BlendModeCompat.SRC_ATOP
                            )
                        )
                }
            } else {
                itemViews.run {
                    item.visibility = View.INVISIBLE
                }
            }
        }
    }
}
