/*
 * Returns the host activity's ViewModelStore on each call, throwing IllegalStateException if no
 * activity is attached.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
