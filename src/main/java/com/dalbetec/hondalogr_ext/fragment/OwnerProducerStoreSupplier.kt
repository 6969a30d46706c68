/*
 * Invokes the producer every call and returns its ViewModelStore; the cast throws when the result
 * is null or not a ViewModelStoreOwner.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerStoreSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
