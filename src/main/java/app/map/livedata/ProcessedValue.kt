/*
 * Holds a value in a MutableLiveData along with a process function, a mode and an equality test.
 * setValue stores non-null values and ignores null, and getValue reads the LiveData back.
 */
package app.map.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ProcessedValue<T>(@JvmField var process: (T) -> T) {
    enum class ProcessMode {
        All,
        ProcBeforeChangeOnly,
        ProcAfterChangeOnly
    }

    @JvmField var value: T? = null
    @JvmField var observer: Observer<in T>? = null
    @JvmField val liveData = MutableLiveData<T>()
    @JvmField var mode = ProcessMode.All
    @JvmField var areEqual:(v1: T, v2: T) -> Boolean = { v1, v2 -> v1 == v2 }

    fun getValue(): T? = liveData.value
    fun setValue(pv: T?) {
        if (pv == null) return
        liveData.value = pv
    }
}
