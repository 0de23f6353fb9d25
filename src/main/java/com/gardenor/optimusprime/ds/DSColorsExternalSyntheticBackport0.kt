/*
 * Declares an empty class with no members or behavior.
 */
package com.gardenor.optimusprime.ds

class DSColorsExternalSyntheticBackport0
