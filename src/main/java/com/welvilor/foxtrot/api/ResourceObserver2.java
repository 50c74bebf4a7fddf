/*
 * Turns each Resource update from LiveData into one callback: LOADING calls onLoading, ERROR
 * passes the exception and message to onError, and SUCCESS calls onSuccess only when data is
 * non-null, otherwise onError with a null exception. A null resource or a null status triggers no
 * callback at all.
 */
package com.welvilor.foxtrot.api;

import androidx.lifecycle.Observer;

/**
 * Observer that dispatches a {@link Resource} to the callback matching its status.
 */
public abstract class ResourceObserver2<T> implements Observer<Resource<T>> {
    @Override
    public void onChanged(Resource<T> resource) {
        Status status = null;
        if (resource != null) {
            status = resource.getStatus();
        }
        if (status != null) {
            switch (status) {
                case LOADING:
                    onLoading();
                    break;
                case SUCCESS:
                    if (resource.getData() != null) {
                        onSuccess(resource.getData());
                    } else {
                        onError(null, resource.getMessage());
                    }
                    break;
                case ERROR:
                    onError(resource.getException(), resource.getMessage());
                    break;
            }
        }
    }

    public abstract void onSuccess(T data);
    public abstract void onError(Exception exception, String errorResponse);
    public abstract void onLoading();
}
