/*
 * Checks a card expiry typed as five characters, taking the month from the first two and the year
 * from the last two (the middle character is not checked). The month must be 1 to 12, and the
 * expiry must not be before the current month. Non-digit parts make toInt throw.
 */
package com.gardenor.optimusprime.ui.payment

import java.util.Calendar

internal object GoodCardExpiration : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        if (input.length == 5) {
            val month = input.subSequence(0, 2).toString().toInt()
            if (month !in 1..12) return false
            var year = 0
            if (input.length == 5) {
                year = input.subSequence(3, 5).toString().toInt()
                val currentCal = Calendar.getInstance()
                // Calendar.MONTH is zero-based while card months start at 1
                val currentMonth = currentCal.get(Calendar.MONTH) + 1
                // Keeps the third and fourth digits of the four-digit year, so it matches the
                // card's two-digit year.
                val currentYear = (Calendar.getInstance().get(Calendar.YEAR)).toString().substring(2,4).toInt()
                if (year > currentYear) {
                    return true
                } else if (month >= currentMonth && year == currentYear) return true
                return false
            }
            return false
        }
        return false
    }
}
