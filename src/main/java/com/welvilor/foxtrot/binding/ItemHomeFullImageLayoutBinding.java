/*
 * Abstract full-image row binding that holds the Explore section returned by getSection and offers
 * an inflate factory for item_home_full_image_layout.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.foxtrotco.android.R;
import com.welvilor.foxtrot.model.HomeResponse.Explore;

/** Base of item_home_full_image_layout's binding (HomeFullImageItemBindingImpl). */
public abstract class ItemHomeFullImageLayoutBinding extends ViewDataBinding {


    protected Explore mSection;

    public abstract void setSection(Explore section);

    public Explore getSection() {
        return mSection;
    }

    /**
     * Always uses the default component, and the cast throws ClassCastException if the binding
     * created for this layout does not extend this class.
     */
    public static ItemHomeFullImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemHomeFullImageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_full_image_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount is the number of observable fields a subclass tracks;
     * HomeFullImageItemBindingImpl passes 0.
     */
    protected ItemHomeFullImageLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
