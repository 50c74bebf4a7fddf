// Stand-in for santalu's MaskEditText (not served): an EditText that lays its digits into the mask
// given by the layout's app:met_mask ('#' takes a digit, other characters are put in as they stand),
// for typed and set text alike; its raw text is the digits alone.
package com.santalu.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    private String mask;
    private boolean masking;

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("met_mask", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        mask = values.getString(0);
        values.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                if (mask == null || masking) return;
                String masked = applyMask(digits(s));
                if (masked.contentEquals(s)) return;
                masking = true;
                s.replace(0, s.length(), masked);
                masking = false;
            }
        });
        if (mask != null) setText(getText());
    }

    private static String digits(CharSequence text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) if (Character.isDigit(text.charAt(i))) out.append(text.charAt(i));
        return out.toString();
    }

    private String applyMask(String digits) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++)
            out.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        return out.toString();
    }

    public String getRawText() {
        return mask == null ? String.valueOf(getText()) : digits(String.valueOf(getText()));
    }
}
