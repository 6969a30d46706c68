/*
 * Holds a four-valued load state and an error in LiveData and forwards both to a LoadCallback.
 * observe registers the observers and attaches the callback, then reports the current state and
 * any stored error straight away. setState writes only the state, and nothing else is derived from
 * it.
 */
package app.map.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chart.LoadCallback

class StateHolder {
    enum class SimpleLoadState {
        Wait,
        Progress,
        Failed,
        Complete
    }

    val stateLiveData = MutableLiveData<SimpleLoadState>()
    val errorLiveData = MutableLiveData<Exception?>()
    var listener: LoadCallback? = null

    fun getState() = stateLiveData.value!!

    init {
        stateLiveData.value = SimpleLoadState.Wait
    }

    fun setState(value: SimpleLoadState){
        this.stateLiveData.setValue(value)
    }

    fun observe(owner: LifecycleOwner, liveDataHolder: LoadCallback) {
        this.stateLiveData.observe(owner, Observer<SimpleLoadState> {
            listener?.onResult(it)
        })
        this.errorLiveData.observe(owner, Observer<Exception?> {
            if(listener != null && it != null)
                listener?.onError(it)
        })
        this.listener = liveDataHolder
        val state = this.stateLiveData.value!!
        this.listener?.onResult(state)
        val exception = this.errorLiveData.value
        if(exception != null)
            this.listener?.onError(exception)
    }
}
