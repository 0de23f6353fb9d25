package com.gardenor.util.math

/**
 * Flags packed in an Int; [contains] tells whether every bit of a mask is set.
 */
@JvmInline
value class BitSet(val bits: Int)

operator fun BitSet.contains(mask: Int) = bits and mask == mask
