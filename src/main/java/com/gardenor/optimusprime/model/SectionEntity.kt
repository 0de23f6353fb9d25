/*
 * Enumerates section kinds; constants keep lower camel case names, so name and valueOf use that
 * exact spelling.
 */
package com.gardenor.optimusprime.model

enum class SectionEntity {
    account,
    accountComponent,
    cardList,
    comingSoonComponent,
    eventsComponent,
    historical,
    loyaltyCard,
    locationComponent,
    movieHeroCarousel,
    nowPlayingComponent,
    rewards,
    searchComponent,
    settings,
    tickets,
    ticketComponent,
}
