/*
 * Callback pair for the result of a compatibility check; neither method carries data.
 */
package com.gardenor.optimusprime.utils.core

interface CompatibilityListener {
    fun isCompatible()
    fun isNotCompatible()
}
