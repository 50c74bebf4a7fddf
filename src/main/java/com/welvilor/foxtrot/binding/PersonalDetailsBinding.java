/*
 * Binds the personal details form layout. viewIdMap assigns slots 1–5 to the five form views,
 * mapBindings fills a 6-slot array with the root at slot 0, and the private constructor passes the
 * views to MaskedFormBinding in the order it takes them. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind is pending, and executeBindings just clears
 * it.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class PersonalDetailsBinding extends MaskedFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.etFirstName, 1);
        viewIdMap.put(R.id.etLastName, 2);
        viewIdMap.put(R.id.etPhoneNo, 3);
        viewIdMap.put(R.id.etBirthday, 4);
        viewIdMap.put(R.id.btnContinue, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root LinearLayout plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows MaskedFormBinding's parameters, not the slot numbers: btnContinue (5)
        // comes first, then etBirthday (4), etFirstName (1), etLastName (2), and etPhoneNo (3) as
        // a MaskEditText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.santalu.maskedittext.MaskEditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId without storing it, so no view changes.
        return true;
    }
}
