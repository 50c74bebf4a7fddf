/*
 * Sizes the collapsing cafe header to the top system inset. The title image gets the inset as its
 * top margin, and the collapsing toolbar gets its base height plus the inset.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvilor.foxtrot.binding.CollapsingTabsBindingBase
import com.google.android.material.appbar.AppBarLayout
import com.foxtrotco.android.R

internal class InsetsApplier(
    private val binding: CollapsingTabsBindingBase,
    private val fragment: CafePickupCategoriesFragment
) : (View, Int, Int) -> Unit {

    /**
     * Lets the applier be passed as a plain (View, Int, Int) function; it only calls applyInsets.
     */
    override fun invoke(
        view: View,
        top: Int,
        bottom: Int
    ) {
        applyInsets(view, top, bottom)
    }

    fun applyInsets(
        view: View,
        top: Int,
        bottom: Int
    ) {
        // The casts throw unless the title image sits in a ConstraintLayout and the toolbar sits
        // in an AppBarLayout.
        binding.cafeCategoriesTitleImage.layoutParams = (binding.cafeCategoriesTitleImage.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                topMargin = top
            }
        binding.cafeCategoriesCollapseToolbar.layoutParams = (binding.cafeCategoriesCollapseToolbar.layoutParams as AppBarLayout.LayoutParams)
            .apply {
                // For example, a 200 px dimension and a 63 px status bar give a 263 px toolbar.
                height = fragment.resources.getDimensionPixelSize(R.dimen.appBarCafeExpandHeight) + top
            }
    }
}
