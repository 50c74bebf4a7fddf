package com.welvilor.foxtrot.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Minimal version for the bindings; the full view is written on another branch. */
public class UnderlinedTextView extends AppCompatTextView {
    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
