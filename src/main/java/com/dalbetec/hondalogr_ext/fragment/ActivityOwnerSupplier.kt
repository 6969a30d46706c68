/*
 * Function object that always returns the fragment it was built with.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment

class ActivityOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
