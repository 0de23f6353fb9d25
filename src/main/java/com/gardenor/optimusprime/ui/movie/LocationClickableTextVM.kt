/*
 * View model for one location picker entry that turns a selection into one of two one-shot events.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class LocationClickableTextVM(
    val activity: Activity,
    val locationPickerItem: LocationPickerItem,
    index: Int
) : LocationPickerItemVM(locationPickerItem, index) {

    val hasPicto = locationPickerItem.typeItem == 2
    val displayText = locationPickerItem.text
    val clickable = locationPickerItem.clickable
    val clickOnChoice = SingleLiveEvent<LocationHistory>()

    val waitForAddress = SingleLiveEvent<Boolean>()

    val textColor = DSTheme.colors.text

    /**
     * Entries whose typeItem is 2 only signal waitForAddress. All others emit a LocationHistory
     * built from the entry's placeId and text, with zero for both numeric values and the current
     * time in milliseconds.
     */
    fun selectChoice() {
        if (hasPicto) waitForAddress.value = true
        else {
            clickOnChoice.value = LocationHistory(
                locationPickerItem.placeId,
                0.0,
                0.0,
                System.currentTimeMillis(),
                locationPickerItem.text
            )
        }
    }
}
