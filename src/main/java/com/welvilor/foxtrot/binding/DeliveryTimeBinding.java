/*
 * Wraps the delivery-time picker layout: a LinearLayout root holding day and time lists and a done
 * button. Views are found only through the static bind, which looks up each required id in turn
 * and builds the holder only when all of them exist. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public final class DeliveryTimeBinding {
    /**
     * The same view as contentLayout, since both come from the root passed to bind.
     */
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final RecyclerView dayList;

    public final RecyclerView timeList;

    public final TextView doneButton;

    /**
     * Private, so instances exist only after every required view has been found in bind.
     */
    private DeliveryTimeBinding(LinearLayout rootView, LinearLayout contentLayout,
                                   LinearLayout barCodeLayout, RecyclerView dayList,
                                   RecyclerView timeList, TextView doneButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dayList = dayList;
        this.timeList = timeList;
        this.doneButton = doneButton;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException naming
     * the first id that is not found.
     */
    public static DeliveryTimeBinding bind(View rootView) {
        LinearLayout contentLayout = (LinearLayout) rootView;

        // id is updated before each lookup, so on failure it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.llBarCode;
            LinearLayout barCodeLayout = (LinearLayout) rootView.findViewById(R.id.llBarCode);
            if (barCodeLayout != null) {
                id = R.id.rvDay;
                RecyclerView dayList = (RecyclerView) rootView.findViewById(R.id.rvDay);
                if (dayList != null) {
                    id = R.id.rvTime;
                    RecyclerView timeList = (RecyclerView) rootView.findViewById(R.id.rvTime);
                    if (timeList != null) {
                        id = R.id.tvDone;
                        TextView doneButton = (TextView) rootView.findViewById(R.id.tvDone);
                        if (doneButton != null) {
                            return new DeliveryTimeBinding((LinearLayout) rootView, contentLayout, barCodeLayout,
                                    dayList, timeList, doneButton);
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; leaving the block goes on to build the
            // error message.
            break missingId;
        }

        // Turns the numeric id into its resource name, so the message reads as the id declared in
        // the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
