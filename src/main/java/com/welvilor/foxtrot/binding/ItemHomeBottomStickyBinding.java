/*
 * Holds the views of the home screen's bottom sticky item and creates the binding by inflating
 * item_home_bottom_sticky through data binding. The two inflate overloads differ only in which
 * binding component they use.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public abstract class ItemHomeBottomStickyBinding extends ViewDataBinding {

    public final LinearLayout llContinueShopping;
    public final AppCompatButton btnContinueShopping;
    public final FrameLayout stickyCardFl;
    public final TextView tvBackToTop;

    protected ItemHomeBottomStickyBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatButton mButton,
                                      final ImageView mImageView, final LinearLayout mLayout, final FrameLayout mFrame,
                                      final TextView mTitleView, final TextView mSubtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.btnContinueShopping = mButton;
        this.llContinueShopping = mLayout;
        this.stickyCardFl = mFrame;
        this.tvBackToTop = mTitleView;
    }

    public static ItemHomeBottomStickyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is the one set app-wide
        // through setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeBottomStickyBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                  final boolean attachToRoot, final Object component) {
        // The result is cast to this type, so the layout has to generate a subclass of this
        // binding. attachToRoot decides whether the inflated view is added to root.
        return (ItemHomeBottomStickyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_bottom_sticky, root, attachToRoot, component);
    }
}
