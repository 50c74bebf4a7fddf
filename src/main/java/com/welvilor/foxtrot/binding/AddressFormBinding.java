/*
 * Holds typed references to the views of a form with four text inputs, each paired with its
 * TextInputLayout, plus a button, two LinearLayouts, a CoordinatorLayout root and an included
 * progress-bar binding. A subclass constructor passes these views in, and they are published as
 * final fields. ViewDataBinding supplies the binding lifecycle, so this class keeps only the view
 * references.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding extends ViewDataBinding {

    public final LinearLayout addCardBtnContainerLl;
    public final CoordinatorLayout addNewCardRootView;
    public final AppCompatButton btnAddCard;
    public final LinearLayout contentLl;
    public final TextInputEditText etCVC;
    public final TextInputEditText etCreditCardNumber;
    public final TextInputEditText etExpiration;
    public final TextInputEditText etZipCode;
    /**
     * Nested binding for the included progress-bar layout rather than a plain view, so callers
     * reach its views through that binding's own fields.
     */
    public final ProgressBarWithTextBinding layoutProgressBarWithText;
    public final TextInputLayout textInputLayoutCVC;
    public final TextInputLayout textInputLayoutCreditCardNumber;
    public final TextInputLayout textInputLayoutExpiration;
    public final TextInputLayout textInputLayoutZipCode;

    /**
     * Each field is filled from the argument in a fixed position, not by matching parameter names,
     * so a subclass must pass its views in exactly this order. localFieldCount is the number of
     * observed fields the subclass tracks, forwarded unchanged to ViewDataBinding.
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
        super(bindingComponent, root, localFieldCount);
        this.addCardBtnContainerLl = formContainer;
        this.addNewCardRootView = rootLayout;
        this.btnAddCard = submitButton;
        this.contentLl = buttonContainer;
        // The four TextInputEditText arguments and the four TextInputLayout arguments are matched
        // by order: the first of each goes to the CVC fields, the second to the card-number
        // fields, and so on, so reordering one group without the other splits a field from its
        // layout.
        this.etCVC = firstNameEditText;
        this.etCreditCardNumber = lastNameEditText;
        this.etExpiration = emailEditText;
        this.etZipCode = phoneEditText;
        this.layoutProgressBarWithText = progressBar;
        this.textInputLayoutCVC = firstNameLayout;
        this.textInputLayoutCreditCardNumber = lastNameLayout;
        this.textInputLayoutExpiration = emailLayout;
        this.textInputLayoutZipCode = phoneLayout;
    }
}
