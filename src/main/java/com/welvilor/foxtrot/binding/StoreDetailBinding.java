/*
 * Abstract data binding base for a store detail layout. It keeps the store image, the phone entry
 * field and the address, distance, timing and phone texts, and leaves setting the StoreInfo item
 * to subclasses through setLocation.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.joooonho.SelectableRoundedImageView;
import com.santalu.maskedittext.MaskEditText;

public abstract class StoreDetailBinding extends ViewDataBinding

{
    
    @NonNull
    public final SelectableRoundedImageView storeImage;
    
    @NonNull
    public final MaskEditText phNoEditText;
    
    @NonNull
    public final TextView tvAddress;
    
    @NonNull
    public final TextView tvDistance;
    
    @NonNull
    public final TextView tvTimings;
    /**
     * Filled by subclasses; the base class never reads it.
     */
    protected StoreInfo mItem;
    @NonNull
    public final TextView phoneText;

    protected StoreDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            SelectableRoundedImageView storeImage,
            LinearLayout linear,
            MaskEditText phNoEditText,
            TextView tvAddress,
            TextView tvDistance,
            TextView tvPhone,
            TextView tvTimings,
            TextView storeDetailText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.storeImage = storeImage;
        
        this.phNoEditText = phNoEditText;
        
        this.tvAddress = tvAddress;
        
        this.tvDistance = tvDistance;
        
        this.tvTimings = tvTimings;
        
        // phoneText takes the storeDetailText argument, not tvPhone.
        this.phoneText = storeDetailText;
        
    }
    
    /**
     * Subclasses decide how a new item reaches the views; null is allowed.
     */
    public abstract void setLocation(@Nullable StoreInfo item);
    
}
