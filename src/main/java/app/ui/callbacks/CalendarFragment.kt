/*
 * Hosts a month calendar that is set up in onCreateView only when the fragment was built with a
 * DataLogViewModel. The setup shows the title as year/month, caps navigation at the end of the
 * current month, applies the initial selection and displayed month, and adds decorators for the
 * selected day and the marked days. selectedDate and markedDates are read only while the view is
 * created, so they must be set before then. Date changes go to DataLogCalendarListener and month
 * changes go to CalendarDateSelectedListener; each receives this fragment. The displayed month
 * comes from the activity-scoped MainViewModel, which other screens in the same activity share.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.CalendarBinding2
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import jp.co.honda.logr2.R
import org.threeten.bp.format.DateTimeFormatter
import java.time.LocalDate

class CalendarFragment : Fragment {
    val viewModel: MainViewModel by activityViewModels()
    private var dataLogViewModel: DataLogViewModel? = null
    @JvmField var today: CalendarDay = CalendarDay.today()

    var selectedDate: CalendarDay? = null
    /**
     * Copied into MarkedDaysDecorator when the view is created, so later edits appear only after
     * onCreateView runs again.
     */
    var markedDates = mutableListOf<CalendarDay>()

    // 選択日付が変更されたときのリスナー
    @JvmField var onDateChangedListener: ((date: String) -> Unit)? = null
    @JvmField var onMonthChangedListener: ((date: String) -> Unit)? = null

    private lateinit var binding: CalendarBinding2
    private lateinit var calendarView: MaterialCalendarView

    /**
     * Leaves dataLogViewModel null, so onCreateView skips all calendar setup and widget stays
     * null.
     */
    constructor() : super()

    /** The calendar view, once onCreateView has set it up; null before that or without a view model. */
    val widget: MaterialCalendarView?
        get() = if (::calendarView.isInitialized) calendarView else null

    constructor(model: DataLogViewModel) : super() {
        this.dataLogViewModel = model
    }

    /**
     * Uses the selection drawable for every day, because shouldDecorate always returns true;
     * throws if the drawable cannot be loaded.
     */
    class SelectedDayDecorator(context: Context) : DayViewDecorator {
        private val drawable =
            context.getDrawable(R.drawable.selector_calendar_selected)!!

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }
    }

    class MarkedDaysDecorator(context: Context, dates: Collection<CalendarDay>) : DayViewDecorator {
        private val drawable =
            context.getDrawable(R.drawable.ic_calendar_marked)!!

        /**
         * A hash set makes each per-day lookup constant time and fixes the marked days at
         * construction.
         */
        private val markedDays = HashSet(dates)

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(drawable)
        }

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return markedDays.contains(day)
        }
    }

    companion object {
        const val initialPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarBinding2.inflate(layoutInflater)

        // The view model only acts as a gate here: without it, the inflated layout is returned
        // unconfigured.
        dataLogViewModel?.let {
            calendarView = binding.calendarView

            /*
            时间格式
            */
            val simpleDateFormat: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy/MM")

            val titleFormatter = DateFormatTitleFormatter(simpleDateFormat)
            calendarView.setTitleFormatter(titleFormatter)

            // The maximum is the last day of the current month, so the calendar cannot move to a
            // later month.
            calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(org.threeten.bp.LocalDate.now().with(org.threeten.bp.temporal.TemporalAdjusters.lastDayOfMonth())))
                .commit()

            selectedDate?.let {
                calendarView.setDateSelected(it, true)
            }
            //2当前日期
            calendarView.currentDate = toCalendarDay(viewModel.selectedDate)
            // Clearing first keeps decorators from piling up when the view is recreated.
            calendarView.removeDecorators()

            //7背景装饰器
            calendarView.addDecorators(
                SelectedDayDecorator(requireContext()),
                MarkedDaysDecorator(requireContext(), markedDates)
            )

            //6点击事件
            binding.calendarView.apply {
                setOnDateChangedListener(DataLogCalendarListener(this@CalendarFragment))
                setOnMonthChangedListener(CalendarDateSelectedListener(this@CalendarFragment))
            }
        }
        return binding.root
    }

    /**
     * Copies year, month (1 to 12) and day field by field from a java.time date.
     */
    fun toCalendarDay(date: LocalDate): CalendarDay {
        return CalendarDay.from(date.year, date.monthValue, date.dayOfMonth)
    }
}
