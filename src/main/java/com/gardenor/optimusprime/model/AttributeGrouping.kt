package com.gardenor.optimusprime.model

/**
 * Link between a showtime grouping and one of its attributes.
 */
data class AttributeGrouping(
    var attributeId: String,
    var groupingId: String
)
