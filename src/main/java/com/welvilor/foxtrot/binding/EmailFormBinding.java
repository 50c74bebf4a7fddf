/*
 * Abstract holder for an email form's views, filled by a subclass constructor. It keeps the edit
 * field, its layout, the form container and the error text. It also exposes two further references
 * under the names a feedback screen reads.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailFormBinding extends ViewDataBinding {

    public final TextInputLayout emailLayout;

    public final ConstraintLayout formLayout;

    public final TextView errorText;

    public final TextInputEditText emailEdit;

    /** The names RateOrderFeedbackFragment reads: the text field and the header line above it. */
    public final TextInputLayout feedbackTextInputLayout;
    public final TextView tellUsAboutExperienceText;

    protected EmailFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emailLabel, Guideline emailGuideline, TextInputEditText emailEdit, TextInputLayout emailLayout, TextView errorText, Guideline errorGuideline, ConstraintLayout formLayout, View backgroundView, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        // This is the same object as emailLayout, so a change made through either name affects one
        // view.
        this.feedbackTextInputLayout = emailLayout;
        // This view is looked up on the root rather than passed in. findViewById returns null when
        // the inflated layout has no view with this id, so callers must allow for null.
        this.tellUsAboutExperienceText = _root.findViewById(com.foxtrotco.android.R.id.tellUsAboutExperienceText);
        this.formLayout = formLayout;
        this.errorText = errorText;
    }

}
