// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served 6.x lacks
// Place.Field.LAT_LNG and Place.getLatLng: a place's details.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place with the fields a fetch asked for (the others are null). */
public final class Place {
    /** The fields a fetch can ask for. */
    public enum Field { ID, LAT_LNG }

    private final String id;
    private final LatLng latLng;

    public Place(String id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
