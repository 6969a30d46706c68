package app.map.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Wraps a MutableLiveData; reads return its current value.
 */
class ObservableValue<T>() {
    var observer: Observer<in T>? = null

    /** The last value passed on to the observer. */
    @JvmField var observedValue: T? = null
    val liveData = MutableLiveData<T>()
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        this.observer = observer
        liveData.observe(owner, OwnerValueObserver(this))
    }

    /**
     * Reads return the LiveData's value. A null argument is ignored, so the last non-null value
     * stays.
     */
    var value: T?
        get() = liveData.value
        set(ov) {
            if (ov == null) return
            liveData.value = ov
        }
}
