/*
 * Renders one perks offer as a Groupie list row: bind fills the title, subtitle and a channel
 * label, then hands off to bindExpiration and bindProductImage. bindExpiration first resets the
 * shared expiration label and image alpha, then settles on exactly one state: hidden, Redeemed,
 * Sold out, an hours-left text, or a live countdown started through startCountdown. The running
 * timer is kept in the label's tag, which lets the next bind on that view cancel it. toMap exposes
 * the offer together with its sold-out flag.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import java.util.concurrent.TimeUnit

class PerksOfferCard(
    private val offer: OffersModel.Offers
) : Item() {
    private class OfferCountdownTimer(
        private val view: TextView,
        end: Duration,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Minutes and seconds are remainders after whole hours and whole minutes. For example,
         * 5,025,000 ms gives 1 hour, 83 − 60 = 23 minutes and 5025 − 4980 = 45 seconds, which
         * shows "Ends in 01:23:45".
         */
        override fun onTick(millisUntilFinished: Long) {
            val hms = String.format(
                "Ends in %02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            view.text = hms
        }

        /**
         * Runs once the full duration has elapsed and replaces the last tick's text. A timer
         * cancelled by a later bind never gets here.
         */
        override fun onFinish() {
            view.text = "Ended"
        }
    }
    /**
     * Above this value from diff.toHours() the expiration label is hidden. At or below urgentHours the
     * live countdown takes over.
     */
    private val expirationHours: Long = 24
    private val urgentHours: Long = 2

    /**
     * Read only by toMap.
     */
    private fun isSoldOut() = offer.soldOut

    /**
     * True when the end falls before now plus the given hours. With the end 3 hours away, 2 gives
     * false and 24 gives true.
     */
    private fun isEndingWithin(hours: Long, end: ZonedDateTime): Boolean {
        return ZonedDateTime.now().plusHours(hours).isAfter(end)
    }

    override fun getLayout(): Int = R.layout.item_perks_offers_card

    override fun bind(
        viewHolder: GroupieViewHolder,
        adapterPosition: Int
    ) {
        viewHolder.containerView.findViewById<TextView>(R.id.offerTitle).text = offer.title
        viewHolder.containerView.findViewById<TextView>(R.id.offerDescription).text = offer.subtitle

        // Any channels value other than the two known ones falls through to the combined label.
        val location = when(offer.channels) {
            "in_store" -> {
                "In store only"
            }
            "online" -> {
                "Online only"
            }
            else -> "In store & online"
        }
        viewHolder.containerView.findViewById<TextView>(R.id.offerLocation).text = location
        bindExpiration(viewHolder)
        bindProductImage(viewHolder)
    }

    private fun bindExpiration(viewHolder: GroupieViewHolder) {
        val view = viewHolder.containerView.findViewById<TextView>(R.id.offerExpiration)
        val productImage = viewHolder.containerView.findViewById<ImageView>(R.id.offerProductImage)
        // A recycled card drops the last offer's countdown and its redeemed or sold-out look.
        (view.tag as? CountDownTimer)?.cancel()
        view.setTextColor(ContextCompat.getColor(view.context, R.color.text_color_black))
        view.background = null
        productImage.imageAlpha = 255

        val start = offer.startDateTime
        val end = offer.endDateTime
        // A blank end, or a start equal to the end, hides the label. Otherwise both strings are
        // parsed as zoned date-times, and a string that does not parse throws.
        if (end.isNullOrBlank() || start == end) {
            view.hide()
        } else {
            val startDate = ZonedDateTime.parse(start)
            val endDate = ZonedDateTime.parse(end)
            val now = ZonedDateTime.now()
            // toHours truncates, so 10 h 40 min counts as 10.
            val diff = Duration.between(now, endDate)

            // Already redeemed
            if (offer.availabilityStatus == "user_usage_unavailable") {
                view.show()
                view.text = "Redeemed"
                view.setBackgroundResource(R.drawable.bg_light_gray_square_round_corner_4)
                // Alpha 100 of 255 dims the image, and the reset above restores 255 on the next
                // bind. Redeemed is checked before sold out, so an offer that is both shows
                // Redeemed.
                productImage.imageAlpha = 100
                return
            }
            if (offer.soldOut) {
                view.show()
                view.text = "Sold out"
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.bg_black_square_round_corner)
                productImage.imageAlpha = 100
                return
            }
            // Only running offers get an expiration label
            if (!now.isAfter(startDate) || !now.isBefore(endDate)) {
                // The label is hidden before the start and at or after the end.
                view.hide()
                return
            }

            // The truncated hours pick the case. 30 h hides the label, 10 h 40 min shows "Ends in
            // 10 hours", and anything truncating to 2 or less goes to startCountdown.
            if (diff.toHours().toInt() <= expirationHours) {
                // Ends in the next X hours
                if (diff.toHours().toInt() > urgentHours) {
                    view.show()
                    view.text = "Ends in ${diff.toHours().toInt()} hours"
                // Ends in the next X hours, about to end soon
                } else if (diff.toHours() <= urgentHours) {
                    view.show()
                    // With 2 h 59 min left, now plus 2 h is still before the end, so
                    // startCountdown shows "Ends in 2 hours". A live timer starts only when less
                    // than exactly 2 h remain.
                    startCountdown(view, endDate)
                }
            } else {
                view.hide()
            }
        }
    }

    /**
     * Decides between the timer and the hours text by comparing exact instants rather than
     * truncated hours, with now read again here.
     */
    private fun startCountdown(view: TextView, end: ZonedDateTime) {
        val now = ZonedDateTime.now()
        val diff = Duration.between(now, end)
        if(isEndingWithin(expirationHours, end)) {
            if(isEndingWithin(urgentHours, end)) {
                // A 1000 ms interval updates the seconds field once per second. The label keeps the
                // timer, so the next bind of this view cancels it.
                view.tag = OfferCountdownTimer(view, diff, diff.toMillis(), 1000).start()
            } else {
                view.show()
                view.text = "Ends in ${diff.toHours()} hours"
            }
        } else {
            view.hide()
        }
    }

    /**
     * The request is tied to the card's root view.
     */
    private fun bindProductImage(viewHolder: GroupieViewHolder) {
        Glide
            .with(viewHolder.root)
            .load(offer.assetUrl)
            .into(viewHolder.containerView.findViewById<ImageView>(R.id.offerProductImage))
    }

    /**
     * Pairs the offer with its sold-out flag under fixed keys.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "offer" to offer,
            "isSoldOut" to isSoldOut()
        )
    }
}
