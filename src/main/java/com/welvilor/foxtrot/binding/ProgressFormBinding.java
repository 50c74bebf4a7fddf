/*
 * Abstract holder for a form with a title, an icon, one text input inside a TextInputLayout, a
 * progress bar and an action button, all within a ConstraintLayout container. The constructor only
 * stores the views a subclass passes in, and no data is bound.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProgressFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The parameters come in a different order from the fields and are matched by name. Reordering
     * them means changing every subclass call.
     */
    protected ProgressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout containerLayout, @NonNull ProgressBar progressBar, @NonNull AppCompatButton actionButton, @NonNull EditText inputText, View extraView, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.inputText = inputText;
        this.containerLayout = containerLayout;
    }


}
