/*
 * Supplies the fragment's current arguments Bundle on demand, and throws IllegalStateException
 * when none is set.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class MoviePlayFragmentArgsProvider(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
