/*
 * Setting the view model or changing one of its LiveData values sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock. It then re-reads
 * and re-registers only the LiveData whose bits are set, and updates the matching views. Last, it
 * runs the included progress layout's pending work. Text watchers for the four inverse listeners
 * are installed only on a full rebind, and the include shares this binding's lifecycle owner and
 * pending state.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvilor.foxtrot.ui.profile.ProfileViewModel;
import com.welvilor.foxtrot.util.CustomTextInputLayout;
import com.welvilor.foxtrot.util.ViewBindings;
import com.santalu.maskedittext.MaskEditText;

/**
 * Binding for the profile edit layout. It mirrors seven view model values plus the included
 * progress layout (eight observed fields) into the views. Four edit texts write typed text back
 * into the view model.
 */
public class ProfileEditBinding2 extends ProfileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView titleText;

    // Two-way bindings: push the edited text back into the view model.
    private InverseBindingListener mNameInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes to getTitle, the same LiveData that executeBindings shows in editTextSecond,
            // so the edits and the display stay on one value.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSecond);
            ProfileViewModel viewModel = ProfileEditBinding2.this.viewModel;
            // With no view model yet, or a null LiveData, the typed text is dropped and only the
            // view keeps it.
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getTitle();
                if ((liveData != null)) {
                    // The observer in slot 4 then sets editTextSecond again.
                    // TextViewBindingAdapter.setText skips text that has not changed, which ends
                    // the round trip.
                    liveData.setValue(text);
                }
            }
        }
    };

    private InverseBindingListener mRegionInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // editTextThird pairs with getRegion, the value executeBindings shows there from slot
            // 1.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextThird);
            ProfileViewModel viewModel = ProfileEditBinding2.this.viewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getRegion();
                if ((liveData != null)) {
                    liveData.setValue(text);
                }
            }
        }
    };

    private InverseBindingListener mNumberInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // editTextFourth pairs with getName, which executeBindings shows in this same view
            // from slot 0.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFourth);
            ProfileViewModel viewModel = ProfileEditBinding2.this.viewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getName();
                if ((liveData != null)) {
                    liveData.setValue(text);
                }
            }
        }
    };

    // Goes to getSummary(), the same holder executeBindings uses to fill editTextFirst.
    private InverseBindingListener mSummaryInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFirst);
            ProfileViewModel viewModel = ProfileEditBinding2.this.viewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getSummary();
                if ((liveData != null)) {
                    liveData.setValue(text);
                }
            }
        }
    };

    static {
        // There are 18 slots: 0 is the root, 1 to 7 are tagged views, 8 is the included progress
        // layout, and 9 to 17 are found by id. setIncludes places layout_progress_bar_with_text,
        // inside slot 0, into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_progress_bar_with_text"}, new int[] {8}, new int[] {com.foxtrotco.android.R.layout.layout_progress_bar_with_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.foxtrotco.android.R.id.toolBar, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.back, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.bDayTextInputLayout, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.changePassword, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.save, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.logOut, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.termsOfService, 15);
        sViewsWithIds.put(com.foxtrotco.android.R.id.divider, 16);
        sViewsWithIds.put(com.foxtrotco.android.R.id.privacyPolicy, 17);
    }
    // One bit per observed field (0x1..0x80), 0x100 for the view model, 0x200 for a full rebind.
    private long mDirtyFlags = -1L;
    public ProfileEditBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all 18 slots, binding the include at slot 8 as
        // a ProgressBarWithTextBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 8 observed field slots: 0 name, 1 region, 2 phone, 3 progress layout, 4 title,
        // 5 subtitle, 6 summary, 7 birth date. These numbers must match the
        // updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 8
                , (MaskEditText) bindings[5]
                , (CustomTextInputLayout) bindings[11]
                , (ImageView) bindings[10]
                , (TextView) bindings[12]
                , (EditText) bindings[6]
                , (TextView) bindings[16]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ProgressBarWithTextBinding) bindings[8]
                , (AppCompatButton) bindings[14]
                , (MaskEditText) bindings[4]
                , (TextView) bindings[17]
                , (AppCompatButton) bindings[13]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[9]
                );
        this.maskedEditText.setTag(null);
        this.editTextFirst.setTag(null);
        this.editTextSecond.setTag(null);
        this.editTextThird.setTag(null);
        this.editTextFourth.setTag(null);
        // Ties the included binding to this one as its container.
        this.setContainedBinding(this.progressBarInclude);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.maskedEditTextSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (progressBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone reaches every read and every view update, because each mask includes
                // it. It is also the only bit that installs the text watchers.
                this.mDirtyFlags = 0x200L;
        }
        // The include is invalidated too, so its views are fully rebound in the same pass.
        progressBarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 is a whole-object change. Bit 0x8 lies outside executeBindings' 0x3f7 mask, so it
     * causes only the include's pass.
     */
    private boolean onChangeProgressLayout(ProgressBarWithTextBinding progressBarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A LiveData change reports fieldId 0. Bit 0x40 then selects the summary read and the
     * editTextFirst update.
     */
    private boolean onChangeSummaryData(androidx.lifecycle.MutableLiveData<String> summaryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Wired to slot 7, which executeBindings registers with getBirthDate. So bit 0x80 re-reads the
     * birth date and updates maskedEditText.
     */
    private boolean onChangeHintData(androidx.lifecycle.MutableLiveData<String> hintData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds the title. Bit 0x10 updates editTextSecond.
     */
    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<String> titleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds the region. Bit 0x2 updates editTextThird.
     */
    private boolean onChangeRegionData(androidx.lifecycle.MutableLiveData<String> regionData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 holds the name. Bit 0x1 updates editTextFourth.
     */
    private boolean onChangeNameData(androidx.lifecycle.MutableLiveData<String> nameData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds the subtitle. Bit 0x20 updates maskedEditTextSecond.
     */
    private boolean onChangeSubtitleData(androidx.lifecycle.MutableLiveData<String> subtitleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the phone. Bit 0x4 updates titleText.
     */
    private boolean onChangePhoneData(androidx.lifecycle.MutableLiveData<String> phoneData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot, so changing a slot number means
        // changing the matching updateLiveDataRegistration call as well. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNameData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeRegionData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePhoneData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeProgressLayout((ProgressBarWithTextBinding) object, fieldId);
            case 4 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSubtitleData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeSummaryData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeHintData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, LiveData used inside the include would have no lifecycle owner to observe
        // with.
        progressBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 makes all seven LiveData be fetched again from the new model and registered
            // again, which replaces the observers on the old model. 13 is the id that setVariable
            // routes here.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, every value below stays null, so the views are given null text.
        ProfileViewModel viewModel = this.viewModel;
        String name = null;
        String region = null;
        String phone = null;
        String title = null;
        String subtitle = null;
        String summary = null;
        String birthDate = null;

        // 0x3f7 covers the seven value bits, the view model bit and the full bit. It leaves out
        // 0x8, the progress layout bit, so a change there skips straight to executeBindingsOn.
        // Example: if only the name changed, the flags are 0x1, and of the read blocks only the
        // 0x301 one runs, reading name and later setting editTextFourth.
        if ((dirtyFlags & 0x3f7L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData nameData = null;
                if (viewModel != null) {
                    nameData = viewModel.getName();
                }
                // Registering null drops any observer left in slot 0, for example after the view
                // model is set to null.
                updateLiveDataRegistration(0, nameData);
                if (nameData != null) {
                    // getValue can return null before the LiveData is first set.
                    name = (String) nameData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData regionData = null;
                if (viewModel != null) {
                    regionData = viewModel.getRegion();
                }
                updateLiveDataRegistration(1, regionData);
                if (regionData != null) {
                    region = (String) regionData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData phoneData = null;
                if (viewModel != null) {
                    phoneData = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, phoneData);
                if (phoneData != null) {
                    phone = (String) phoneData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(5, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData summaryData = null;
                if (viewModel != null) {
                    summaryData = viewModel.getSummary();
                }
                updateLiveDataRegistration(6, summaryData);
                if (summaryData != null) {
                    summary = (String) summaryData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData birthDateData = null;
                if (viewModel != null) {
                    birthDateData = viewModel.getBirthDate();
                }
                updateLiveDataRegistration(7, birthDateData);
                if (birthDateData != null) {
                    birthDate = (String) birthDateData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // setDate receives the birth date string, which may be null. This view has no inverse
            // listener, so edits made here are not written back.
            ViewBindings.setDate(this.maskedEditText, birthDate);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirst, summary);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSecond, title);
        }
        // Only a full rebind adds the watchers, so later passes do not add them again.
        // setTextWatcher replaces the watcher it added to that view before.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSecond, null, null, null, mNameInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextThird, null, null, null, mRegionInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFourth, null, null, null, mNumberInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFirst, null, null, null, mSummaryInverse);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextThird, region);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFourth, name);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Phone is shown in titleText, a plain TextView, so it is display only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, phone);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Subtitle has no inverse listener, so edits in maskedEditTextSecond are not written
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskedEditTextSecond, subtitle);
        }
        // Runs on every pass, including passes where only 0x8 was set.
        executeBindingsOn(progressBarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not this layout's.
        if (13 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
