/*
 * Renders the ice emphasis content and wires its three tap targets. The play button and the video
 * view both open the trailer player with the screen title and a fixed video address. The
 * programmation button closes the host activity and opens the main screen on its ice now-playing
 * listing.
 */
package com.gardenor.optimusprime.ui.iceEmphasis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentIceEmphasisBinding
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.video.TrailerActivity

class IceEmphasisFragment : Fragment() {
    lateinit var binding: FragmentIceEmphasisBinding

    companion object {
        fun instance() = IceEmphasisFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        binding = FragmentIceEmphasisBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        binding.playButtonIce.setOnClickListener { openIceVideo() }
        binding.videoIceYoutube.setOnClickListener { openIceVideo() }
        // The host is finished before the main screen starts, so backing out of the main screen
        // does not return here. requireContext still works at that point because the fragment
        // remains attached until the activity is destroyed.
        binding.buttonSeeIceProgrammation.setOnClickListener {
            requireActivity().finish()
            openIceNowPlayingMovies()
        }
    }

    fun openIceVideo() {
        startActivity(TrailerActivity.newIntent(requireContext(), requireContext().getString(R.string.ice_emphasis_title),
            "http://video.example/nmedia/33/21/05/07/13/19592059_hd_013.mp4"))
    }

    fun openIceNowPlayingMovies(){
        startActivity(MainActivity.newIntentForIceNowPlayingMovies(requireContext()))
    }
}
