package com.welvilor.foxtrot.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AutoClearedValueObserver implements LifecycleObserver {
    /**
     * Must be set before ON_DESTROY fires, since assignValue dereferences it directly.
     */
    AutoClearedValue holder;

    // clears the held value once the lifecycle is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        AutoClearedValue.assignValue(holder, null);
    }
}
