/*
 * A LinearLayout that, placed inside a CoordinatorLayout, gets MoveUpwardBehavior by default and
 * so is shifted upward while a Snackbar is showing.
 */
package com.welvilor.foxtrot.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(MoveUpwardBehavior.class)
public class MovableLayout extends LinearLayout {

    public MovableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
