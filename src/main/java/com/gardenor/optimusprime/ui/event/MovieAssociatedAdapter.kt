/*
 * Shows a list of associated movies in a RecyclerView. The adapter observes the LiveData it is
 * given and submits each new list, which ListAdapter diffs using MovieAssociatedComparator. Each
 * row inflates an ItemMovieAssociatedBinding and binds a MovieAssociatedItemVM built from the
 * movie and its position.
 */
package com.gardenor.optimusprime.ui.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemMovieAssociatedBinding
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder

/**
 * Adapter to construct the view into a list  of [BindingViewHolder]
 */
class MovieAssociatedAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    movie: LiveData<List<EventAssociatedMovie>>
) : ListAdapter<EventAssociatedMovie, BindingViewHolder>(MovieAssociatedComparator()) {
    private val inflater: LayoutInflater

    init {
        // LiveData delivers lists only while lifecycleOwner is at least started, and it drops this
        // observer when the owner is destroyed.
        movie.observe(lifecycleOwner) { movies -> this.submitList(movies) }
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemMovieAssociatedBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val movie = getItem(position)
        holder.bind(MovieAssociatedItemVM(movie, position))
    }
}
