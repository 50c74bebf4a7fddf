/*
 * Keeps the two EditTexts of the contact layout in two-way sync with viewModel's statusMessage and
 * resultMessage LiveData. setViewModel or a LiveData change sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then rereads only the LiveData that the set bits call for, registers
 * it again as an observed local field and pushes its value into the matching EditText. In the
 * other direction, the text watchers attached on a full rebind run mFieldOneCallback and
 * mFieldTwoCallback, which write the edited text back into the LiveData.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welvilor.foxtrot.ui.profile.ProfileViewModel;
import com.foxtrotco.android.R;

public class ProfileContactBinding extends ProfileEditBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout includes no other binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 have no entry here; mapBindings finds those two EditTexts by their binding
    // tags, which the constructor then clears.
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.border, 5);
    // This id is read from com.dranebex.ui.R, not the app's R, so slot 6 is the view that carries
    // that library's id.
    sViewsWithIds.put(com.dranebex.ui.R.id.text, 6);
    sViewsWithIds.put(R.id.save, 7);
  }
  // views
  private final RelativeLayout mRootLayout;
  // listeners
  private androidx.databinding.InverseBindingListener mFieldOneCallback;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener mFieldTwoCallback;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ProfileContactBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: 0 for the root, 1 and 2 for the tagged EditTexts, and 3 to 7 by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ProfileContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields: executeBindings registers viewModel.statusMessage as field 0 and
    // viewModel.resultMessage as field 1.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // Created once per binding and attached to firstInput on each full rebind. It copies the typed
    // text into resultMessage, not into statusMessage.
    this.mFieldOneCallback = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        // writes the text of firstInput back into viewModel.getResultMessage()
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
        // viewModel
        ProfileViewModel viewModel = ProfileContactBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getResultMessage()
        MutableLiveData<String> viewModelResultMessage = null;
        // viewModel.getResultMessage() != null
        boolean viewModelResultMessageJavaLangObjectNull = false;

        // When viewModel or its LiveData is null the edit is dropped, and the view keeps text that
        // the model never receives.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelResultMessage = viewModel.getResultMessage();

          viewModelResultMessageJavaLangObjectNull = (viewModelResultMessage) != (null);
          if (viewModelResultMessageJavaLangObjectNull) {

            viewModelResultMessage.setValue(((java.lang.String) callbackArg_0));
          }
        }
      }
    };
    // Mirrors mFieldOneCallback, but copies secondInput into statusMessage.
    this.mFieldTwoCallback = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
        // writes the text of secondInput back into viewModel.getStatusMessage()
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
        // viewModel
        ProfileViewModel viewModel = ProfileContactBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getStatusMessage() != null
        boolean viewModelStatusMessageJavaLangObjectNull = false;
        // viewModel.getStatusMessage()
        MutableLiveData<String> viewModelStatusMessage = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelStatusMessage = viewModel.getStatusMessage();

          viewModelStatusMessageJavaLangObjectNull = (viewModelStatusMessage) != (null);
          if (viewModelStatusMessageJavaLangObjectNull) {

            viewModelStatusMessage.setValue(((java.lang.String) callbackArg_0));
          }
        }
      }
    };
    // Clears the binding tags that mapBindings read to find slots 0, 1 and 2.
    this.firstInput.setTag(null);
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.secondInput.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x8, the full-rebind bit, so the next pass rereads both
        // LiveData values and attaches both watchers again.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is statusMessage, as registered with updateLiveDataRegistration(0, ...),
        // so the handler named FieldOne raises the statusMessage bit 0x1.
        return onChangeFieldOne((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeFieldTwo((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFieldOne(MutableLiveData<java.lang.String> FieldOne, int fieldId) {
    // LiveData changes arrive with field id 0. Only then is the bit set and a rebind requested by
    // returning true.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFieldTwo(MutableLiveData<java.lang.String> FieldTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ProfileViewModel viewModel) {
    // The field is assigned outside the lock. The 0x4 bit then makes the next pass reread both
    // LiveData objects from the new model.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // 13 is the same id that setVariable accepts, so listeners to that property learn that the
    // model was replaced.
    notifyPropertyChanged(13);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ProfileViewModel viewModel = this.viewModel;
        // viewModel.resultMessage.getValue()
        java.lang.String viewModelResultMessageValue = null;
        // viewModel.statusMessage.getValue()
        java.lang.String viewModelStatusMessageValue = null;
        // viewModel.resultMessage
        MutableLiveData<java.lang.String> viewModelResultMessage = null;
        // viewModel.statusMessage
        MutableLiveData<java.lang.String> viewModelStatusMessage = null;
        // 0xf matches any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so statusMessage is reread when it changed, when the model
            // changed or on a full rebind. For example, setViewModel alone gives 0x4: both 0x4&0xd
            // and 0x4&0xe are nonzero, so both values are reread, but 0x4&0x8 is 0, so the
            // watchers are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.getStatusMessage();
                }
                // Moves the slot 0 observation onto the current LiveData; with null, the old
                // observation is dropped, so a replaced model stops driving secondInput.
                updateLiveDataRegistration(0, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    // read viewModel.statusMessage.getValue()
                    viewModelStatusMessageValue = viewModelStatusMessage.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8. A resultMessage change alone gives 0x2, which fails the 0xd test
            // above, so only firstInput is updated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resultMessage
                    viewModelResultMessage = viewModel.getResultMessage();
                }
                // Same as for slot 0, but for resultMessage in slot 1.
                updateLiveDataRegistration(1, viewModelResultMessage);
                if (viewModelResultMessage != null) {
                    // read viewModel.resultMessage.getValue()
                    viewModelResultMessageValue = viewModelResultMessage.getValue();
                }
            }
        }

    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelResultMessageValue);
    }
    // Only a full rebind attaches the watchers, so they are set after invalidateAll and not on
    // every value change.
    if ((dirtyFlags & 0x8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mFieldOneCallback);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mFieldTwoCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelStatusMessageValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.statusMessage
      flag 1 (0x2L): viewModel.resultMessage
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13, the id setViewModel reports, is accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
