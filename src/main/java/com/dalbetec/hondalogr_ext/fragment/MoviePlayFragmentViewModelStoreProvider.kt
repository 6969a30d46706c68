/*
 * Resolves the ViewModelStore lazily by calling the owner producer on each invoke and returning
 * that owner's store.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoviePlayFragmentViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
