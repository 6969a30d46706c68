// Stand-in for the Mapbox Maps SDK view lifecycle owner (com.mapbox.maps.plugin.lifecycle), not
// the library: a lifecycle for a view that follows its host's lifecycle (the view tree's
// LifecycleOwner) while the view is attached, and falls back to CREATED when it is detached.
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewTreeLifecycleOwner

class ViewLifecycleOwner(view: View) : LifecycleOwner {
    @JvmField
    val viewLifecycleRegistry = LifecycleRegistry(this)

    @JvmField
    var isAttached = false

    private var host: Lifecycle? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        val created = viewLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
        if (isAttached || (created && event == Lifecycle.Event.ON_DESTROY)) {
            viewLifecycleRegistry.handleLifecycleEvent(event)
        }
    }

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                isAttached = true
                host = ViewTreeLifecycleOwner.get(v)?.lifecycle
                host?.addObserver(hostObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                isAttached = false
                host?.removeObserver(hostObserver)
                host = null
                if (viewLifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    viewLifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            }
        })
    }

    override fun getLifecycle(): Lifecycle = viewLifecycleRegistry
}
