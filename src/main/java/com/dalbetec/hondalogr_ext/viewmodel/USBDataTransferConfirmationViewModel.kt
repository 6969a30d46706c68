/*
 * Holds one StartupRepository for the USB data transfer confirmation view.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.datalog.repository.StartupRepository

class USBDataTransferConfirmationViewModel : ViewModel(), LifecycleObserver {

    val eventHolder = StartupRepository()
}
