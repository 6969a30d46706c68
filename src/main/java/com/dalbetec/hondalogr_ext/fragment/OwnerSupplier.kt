/*
 * Wraps one fragment as a function that returns that same fragment.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment

class OwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
