/*
 * Declares a single method through which an implementer returns a label string, resolved against
 * the supplied Context.
 */
package com.welvilor.foxtrot.base;

import android.content.Context;

public interface BottomSheetNestedFragment {
    String getLabel(Context context);
}
