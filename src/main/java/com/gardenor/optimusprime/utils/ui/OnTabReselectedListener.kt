/*
 * Callback contract that receives the index of a tab selected again.
 */
package com.gardenor.optimusprime.utils.ui

interface OnTabReselectedListener {
    fun onTabReselected(tabIndex: Int)
}
