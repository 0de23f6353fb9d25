package com.gardenor.optimusprime.utils.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Lifecycle of a list cell: it follows the parent lifecycle (the screen holding the list) and ends
 * on its own when the cell is destroyed, whichever comes first.
 */
class LifecycleDelegate(owner: LifecycleOwner, private val parent: Lifecycle) : Lifecycle() {

    private val registry = LifecycleRegistry(owner)

    private val parentObserver = LifecycleEventObserver { _, event -> registry.handleLifecycleEvent(event) }

    init {
        parent.addObserver(parentObserver)
    }

    override val currentState: State
        get() = registry.currentState

    override fun addObserver(observer: LifecycleObserver) = registry.addObserver(observer)

    override fun removeObserver(observer: LifecycleObserver) = registry.removeObserver(observer)

    fun onDestroy() {
        parent.removeObserver(parentObserver)
        // A cell that never reached CREATED has nothing to tear down
        if (registry.currentState.isAtLeast(State.CREATED)) {
            registry.currentState = State.DESTROYED
        }
    }
}
