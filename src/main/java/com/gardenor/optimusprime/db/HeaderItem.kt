package com.gardenor.optimusprime.db

import java.util.Date

/**
 * First row of a showtime list: the date picker and filters, for the selected date.
 */
class HeaderItem(val selectedDate: Date) : ShowtimeListItem()
