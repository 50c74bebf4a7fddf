// Stand-in for the month/year picker com.whiteelephant:monthandyearpicker (MonthPickerDialog), which is not
// served here. Same Builder members as the library; the dialog is a plain AlertDialog with a month and a
// year NumberPicker, and OK reports the 0-based month and the year.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

public class MonthPickerDialog {
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedMonth;
        private int activatedYear;
        private int minMonth = 0;
        private int maxMonth = 11;
        private int minYear = 1900;
        private int maxYear = 2099;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = activatedYear;
            this.activatedMonth = activatedMonth;
        }

        /**
         * Unlike the library, which throws IllegalArgumentException for a month outside 0 to 11,
         * these setters take any value unchecked.
         */
        public Builder setMinMonth(int minMonth) { this.minMonth = minMonth; return this; }
        public Builder setMaxMonth(int maxMonth) { this.maxMonth = maxMonth; return this; }
        public Builder setMinYear(int minYear) { this.minYear = minYear; return this; }
        public Builder setMaxYear(int maxYear) { this.maxYear = maxYear; return this; }
        public Builder setActivatedMonth(int month) { this.activatedMonth = month; return this; }
        public Builder setActivatedYear(int year) { this.activatedYear = year; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }

        public MonthPickerDialog build() {
            final NumberPicker month = new NumberPicker(context);
            month.setMinValue(minMonth);
            month.setMaxValue(maxMonth);
            String[] names = new DateFormatSymbols().getShortMonths();
            String[] shown = new String[maxMonth - minMonth + 1];
            for (int i = 0; i < shown.length; i++) shown[i] = names[minMonth + i];
            month.setDisplayedValues(shown);
            month.setValue(Math.max(minMonth, Math.min(maxMonth, activatedMonth)));
            final NumberPicker year = new NumberPicker(context);
            year.setMinValue(minYear);
            year.setMaxValue(maxYear);
            year.setValue(Math.max(minYear, Math.min(maxYear, activatedYear)));
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(month);
            layout.addView(year);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok,
                            (d, which) -> listener.onDateSet(month.getValue(), year.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
