/*
 * Writes a vehicle data type's source and target lap values into a relative text binding. A series
 * is built from the type on each call, and both raw values are formatted with format3 and labelled
 * through the adapter, so both texts carry the same label.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import app.data.prefs.LapItem
import app.ui.binding.RelativeTextBinding

class VsModeTypeTextBinder( private val vehicleDataType : VehicleDataType, private val binding : RelativeTextBinding, private val formatter : VsDisplayFragment.TableAdapter) : (VsModeViewModel.SourceTargetPair<LapItem>) -> Unit {
  override fun invoke(p1 : VsModeViewModel.SourceTargetPair<LapItem>) {
    val series = vehicleDataType.createSeries()
    val sourceData = series.format3(vehicleDataType.rawValue(p1.source))
    val targetData = series.format3(vehicleDataType.rawValue(p1.target))
    // The source value goes to subtitleText and the target value to detailText.
    binding.subtitleText.text = formatter.formatLabel(sourceData, series.getLabel())
    binding.detailText.text = formatter.formatLabel(targetData, series.getLabel())
  }
}
