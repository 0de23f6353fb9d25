/*
 * Base view model for showtime screens. It holds the selected tab, date and attribute filters
 * beside the showtime and attribute streams that subclasses supply. It also derives view
 * visibility from the tab: index 0 shows showtimes, 1 shows details, and any other index hides
 * both.
 */
package com.gardenor.optimusprime.ui.common

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date

abstract class BaseShowtimeFragmentVM(application: Application, tabToOpen: Int = 0) : BaseViewModel(application) {

    val loadingShowtime = InjectorUtils.provideRepository(application).loadingShowtimes
    abstract val showtimeItems: LiveData<List<ShowtimeListItem>>
    abstract val attributes: LiveData<List<Attribute>>

    val attributeShowAll = Attribute(application.baseContext)
    val database = MyDatabase.get(application)
    val tabSelected = MutableLiveData<Int>()
    val selectedDate = MutableLiveData<Date>()
    /**
     * Starts with the show-all attribute, so the filter list is never empty at first.
     */
    val activeFilters = MutableLiveData<List<Attribute>>().apply { value = mutableListOf(attributeShowAll) }

    init {
        tabSelected.value = tabToOpen
    }

    /**
     * For example, tab 1 gives INVISIBLE here and VISIBLE for details; INVISIBLE keeps the hidden
     * view's layout space.
     */
    val showtimesVisibility = tabSelected.map { if (it == 0) View.VISIBLE else View.INVISIBLE }
    val detailsVisibility = tabSelected.map { if (it == 1) View.VISIBLE else View.INVISIBLE }
    /**
     * Lazy because attributes is abstract, and a subclass override is not yet initialized while
     * this base class is being constructed.
     */
    val hasAttributes by lazy { attributes.map { it.isNotEmpty() } }

    val openMoviePage = SingleLiveEvent<ShowtimeListItem>()

    fun onTabSelected(index: Int) {
        tabSelected.value = index
    }
}
