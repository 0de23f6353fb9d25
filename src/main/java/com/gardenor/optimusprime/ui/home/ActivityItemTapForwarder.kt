/*
 * Two identical private wrappers each hold an (Activity, item) callback and, when invoked like a
 * function, pass both arguments to it unchanged.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity

private class ActivityItemClickForwarder(
    private val onItemClick: (Activity, Any?) -> Unit,
) {
    operator fun invoke(activity: Activity, item: Any?) {
        onItemClick(activity, item)
    }
}

private class ActivityItemTapForwarder(
    private val onItemClick: (Activity, Any?) -> Unit,
) {
    operator fun invoke(activity: Activity, item: Any?) {
        onItemClick(activity, item)
    }
}
