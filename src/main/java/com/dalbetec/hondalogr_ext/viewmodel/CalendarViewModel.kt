/*
 * Holds only a private LiveData of a selected date, which may be null.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

class CalendarViewModel : ViewModel(), LifecycleObserver {



    private val _selectedDateLiveData = MutableLiveData<Date?>()

}
