/*
 * Declares the typed view holder for a form with a continue button, three plain text fields and a
 * masked phone field. A subclass passes the looked-up views to the protected constructor, which
 * keeps them in public final fields; no other state is held.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.santalu.maskedittext.MaskEditText;

public abstract class MaskedFormBinding extends ViewDataBinding {

    public final AppCompatButton btnContinue;

    public final EditText etBirthday;

    public final EditText etFirstName;

    public final EditText etLastName;

    /**
     * A MaskEditText from the santalu maskedittext library, which applies an input mask to the
     * phone number as it is typed.
     */
    public final MaskEditText etPhoneNo;

    /**
     * Fields are filled by position: firstInput goes into etBirthday, secondInput into etFirstName
     * and thirdInput into etLastName, so the subclass must pass them in that order.
     */
    protected MaskedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton submitButton, EditText firstInput,
                                   EditText secondInput, EditText thirdInput,
                                   MaskEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = submitButton;
        this.etBirthday = firstInput;
        this.etFirstName = secondInput;
        this.etLastName = thirdInput;
        this.etPhoneNo = phoneInput;
    }

}
