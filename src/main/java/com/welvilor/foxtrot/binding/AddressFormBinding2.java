/*
 * Declares the view references and the address view model slot shared by the address form layouts,
 * and leaves setAddress to a concrete subclass that knows the layout. Subclasses pass every view
 * into the constructor, which stores it in a public final field. The getters below expose the same
 * views under the names the address screens use, so a renamed field only needs its getter
 * repointed.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.ui.address.AddressViewModel;
import com.santalu.maskedittext.MaskEditText;

public abstract class AddressFormBinding2 extends ViewDataBinding {

    /**
     * Protected so the subclass implementing setAddress can keep the model here; this class never
     * assigns it.
     */
    protected AddressViewModel mAddress;
    public final AppCompatButton btnSave;
    public final EditText etFieldFive;
    public final EditText etFieldFour;
    public final EditText etFieldOne;
    public final EditText etFieldThree;
    public final EditText etFieldTwo;
    public final MaskEditText etPhone;
    public final ImageView mImageView;
    public final LinearLayout mButtonContainer;
    public final LinearLayout bottomButtonContainerLl;
    public final LinearLayout mLayoutExtra;
    public final TextView mTitleView;

    protected AddressFormBinding2(final Object bindingComponent, final View root, final int localFieldCount, final ImageView mImageView, final LinearLayout linearLayout, final LinearLayout mButtonContainer, final AppCompatButton btnSave, final EditText etFieldOne, final EditText etFieldTwo, final EditText etFieldThree, final EditText etFieldFour, final EditText etFieldFive, final MaskEditText etPhone, final LinearLayout mLayoutExtra, final RelativeLayout relativeLayout, final TextView mTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = mImageView;
        // The linearLayout argument fills bottomButtonContainerLl, while the separate
        // mButtonContainer argument is the container that getBtnDeleteAddress returns.
        this.bottomButtonContainerLl = linearLayout;
        this.mButtonContainer = mButtonContainer;
        this.btnSave = btnSave;
        this.etFieldOne = etFieldOne;
        this.etFieldTwo = etFieldTwo;
        this.etFieldThree = etFieldThree;
        this.etFieldFour = etFieldFour;
        this.etFieldFive = etFieldFive;
        this.etPhone = etPhone;
        this.mLayoutExtra = mLayoutExtra;
        this.mTitleView = mTitleView;
    }

    /**
     * A concrete binding implements this to take an AddressViewModel, so callers can set the model
     * without knowing which layout backs the form.
     */
    public abstract void setAddress(final AddressViewModel p0);

    // The names EditAddressActivity reads the form by (which view model field fills each: see populateFromIntent).
    public EditText getEtAddressNickname() { return etFieldTwo; }
    public EditText getEtRecipientName() { return etFieldFour; }
    public EditText getEtDeliveryAddress() { return etFieldThree; }
    public EditText getEdtAddress2() { return etFieldOne; }
    public EditText getEtSpecialInstruction() { return etFieldFive; }
    public MaskEditText getPhNoEditText() { return etPhone; }
    /**
     * Callers get the LinearLayout container itself, so click handling and visibility changes
     * apply to the whole container.
     */
    public LinearLayout getBtnDeleteAddress() { return mButtonContainer; }

    // The names the screens read these views by.
    public ImageView getBack() { return mImageView; }
}
