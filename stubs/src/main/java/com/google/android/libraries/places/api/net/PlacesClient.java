// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served 6.x lacks
// Place.Field.LAT_LNG and Place.getLatLng. No Places server: predictions and details are computed from the
// gazetteer file stubs/src/main/resources/com/google/android/libraries/places/api/gazetteer.tsv.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Looks places up in the gazetteer. */
public final class PlacesClient {
    private static final String GAZETTEER = "/com/google/android/libraries/places/api/gazetteer.tsv";
    private static final int MAX_PREDICTIONS = 5;

    private static final class Entry {
        final String id, type, country, name, address;
        final double latitude, longitude;

        Entry(String[] f) {
            id = f[0];
            type = f[1];
            country = f[2];
            name = f[3];
            address = f[4];
            latitude = Double.parseDouble(f[5]);
            longitude = Double.parseDouble(f[6]);
        }
    }

    private static List<Entry> entries;

    public PlacesClient() {
    }

    private static synchronized List<Entry> entries() throws IOException {
        if (entries == null) {
            List<Entry> read = new ArrayList<>();
            InputStream in = PlacesClient.class.getResourceAsStream(GAZETTEER);
            if (in == null) throw new IOException("Gazetteer " + GAZETTEER + " not on the class path");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    read.add(new Entry(line.split("\t")));
                }
            }
            entries = read;
        }
        return entries;
    }

    /** Lower case, no accents, hyphens and apostrophes as spaces: "Saint-Étienne" -> "saint etienne". */
    private static String fold(String s) {
        String noAccents = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return noAccents.toLowerCase(Locale.ROOT).replaceAll("[-'’]", " ").replaceAll("\\s+", " ");
    }

    /**
     * Places of the asked types and countries whose name starts with the query (best), or has a word that does;
     * gazetteer order within each group. Folding keeps lengths, so the match spans the same characters of the name.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = fold(request.query.trim());
        if (query.isEmpty()) return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
        List<AutocompletePrediction> prefix = new ArrayList<>();
        List<AutocompletePrediction> word = new ArrayList<>();
        try {
            for (Entry e : entries()) {
                if (!request.typesFilter.isEmpty() && !request.typesFilter.contains(e.type)) continue;
                if (!request.countries.isEmpty() && !request.countries.contains(e.country)) continue;
                String name = fold(e.name);
                String fullText = e.name + ", " + e.address;
                if (name.startsWith(query)) {
                    prefix.add(new AutocompletePrediction(e.id, fullText, 0, query.length()));
                } else {
                    int at = name.indexOf(" " + query);
                    if (at >= 0) word.add(new AutocompletePrediction(e.id, fullText, at + 1, at + 1 + query.length()));
                }
            }
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        prefix.addAll(word);
        return Tasks.forResult(new FindAutocompletePredictionsResponse(
                new ArrayList<>(prefix.subList(0, Math.min(MAX_PREDICTIONS, prefix.size())))));
    }

    /** The place of that id with the asked fields, or an ApiException when the gazetteer has no such place. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            for (Entry e : entries()) {
                if (!e.id.equals(request.placeId)) continue;
                String id = request.placeFields.contains(Place.Field.ID) ? e.id : null;
                LatLng latLng = request.placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(e.latitude, e.longitude) : null;
                return Tasks.forResult(new FetchPlaceResponse(new Place(id, latLng)));
            }
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place " + request.placeId)));
    }
}
