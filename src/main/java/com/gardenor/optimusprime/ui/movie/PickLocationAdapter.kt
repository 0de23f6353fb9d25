/*
 * Shows location-picker items in a RecyclerView and turns row events into the adapter's live data.
 * The init block collects the flow while the lifecycle owner is STARTED and submits each list,
 * which ListAdapter diffs with the comparator. Each item's typeItem chooses both the layout and
 * the view model. For types 2 and 3, the row's event is observed and forwarded, and boundEvents
 * tracks one observation per holder.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemRowAutocompleteBinding
import com.gardenor.optimusprime.databinding.ItemSectionAutocompleteBinding
import com.gardenor.optimusprime.databinding.ItemSeparatorAutocompleteBinding
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PickLocationAdapter(
    val context: Context,
    val activity: Activity,
    val pickLocationEvent: MutableLiveData<LocationHistory>,
    val waitForLocationAddress: MutableLiveData<Boolean>,
    val lifecycleOwner: LifecycleOwner,
    locations: Flow<List<LocationPickerItem>>,
) : ListAdapter<LocationPickerItem, BindingViewHolder>(LocationPickerItemComparator()) {

    init {
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so
            // submitList is never called while the owner is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                locations.collect { list ->
                    submitList(list)
                }
            }
        }
    }

    private val inflater = LayoutInflater.from(context)

    // Row event observed for each holder, so it can be dropped when the holder is bound again
    private val boundEvents = HashMap<BindingViewHolder, LiveData<*>>()

    /**
     * The same typeItem mapping is used in onCreateViewHolder and onBindViewHolder: 0 is a
     * section, 2 and 3 are clickable rows, and any other value is a separator.
     */
    override fun getItemViewType(position: Int) = getItem(position).typeItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        when (viewType) {
            0 -> ItemSectionAutocompleteBinding.inflate(inflater, parent, false)
            2, 3 -> ItemRowAutocompleteBinding.inflate(
                inflater, parent, false
            )
            else -> ItemSeparatorAutocompleteBinding.inflate(inflater, parent, false)
        }
    )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val vm = when (getItemViewType(position)) {
            0 -> LocationTextVM(getItem(position), position)
            2, 3 -> LocationClickableTextVM(
                activity, getItem(position), position
            )
            else -> LocationSeparatorVM(getItem(position), position)
        }

        // This must run before the new observe; otherwise a recycled holder would still forward
        // its previous row's events. Section and separator rows only clear their entry here.
        boundEvents.remove(holder)?.removeObservers(lifecycleOwner)

        // Forward the clickable row's events to the adapter's live data
        when (getItemViewType(position)) {
            // The cast holds because types 2 and 3 both built a LocationClickableTextVM above.
            3 -> (vm as LocationClickableTextVM)
                .clickOnChoice.also { boundEvents[holder] = it }.observe(lifecycleOwner) {
                    pickLocationEvent.value = it
                }
            2 -> (vm as LocationClickableTextVM)
                .waitForAddress.also { boundEvents[holder] = it }.observe(lifecycleOwner)
                {
                    waitForLocationAddress.value = it
                }
        }

        holder.bind(vm)
    }

}
