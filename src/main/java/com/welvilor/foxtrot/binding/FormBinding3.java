package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a form with two text inputs, a card, a counter and several labels.
 */
public abstract class FormBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final android.widget.TextView counter;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.EditText secondInput;
    @NonNull
    public final android.widget.TextView hint;

    /**
     * The frame field is filled from the frameLayout argument. The frame argument, seekLabel,
     * latitude and secondInputLayout are not stored. Arguments must come in this order;
     * neighbouring TextView or EditText arguments would still compile if swapped.
     */
    protected FormBinding3(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title
        , android.widget.ImageView icon
        , android.widget.FrameLayout frame
        , android.widget.TextView subtitle
        , android.widget.TextView caption
        , androidx.cardview.widget.CardView card
        , android.widget.RelativeLayout container
        , android.widget.TextView label
        , android.widget.EditText input
        , android.widget.TextView seekLabel
        , android.widget.SeekBar latitude
        , android.widget.TextView counter
        , android.widget.FrameLayout frameLayout
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , android.widget.EditText secondInput
        , android.widget.TextView hint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.caption = caption;
        this.card = card;
        this.container = container;
        this.label = label;
        this.input = input;
        this.counter = counter;
        this.frame = frameLayout;
        this.inputLayout = inputLayout;
        this.secondInput = secondInput;
        this.hint = hint;
    }

}
