package com.welvilor.foxtrot.util;

import androidx.fragment.app.Fragment;
import kotlin.reflect.KProperty;

/**
 * A value holder for a Fragment whose value is cleared when the observed
 * lifecycle is destroyed.
 */
public final class AutoClearedValue<T> implements kotlin.properties.ReadWriteProperty<Fragment, T> {

    private T value;

    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        return value;
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, T value) {
        this.value = value;
    }

    /**
     * Static so the lifecycle observer in this package can reset the private value to null.
     */
    public static final void assignValue(AutoClearedValue holder, Object value) {
        holder.value = value;
    }
}
