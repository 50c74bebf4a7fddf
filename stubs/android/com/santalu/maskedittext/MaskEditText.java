// Stand-in for santalu's MaskEditText (not served): a plain EditText whose raw text is its text.
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRawText() {
        return String.valueOf(getText());
    }
}
