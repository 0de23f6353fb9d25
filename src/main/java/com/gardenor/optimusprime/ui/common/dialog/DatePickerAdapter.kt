/*
 * Lays out showdate strings as rows and relays a tap on any row into the shared selectedDate
 * event. The list follows the showdates LiveData through submitList and ShowdateComparator. Each
 * bind creates a fresh DatePickerItemVM and links its selectDate event to selectedDate. That link
 * is undone when the holder is bound again or recycled.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemDateBinding
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class DatePickerAdapter(context: Context,
                        val lifecycleOwner: LifecycleOwner,
                        val selectedDate: SingleLiveEvent<String>,
                        showdates: LiveData<List<String>>): ListAdapter<String, BindingViewHolder>(ShowdateComparator()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds one removal lambda per holder, so a holder reused for another date stops forwarding
     * taps from its previous view model.
     */
    private val unbinders = HashMap<BindingViewHolder, () -> Unit>()

    init {
        showdates.observe(lifecycleOwner, Observer { submitList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemDateBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val showdate = getItem(position)
        val vm = DatePickerItemVM(showdate, position)
        // Drops any link left from an earlier bind of this holder before making the new one;
        // otherwise the stale observer stays registered until the lifecycle ends.
        unbinders.remove(holder)?.invoke()
        val observer = Observer<String> { selectedDate.value = it }
        vm.selectDate.observe(lifecycleOwner, observer)
        unbinders[holder] = { vm.selectDate.removeObserver(observer) }
        holder.bind(vm)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        unbinders.remove(holder)?.invoke()
        super.onViewRecycled(holder)
    }
}
