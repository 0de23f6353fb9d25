/*
 * Builds GalleryFragmentVM from the stored pager adapter and page position, whatever model class
 * is requested.
 */
package com.gardenor.optimusprime.ui.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryFragmentVMFactory(val adapter: GalleryPagerAdapter, val position: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GalleryFragmentVM(adapter, position) as T
}
