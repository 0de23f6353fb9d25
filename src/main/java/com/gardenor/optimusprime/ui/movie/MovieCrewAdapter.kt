/*
 * Lists a movie's crew in a RecyclerView that tracks a LiveData list. Each emission goes to
 * submitList, which diffs against the previous list with CrewComparator. Each row is bound to a
 * MovieCrewItemVM built from the crew member and its position.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemMovieCrewBinding
import com.gardenor.optimusprime.model.Crew
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder

class MovieCrewAdapter (
    context: Context,
    lifecycleOwner: LifecycleOwner,
    crew: LiveData<List<Crew>>
) : ListAdapter<Crew, BindingViewHolder>(CrewComparator()) {

    private val inflater: LayoutInflater

    init {
        crew.observe(lifecycleOwner) {
            submitList(it)
        }
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Inflating against the parent without attaching lets the RecyclerView supply the row's
        // layout parameters and attach the row itself.
        val binding = ItemMovieCrewBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val crew = getItem(position)
        holder.bind(MovieCrewItemVM(crew, position))
    }
}
