package app.map.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Wraps a MutableLiveData; reads return its current value.
 */
class ObservableValue<T>() {
    private var value: T? = null
    var observer: Observer<in T>? = null
    val liveData = MutableLiveData<T>()
    fun getValue(): T? = liveData.value
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        this.observer = observer
        liveData.observe(owner, OwnerValueObserver(this))
    }

    /**
     * A null argument is ignored, so the last non-null value stays.
     */
    fun setValue(ov: T?) {
        if (ov == null) return
        liveData.value = ov
    }
}
