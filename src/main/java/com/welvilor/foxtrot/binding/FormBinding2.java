package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.santalu.maskedittext.MaskEditText;

/**
 * Base form binding for a StoreInfo, with a masked input and four labels.
 */
public abstract class FormBinding2 extends ViewDataBinding {
    public final MaskEditText phNoEditText;
    public final TextView tvAddress;
    public final TextView tvDistance;
    public final TextView tvTimings;
    public final TextView label4;
    protected StoreInfo mForm;

    /**
     * Labels map by position: label1 from tvAddress, tvTimings from tvDistance, label3 from tvTimings, and
     * label4 from title.
     */
    protected FormBinding2(Object bindingComponent, View root, int localFieldCount, MaskEditText phNoEditText, TextView tvAddress, TextView tvDistance, TextView tvPhone, TextView tvTimings, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.phNoEditText = phNoEditText;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvTimings = tvTimings;
        this.label4 = title;
    }

    public abstract void setForm(StoreInfo Form);

}
