package com.gardenor.optimusprime.model

/**
 * Ticketing URL personalised for the logged-in member.
 */
class PersonnalizedUrl {
    var url: String = ""
}
