/*
 * Builds the auto score month calendar from a view model. It inflates the layout and caps
 * navigation at the current month's last day. It then selects the view model's selected date,
 * shows its target date and marks every day found in its timestamp list. toCalendarDay converts
 * each java Date into a CalendarDay for these steps. Afterwards, date and month listeners and
 * observers on the timestamp list and the target date pass later changes to other classes, each
 * given this fragment. With the no-argument constructor, viewModel is null and only the bare
 * layout is returned.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.CalendarBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import jp.co.honda.logr2.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.Date

/**
 * オートスコアカレンダーのレイアウト表示するフラグメント
 */
class AutoScoreCalendarFragment : Fragment {
	
	companion object {
		const val DEFAULT_VALUE = 0
	}
	
	/**
	 * Set at the start of onCreateView; reading it earlier throws because it is lateinit.
	 */
	lateinit var mainActivity: MainActivity
	lateinit var binding: CalendarBinding
	/**
	 * Null only when the no-argument constructor is used, in which case onCreateView skips every
	 * calendar setting, listener and observer.
	 */
	val viewModel: AutoScoreViewModel?
	
	constructor() : super() {
		viewModel = null
	}
	
	constructor(model: AutoScoreViewModel) : super() {
		viewModel = model
	}
	
	/**
	 * DateをCalendarDayに変換する
	 */
	fun toCalendarDay(date: Date): CalendarDay {
		// Fields are read in the default time zone, so one instant can fall on different days on
		// devices in different zones.
		val calendar = Calendar.getInstance().also { it.setTime(date) }
		// Calendar.MONTH counts from zero, so a date in March reads 2 and is passed on as 3.
		return CalendarDay.from(
			calendar.get(Calendar.YEAR),
			calendar.get(Calendar.MONTH) + 1,
			calendar.get(Calendar.DAY_OF_MONTH)
		)
	}
	
	/**
	 * 選択日の表示設定
	 */
	class SelectedDayDecorator(context: Context) : DayViewDecorator {
		val selectedDrawable: Drawable =
			context.getDrawable(R.drawable.selector_calendar_selected)!!
		
		override fun decorate(view: DayViewFacade) {
			view.setSelectionDrawable(selectedDrawable)
		}
		
		/**
		 * Returning true for every day lets the selection drawable follow whichever day is
		 * selected.
		 */
		override fun shouldDecorate(day: CalendarDay): Boolean = true
	}
	
	/**
	 * 指定された日付に印を付ける
	 */
	class MarkedDayDecorator(context: Context, dates: Collection<CalendarDay>) :
		DayViewDecorator {
		/**
		 * Copied into a set so each per-day shouldDecorate check is a hash lookup, and duplicate
		 * dates collapse into one entry.
		 */
		val markedDates: HashSet<CalendarDay> = HashSet(dates)
		val markedDrawable: Drawable =
			context.getDrawable(R.drawable.ic_calendar_marked)!!
		
		override fun decorate(view: DayViewFacade) {
			view.setBackgroundDrawable(markedDrawable)
		}
		
		override fun shouldDecorate(day: CalendarDay?): Boolean =
			day in markedDates
	}
	
	/**
	 * FragmentのView生成する
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// mainActivityを取得
		mainActivity = activity as MainActivity
		// Inflated with no parent and not attached; the root is attached later by whoever uses the
		// returned view.
		val inflaterTmp = layoutInflater.inflate(R.layout.fragment_auto_score_calender, null, false)
		// Fails with the resource name of the missing calendar view rather than a bare null.
		val calendar = inflaterTmp.findViewById<MaterialCalendarView>(R.id.auto_score_calender)
			?: throw NullPointerException(
				"Missing required view with ID: ${
					inflaterTmp.getResources().getResourceName(R.id.auto_score_calender)
				}"
			)
		// The cast throws ClassCastException if the layout root is not a ConstraintLayout.
		binding = CalendarBinding(inflaterTmp as ConstraintLayout, calendar)
		
		viewModel?.also { viewModel ->
			
			// カレンダー設定
			// カレンダータイトル設定
			calendar.setTitleFormatter(
				DateFormatTitleFormatter(
					DateTimeFormatter.ofPattern("yyyy/MM")
				)
			)
			// 表示可能な日付範囲を設定
			calendar.apply {
				// The last day of the current month, so the user cannot page past the current
				// month.
				val result = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth())
				state().edit().apply {
					setMaximumDate(CalendarDay.from(result))
					commit()
				}
			}
			// 選択日を設定
			viewModel.selectedDate.value!!.also { calendar.setDateSelected(toCalendarDay(it), true) }
			// 対象日を設定
			viewModel.targetDate.value!!.also { calendar.setCurrentDate(toCalendarDay(it)) }
			// Clears earlier decorators so a recreated view does not stack duplicates.
			calendar.removeDecorators()
			// 選択済日付のデコレーション設定
			val appContext = mainActivity.applicationContext
			calendar.apply {
				// 1L * it widens each item to Long before Date reads it as milliseconds since the
				// epoch.
				viewModel.timestampsState.getItems()
					.map {
						toCalendarDay(Date(1L * it))
					}
					.let {
						addDecorators(
							SelectedDayDecorator(appContext),
							MarkedDayDecorator(appContext, it)
						)
					}
				// Forces already drawn days to re-run the decorators just added.
				invalidateDecorators()
			}
			
			// Listener
			calendar.setOnDateChangedListener(CalendarDateSelectedListener2(this, calendar))
			calendar.setOnMonthChangedListener(CalendarMonthChangeListener(this, calendar))
			
			// Both observations are bound to the view lifecycle, so they stop when this view is
			// destroyed.
			viewModel.timestampsState.observeLiveData(viewLifecycleOwner)
			viewModel.timestampsState.setListener(
				CalendarDecoratorAdapter(this))
			viewModel.targetDate.observe(viewLifecycleOwner, AutoScoreLiveDataObserver(TargetDateChangeHandler2(this)))
		}
		// Returned whether or not the view model was present.
		return binding.root
	}
}
