package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * The fragment shown in this container (FragmentContainerView.getFragment of fragment 1.4, which
 * the served fragment 1.3.6 lacks): the one the hosting fragment's child manager holds under the
 * container's id.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> FragmentContainerView.getFragment(): F =
    FragmentManager.findFragment<Fragment>(this).childFragmentManager.findFragmentById(id) as F
