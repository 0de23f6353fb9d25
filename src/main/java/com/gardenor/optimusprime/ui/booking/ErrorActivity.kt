/*
 * Shows a booking error screen for a given message. newIntent stores the message as the bundle
 * title through BundleManager, and onCreate reads it back and hands it to ErrorActivityVMFactory
 * to build ErrorActivityVM. The layout is then bound to that view model. The action bar's up arrow
 * performs back navigation.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityBookingErrorBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager

class ErrorActivity : BaseActivity() {

  companion object {
    /**
     * The message goes in as the title entry, which onCreate reads back with extractTitle.
     */
    fun newIntent(context: Context, message: String): Intent = Intent(context, ErrorActivity::class.java).apply {
      BundleManager().attachTitle(message).into(this)
    }
  }

  lateinit var binding: ActivityBookingErrorBinding
  lateinit var viewModel: ErrorActivityVM

  /**
   * Returning true for the home item marks the up arrow as handled; every other item goes to the
   * default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      onBackPressed()
      true
    }
    else -> {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))
    }
    val title = BundleManager().from(this).extractTitle()

    // The viewModels delegate is lazy, so reading vm below creates the view model here with the
    // title read above; the factory is only used when no view model already exists for this
    // activity.
    val vm by viewModels<ErrorActivityVM> { ErrorActivityVMFactory(application, title) }
    viewModel = vm
    DataBindingUtil.setContentView<ActivityBookingErrorBinding>(this, R.layout.activity_booking_error)
      .apply {
        // Setting a lifecycle owner lets LiveData fields in the bound layout refresh the views.
        lifecycleOwner = this@ErrorActivity
        viewModel = vm
        binding = this
      }
  }
}
