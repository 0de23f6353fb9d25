package com.gardenor.optimusprime.ui.common.custom

/**
 * Told by IconedEditText when its field loses the focus.
 */
abstract class CustomFocusChangeListener {
    abstract fun quitFocus()
}
