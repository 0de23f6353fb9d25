/*
 * Hosts the gallery screen. newIntent puts a movie id and a start position into the launch Intent,
 * and onCreate reads both back and places a GalleryFragment built from them into the container
 * view, which the layout must provide.
 */
package com.gardenor.optimusprime.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager

class GalleryActivity: BaseActivity() {

    companion object {
        fun newIntent(context: Context, id: String, position: Int): Intent {
            return Intent(context, GalleryActivity::class.java).also {
                // Each value is written into the same Intent through its own BundleManager
                // instance.
                BundleManager().attachMovie(id).into(it)
                BundleManager().attachPosition(position).into(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        openGallery(BundleManager().from(this).extractMovie(), BundleManager().from(this).extractPosition())
    }

    private fun openGallery(movieId: String, position: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, GalleryFragment.instance(movieId, position), "gallery_details")
            .commit()
    }
}
