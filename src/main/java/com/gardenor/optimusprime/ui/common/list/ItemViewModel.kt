package com.gardenor.optimusprime.ui.common.list

/**
 * View model of one cell of a CustomListAdapter list, made for the item at [index]; the adapter
 * calls start() once it is created, before the cell is bound.
 */
abstract class ItemViewModel<T>(item: T, val index: Int) {
    open fun start() {}
}
