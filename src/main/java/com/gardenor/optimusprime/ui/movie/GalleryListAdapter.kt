/*
 * Shows a gallery of photos in a RecyclerView that follows a LiveData list. Each emitted list goes
 * to submitList, where PhotoGalleryComparator decides which rows changed. Each row is bound to a
 * GalleryListItemVM carrying its photo and adapter position. Taps on a photo are published through
 * galleryClick as that row's index.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemGalleryListBinding
import com.gardenor.optimusprime.model.PhotoGallery
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class GalleryListAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    photoGallery: LiveData<List<PhotoGallery>>
) :
    ListAdapter<PhotoGallery, BindingViewHolder>(PhotoGalleryComparator()) {

    private val inflater: LayoutInflater
    /**
     * Carries the index stored in the tapped row's bound view model, which is the position it had
     * when last bound, not one looked up at tap time.
     */
    val galleryClick = SingleLiveEvent<Int>()

    init {
        photoGallery.observe(lifecycleOwner) {
            submitList(it)
        }
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemGalleryListBinding.inflate(inflater)
        binding.photo.setOnClickListener {
            galleryClick.value = binding.viewModel?.index
        }
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val photo = getItem(position)
        holder.bind(GalleryListItemVM(photo, position))
    }
}
