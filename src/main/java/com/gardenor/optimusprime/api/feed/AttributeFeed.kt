/*
 * Gson fills this through its no-argument constructor, so id defaults to an empty string and every
 * other field stays null when its key is absent.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Showtime or theater attribute (3D, language, ...).
 */
class AttributeFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("logo")
    var logo: String? = null
    /**
     * Null when the reply leaves it out, unlike id.
     */
    @SerializedName("priority")
    var priority: Int? = null
    @SerializedName("attributeTypeDescription")
    var attributeTypeDescription: String? = null
}
