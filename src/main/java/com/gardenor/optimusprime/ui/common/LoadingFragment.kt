package com.gardenor.optimusprime.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.databinding.FragmentLoadingBinding

/**
 * Placeholder put in a detail screen's container (tag "loading") while its data is fetched; the
 * screen replaces it with the real fragment once loaded.
 */
class LoadingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoadingBinding.inflate(inflater, container, false).root

    companion object {
        fun instance() = LoadingFragment()
    }
}
