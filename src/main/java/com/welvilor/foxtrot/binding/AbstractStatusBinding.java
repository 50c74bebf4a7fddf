/*
 * Holds two text views of a product list item together with the Product they show. Subclasses
 * implement setStatus, and getStatus reads back the protected statusModel.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvilor.foxtrot.model.ProductGroupModel.Product;

/** Base of item_product_list's binding (ProductPriceBinding). */
public abstract class AbstractStatusBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    /**
     * Stays null until a subclass assigns it; getStatus returns it unchanged.
     */
    protected Product statusModel;

    public abstract void setStatus(Product status);

    public Product getStatus() {
        return statusModel;
    }

    protected AbstractStatusBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstText,
            TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
