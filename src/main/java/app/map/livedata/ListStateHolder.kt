/*
 * Keeps a list's load state, items and error in three LiveData and keeps them consistent. Each
 * setter writes its own LiveData, then handleUpdate derives the others: items give Complete or
 * NoData, an error gives Failed with no items, and Progress clears both. observeLiveData forwards
 * changes to the ItemBinder, which supplies one view per state, receives non-empty items in the
 * Complete view and gets errors. setListener replays the current state, so a binder attached late
 * still sees it.
 */
package app.map.livedata

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chart.ItemBinder

class ListStateHolder<TItem> {
    val stateLiveData = MutableLiveData<LoadState>()
    val itemsLiveData = MutableLiveData<List<TItem>>()
    val errorLiveData = MutableLiveData<Exception?>()
    private var listener: ItemBinder<TItem>? = null

    /**
     * This is never null, because init sets Wait before any caller can read it.
     */
    fun getState() = stateLiveData.value!!
    fun getItems(): List<TItem> = itemsLiveData.value ?: mutableListOf()

    /** The items, as getItems and setItems read and write them. */
    var value: List<TItem>
        get() = getItems()
        set(items) = setItems(items)

    init {
        stateLiveData.value = LoadState.Wait
    }
    /**
     * Building one asks the listener for that state's view, so it can only be built once a
     * listener is set. The view may be null.
     */
    class StateViewPair(val state: LoadState, holder: ListStateHolder<*>){
        val view: View? = holder.createView(state)
    }

    private fun updateViews(value: LoadState) {
        if(this.listener == null) return
        val forthViewsPair = LoadState.values().map { StateViewPair(it, this)}.filter { it.view != null }
        val currentPair = forthViewsPair.firstOrNull() { it.state == value}
        // The current state's view is shown and every other state's view is hidden, except views
        // with the same id. So a view shared by, say, NoData and Failed stays visible while either
        // one is current.
        var excludeViewId : Int? = null
        if(currentPair != null) {
            currentPair.view!!.visibility = View.VISIBLE
            excludeViewId = currentPair.view.id
        }
        forthViewsPair.filter { pair -> pair.state != value && (excludeViewId == null || pair.view!!.id != excludeViewId) }.forEach{ pair ->
            pair.view!!.visibility = View.INVISIBLE
        }
        this.listener!!.onTypeSelected(value)
    }
    private fun createView(state: LoadState): View?{
        return this.listener!!.createView(state)
    }
    private fun bindItems(items: List<TItem>){
        if(this.listener == null) return
        // Empty lists are not bound; the NoData state view covers them.
        if(items.size <= 0) return;
        val completeView = createView(LoadState.Complete)
        if(completeView != null)
                this.listener!!.onResult(completeView, items)
    }

    fun setState(value: LoadState){
        this.stateLiveData.setValue(value)
        this.handleUpdate(UpdateType.ActionState)
    }
    fun setError(value: Exception?){
        this.errorLiveData.setValue(value)
        this.handleUpdate(UpdateType.Exception)
    }
    fun setItems(value: List<TItem>) {
        itemsLiveData.setValue(value)
        this.handleUpdate(UpdateType.Items)
    }

    /**
     * The observers are registered before the listener is set. setListener then pushes the current
     * state once by hand.
     */
    fun observe(owner: LifecycleOwner, liveDataHolder: ItemBinder<TItem>) {
        observeLiveData(owner)
        this.setListener(liveDataHolder)
    }
    fun observeLiveData(owner: LifecycleOwner) {
        this.stateLiveData.observe(owner, Observer<LoadState> {
            updateViews(it)
        })
        this.itemsLiveData.observe(owner, Observer<List<TItem>> {
            bindItems(it)
        });
        this.errorLiveData.observe(owner, Observer<Exception?> {
            if(listener != null && it != null)
                listener?.onError(it)
        })
    }
    fun setListener(liveDataHolder: ItemBinder<TItem>) {
        this.listener = liveDataHolder
        updateViews(this.stateLiveData.value!!)
        if(this.stateLiveData.value == LoadState.Complete)
            this.bindItems(this.itemsLiveData.value!!)
        if(this.stateLiveData.value == LoadState.Failed) {
            val exception = this.errorLiveData.value
            if(listener != null && exception != null)
                listener?.onError(exception)
        }
    }

    enum class LoadState {
        Wait,
        Progress,
        NoData,
        Failed,
        Complete
    }
    enum class UpdateType{
        ActionState,
        Items,
        Exception
    }

    /**
     * Guards against re-entry. Setters called inside handleUpdate still write their LiveData, but
     * their own handleUpdate returns at once. For example, setItems(listOf(a)) writes the items,
     * then setError(null) and setState(Complete) only write their values.
     */
    var loading = false
    fun handleUpdate(type: UpdateType){
        if(loading) return
        loading = true
        when(type){
            UpdateType.ActionState -> {
                if(getState() == LoadState.Progress) {
                    this.setError(null)
                    this.setItems(mutableListOf<TItem>())
                }
            }
            UpdateType.Items -> {
                this.setError(null)
                this.setState(if(getItems().size > 0) LoadState.Complete else LoadState.NoData)
            }
            UpdateType.Exception -> {
                this.setState(LoadState.Failed)
                this.setItems(mutableListOf<TItem>())
            }
        }
        loading = false
    }
}
