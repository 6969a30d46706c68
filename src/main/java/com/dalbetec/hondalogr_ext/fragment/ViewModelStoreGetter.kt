/*
 * Calls the owner supplier at each invocation and returns that owner's ViewModelStore, so the
 * owner is looked up only when needed.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    private val owner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = owner().viewModelStore
}
