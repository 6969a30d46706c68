/*
 * Callback that moves the given fragment to the photograph screen when NormalDialog's OK is
 * pressed.
 */
package com.dalbetec.hondalogr_ext.fragment

import kotlin.jvm.internal.Lambda

internal class PhotographNavigation(private val fragment: MovieListFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() = fragment.navigateToPhotograph()
}
