/*
 * Supplies a ViewPager with four static intro pages, one inflated layout per page, shown in the
 * array's order.
 */
package com.welvilor.foxtrot.ui.home.perks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.foxtrotco.android.R

class IntroSliderAdapter(private val context: Context) : PagerAdapter() {

    private val layoutIds = intArrayOf(R.layout.perk_introduction_slider_one,
                                       R.layout.perk_introduction_slider_two,
                                       R.layout.perk_introduction_slider_three,
                                       R.layout.perk_introduction_slider_four)

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return layoutIds.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view === obj
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The object passed here is the view that instantiateItem returned, so the cast holds.
        collection.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated without attaching, so the adapter adds it once itself; the returned
        // view is also the page's key.
        val view: View = layoutInflater.inflate(layoutIds[position], container, false)
        container.addView(view)
        return view
    }
}
