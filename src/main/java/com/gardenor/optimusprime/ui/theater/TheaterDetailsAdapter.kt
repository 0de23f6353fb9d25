/*
 * Observes a LiveData list of theater detail items and hands each emission to
 * ListAdapter.submitList, which diffs it using TheaterDetailItemComparator. The runtime subtype of
 * each item picks one of four view types. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder wraps the item in a per-type VM that it binds to the holder. Pricing-title rows
 * pass their button event into the shared fragment VM's showPricing. A holder-to-VM map lets the
 * adapter drop that observer before the holder is rebound.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gardenor.optimusprime.databinding.ItemTheaterDescriptionBinding
import com.gardenor.optimusprime.databinding.ItemTheaterFeaturingBinding
import com.gardenor.optimusprime.databinding.ItemTheaterPricingBinding
import com.gardenor.optimusprime.databinding.ItemTheaterPricingTitleBinding
import com.gardenor.optimusprime.db.DescriptionItem
import com.gardenor.optimusprime.db.FeaturingsItem
import com.gardenor.optimusprime.db.PricingItem
import com.gardenor.optimusprime.db.PricingTitleItem
import com.gardenor.optimusprime.db.TheaterDetailsItem
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder

class TheaterDetailsAdapter(
    private val globalVM: TheaterFragmentVM,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    details: LiveData<List<TheaterDetailsItem>>,
) : ListAdapter<TheaterDetailsItem, BindingViewHolder>(TheaterDetailItemComparator()) {

    /**
     * These four codes must stay distinct, because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all compare against them; TYPE_DESCRIPTION can be reassigned only from
     * inside this class.
     */
    var TYPE_DESCRIPTION = 0
        private set
    val TYPE_FEATURING = 1
    val TYPE_PRICING_TITLE = 2
    val TYPE_PRICING_LIST = 3

    private val inflater: LayoutInflater
    /**
     * Keyed by holder, so a recycled holder carries at most one live click observer at a time.
     */
    private val pricingTitleVMs = HashMap<BindingViewHolder, TheaterDetailsTitlePricingVM>()
    init {
        // Bound to lifecycleOwner, so submitList receives emissions only while the owner is active
        // and stops when it is destroyed.
        details.observe(lifecycleOwner) { list -> submitList(list) }
        inflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this expression compiles only if every TheaterDetailsItem subtype
        // is listed, so a new subtype needs its own branch here.
        return when (getItem(position)) {
            is DescriptionItem -> TYPE_DESCRIPTION
            is FeaturingsItem -> TYPE_FEATURING
            is PricingTitleItem -> TYPE_PRICING_TITLE
            is PricingItem -> TYPE_PRICING_LIST
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when {
            viewType == TYPE_DESCRIPTION -> {
                val binding = ItemTheaterDescriptionBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            viewType == TYPE_FEATURING -> {
                val binding = ItemTheaterFeaturingBinding.inflate(inflater, parent, false)
                binding.featuringList.let {
                    // Every featuring row gets an adapter over globalVM.attributes, not over its
                    // own item, so each one shows the same attribute list.
                    it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                    it.adapter = TheaterAttributesAdapter(it.context, lifecycleOwner, globalVM.attributes)
                }
                BindingViewHolder(binding)
            }
            viewType == TYPE_PRICING_TITLE -> {
                val binding = ItemTheaterPricingTitleBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            else -> {
                val binding = ItemTheaterPricingBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Runs before every rebind: a holder that last showed a pricing title would otherwise keep
        // observing its old VM, and the map would keep that VM.
        pricingTitleVMs.remove(holder)?.clickOnPricingButton?.removeObservers(lifecycleOwner)
        when (getItemViewType(position)) {
            TYPE_DESCRIPTION -> {
                holder.bind(TheaterDetailsDescriptionVM(getItem(position), position))
            }
            TYPE_FEATURING -> {
                holder.bind(TheaterDetailsFeaturingVM(getItem(position), position))
            }
            TYPE_PRICING_TITLE -> {
                // The VM's showPricing() sets clickOnPricingButton to the item's pricingUrl, and
                // this observer copies it into globalVM.showPricing, which the fragment observes.
                holder.bind(TheaterDetailsTitlePricingVM(getItem(position), position).apply {
                    clickOnPricingButton.observe(lifecycleOwner) {
                        globalVM.showPricing.value = it
                    }
                    pricingTitleVMs[holder] = this
                })
            }
            TYPE_PRICING_LIST -> {
                holder.bind(TheaterDetailsPricingVM(getItem(position), position))
            }
        }
    }
}
