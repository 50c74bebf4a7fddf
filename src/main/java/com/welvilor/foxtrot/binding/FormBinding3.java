package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a form with two text inputs, a logIn, a showPwd and several labels.
 */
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
     * The rootLayout field is filled from the frameLayout argument. The container argument, passwordLabelTextView,
     * seekBar and textInputUsername are not stored. Arguments must come in this order;
     * neighbouring TextView or EditText arguments would still compile if swapped.
     */
    protected FormBinding3(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView changeReturnUserStatusTextView
        , android.widget.ImageView imageView
        , android.widget.FrameLayout container
        , android.widget.TextView forgotPwd
        , android.widget.TextView forgotPwdMessageTextView
        , androidx.cardview.widget.CardView logIn
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView pageTitleTextView
        , android.widget.EditText passWordEditText
        , android.widget.TextView passwordLabelTextView
        , android.widget.SeekBar seekBar
        , android.widget.TextView showPwd
        , android.widget.FrameLayout frameLayout
        , com.google.android.material.textfield.TextInputLayout textInputPassword
        , com.google.android.material.textfield.TextInputLayout textInputUsername
        , android.widget.EditText usernameEditText
        , android.widget.TextView usernameLabelTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changeReturnUserStatusTextView = changeReturnUserStatusTextView;
        this.imageView = imageView;
        this.forgotPwd = forgotPwd;
        this.forgotPwdMessageTextView = forgotPwdMessageTextView;
        this.logIn = logIn;
        this.contentLayout = contentLayout;
        this.pageTitleTextView = pageTitleTextView;
        this.passWordEditText = passWordEditText;
        this.showPwd = showPwd;
        this.rootLayout = frameLayout;
        this.textInputPassword = textInputPassword;
        this.usernameEditText = usernameEditText;
        this.usernameLabelTextView = usernameLabelTextView;
    }

}
