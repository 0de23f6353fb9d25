package com.gardenor.optimusprime.features.notifications

import android.app.Activity
import android.content.Context
import com.batch.android.Batch

/**
 * Batch SDK interaction manager: opt-in/out from the Didomi consent, the logged user's
 * attributes and the favourite theaters as a tag collection.
 *
 * @see Batch
 */
object BatchManager {

    const val ATTRIBUTE_FIRST_NAME = "firstname"
    const val ATTRIBUTE_LAST_NAME = "lastname"
    const val ATTRIBUTE_BALANCE = "balance"
    const val TAG_COLLECTION_FAVORITE_THEATERS = "favorite_theaters"

    /**
     * Consent reported by the Didomi listener of the application
     */
    fun onConsentChange(granted: Boolean, app: Context) {
        if (granted) {
            Batch.optIn(app)
        } else {
            Batch.optOut(app)
        }
    }

    /**
     * Consent given from a screen; the activity is not needed by the opt-in itself
     */
    fun consentChange(granted: Boolean, activity: Activity, app: Context) {
        onConsentChange(granted, app)
    }

    /**
     * Called on a successful user login: a missing value removes the attribute
     */
    fun onConnectUser(context: Context, firstName: String?, lastName: String?, balance: Int?) {
        Batch.User.editor().apply {
            if (firstName != null) setAttribute(ATTRIBUTE_FIRST_NAME, firstName) else removeAttribute(ATTRIBUTE_FIRST_NAME)
            if (lastName != null) setAttribute(ATTRIBUTE_LAST_NAME, lastName) else removeAttribute(ATTRIBUTE_LAST_NAME)
            if (balance != null) setAttribute(ATTRIBUTE_BALANCE, balance.toLong()) else removeAttribute(ATTRIBUTE_BALANCE)
        }.save()
    }

    /**
     * Called on logout: the device is no longer tied to the user's attributes
     */
    fun onDisconnectUser(context: Context) {
        Batch.User.editor()
            .removeAttribute(ATTRIBUTE_FIRST_NAME)
            .removeAttribute(ATTRIBUTE_LAST_NAME)
            .removeAttribute(ATTRIBUTE_BALANCE)
            .save()
    }

    /**
     * The favourite theaters' ids replace the whole tag collection
     */
    fun setFavoriteTheaterBatchUser(context: Context, favouriteIds: List<Int>) {
        Batch.User.editor().apply {
            clearTagCollection(TAG_COLLECTION_FAVORITE_THEATERS)
            favouriteIds.forEach { addTag(TAG_COLLECTION_FAVORITE_THEATERS, it.toString()) }
        }.save()
    }
}
