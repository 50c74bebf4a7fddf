/*
 * Holds the views of the address picker layout, found once by id under a LinearLayout root. bind
 * looks up each required view in turn and either returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public final class AddressPickerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout addAddress;
    @NonNull
    public final LinearLayout addAddressPicker;
    @NonNull
    public final RecyclerView addressRecyclerView;

    private AddressPickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addAddress, @NonNull LinearLayout addAddressPicker,
            @NonNull RecyclerView addressRecyclerView) {
        this.rootView = rootView;
        this.addAddress = addAddress;
        this.addAddressPicker = addAddressPicker;
        this.addressRecyclerView = addressRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the id still names the
        // missing view; for example, if addAddress is found but addAddressPicker is not, the
        // message names addAddressPicker and addressRecyclerView is never looked up.
        missingId: {
            id = R.id.addAddress;
            LinearLayout addAddress = rootView.findViewById(id);
            if (addAddress == null) {
                break missingId;
            }

            id = R.id.addAddressPicker;
            LinearLayout addAddressPicker = rootView.findViewById(id);
            if (addAddressPicker == null) {
                break missingId;
            }

            id = R.id.addressRecyclerView;
            RecyclerView addressRecyclerView = rootView.findViewById(id);
            if (addressRecyclerView == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new AddressPickerBinding((LinearLayout) rootView, addAddress, addAddressPicker,
                    addressRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never gets an instance with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The names AddressActivityList reads these views by.
    public LinearLayout getAddAddressLayout() { return addAddress; }
    /**
     * Returns the same instance as the public field under another name; no lookup happens here.
     */
    public LinearLayout getAddAddressPickerLayout() { return addAddressPicker; }
}
