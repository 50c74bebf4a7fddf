/*
 * Keeps the icon, title and subtitle views of a picker row, together with a
 * ProductGroupModel.Preview that subclasses receive through setViewModel.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ProductGroupModel;

/**
 * Base class for picker layout
 */
public abstract class PickerBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Protected so that the subclass implementing setViewModel can store the preview and read it
     * when binding.
     */
    protected ProductGroupModel.Preview viewModel;

    protected PickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Each subclass decides what a null preview does to the views.
     */
    public abstract void setViewModel(@Nullable ProductGroupModel.Preview viewModel);
}
