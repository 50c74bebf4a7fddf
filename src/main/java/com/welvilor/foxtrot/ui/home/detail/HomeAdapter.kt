/*
 * Shows a list of explore items as full-height rows, picking the layout from elementType and, when
 * elementType is 1, from element.aisleType. getItemViewType and onBindViewHolder each derive the
 * row kind from the item, and the holder casts in onBindViewHolder only hold while the two
 * mappings agree. onCreateViewHolder stores the parent context, which later binds use for pixel
 * sizes, dot views and the carousel adapter. Pager rows get a CarouselPagerAdapter with up to four
 * previews plus a title page, and a dot row that is rebuilt on every page change. Taps are
 * forwarded to ClickListener.
 */
package com.welvilor.foxtrot.ui.home.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvilor.foxtrot.binding.ItemHomeBlogBinding
import com.welvilor.foxtrot.binding.ItemHomeBottomStickyBinding
import com.welvilor.foxtrot.binding.ItemHomeFullImageLayoutBinding
import com.welvilor.foxtrot.binding.ItemHomeImageWithTextLayoutBinding
import com.welvilor.foxtrot.binding.ItemViewPagerLayoutBinding
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.logTag
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * height is the total space a row is sized from, and recyclerView is the list hosting these rows,
 * used so pager swipes can stop it from taking touch events.
 */
class HomeAdapter(
    val recyclerView: RecyclerView,
    private val items: ArrayList<HomeResponse.Explore>,
    val clickListener: ClickListener,
    val height: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first onCreateViewHolder call, and every bind path reads it afterwards.
     */
    var context: Context? = null

    /**
     * Values 1 to 5 match the aisleType numbers they are chosen for.
     */
    private val pagerViewType = 1
    private val dateSubViewType = 2
    private val fullImageViewType = 3
    private val pagerAltViewType = 4
    private val stickyViewType = 5

    /**
     * Types 6 and 7 come from elementType 2 and 3, and an unknown elementType yields 0, which
     * onCreateViewHolder also inflates as a date row.
     */
    private val dateViewType = 6
    private val blogViewType = 7

    /**
     * Implementers must supply five methods, because showMore and onItemClick(preview) default to
     * onItemClick(explore, needsLoadImage) and onPreviewClick.
     */
    interface ClickListener {
        fun onItemClick(product: HomeResponse.Explore, needsLoadImage: Boolean)
        fun onItemIdClick(id: Int)
        fun onContinueShopping()
        fun onBackToTop()
        fun onPreviewClick(preview: HomeResponse.Preview)
        fun showMore(explore: HomeResponse.Explore, needsLoadImage: Boolean) = onItemClick(explore, needsLoadImage)
        fun onItemClick(preview: HomeResponse.Preview) = onPreviewClick(preview)
    }

    override fun getItemCount() = items.size

    /**
     * For example, elementType 1 with aisleType 4 gives the pager type, while elementType 1 with a
     * null element or an unknown aisleType gives the date type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].elementType) {
            1 -> {
                when (items[position].element?.aisleType) {
                    1 -> pagerViewType
                    2 -> dateSubViewType
                    3 -> fullImageViewType
                    4 -> pagerAltViewType
                    5 -> stickyViewType
                    else -> dateSubViewType
                }
            }
            2 -> {
                dateViewType
            }
            3 -> {
                blogViewType
            }
            else -> 0

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If dpToPx returns 660 and height is 2000, each row except the sticky one is set to 1340.
        val contentHeight = height - DensityUtils.dpToPx(220f, context).toInt()
        // Repeats the getItemViewType mapping, so a new case has to be added to both, or the cast
        // below throws ClassCastException.
        when (items[position].elementType) {
            3 -> { // Blog
                holder as BlogViewHolder
                holder.bind(items[position])
                holder.itemView.layoutParams.height = contentHeight
            }
            2 -> { // With date
                holder as DateViewHolder
                holder.bind(items[position])
                holder.itemView.layoutParams.height = contentHeight
            }
            1 -> { // By aisle type
                when (items[position].element?.aisleType) {
                    2 -> { // With date
                        holder as DateViewHolder
                        holder.bind(items[position])
                        holder.itemView.layoutParams.height = contentHeight
                    }
                    3 -> { // full image
                        holder as FullImageViewHolder
                        holder.bind(items[position])
                        holder.itemView.layoutParams.height = contentHeight
                    }
                    // Types 1 and 4 share the pager layout, so both bind the same way.
                    1, 4 -> { //With pager
                        holder as PagerViewHolder
                        holder.bindViews()
                        holder.itemView.layoutParams.height = contentHeight
                        val element = items[position].element
                        // Null previews are dropped and at most the first four are kept; a missing
                        // element or preview list gives no pages.
                        val list = element?.preview?.filterNotNull()?.take(4) ?: emptyList()
                        val previews = arrayListOf<HomeResponse.Preview>()
                        previews.addAll(list)
                        // The title is added as a final page with id -1 and type -1, so five
                        // non-null previews plus a title give five pages.
                        element?.title?.let { previews.add(HomeResponse.Preview(id = -1, title = it, type = -1, unitPrice = "1", assets = emptyList())) }
                        // The pager gets a null adapter if context is still unset.
                        val adapter = context?.let { CarouselPagerAdapter(it, previews, clickListener, items[position]) }
                        holder.pager!!.adapter = adapter
                        holder.title?.text = element?.title
                        // A recycled holder still has the listener from its previous item, which
                        // holds that item's previews, so it is removed before a new one is added.
                        holder.pager?.clearOnPageChangeListeners()
                        holder.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) {}
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                            override fun onPageSelected(position: Int) {
                                val size: Int = previews.size
                                // Hides the overlay title on the last page, which is the title
                                // page when element.title is set.
                                if (position == previews.size - 1) holder.title?.hide() else holder.title?.show()
                                updateDots(position, holder.dots!!, size)
                            }
                        })
                        // Returning false lets the pager still handle the event after the request
                        // not to intercept.
                        holder.pager?.setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_SCROLL) {
                                recyclerView.requestDisallowInterceptTouchEvent(true)
                            }
                            false
                        }

                        // Draws the first page as selected, because the page listener only fires
                        // on later page changes.
                        updateDots(0, holder.dots!!, previews.size)
                    }
                    // No height is set here, because StickyViewHolder sizes its own child views.
                    5 -> { //Sticky bottom
                        holder as StickyViewHolder
                        holder.bind()
                    }
                    else -> { // With date
                        holder as DateViewHolder
                        holder.bind(items[position])
                        holder.itemView.layoutParams.height = contentHeight
                    }
                }
            }
            else -> { // With date
                holder as DateViewHolder
                holder.bind(items[position])
                holder.itemView.layoutParams.height = contentHeight
            }
        }
    }

    /**
     * Both pager types share one layout, and dateSubViewType, dateViewType and 0 all fall to the
     * else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            fullImageViewType -> {
                val binding = ItemHomeFullImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullImageViewHolder(binding)
            }
            pagerAltViewType, pagerViewType -> {
                val binding = ItemViewPagerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PagerViewHolder(binding)
            }
            blogViewType -> {
                val binding: ItemHomeBlogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home_blog, parent, false)
                BlogViewHolder(binding)
            }
            stickyViewType -> {
                val binding = ItemHomeBottomStickyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StickyViewHolder(binding)
            }
            else -> {
                val binding: ItemHomeImageWithTextLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home_image_with_text_layout, parent, false)
                DateViewHolder(binding)
            }
        }
    }

    /**
     * Clears and rebuilds the dots on every call, one grey bullet per page, then darkens the one
     * at currentPosition, which must be below dotsCount.
     */
    private fun updateDots(currentPosition: Int, dotsLayout: LinearLayout, dotsCount: Int) {
        val dots = arrayOfNulls<TextView>(dotsCount)
        dotsLayout.removeAllViews()

        for (i in 0 until dotsCount) {
            dots[i] = TextView(context)
            dots[i]?.text = Html.fromHtml("•")
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(Color.parseColor("#A2A2A2"))
            dotsLayout.addView(dots[i])
        }
        // With no pages there are no dots, so indexing is skipped.
        if (dotsCount != 0) dots[currentPosition]?.setTextColor(Color.parseColor("#343434"))
    }

    /**
     * Binds date rows, which show a formatted time range only when elementType is 2.
     */
    inner class DateViewHolder(private val binding: ItemHomeImageWithTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var dateView: TextView? = null

        /**
         * executePendingBindings runs now rather than on the next frame, so the row shows this
         * item before it is measured or recycled.
         */
        fun bind(item: HomeResponse.Explore) {
            binding.setProduct(item)
            binding.executePendingBindings()
            dateView = itemView.findViewById(R.id.tvDate)
            binding.root.setOnClickListener { clickListener.onItemClick(item, false) }

            if (item.elementType == 2) {
                var startDatetime = item.element?.startDatetime
                if (startDatetime != null) {
                    Log.i(logTag, "bind: ${item.element}")
                    // The input must end in a literal Z and is read as UTC, while the output
                    // formatters use the device zone.
                    val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    sdfUTC.timeZone = TimeZone.getTimeZone("UTC")
                    val sdfOutput = SimpleDateFormat("MMMM dd · ", Locale.getDefault())

                    // A string in any other form leaves the date empty.
                    var start = try { sdfUTC.parse(startDatetime) } catch (e: Exception) { dateView?.text = ""; return }
                    // Any early return in the catch blocks skips the rest of bind, but the click
                    // listener set above is already in place.
                    if (start != null) {
                        var dateText = sdfOutput.format(start)
                        var end : Date? = null

                        val endDatetime = item.element?.endDatetime
                        if (endDatetime != null) end = try { sdfUTC.parse(endDatetime) } catch (e: Exception) { dateView?.text = ""; return }

                        // The start omits am/pm when an end follows, so a start at 14:30 and an
                        // end at 16:00 in the device zone give "2:30-4 pm" after the date, and
                        // 14:00 alone gives "2 pm".
                        dateText += (if (start.minutes != 0) {
                            if (end != null) SimpleDateFormat("h:mm", Locale.getDefault())
                            else SimpleDateFormat("h:mm a", Locale.getDefault())
                        } else {
                            if (end != null) SimpleDateFormat("h", Locale.getDefault())
                            else SimpleDateFormat("h a", Locale.getDefault())
                        }).format(start).replace("AM", "am").replace("PM", "pm")

                        // The end time always carries the marker, and it shows minutes only when
                        // they are not zero.
                        if (end != null) {
                            dateText += "-" + SimpleDateFormat(if (end.minutes != 0) "h:mm a" else "h a", Locale.getDefault()).format(end).replace("AM", "am").replace("PM", "pm")
                        }

                        dateView?.text = dateText
                    }
                }
            }

            binding.root.setOnClickListener { clickListener.onItemClick(item, false) }
        }
    }

    /**
     * Full-image rows bind the item to the layout's section variable and report taps without image
     * loading.
     */
    inner class FullImageViewHolder(private val binding: ItemHomeFullImageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeResponse.Explore) {
            binding.section = item
            binding.executePendingBindings()
            binding.root.setOnClickListener { clickListener.onItemClick(item, false) }
        }
    }

    /**
     * Fields stay null until bindViews runs, which onBindViewHolder does before it touches them.
     */
    inner class PagerViewHolder(private val viewPagerItemBinding: ItemViewPagerLayoutBinding) :
        RecyclerView.ViewHolder(viewPagerItemBinding.root) {

        var pager: ViewPager? = null
        var dots: LinearLayout? = null
        var title: TextView? = null

        fun bindViews() {
            pager = viewPagerItemBinding.viewPager
            dots = viewPagerItemBinding.llDots
            title = viewPagerItemBinding.tvTitle
        }
    }

    /**
     * Blog rows bind the item to the layout's item variable and report taps like the other rows.
     */
    inner class BlogViewHolder(private val binding: ItemHomeBlogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeResponse.Explore) {
            binding.item = item
            binding.executePendingBindings()
            binding.root.setOnClickListener { clickListener.onItemClick(item, false) }
        }
    }

    /**
     * The bottom row offers continue-shopping and back-to-top actions instead of showing item
     * content.
     */
    inner class StickyViewHolder(private val bottomStickyBinding: ItemHomeBottomStickyBinding) :
        RecyclerView.ViewHolder(bottomStickyBinding.root) {

        fun bind() {
            // Gives the card the same height as the other rows and the inner block the height less
            // 250 converted units, 30 fewer than the card.
            bottomStickyBinding.stickyCardFl.layoutParams.height = height - DensityUtils.dpToPx(220f, context).toInt()
            bottomStickyBinding.llContinueShopping.layoutParams.height = height - DensityUtils.dpToPx(250f, context).toInt()
            bottomStickyBinding.btnContinueShopping.setSingleOnClickListener { clickListener.onContinueShopping() }
            bottomStickyBinding.tvBackToTop.setSingleOnClickListener { clickListener.onBackToTop() }
            // A tap anywhere on the row does the same as the continue-shopping button.
            itemView.setSingleOnClickListener { clickListener.onContinueShopping() }
        }
    }
}
