/*
 * Builds the pages of a horizontal product carousel for a ViewPager from a list of previews. Each
 * page inflates one card layout and fills it in one of two ways. A normal preview becomes an item
 * card with a name, a price, its first image and a cart button. A preview whose type is -1 becomes
 * a view-more card. Clicks go to the HomeAdapter.ClickListener: view-more clicks pass the Explore
 * section given to the constructor, and item clicks pass the preview or its id. The inflated page
 * itself is the key object returned to the pager, and isViewFromObject and destroyItem rely on
 * that.
 */
package com.welvilor.foxtrot.ui.home.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.welvilor.foxtrot.model.HomeResponse.Explore
import com.welvilor.foxtrot.model.HomeResponse.Preview
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import java.text.DecimalFormat

class CarouselPagerAdapter(
    private val mContext: Context,
    private var list: List<Preview>,
    private val clickListener: HomeAdapter.ClickListener,
    private val explore: Explore
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        val preview: Preview = list.get(position)
        // The preview id is used as a string resource id here, so it must name an existing string.
        return mContext.getString(preview.id)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Inflated without attaching, so that the addView call at the end adds it exactly once.
        val layout =
            inflater.inflate(
                R.layout.custom_add_to_cart_layout,
                collection,
                false
            ) as ViewGroup
        val relativeLayout: RelativeLayout = layout.findViewById(R.id.relativeLayout)
        val imageView: ImageView = layout.findViewById(R.id.imageView)
        val tvItemName: TextView = layout.findViewById(R.id.tvItemName)
        val tvPrice: TextView = layout.findViewById(R.id.tvPrice)
        val btnAddToCart: Button = layout.findViewById(R.id.btnAddToCart)
        val tvTitle: TextView = layout.findViewById(R.id.tvTitle)
        // A type of -1 marks the trailing "view more" page
        if (list[position].type == -1) {
            btnAddToCart.text = mContext.resources.getString(R.string.view_more)
            // INVISIBLE keeps the image's layout space while showing nothing.
            imageView.visibility = View.INVISIBLE
            tvTitle.show()
            tvItemName.hide()
            tvPrice.hide()
            tvTitle.text = list[position].title
                // On the view-more card, both the button and the whole card open the full Explore
                // section.
                btnAddToCart.setSingleOnClickListener {
                    clickListener.showMore(explore, true)
                }
                relativeLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        clickListener.showMore(explore, true)
                    }
                })

        } else {
            tvTitle.hide()
            tvItemName.show()
            tvPrice.show()
            tvItemName.text = list[position].title
            // Always shows two decimals: a unitPrice of 12.5 shows as $12.50 and 3 shows as $3.00.
            tvPrice.text = "$${
                DecimalFormat("0.00")
                    .format(list[position].unitPrice.toDouble())
            }"

            // Only the first asset is shown; an empty list loads none.
            ViewBindings.loadImageUrl(imageView, list[position].assets.firstOrNull()?.url)
            btnAddToCart.setSingleOnClickListener {
                // The list is indexed when the click happens, not when the page is built.
                clickListener.onItemClick(list[position])
            }
            relativeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickListener.onItemIdClick(list[position].id)
                }
            })
        }
        collection.addView(layout)
        // destroyItem later casts this same object back to a View to remove it.
        return layout
    }
}
