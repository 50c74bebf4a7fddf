/*
 * Shows a message as a snackbar on the scrollView of a ScrollRecyclerBinding; the public showToast
 * only forwards to a private helper, which calls ViewExtensionsKt.showSnackbar with the text, that
 * view and 0f.
 */
package com.welvilor.foxtrot.ui.billing;

import com.welvilor.foxtrot.binding.ScrollRecyclerBinding;
import com.welvilor.foxtrot.util.ViewExtensionsKt;

public final class BillingToastKt {

    public static final void showToast(ScrollRecyclerBinding scrollRecyclerBinding, String str) {
        showToastInternal(scrollRecyclerBinding, str);
    }

    private static final void showToastInternal(ScrollRecyclerBinding scrollRecyclerBinding, String str) {
        ViewExtensionsKt.showSnackbar(str, scrollRecyclerBinding.scrollView, 0f);
    }
}
