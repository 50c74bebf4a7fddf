/*
 * Abstract binding that holds final references to the views of a form: an ImageView, several
 * TextViews, two EditText inputs, a Material TextInputLayout, a CardView and the enclosing
 * RelativeLayout and FrameLayout. The protected constructor receives the views from a concrete
 * subclass in positional order and stores each into its field once. Screens then use the public
 * fields directly.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView changeReturnUserStatusTextView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView forgotPwd;
    @NonNull
    public final android.widget.TextView forgotPwdMessageTextView;
    @NonNull
    public final androidx.cardview.widget.CardView logIn;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView pageTitleTextView;
    @NonNull
    public final android.widget.EditText passWordEditText;
    @NonNull
    public final android.widget.TextView showPwd;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputPassword;
    @NonNull
    public final android.widget.EditText usernameEditText;
    @NonNull
    public final android.widget.TextView usernameLabelTextView;

    /**
     * Matching is purely positional, and parameter names differ from field names, so reordering
     * either list silently points a field at a different view. No argument is checked against the
     * non-null annotations, so those hold only if the subclass passes views that exist.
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
        this.changeReturnUserStatusTextView = title;
        this.imageView = icon;
        this.forgotPwd = subtitle;
        this.forgotPwdMessageTextView = caption;
        this.logIn = card;
        this.contentLayout = container;
        this.pageTitleTextView = label;
        this.passWordEditText = input;
        this.showPwd = counter;
        this.rootLayout = frameLayout;
        this.textInputPassword = inputLayout;
        this.usernameEditText = secondInput;
        this.usernameLabelTextView = hint;
    }

}
