package com.gardenor.optimusprime.ui.common.list

import androidx.databinding.BaseObservable

/**
 * View model of one cell of a CustomListAdapter list, made for the item at [index]; the adapter
 * calls start() once it is created, before the cell is bound. Observable, as the cell bindings
 * register their view model.
 */
abstract class ItemViewModel<T>(item: T, val index: Int) : BaseObservable() {
    open fun start() {}
}
