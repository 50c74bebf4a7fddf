package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.santalu.maskedittext.MaskEditText;

public abstract class MaskedFormBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final MaskEditText phoneInput;

    protected MaskedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton submitButton, EditText firstInput,
                                   EditText secondInput, EditText thirdInput,
                                   MaskEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.phoneInput = phoneInput;
    }

}
