package com.welvilor.foxtrot.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Runs the call that {@link #createCall()} builds and gives its outcome as a {@link Resource2}:
 * LOADING at once, then SUCCESS with the body, saved on the disk executor and delivered on the main
 * thread, or ERROR with the response's error message and status code.
 */
public abstract class NetworkBoundResource<T> {
    private final AppExecutors appExecutors;
    private final MediatorLiveData<Resource2<T>> result = new MediatorLiveData<>();

    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(new Resource2<>(Status.LOADING, null, null, null));
        fetchFromNetwork();
    }

    private void fetchFromNetwork() {
        LiveData<ApiResponse<T>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (response.isSuccessful()) {
                appExecutors.getDiskIO().execute(() -> {
                    T body = response.getBody();
                    appExecutors.getMainThread().execute(() ->
                            result.setValue(new Resource2<>(Status.SUCCESS, body, null, response.getStatusCode())));
                });
            } else {
                result.setValue(new Resource2<>(Status.ERROR, null, response.getErrorMessage(), response.getStatusCode()));
            }
        });
    }

    protected abstract LiveData<ApiResponse<T>> createCall();

    public LiveData<Resource2<T>> getResult() {
        return result;
    }

    public LiveData<Resource2<T>> asLiveData() {
        return result;
    }

    public LiveData<Resource2<T>> getAsLiveData() {
        return result;
    }
}
