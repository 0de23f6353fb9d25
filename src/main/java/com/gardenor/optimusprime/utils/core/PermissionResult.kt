/*
 * Records whether one permission, named by its string, was granted.
 */
package com.gardenor.optimusprime.utils.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionResult(val permission: String?, val granted: Boolean) : Parcelable
