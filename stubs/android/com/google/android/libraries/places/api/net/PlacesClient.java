// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places): the real
// one asks Google's servers, which no run here may reach. It searches the small address file shipped
// beside it (places/addresses.json) and has only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    /** Answers from the shipped address file on a background thread; listeners run on the main thread. */
    final class LocalPlacesClient implements PlacesClient {
        private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            return Tasks.call(EXECUTOR, () -> FindAutocompletePredictionsResponse.newInstance(
                    LocalAddresses.search(request.getQuery(), request.getCountry(), request.getLocationBias())));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.call(EXECUTOR, () -> {
                Place place = LocalAddresses.place(request.getPlaceId());
                if (place == null) throw new IllegalArgumentException("No place with id " + request.getPlaceId());
                return FetchPlaceResponse.newInstance(place);
            });
        }
    }
}
