/*
 * On a new target date, logs it from year down to seconds in the default locale, then asks the
 * auto score view model to reload its items.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * 日時選択結果を処理し、データを更新
 */
class TargetDateChangeHandler(private val fragment: AutoScoreFragment) : Lambda<Unit>(1), Function1<Date?, Unit> {
    override fun invoke(selectedDate: Date?) {
        Timber.d("Cange by[targetDate] ${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(selectedDate)}")
        fragment.viewModel.loadItems()
    }
}
