package com.gardenor.optimusprime.ui.common.list

import androidx.lifecycle.LifecycleOwner
import com.gardenor.optimusprime.utils.livedata.LifecycleDelegate

abstract class CellPresenter(lifecycleOwner: LifecycleOwner, protected val holder: BindingViewHolder) :
    LifecycleOwner {
    /**
     * Method called after the view model has been injected in the view.
     */
    abstract fun apply()

    /**
     * Lazy: the delegate tied to the given owner's lifecycle is created only on first access,
     * including from onDestroy.
     */
    private val lifecycleDelegate by lazy {
        LifecycleDelegate(this, lifecycleOwner.lifecycle)
    }

    override val lifecycle: LifecycleDelegate
        get() = lifecycleDelegate

    fun onDestroy() {
        lifecycleDelegate.onDestroy()
    }
}
