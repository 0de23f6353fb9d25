/*
 * Shows a movie's photo galleries in a ViewPager with a page counter and a close action. Once the
 * activity exists, it reads the movie id and start position from its arguments and asks the
 * repository for that movie's galleries as LiveData. It hands that LiveData to a
 * GalleryPagerAdapter, which fills its pages as data arrives. The view model wraps the adapter and
 * start position for data binding, and its closeGallery event triggers back navigation.
 */
package com.gardenor.optimusprime.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.gardenor.optimusprime.databinding.FragmentGalleryPagerBinding
import com.gardenor.optimusprime.utils.ZoomOutPageTransformer
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils

/**
 * Composite Fragment which only hosts the GalleryPager itself and its page counter.
 */
class GalleryFragment : Fragment() {

    companion object {
        fun instance(movieId: String, position: Int) : GalleryFragment {
            return GalleryFragment()
                .also {
                    BundleManager().attachMovie(movieId).attachPosition(position).into(it)
                }
        }
    }

    lateinit var binding: FragmentGalleryPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryPagerBinding.inflate(inflater)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this;
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val movieId: String = BundleManager().from(arguments).extractMovie()
        val position: Int = BundleManager().from(arguments).extractPosition()

        val galleries = InjectorUtils.provideRepository(requireActivity()).getGalleryByMovie(movieId)
        binding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())

        val adapter = GalleryPagerAdapter(requireActivity(), this, galleries)

        // The factory runs only when no GalleryFragmentVM exists yet for this fragment.
        val viewModel: GalleryFragmentVM by viewModels { GalleryFragmentVMFactory(adapter, position) }
        viewModel.closeGallery.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        galleries.observe(viewLifecycleOwner) {
             // Runs on every emission, so each new list moves the pager back to the position taken
             // from the arguments.
             binding.viewPager.currentItem = position
        }

        binding.viewModel = viewModel
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The counter is one-based, so selecting page 0 of a 5-item list shows "1 of 5".
                binding.count.text = "${position + 1} of ${galleries.value?.size}"
            }
        })
    }
}
