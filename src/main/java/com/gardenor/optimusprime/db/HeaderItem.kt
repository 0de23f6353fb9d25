package com.gardenor.optimusprime.db

/**
 * First row of a showtime list: the date picker and filters, for the selected date.
 */
class HeaderItem(val selectedDate: String) : ShowtimeListItem()
