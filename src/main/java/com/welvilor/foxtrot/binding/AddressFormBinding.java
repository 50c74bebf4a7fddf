package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the address form's views as public final fields, each assigned once in the constructor.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    public final LinearLayout formContainer;
    public final CoordinatorLayout rootLayout;
    public final AppCompatButton submitButton;
    public final LinearLayout buttonContainer;
    public final TextInputEditText firstNameEditText;
    public final TextInputEditText lastNameEditText;
    public final TextInputEditText emailEditText;
    public final TextInputEditText phoneEditText;
    public final ProgressBarWithTextBinding progressBar;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;

    /**
     * Arguments are positional. Four TextInputEditTexts and four TextInputLayouts come in a row,
     * so swapping two of them still compiles but binds the wrong fields.
     */
    protected AddressFormBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout formContainer,
            CoordinatorLayout rootLayout,
            AppCompatButton submitButton,
            LinearLayout buttonContainer,
            TextInputEditText firstNameEditText,
            TextInputEditText lastNameEditText,
            TextInputEditText emailEditText,
            TextInputEditText phoneEditText,
            ProgressBarWithTextBinding progressBar,
            TextInputLayout firstNameLayout,
            TextInputLayout lastNameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.formContainer = formContainer;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.buttonContainer = buttonContainer;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.emailEditText = emailEditText;
        this.phoneEditText = phoneEditText;
        this.progressBar = progressBar;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }
}
