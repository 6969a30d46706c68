/*
 * Supplies the host activity's default ViewModel factory on each call; requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
