package com.gardenor.optimusprime.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R

/**
 * Placeholder the detail activities (movie, theater, event) put in their container while their
 * data loads; they replace it with the real fragment once the data is there.
 */
class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loading, container, false)

    companion object {
        fun instance() = LoadingFragment()
    }
}
