/*
 * Feeds a ViewPager with one inflated page per PhotoGallery. The constructor subscribes to the
 * LiveData list for the given lifecycle owner. Each emission replaces pagerItems and calls
 * notifyDataSetChanged, and instantiateItem builds a page bound to a GalleryPagerItemVM for the
 * requested index.
 */
package com.gardenor.optimusprime.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.PagerAdapter
import com.gardenor.optimusprime.databinding.ItemGalleryPagerBinding
import com.gardenor.optimusprime.model.PhotoGallery

class GalleryPagerAdapter(context: Context, val lifecycle: LifecycleOwner,  val items: LiveData<List<PhotoGallery>>) : PagerAdapter() {

    var pagerItems: ArrayList<PhotoGallery> = ArrayList()
    private val layoutInflater = LayoutInflater.from(context)

    init {
        // LiveData drops this observer when the lifecycle owner is destroyed, so no manual
        // unsubscribe is needed.
        items.observe(lifecycle) {
            setItems (it)
        }
    }

    private fun setItems(items: List<PhotoGallery>) {
        pagerItems = items as ArrayList<PhotoGallery>
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every existing page as stale, so each notifyDataSetChanged makes the ViewPager
        // destroy and rebuild all pages from the new list.
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so comparing against the view
        // decides which page it belongs to.
        return view == `object`
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val item = GalleryPagerItemVM(pagerItems[position])
        val binding: ItemGalleryPagerBinding = ItemGalleryPagerBinding.inflate(layoutInflater)
        binding.viewModel = item
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
