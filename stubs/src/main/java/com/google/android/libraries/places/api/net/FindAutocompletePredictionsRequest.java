// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served 6.x lacks
// Place.Field.LAT_LNG and Place.getLatLng: an autocomplete request.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The typed query, with the place types and countries it is restricted to (empty = any). */
public final class FindAutocompletePredictionsRequest {
    final String query;
    final List<String> typesFilter;
    final List<String> countries;
    final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        typesFilter = builder.typesFilter;
        countries = builder.countries;
        sessionToken = builder.sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query = "";
        private List<String> typesFilter = Collections.emptyList();
        private List<String> countries = Collections.emptyList();
        private AutocompleteSessionToken sessionToken;

        private Builder() {
        }

        public Builder setQuery(String query) {
            // A null query is kept here as empty text, where the Places SDK keeps it null;
            // PlacesClient then answers an empty query with no predictions.
            this.query = query == null ? "" : query;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
