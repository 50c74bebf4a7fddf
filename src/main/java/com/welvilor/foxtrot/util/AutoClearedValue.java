package com.welvilor.foxtrot.util;

import androidx.fragment.app.Fragment;

/**
 * A value holder for a Fragment whose value is cleared when the observed
 * lifecycle is destroyed.
 */
public final class AutoClearedValue<T> implements kotlin.properties.ReadWriteProperty<Fragment, T> {

    private T value;

    /**
     * Static so the lifecycle observer in this package can reset the private value to null.
     */
    public static final void assignValue(AutoClearedValue holder, Object value) {
        holder.value = value;
    }
}
