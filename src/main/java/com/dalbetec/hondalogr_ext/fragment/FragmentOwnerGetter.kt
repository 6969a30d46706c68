/*
 * Hands back the wrapped fragment, serving as the lazy owner supplier for view model lookup.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerGetter(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
