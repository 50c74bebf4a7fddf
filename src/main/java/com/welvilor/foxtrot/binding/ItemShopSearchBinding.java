/*
 * Plain view binding for a shop search row: inflate builds the row from its layout and hands the
 * root to bind, which looks up the icon, description and title views and wraps them with the root.
 * No data binding or dirty tracking is involved, so callers set the views directly.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.foxtrotco.android.R;

public final class ItemShopSearchBinding {
    private final LinearLayout rootView;

    public final ImageView productIcon;

    public final TextView description;

    public final TextView title;

    private ItemShopSearchBinding(LinearLayout rootView, ImageView productIcon, TextView description, TextView title) {
        this.rootView = rootView;
        this.productIcon = productIcon;
        this.description = description;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemShopSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent here; when attachToParent is true the view is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_shop_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemShopSearchBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a break leaves this block, id names
        // the first view that was not found.
        missingId:
        {
            id = R.id.ivProductIcon;
            ImageView productIcon = rootView.findViewById(id);
            if (productIcon == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemShopSearchBinding((LinearLayout) rootView, productIcon, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
