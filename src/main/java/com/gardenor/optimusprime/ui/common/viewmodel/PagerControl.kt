/*
 * Two pager directions, previous and next, as enum constants.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

enum class PagerControl { previous, next }
