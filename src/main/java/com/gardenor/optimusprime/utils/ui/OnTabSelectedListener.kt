/*
 * Callback contract that receives the index of a newly selected tab.
 */
package com.gardenor.optimusprime.utils.ui

interface OnTabSelectedListener {
    fun onTabSelected(tabIndex: Int)
}
