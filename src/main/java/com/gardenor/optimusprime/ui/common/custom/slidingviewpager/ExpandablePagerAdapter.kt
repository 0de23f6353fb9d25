/*
 * Shows one emergency card per page in a ViewPager, with each card bound to its own view model.
 * The init block observes the LiveData list, and each emission replaces pagerItems and refreshes
 * the pager. Because getItemPosition always returns POSITION_NONE, every refresh destroys and
 * rebuilds all pages.
 */
package com.gardenor.optimusprime.ui.common.custom.slidingviewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.PagerAdapter
import com.gardenor.optimusprime.databinding.ItemEmergencyBinding
import com.gardenor.optimusprime.model.Emergency

class ExpandablePagerAdapter(
    context: Context, val lifecycle: LifecycleOwner,
    val items: LiveData<List<Emergency>>
) : PagerAdapter() {
    private val layoutInflater: LayoutInflater
    var pagerItems: ArrayList<Emergency> = ArrayList()
    var currentItem: View? = null

    private fun setItems(items: List<Emergency>) {
        pagerItems = items as ArrayList<Emergency>
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun getDataItems(): List<Emergency>? {
        // This is the LiveData's latest value, which can differ from pagerItems while the observer
        // is inactive.
        return items.value
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This records whichever object the pager last checked, which is not necessarily the page
        // on screen.
        currentItem = obj as View
        return view == obj
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemPosition = pagerItems[(position)]
        val itemVM = EmergenciesPagerItemVM(itemPosition)
        // Inflated without a parent; the root is added manually below and returned as the page key
        // that isViewFromObject compares against.
        val binding: ItemEmergencyBinding = ItemEmergencyBinding.inflate(layoutInflater)
        binding.viewModel = itemVM
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    init {
        layoutInflater = LayoutInflater.from(context)

        // Runs only while the lifecycle is at least STARTED; a null emission throws here.
        items.observe(lifecycle) { items -> setItems(items!!) }
    }
}
