/*
 * Single-method callback that signals some work has finished, with no result.
 */
package com.gardenor.optimusprime.utils.core

interface BasicListener {
    fun onFinish()
}
