/*
 * Hosts a short-lived screen that launches a capture intent supplied by the view model and hands a
 * successful result back to the view model. It finishes with a work id, an error code or
 * RESULT_CANCELED. onCreate starts collectors for the three view model events and then calls init.
 * Each terminal event sets the result and finishes the activity.
 */
package com.gardenor.util.resource.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.gardenor.util.resource.ImageCaptureInput
import kotlinx.coroutines.launch

/**
 * An Activity which launches the picture selection/capture intent and forwards its result.
 */
class ImageCaptureForwardingActivity : AppCompatActivity() {
    private val viewModel: ImageCaptureForwardingViewModel by viewModels()

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    internal val launchImageCapture = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.processResult(result.data)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            launch {
                viewModel.workEnquedEvent.collect { workId ->
                    setResult(Activity.RESULT_OK,
                        Intent().putExtra(EXTRA_WORK_ID, workId)
                    )
                    finish()
                }
            }
            launch {
                // The error value itself is passed to setResult as the result code.
                viewModel.errorEvent.collect { error ->
                    setResult(error)
                    finish()
                }
            }
            launch {
                viewModel.launchCaptureEvent.collect { captureIntent ->
                    launchImageCapture.launch(captureIntent)
                }
            }
            viewModel.init()
        }
    }

    companion object {
        const val EXTRA_WORK_ID = "com.gardenor.core.util.IMAGE_WORK_ID"

        /**
         * Builds the launch intent, carrying the input in extras under a fixed key and clearing
         * the data URI.
         */
        fun getIntent(context: Context, input: ImageCaptureInput) =
            bundleOf(
                "com.gardenor.core.util.INPUT" to input
            ).let { bundle ->
                Intent(context, ImageCaptureForwardingActivity::class.java)
                    .putExtras(bundle)
                    .setData(null)
            }
    }
}
