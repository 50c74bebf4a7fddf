/*
 * Abstract data-binding base for a form that shows a store's details: it holds a masked phone
 * input and four text views as public final fields, and leaves setForm, which takes a StoreInfo,
 * to subclasses.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.santalu.maskedittext.MaskEditText;

public abstract class FormBinding2 extends ViewDataBinding {
    public final MaskEditText phNoEditText;
    public final TextView tvAddress;
    public final TextView tvDistance;
    public final TextView tvTimings;
    public final TextView label4;
    protected StoreInfo mForm;

    /**
     * Views map to fields by position, not by name: status becomes tvDistance, label2 becomes
     * tvTimings and title becomes label4.
     */
    protected FormBinding2(Object bindingComponent, View root, int localFieldCount, MaskEditText maskedInput, TextView label, TextView status, TextView time, TextView label2, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.phNoEditText = maskedInput;
        this.tvAddress = label;
        this.tvDistance = status;
        this.tvTimings = label2;
        this.label4 = title;
    }

    public abstract void setForm(StoreInfo Form);

}
