/*
 * Binds an address form to an AddressViewModel in both directions. executeBindings copies seven
 * view-model LiveData properties into six edit fields, the title and the bottom button container's
 * visibility; getLoading is observed under two slots. Four InverseBindingListeners push typed text
 * back into the zip, street, state and city LiveData. Each observed LiveData owns one slot number
 * and one dirty bit. onFieldChange and setAddress only set bits under the object lock, and
 * executeBindings later takes and clears them and refreshes just the views those bits select. The
 * constructor's invalidateAll makes the first pass bind everything and attach the text watchers.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvilor.foxtrot.ui.address.AddressViewModel;
import com.foxtrotco.android.R;

public class AddressFormBinding3 extends AddressFormBinding2  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the untagged view ids to their slots in the bindings array (toolBar 9, back 10,
     * bottom_button_container_ll 11, btnSave 12); mapBindings fills the remaining slots from the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.bottom_button_container_ll, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }
    // Two-way binding: edited text is written back into the view model
    private InverseBindingListener etFieldOneetFieldOne = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. If mAddress or its getZip() LiveData is null, the
            // edit is dropped. Otherwise the text becomes the LiveData value, which dirties slot 1
            // and renders the same text back into etFieldOne.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFieldOne);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine1 = null;
            boolean viewModelJavaLangObjectNull = false;
            AddressViewModel viewModel = mAddress;
            boolean viewModelLine1JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLine1 = viewModel.getZip();

                viewModelLine1JavaLangObjectNull = (viewModelLine1) != (null);
                if (viewModelLine1JavaLangObjectNull) {

                    viewModelLine1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etFieldTwoetFieldTwo = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for etFieldTwo, into getStreet(); a null view model or null LiveData
            // drops the text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFieldTwo);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLine2 = null;
            boolean viewModelJavaLangObjectNull = false;
            AddressViewModel viewModel = mAddress;
            boolean viewModelLine2JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLine2 = viewModel.getStreet();

                viewModelLine2JavaLangObjectNull = (viewModelLine2) != (null);
                if (viewModelLine2JavaLangObjectNull) {

                    viewModelLine2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etFieldThreeetFieldThree = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes etFieldThree's text into getState(), the LiveData that executeBindings reads
            // back into this same field under slot 5.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFieldThree);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCityJavaLangObjectNull = false;
            AddressViewModel viewModel = mAddress;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCity = viewModel.getState();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {

                    viewModelCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etFieldFouretFieldFour = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes etFieldFour's text into getCity(), which is observed under slot 2 and
            // rendered back into etFieldFour.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFieldFour);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPostalJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostal = null;
            AddressViewModel viewModel = mAddress;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPostal = viewModel.getCity();

                viewModelPostalJavaLangObjectNull = (viewModelPostal) != (null);
                if (viewModelPostalJavaLangObjectNull) {

                    viewModelPostal.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // One bit per observed LiveData (0x1-0x80), 0x100 for the view model, 0x200 for a full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and collects 13 views into an array indexed by slot, and
     * the private constructor unpacks that array.
     */
    public AddressFormBinding3(@NonNull()
                                 final androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull()
                                 final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));

    }
    private AddressFormBinding3(final androidx.databinding.DataBindingComponent bindingComponent,
                                final android.view.View root, final java.lang.Object[] bindings) {
        // 8 is the number of LiveData slots this binding may observe, matching registration ids 0
        // to 7 in executeBindings. The casts decide which array slot becomes which superclass
        // view, so their order must stay aligned with the superclass constructor's parameters.
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (com.santalu.maskedittext.MaskEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find the bound views; setRootTag then
        // ties this binding to root.
        this.mButtonContainer.setTag(null);
        this.etFieldOne.setTag(null);
        this.etFieldTwo.setTag(null);
        this.etFieldThree.setTag(null);
        this.etFieldFour.setTag(null);
        this.etFieldFive.setTag(null);
        this.etPhone.setTag(null);
        this.mLayoutExtra.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; that pass is also the only place the text watchers
        // are attached.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x200. Every mask in executeBindings contains 0x200, so the
     * next pass re-reads all getters, re-registers all eight slots and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: the initial -1 before the constructor runs invalidateAll, and any
     * change not yet consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new view model and sets 0x100. Every refresh mask in executeBindings contains
     * 0x100, so a swap re-reads all seven getters and moves every slot registration onto the new
     * LiveData objects.
     */
    @Override
    public void setAddress(@Nullable AddressViewModel Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Announces the change under variable id 13, the same id setVariable routes to this
        // setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Receives the slot number of the LiveData that changed, and slot n reaches the handler that
     * sets bit 1<<n whatever that handler's name. For example, slot 1 (registered to getZip) sets
     * 0x2. A true result asks for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLine1((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLine2((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCity((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBusy((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEditing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelState((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPostal((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelZip((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change. This and the seven handlers below each OR in their
     * own bit under the lock, so updates from different threads do not overwrite each other.
     */
    private boolean onChangeViewModelLine1(MutableLiveData<java.lang.String> ViewModelLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLine2(MutableLiveData<java.lang.String> ViewModelLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(MutableLiveData<java.lang.Boolean> ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditing(MutableLiveData<java.lang.Boolean> ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostal(MutableLiveData<java.lang.String> ViewModelPostal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZip(MutableLiveData<java.lang.String> ViewModelZip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a change arriving while views
        // are being written sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mAddress is read once, so the whole pass works against one view model even if setAddress
        // runs meanwhile.
        com.welvilor.foxtrot.ui.address.AddressViewModel viewModel = mAddress;
        java.lang.String viewModelCountryGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.String stringValueOfLoadingRes = null;
        java.lang.String viewModelStateGetValue = null;
        java.lang.String viewModelPostalGetValue = null;
        int mButtonContainerVisibleGone = 0;
        java.lang.String viewModelZipGetValue = null;
        java.lang.String viewModelStreetGetValue = null;

        // 0x3ff covers every bit from 0x1 to 0x200; with none set, no getter is called and no view
        // is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block runs when its own slot bit, the view-model bit 0x100 or the full-rebind
            // bit 0x200 is set; here slot 0 (bit 0x1) carries getCountry() into etPhone.
            if((dirtyFlags & 0x301L) != 0) {
                LiveData<java.lang.String> viewModelCountry = null;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getCountry();
                }

                // Points slot 0 at whatever LiveData the view model now returns; a null view model
                // passes null, which drops the observation and leaves the value null.
                updateLiveDataRegistration(0, viewModelCountry);

                if (viewModelCountry != null) {
                    viewModelCountryGetValue = viewModelCountry.getValue();
                }
            }
            // Example: after only the zip LiveData changes, dirtyFlags is 0x2. 0x2 & 0x302 is
            // nonzero, so getZip() is read here, while 0x2 & 0x301 is 0, so the country block
            // above was skipped.
            if((dirtyFlags & 0x302L) != 0) {
                LiveData<java.lang.String> viewModelZip = null;
                if (viewModel != null) {
                    viewModelZip = viewModel.getZip();
                }

                updateLiveDataRegistration(1, viewModelZip);

                if (viewModelZip != null) {
                    viewModelZipGetValue = viewModelZip.getValue();
                }
            }
            // Slot 2 (bit 0x4) reads getCity() for etFieldFour.
            if((dirtyFlags & 0x304L) != 0) {
                LiveData<java.lang.String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }

                updateLiveDataRegistration(2, viewModelCity);

                if (viewModelCity != null) {
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
            // Slot 3 (bit 0x8) observes getLoading() to drive the button container's visibility.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<java.lang.Boolean> viewModelEditing = null;
                if (viewModel != null) {
                    viewModelEditing = viewModel.getLoading();
                }

                updateLiveDataRegistration(3, viewModelEditing);

                // safeUnbox turns a missing LiveData or a null value into false.
                boolean viewModelBusy = safeUnbox(viewModelEditing != null ? viewModelEditing.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= viewModelBusy ? 0x800L : 0x400L;
                }

                // Loading true shows the bottom button container; false or null sets GONE, which
                // also removes it from layout.
                mButtonContainerVisibleGone = viewModelBusy ? View.VISIBLE : View.GONE;
            }
            // Slot 4 observes the same getLoading() LiveData as slot 3. One change to it therefore
            // dirties both 0x8 and 0x10, and the container and title refresh together.
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<java.lang.Boolean> viewModelEditing = null;
                if (viewModel != null) {
                    viewModelEditing = viewModel.getLoading();
                }

                updateLiveDataRegistration(4, viewModelEditing);

                boolean booleanValueOfViewModelEditing = safeUnbox(viewModelEditing != null ? viewModelEditing.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    dirtyFlags |= booleanValueOfViewModelEditing ? 0x2000L : 0x1000L;
                }

                // true picks R.string.edit_address; false or null picks R.string.add_address,
                // resolved through the title view's resources.
                stringValueOfLoadingRes = mTitleView.getResources().getString((booleanValueOfViewModelEditing) ? (R.string.edit_address) : (R.string.add_address));
            }
            // Slot 5 (bit 0x20) reads getState() for etFieldThree.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<java.lang.String> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }

                updateLiveDataRegistration(5, viewModelState);

                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            // Slot 6 (bit 0x40) reads getUnit() for etFieldFive.
            if((dirtyFlags & 0x340L) != 0) {
                LiveData<java.lang.String> viewModelPostal = null;
                if (viewModel != null) {
                    viewModelPostal = viewModel.getUnit();
                }

                updateLiveDataRegistration(6, viewModelPostal);

                if (viewModelPostal != null) {
                    viewModelPostalGetValue = viewModelPostal.getValue();
                }
            }
            // Slot 7 (bit 0x80) reads getStreet() for etFieldTwo.
            if((dirtyFlags & 0x380L) != 0) {
                LiveData<java.lang.String> viewModelStreet = null;
                if (viewModel != null) {
                    viewModelStreet = viewModel.getStreet();
                }

                updateLiveDataRegistration(7, viewModelStreet);

                if (viewModelStreet != null) {
                    viewModelStreetGetValue = viewModelStreet.getValue();
                }
            }
        }

        // Views are written only after all values are read, each under the same mask that computed
        // its value. Otherwise a view would be set from a local this pass left at its null or 0
        // default.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mButtonContainer.setVisibility(mButtonContainerVisibleGone);
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches. That
        // stops the watcher's write-back from looping and keeps the user's cursor in place.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.etFieldOne, viewModelZipGetValue);

        }
        // Only the four fields with inverse listeners get watchers, so etFieldFive and etPhone are
        // written from the view model but never back to it.
        if ((dirtyFlags & 0x200L) != 0) {
            // the text watchers are attached once, on a full rebind
            TextViewBindingAdapter.setTextWatcher(this.etFieldOne, null, null, null, etFieldOneetFieldOne);
            TextViewBindingAdapter.setTextWatcher(this.etFieldTwo, null, null, null, etFieldTwoetFieldTwo);
            TextViewBindingAdapter.setTextWatcher(this.etFieldThree, null, null, null, etFieldThreeetFieldThree);
            TextViewBindingAdapter.setTextWatcher(this.etFieldFour, null, null, null, etFieldFouretFieldFour);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.etFieldTwo, viewModelStreetGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.etFieldThree, viewModelStateGetValue);

        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.etFieldFour, viewModelCityGetValue);

        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.etFieldFive, viewModelPostalGetValue);

        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelCountryGetValue);

        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mTitleView, stringValueOfLoadingRes);
        }
    }

    /**
     * Id 13 goes to setAddress, and the value must be an AddressViewModel or null or the cast
     * throws. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setAddress((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
