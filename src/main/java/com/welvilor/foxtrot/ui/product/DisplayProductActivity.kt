/*
 * Shows a product's assets full screen in a swipeable pager, with a row of dot indicators and a
 * close button. createIntent packs the asset list and the starting index into the intent. onCreate
 * reads both back and hands them to bindPager, which installs a ProductImagePagerAdapter with no
 * image-click listener. When there is more than one asset, the dots are drawn for the starting
 * index and redrawn on every page selection.
 */
package com.welvilor.foxtrot.ui.product

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.AbstractOnboardingBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.model.ProductModel
import com.foxtrotco.android.R
import java.io.Serializable

class DisplayProductActivity:
    BaseBindingActivity<AbstractOnboardingBinding>(),
    SubcomponentMarker {

    override fun getLayoutResId(): Int {
        return R.layout.activity_display_product
    }

    override fun setupBinding(binding: AbstractOnboardingBinding) {
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, assets: List<ProductModel.Assets>, currentPosition:Int): Intent {
            return Intent(
                context,
                DisplayProductActivity::class.java
            )
                .putExtra("assests", assets as Serializable)
                .putExtra("current_position", currentPosition)
        }
    }

    /**
     * Rebuilds the indicator on each call: all dotCount bullets are drawn grey, then the one at
     * index count is darkened. For example, count 2 with dotCount 4 gives four dots with the third
     * highlighted, so count must be below dotCount whenever dotCount is non-zero.
     */
    private fun renderDots(count: Int,
                                   layout: LinearLayout,
                                   dotCount: Int) {
        var arrayDots = arrayOfNulls<TextView>(dotCount)

        // Clearing first keeps repeated calls from stacking more dots onto the row.
        layout.removeAllViews()

        for (i in 0 until dotCount) {
            arrayDots[i] = TextView(applicationContext)
            arrayDots[i]?.text = Html.fromHtml("\u2022")
            arrayDots[i]?.textSize = 35f
            arrayDots[i]?.setTextColor(Color.parseColor("#A2A2A2"))
            layout.addView(arrayDots[i])
        }
        // Highlight the dot of the selected page
        if (dotCount != 0) {
            arrayDots[count]?.setTextColor(Color.parseColor("#343434"))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a missing position becomes 0, while a
        // missing extras bundle gives null.
        bindPager( intent.extras?.getSerializable("assests") as List<ProductModel.Assets>, intent.extras?.getInt("current_position"))
        binding.closeIcon.setOnClickListener(){
            finish()
        }
    }

    private fun bindPager(list: List<ProductModel.Assets>, current_position: Int?) {
        val viewBinding = binding
        val pager = viewBinding.viewPager
        pager.adapter = ProductImagePagerAdapter(this, list, null )
        // With one asset or none, no listener or dots are set up and the pager stays on its first
        // page.
        if (list.size > 1)  {
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    renderDots(position, viewBinding.llDots, list.size)
                }
            })
            // The dots are drawn here directly so that the indicator appears even when the pager
            // reports no selection for the start page, as when the start page is already page 0.
            current_position?.let {
                renderDots(it, viewBinding.llDots, list.size)
            }
            if (current_position != null) {
                pager.currentItem = current_position
            }
        }
    }
}
