/*
 * Holds a shared color as a packed 32-bit Int.
 */
package com.gardenor.optimusprime.ds

object DSColorConstants {
    /**
     * The hex literal exceeds Int range, so it is a Long; toInt keeps its low 32 bits.
     */
    val greenText = 0xFF3F8451.toInt()
}
