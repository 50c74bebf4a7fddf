package com.welvilor.foxtrot.util;

import androidx.lifecycle.g0;

public final class AutoClearedValue$1 implements androidx.lifecycle.u {
    /**
     * Must be set before ON_DESTROY fires, since assignValue dereferences it directly.
     */
    AutoClearedValue holder;

    // clears the held value once the lifecycle is destroyed
    @g0(androidx.lifecycle.n_2.b_2.ON_DESTROY)
    public final void onDestroy() {
        AutoClearedValue.assignValue(holder, null);
    }
}
