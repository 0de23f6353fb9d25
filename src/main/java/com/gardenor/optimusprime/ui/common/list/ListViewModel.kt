/*
 * Base view model for lists: loadData supplies raw items, transformData turns them into a LiveData
 * of display items, and processData wraps each one in a Container with its index before passing
 * the sequence through prepend with the headers. visibleData is the resulting list, and the
 * comparison methods decide item identity and content equality between two Container lists.
 */
package com.gardenor.optimusprime.ui.common.list

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.prepend
import kotlinx.coroutines.launch

abstract class ListViewModel<O, T>(application: Application, protected val repository: OptimusRepository) : BaseViewModel(application) {
    protected open val cancelPreviousReload = false
    open val hasMargin = false
    var hasInit = false
    protected var visible = false
    val dataLoaded = ObservableBoolean(false)

    val reloading = MutableLiveData(false)
    val innerData = MutableLiveData<List<O>>()
    protected open val headers: Array<Container<*>> = emptyArray()
    val error = ObservableBoolean()

    /**
     * switchMap drops the LiveData returned for the previous list, so only the latest
     * transformData result reaches visibleData; a null list is treated as empty.
     */
    val visibleData: LiveData<List<Container<*>>> = innerData.switchMap { list ->
        transformData(list.orEmpty()).map { processData(it) }
    }

    open val viewTypes = intArrayOf(R.id.default_view_type)
    open val empty: LiveData<Boolean> = visibleData.map { it.isEmpty() }

    var atTop = true

    fun init() {
        // hasInit is set as soon as the coroutine is launched, so a second call while the first
        // load is still running starts nothing.
        if (!hasInit) {
            viewModelScope.launch {
                dataLoaded.set(false)
                innerData.value = loadData()
                dataLoaded.set(true)
            }
            hasInit = true
        }
    }

    /**
     * Each call launches its own load; with overlapping calls the first to finish already sets
     * reloading to false, and the last to finish decides innerData.
     */
    open fun reload() {
        viewModelScope.launch {
            reloading.value = true
            innerData.value = loadData()
            reloading.value = false
        }
    }

    /**
     * Returns true only when the value differs from the stored one, which it then replaces.
     */
    open fun onVisibilityChanged(visible: Boolean) = if (visible != this.visible) {
        this.visible = visible
        true
    } else {
        false
    }

    protected open fun processData(data: List<T>) = data.asSequence().mapIndexed(::createDataContainer).prepend(headers).toList()
    protected open fun createDataContainer(index: Int, value: T) = Container(value, index)

    /**
     * Only containers of equal type listed in viewTypes are matched by id through haveSameId; a
     * null content on either side counts as a different item, and every other container falls back
     * to equals.
     */
    open fun areItemsTheSame(oldItem: Container<*>, newItem: Container<*>) = if (oldItem.type == newItem.type && viewTypes.contains(oldItem.type))
        oldItem.content?.let { old -> newItem.content?.let { new -> haveSameId(old as T, new as T) } } ?: false
    else oldItem == newItem

    protected open fun haveSameId(oldItem: T, newItem: T) = if (oldItem is ListViewModel.Indexed<*> && newItem is ListViewModel.Indexed<*>)
        oldItem.id == newItem.id
    else oldItem == newItem

    /**
     * Containers outside viewTypes report equal contents whatever they hold.
     */
    open fun areContentsTheSame(oldItem: Container<*>, newItem: Container<*>) = if (oldItem.type == newItem.type && viewTypes.contains(oldItem.type))
        oldItem.content == newItem.content
    else true

    protected abstract fun transformData(data: List<O>): LiveData<List<T>>
    abstract suspend fun loadData(): List<O>
    open fun onVisibleRangeChanged(range: IntRange) {}

    interface Indexed<T> {
        val id: T
    }
}

/**
 * A ListViewModel that shows the loaded items as they are (no transformation).
 */
abstract class DefaultListViewModel<T>(application: Application, repository: OptimusRepository) :
    ListViewModel<T, T>(application, repository) {
    override fun transformData(data: List<T>): LiveData<List<T>> = MutableLiveData(data)
}
