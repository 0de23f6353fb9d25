/*
 * Gives data binding the pager adapter and a counter label, and turns a close tap into a one-shot
 * event that GalleryFragment observes.
 */
package com.gardenor.optimusprime.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class GalleryFragmentVM(val adapter: GalleryPagerAdapter,
                        val initialPosition: Int) : ViewModel()  {

    val closeGallery: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val pagerAdapter: GalleryPagerAdapter
    get() = adapter


    val count: LiveData<String>
            get() = adapter.items.map { "${initialPosition+1} of ${it.size}" }

    fun onClose() {
        closeGallery.value = true
    }
}
