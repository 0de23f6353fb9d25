/*
 * Backs a ViewPager with emergency pages fed by LiveData, where each emitted list replaces
 * pagerItems and triggers a full rebuild. instantiateItem inflates a bound page per emergency and
 * subscribes to its click event with the given lifecycle owner, and destroyItem drops that
 * subscription before removing the view. One toggle flag shared by all pages makes any click
 * expand or collapse the text of every page currently attached to the container.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemEmergencyBinding
import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.ui.common.custom.slidingviewpager.EmergenciesPagerItemVM

class EmergenciesPagerAdapter(
    context: Context,
    val lifecycle: LifecycleOwner,
    val items: LiveData<List<Emergency>>
) : PagerAdapter() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var pagerItems: ArrayList<Emergency> = arrayListOf()
    var currentItem: View? = null

    /**
     * 0 means collapsed and 1 expanded; it is shared across pages, so a second click on any page
     * undoes the first.
     */
    private var toggleItemSize = 0

    init {
        items.observe(lifecycle, Observer { setItems(it) })
    }

    private fun setItems(items: List<Emergency>) {
        pagerItems = items as ArrayList<Emergency>
        this@EmergenciesPagerAdapter.notifyDataSetChanged()
    }

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on notifyDataSetChanged,
     * so new data is always redrawn.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Records whichever object the pager last compared, as a side effect of the check.
        currentItem = obj as View
        return view == obj
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemEmergencyBinding = ItemEmergencyBinding.inflate(layoutInflater)
        val emergency = pagerItems[position]
        val itemVM = EmergenciesPagerItemVM(emergency)
        itemVM.onItemClick.observe(lifecycle, Observer {
            if (toggleItemSize == 0) {
                expandItems(container)
                toggleItemSize = 1
            } else {
                collapseItems(container)
                toggleItemSize = 0
            }
        })
        itemEmergencyBinding.viewModel = itemVM
        container.addView(itemEmergencyBinding.root)
        return itemEmergencyBinding.root
    }

    private fun collapseItems(container: ViewGroup) {
        // Only pages already attached are changed; pages instantiated later keep their layout
        // defaults until the next click.
        for (i in 0 until container.childCount) {
            val child = container[i]
            child.findViewById<TextView>(R.id.emergency_text).maxLines = 2
            child.findViewById<TextView>(R.id.emergency_text).ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun expandItems(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            val child = container[i]
            child.findViewById<TextView>(R.id.emergency_text).maxLines = Int.MAX_VALUE
            child.findViewById<TextView>(R.id.emergency_text).ellipsize = null
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Without removing the observer, a destroyed page's view model would keep toggling the
        // container while the lifecycle owner lives.
        DataBindingUtil.getBinding<ItemEmergencyBinding>(obj as View)?.viewModel?.onItemClick?.removeObservers(lifecycle)
        container.removeView(obj)
    }
}
