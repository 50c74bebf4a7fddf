/*
 * View binding for a RelativeLayout that holds a title, a row of dot indicators and a ViewPager.
 * inflate creates the layout, optionally adds it to the parent and passes it to bind. bind looks
 * up the three views by id and either builds the binding or throws naming the first view it could
 * not find.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.foxtrotco.android.R;

// The final modifier means that ItemViewPagerLayoutBinding cannot be extended by other classes.
public final class ItemViewPagerLayoutBinding {

	private final RelativeLayout rootView;

	public final LinearLayout llDots;
	public final ViewPager viewPager;
	public final TextView tvTitle;

	private ItemViewPagerLayoutBinding(RelativeLayout rootView, LinearLayout llDots, TextView tvTitle,ViewPager viewPager) {

		this.rootView = rootView;

		this.llDots = llDots;

		this.tvTitle = tvTitle;

		this.viewPager = viewPager;
	}

	public RelativeLayout getRoot() {return rootView;}

	public static ItemViewPagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

		// Inflates without attaching so that bind always receives the layout's own root. When
		// attachToParent is true, the view is added afterwards, which needs a non-null parent.
		View view = inflater.inflate(R.layout.item_view_pager_layout, parent, false);

		if (attachToParent) {parent.addView(view);}

		return bind(view);
	}

	public static ItemViewPagerLayoutBinding bind(View view) {

		// id of the first required view that is missing
		int id = R.id.llDots;

		LinearLayout llDots = view.findViewById(R.id.llDots);

		if (llDots != null) {
			id = R.id.tvTitle;
			TextView tvTitle = view.findViewById(R.id.tvTitle);

			if (tvTitle != null) {
				id = R.id.viewPager;
				ViewPager viewPager = view.findViewById(R.id.viewPager);

				if (viewPager != null) {return new ItemViewPagerLayoutBinding((RelativeLayout) view,llDots,tvTitle,viewPager);}
			}
		}

		// Example: if llDots is found but tvTitle is not, id holds R.id.tvTitle here, and the
		// exception message names that resource.
		String name = view.getResources().getResourceName(id);

		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

}
