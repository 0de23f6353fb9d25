/*
 * Inflates the showtime-suggestion item layout with data binding and hosts the
 * EmptyMessageLocationIsNeeded composable in its itemContent view, so view-based lists can show
 * this Compose message.
 */
package com.gardenor.optimusprime.ui.common.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemShowtimeSuggestionBinding

object EmptyMessageLocationIsNeededInterop {
    fun inflateComposeView(inflater: LayoutInflater, parent: ViewGroup, activity: Activity?): ViewDataBinding {
        // The binding is not attached to parent here, so the caller must add the returned root.
        val binding = DataBindingUtil.inflate<ItemShowtimeSuggestionBinding>(inflater, R.layout.item_showtime_suggestion, parent, false)
        binding.itemContent.setContent {
            EmptyMessageLocationIsNeeded(activity)
        }
        return binding
    }
}
