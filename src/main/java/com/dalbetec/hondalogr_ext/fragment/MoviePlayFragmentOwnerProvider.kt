/*
 * Returns the fragment it wraps each time it is invoked.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment

class MoviePlayFragmentOwnerProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
