/*
 * Handles selections in the lap list's sort spinner. It ignores them while the spinner is
 * disabled, maps the position to a SortOrder with LAP_TIME as the fallback, and re-sorts only when
 * that order differs from the view model's sortMode.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.AdapterView
import app.analytics.Analytics
import app.ui.binding.LapListBinding
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.applySortOrder
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.SortOrder

/**
 * ソート順スピナーの項目選択時のリスナ
 *
 */
class SortOrderSpinnerListener(
	private val binding: LapListBinding,
	private val fragment: LapListFragment
) : AdapterView.OnItemSelectedListener {
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		// スピナーが無効化されている場合は処理しない
		if (!binding.sortOrderSpinner.isEnabled) return

		// ラップタイム順をデフォルトとする
		val order = SortOrder.fromIndex(position) ?: SortOrder.LAP_TIME
		// 現在表示しているデータと違う場合のみ処理
		if (fragment.dataLogViewModel.sortMode != order) {
			Analytics.logControlUse(order.uiElementId)
			// applySortOrder reads the spinner's selected position itself, which equals position
			// during this callback. Storing sortMode afterwards makes a repeated pick of the same
			// order a no-op.
			fragment.applySortOrder()
			fragment.dataLogViewModel.sortMode = order
		}
	}
	override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
