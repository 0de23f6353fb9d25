/*
 * Calls the listener's success callback only when both booking and reference are non-null;
 * otherwise nothing happens.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.utils.core.BookingWebviewListener

fun notifyBookingSuccess(feed: BookingFeed, listener: BookingWebviewListener) {
    feed.booking?.reference?.let {
        listener.onSuccess(it)
    }
}
