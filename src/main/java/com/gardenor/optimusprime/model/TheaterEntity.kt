/*
 * The theater entities; BuildConfig.THEATER_ENTITY is matched against these constants to pick
 * entity-specific strings.
 */
package com.gardenor.optimusprime.model

enum class TheaterEntity {
    ABINGDON,
    AREVI,
    BNB,
    CELEBRITY,
    CGR,
    CINEMA_CITY,
    CINEPOLIS,
    CINEPOLIS_BRAZIL,
    COLLEGE_STATION,
    EYE,
    FILMCA,
    DPLACE,
    GQT,
    LMT,
    MILAGRO,
    PHOENIX_THEATRES,
    PROSPECTOR,
    RIALTO,
    SHOWCASE_US,
    STARLIGHT,
    VISULITE
}
