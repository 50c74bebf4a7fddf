/*
 * Abstract data-binding base that holds six views of a buttons layout for subclasses to supply:
 * two buttons, a close image, two linear layouts and a relative root.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {

    public final AppCompatButton btnShopOtherProduct;
    public final AppCompatButton btnShowDatePickerDialog;
    public final ImageView ivClose;
    public final LinearLayout llDateOfBirth;
    public final LinearLayout llShopOtherProduct;
    public final RelativeLayout rootLayout;

    /**
     * Stores the arguments by position: primaryButton2 as btnShopOtherProduct, secondaryButton2 as
     * btnShowDatePickerDialog, iconImage2 as ivClose, leftLayout2 as llDateOfBirth and
     * rightLayout2 as llShopOtherProduct.
     */
    protected ButtonsLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton2, AppCompatButton secondaryButton2, ImageView iconImage2, LinearLayout leftLayout2, LinearLayout rightLayout2, RelativeLayout rootLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.btnShopOtherProduct = primaryButton2;
        this.btnShowDatePickerDialog = secondaryButton2;
        this.ivClose = iconImage2;
        this.llDateOfBirth = leftLayout2;
        this.llShopOtherProduct = rightLayout2;
        this.rootLayout = rootLayout2;
    }
}
