// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served 6.x lacks
// Place.Field.LAT_LNG and Place.getLatLng: the answer to a FetchPlaceRequest.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The place found. */
public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
