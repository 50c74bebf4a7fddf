/*
 * Data binding for a login form whose layout inflates into several root views, with no variables
 * or includes. The public constructor maps all the roots together into seventeen slots. The
 * private one passes the views to the superclass, clears the binding tags, tags the roots and
 * schedules a first bind. Binding passes only reset mDirtyFlags, so no view content changes during
 * a bind.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class LoginBinding extends FormBinding3

{
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // IDs map to slots 3 to 16. Slots 0 to 2 have no entry here and are found through their
        // binding tags.
        sViewsWithIds.put(com.foxtrotco.android.R.id.pageTitleTextView, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.changeReturnUserStatusTextView, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.forgotPwdMessageTextView, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.usernameLabelTextView, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.textInputUsername, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.usernameEditText, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.passwordLabelTextView, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.textInputPassword, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.passWordEditText, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.forgotPwd, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.showPwd, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.logIn, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.seekBar, 15);
        // This ID belongs to a separate library's R class, so the layout's container must use that
        // ID, or slot 16 stays null.
        sViewsWithIds.put(com.dranebex.ui.R.id.container, 16);
    }

    private long mDirtyFlags = -1L;

    /**
     * Takes the array of root views instead of a single view, the form data binding uses when a
     * layout has more than one top-level view.
     */
    public LoginBinding(
            @Nullable DataBindingComponent component,
            @NonNull View[] roots) {
        this(component, roots, ViewDataBinding.mapBindings(
                component, roots, 17, sIncludes, sViewsWithIds));
    }

    private LoginBinding(
            @Nullable DataBindingComponent component,
            @NonNull View[] roots,
            @NonNull Object[] bindings) {
        // The first root is the one the superclass receives as its root view. The arguments follow
        // the superclass parameter order, so slot numbers jump around: slot 4 comes first and slot
        // 0 comes near the end.
        super(component, roots[0], 0
                ,
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (FrameLayout) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[5],
                (CardView) bindings[14],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3],
                (EditText) bindings[11],
                (TextView) bindings[9],
                (SeekBar) bindings[15],
                (TextView) bindings[13],
                (FrameLayout) bindings[0],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[7],
                (EditText) bindings[8],
                (TextView) bindings[6]
        );
        // Clears the binding tags these three views carry after mapping, so the markers do not
        // stay in the view tree.
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Tags every root, not only the first, so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns true and the value is ignored.
        return true;
    }
}
