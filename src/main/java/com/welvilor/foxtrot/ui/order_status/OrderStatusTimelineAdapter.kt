/*
 * Binds a list of TimeLineModel steps to the rows of an order-status timeline. onCreateViewHolder
 * inflates one row layout, and TimelineViewHolder looks up its views once so later binds can reuse
 * them. onBindViewHolder works each row out from its model: the texts, the connector line, the
 * title colour, a blinking dot for the active step (status 1), and which detail layout is visible.
 * RecyclerView reuses holders, so every bind sets each visibility it depends on rather than
 * relying on what the row showed before.
 */
package com.welvilor.foxtrot.ui.order_status

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.model.TimeLineModel
import com.welvilor.foxtrot.util.BlinkAnimation
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.Dranebex

class OrderStatusTimelineAdapter(private val alProductList: List<TimeLineModel>, activity: Activity) :
    RecyclerView.Adapter<OrderStatusTimelineAdapter.TimelineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adaper_order_status_timeline, parent, false)
        return TimelineViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        holder.titleView.text = alProductList[position].title
        holder.subtitleView.text = alProductList[position].description

        // Only the last row hides its connector, so the line ends at the final step. With 4 steps,
        // position 3 hides it and positions 0 to 2 show it.
        if (position == alProductList.size - 1)
            holder.viewView.visibility = View.GONE
        else
            holder.viewView.visibility = View.VISIBLE

        // The colour is matched without regard to case, so "Blue" and "BLUE" both count as blue.
        // Any other value, including "red", falls through to black_light here.
        if (alProductList[position].titleColor.equals("blue", ignoreCase = true))
            holder.titleView.setTextColor(holder.titleView.context.resources.getColor(R.color.order_delivered))
        else if (alProductList[position].titleColor.equals("grey", ignoreCase = true))
            holder.titleView.setTextColor(holder.titleView.context.resources.getColor(R.color.text_color_grey))
        else
            holder.titleView.setTextColor(holder.titleView.context.resources.getColor(R.color.black_light))


        // This check runs after the colour chain above, so "red" replaces the black_light set
        // there with order_failed. It also swaps the subtitle for the failure layout.
        if (alProductList[position].titleColor.equals("red", ignoreCase = true)) {
            holder.titleView.setTextColor(holder.titleView.context.resources.getColor(R.color.order_failed))
            holder.failedLayout.visibility = View.VISIBLE
            holder.subtitleView.visibility = View.GONE
        } else {
            holder.failedLayout.visibility = View.GONE
            holder.subtitleView.visibility = View.VISIBLE
        }

        // Status 1 marks the active step. Its dot is shown and gets an animation lasting 1500 ms,
        // with its repeat count set to infinite.
        if (alProductList[position].status == 1) {
            holder.circleView.visibility = View.VISIBLE
            val anim = BlinkAnimation(holder.circleView, 60)
            anim.duration = 1500
            holder.circleView.startAnimation(anim)
            anim.repeatCount = Animation.INFINITE
        } else {
            holder.circleView.visibility = View.GONE
        }

        // For the active step, show only the detail layout matching its title
        if (alProductList[position].status == 1) {
            // Titles are compared exactly and case-sensitively, unlike titleColor. Each branch
            // shows one layout and hides the others, so the active row never shows two detail
            // layouts at once.
            if (alProductList[position].title == "Submitted") {
                holder.submittedLayout.show()
                holder.subtitleView.hide()
                holder.outForDeliveryLayout.hide()
                holder.orderDeliveredLayout.hide()
                holder.failedLayout.hide()
            } else if (alProductList[position].title == "Out for Delivery") {
                holder.submittedLayout.hide()
                holder.subtitleView.hide()
                holder.outForDeliveryLayout.show()
                holder.orderDeliveredLayout.hide()
                holder.failedLayout.hide()
            } else if (alProductList[position].title == "Delivery Failed") {
                holder.subtitleView.hide()
                holder.submittedLayout.hide()
                holder.outForDeliveryLayout.hide()
                holder.orderDeliveredLayout.hide()
                holder.failedLayout.show()
            } else if (alProductList[position].title == "Order Delivered") {
                holder.subtitleView.hide()
                holder.submittedLayout.hide()
                holder.outForDeliveryLayout.hide()
                holder.orderDeliveredLayout.show()
                holder.failedLayout.hide()
            } else {
                holder.subtitleView.show()
                holder.submittedLayout.hide()
                holder.outForDeliveryLayout.hide()
                holder.orderDeliveredLayout.hide()
                holder.failedLayout.hide()
            }
        } else {
            // Inactive rows hide only these three layouts. failedLayout and subtitleView keep what
            // the red check set, so an inactive red row still shows the failure layout.
            holder.submittedLayout.hide()
            holder.outForDeliveryLayout.hide()
            holder.orderDeliveredLayout.hide()
        }

        // Each bind sets a listener that opens the Dranebex chat-only widget.
        holder.contactUsView.setOnClickListener { Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY) }

    }

    override fun getItemCount(): Int {
        return alProductList.size
    }


    /**
     * The views are looked up once per holder. If an id is missing from the row layout, the cast
     * of null to a non-null type throws when the holder is created.
     */
    class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleView = itemView.findViewById(R.id.ivCircle) as ImageView
        val viewView = itemView.findViewById(R.id.ivView) as View
        val titleView = itemView.findViewById(R.id.tvTitleOS) as TextView
        val subtitleView = itemView.findViewById(R.id.tvSubTitleOS) as TextView
        val contactUsView = itemView.findViewById(R.id.tvOpenContactUs) as View

        val failedLayout = itemView.findViewById(R.id.llFailed) as LinearLayout
        val submittedLayout = itemView.findViewById(R.id.llSubmitted) as LinearLayout
        val outForDeliveryLayout = itemView.findViewById(R.id.llOutForDelivery) as LinearLayout
        val orderDeliveredLayout = itemView.findViewById(R.id.llOrderDelivered) as LinearLayout
    }

}
