/*
 * Handles selections in the lap list's weather spinner. It ignores them while the spinner is
 * disabled, and when the chosen entry's value differs from the compared view-model value, it logs
 * the entry's iconKey and has the fragment save the weather and memo.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.AdapterView
import app.analytics.Analytics
import app.ui.binding.LapListBinding
import e.h.a.o.model.Weather

/**
 * 天気スピナーの項目選択時のリスナ
 *
 */
class ReferenceTypeSpinnerListener(
    private val binding: LapListBinding,
    private val fragment: LapListFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // スピナーが無効化されている場合は処理しない
        if (!binding.weatherSpinner.isEnabled) return
        // 現在表示しているデータと違う場合のみ処理
        if (fragment.dataLogViewModel.viewModeLiveData.value?.userName != Weather.fromIndex(position)?.value ?: Weather.NotSet.value) {
            // The !! throws if Weather.fromIndex has no entry for this position.
            Analytics.logControlUse(Weather.fromIndex(position)!!.iconKey)
            fragment.updateWeatherAndMemo()
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
