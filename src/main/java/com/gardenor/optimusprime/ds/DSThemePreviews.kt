/*
 * Declares a marker annotation that has no members of its own.
 */
package com.gardenor.optimusprime.ds

annotation class DSThemePreviews
