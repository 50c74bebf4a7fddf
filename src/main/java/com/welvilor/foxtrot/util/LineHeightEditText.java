package com.welvilor.foxtrot.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Minimal version for the bindings; the full view is written on another branch. */
public class LineHeightEditText extends AppCompatEditText {
    public LineHeightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
