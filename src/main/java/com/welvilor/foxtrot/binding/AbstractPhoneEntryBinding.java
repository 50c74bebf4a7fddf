/*
 * Holds an address entry form's views as final fields, set once by the concrete binding's
 * constructor: a save button, several plain text inputs and a masked phone input.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.santalu.maskedittext.MaskEditText;

/** Base of fragment_address_data's binding (AddressEntryBinding). */
public abstract class AbstractPhoneEntryBinding extends ViewDataBinding {

    public final AppCompatButton btnSave;
    public final EditText edtAddress2;
    public final EditText etAddressNickname;
    public final EditText etDeliveryAddress;
    public final EditText etRecipientName;
    public final EditText etSpecialInstruction;
    /**
     * MaskEditText, from the masked-edit-text library, applies an input mask to the phone number
     * as it is typed.
     */
    public final MaskEditText phNoEditText;

    /**
     * The five EditText parameters run from edtAddress2 to etSpecialInstruction. Swapping two of
     * them compiles but binds each field to the other input.
     */
    protected AbstractPhoneEntryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnSave,
            EditText edtAddress2,
            EditText etAddressNickname,
            EditText etDeliveryAddress,
            EditText etRecipientName,
            EditText etSpecialInstruction,
            MaskEditText phNoEditText) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.edtAddress2 = edtAddress2;
        this.etAddressNickname = etAddressNickname;
        this.etDeliveryAddress = etDeliveryAddress;
        this.etRecipientName = etRecipientName;
        this.etSpecialInstruction = etSpecialInstruction;
        this.phNoEditText = phNoEditText;
    }
}
