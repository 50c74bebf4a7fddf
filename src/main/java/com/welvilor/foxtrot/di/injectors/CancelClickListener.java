/*
 * Dialog click listener, shared through one static INSTANCE, that cancels the clicked dialog
 * whatever button index arrives.
 */
package com.welvilor.foxtrot.di.injectors;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
