/*
 * Holds the address entry screen's six views and its SignUpViewModel. The constructor stores the
 * views it is given, and state holds the model that getState returns. setState is left for a
 * subclass to implement.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel;

/** Base of fragment_enter_address's binding (SignupBinding2). */
public abstract class SignupBinding extends ViewDataBinding {

    public final AutoCompleteTextView addressAutoComplete;
    public final AppCompatButton continueBtn;
    public final TextView infoText;
    public final RelativeLayout container;
    public final TextView text;
    public final TextInputLayout textInputLayout;

    /**
     * Protected so a subclass's setState can store the model here; getState returns it, or null if
     * none was stored.
     */
    protected SignUpViewModel state;

    public abstract void setState(SignUpViewModel state);

    public SignUpViewModel getState() {
        return state;
    }

    protected SignupBinding(Object bindingComponent, View root, int localFieldCount,
            AutoCompleteTextView addressAutoComplete,
            AppCompatButton continueBtn,
            TextView infoText,
            RelativeLayout container,
            TextView text,
            TextInputLayout textInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addressAutoComplete = addressAutoComplete;
        this.continueBtn = continueBtn;
        this.infoText = infoText;
        this.container = container;
        this.text = text;
        this.textInputLayout = textInputLayout;
    }
}
