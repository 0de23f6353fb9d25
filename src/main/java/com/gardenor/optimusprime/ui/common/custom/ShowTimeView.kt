/*
 * A TextView subclass that, once setViewModel is called, inflates a showtime item layout into the
 * parent given at construction, binds the model to it and becomes visible.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemShowtimeBinding

class ShowTimeView : TextView {

    /**
     * Set only by the two-argument constructor; the other constructors leave it null.
     */
    var root: ViewGroup? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, parent: ViewGroup) : super(context) {
        this.root = parent
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    protected fun init(attrs: AttributeSet) {
        visibility = View.GONE
        TextView.inflate(context, R.layout.item_showtime, root)
    }

    fun setViewModel(viewModel: ShowtimeItemVM) {
        // Attaches a new binding to root on each call.
        val binding = ItemShowtimeBinding.inflate(LayoutInflater.from(context), root, true)
        binding.viewModel = viewModel
        visibility = View.VISIBLE
    }
}
