/*
 * Defines two anchor positions, Start and End, as enum constants.
 */
package com.gardenor.optimusprime.ui.common.views

enum class SlideToUnlockAnchor {
    Start, End;
}
