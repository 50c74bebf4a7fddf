/*
 * Concrete binding that keeps an auto-complete text view in two-way sync with the sign-up view
 * model's status LiveData. setState and changes to that LiveData set dirty bits; executeBindings
 * then re-reads the LiveData, registers it for observation in local slot 0 and writes its value
 * into the view. The inverse listener runs the other way, copying typed text back into the
 * LiveData, and is installed only on a full rebind.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel;
import com.foxtrotco.android.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignupBinding2 extends SignupBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 are found by id; slot 0 is the root container and slot 1 is the
        // auto-complete view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoText, 2);
        sViewsWithIds.put(com.dranebex.ui.R.id.text, 3);
        sViewsWithIds.put(R.id.textInputLayout, 4);
        sViewsWithIds.put(R.id.continueBtn, 5);
    }

    /**
     * Called by the text watcher installed in executeBindings whenever the view's text changes;
     * with no state or a null status LiveData, the typed text is dropped.
     */
    private InverseBindingListener dropdownInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: state.status.value
            String stateStatusGet = TextViewBindingAdapter.getTextString(addressAutoComplete);
            // state.status != null
            boolean stateStatusJavaLangObjectNull = false;
            // state.status
            MutableLiveData<String> stateStatus = null;
            // state != null
            boolean stateJavaLangObjectNull = false;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {



                stateStatus = state.getStatusMessage();

                stateStatusJavaLangObjectNull = (stateStatus) != (null);
                if (stateStatusJavaLangObjectNull) {




                    stateStatus.setValue(((String) (stateStatusGet)));
                }
            }
        }
    };
    private long dirtyFlags = -1;

    public SignupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 1 gives one slot for observing the status LiveData.
     */
    private SignupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AutoCompleteTextView) bindings[1]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextInputLayout) bindings[4]
        );
        this.addressAutoComplete.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, 0x1 a change in the LiveData and 0x2 a new state.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change, field id 0, marks the text dirty and is reported as handled.
     */
    private boolean onChangeText(MutableLiveData<String> TextLiveData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(SignUpViewModel State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 13 is the variable id that setVariable routes back here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignUpViewModel state = this.state;
        java.lang.String stateStatusValue = null;
        LiveData<java.lang.String> stateStatus = null;

        // Any of the three bits re-reads the LiveData, because a new state may bring a different
        // LiveData to observe.
        if ((dirtyFlags & 0x7L) != 0) {




                // read state.status
                stateStatus = (state != null) ? state.getStatusMessage() : null;

            // Registering null when there is no state removes the observer left from an earlier
            // state.
            updateLiveDataRegistration(0, stateStatus);



            if (stateStatus != null) {
                // read state.status.value
                stateStatusValue = stateStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps typing from looping back through the listener and the LiveData.
            TextViewBindingAdapter.setText(this.addressAutoComplete, stateStatusValue);
        }
        // The watcher is attached only on a full rebind, so setState alone does not add another.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.addressAutoComplete, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, dropdownInputandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching state.
        if (13 == variableId) {
            setState((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
