package com.welvilor.foxtrot.ui.home.adapter.item

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import d.j.a.l.a
import d.j.a.l.b_2
import m.e.a.d_2
import m.e.a.t
import java.util.concurrent.TimeUnit

/**
 * Binds one offer into item_perks_offers_card: title, subtitle, channel label, expiration badge
 * and product image.
 */
class PerksOfferCard(
    private val offer: OffersModel.Offer
) : b_2() {
    /**
     * Rewrites the label as "Ends in HH:MM:SS" on every tick and as "Ended" once the timer
     * finishes.
     */
    private class OfferCountdownTimer(
        private val view: TextView,
        end: d_2,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Each field subtracts the larger unit's whole part, so 5,430,000 ms (5,430 s) shows
            // as 01:30:30.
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

        override fun onFinish() {
            view.text = "Ended"
        }
    }
    /**
     * Above this value from diff.r() the expiration label is hidden. At or below urgentHours the
     * live countdown takes over.
     */
    private val expirationHours: Long = 24
    private val urgentHours: Long = 2

    private fun isSoldOut() = offer.soldOut

    private fun isEndingWithin(hours: Long, end: t): Boolean {
        return t.d0().o0(expirationHours).K(end)
    }

    override fun i(): Int = R.layout.item_perks_offers_card

    override fun c(
        viewHolder: a,
        adapterPosition: Int
    ) {
        viewHolder.e().findViewById<TextView>(R.id.offerTitle).text = offer.title
        viewHolder.e().findViewById<TextView>(R.id.offerDescription).text = offer.subtitle

        // Only exact "in_store" and "online" are matched. Any other value, null included, reads as
        // both channels.
        val location = when(offer.channels) {
            "in_store" -> {
                "In store only"
            }
            "online" -> {
                "Online only"
            }
            else -> "In store & online"
        }
        viewHolder.e().findViewById<TextView>(R.id.offerLocation).text = location
        bindExpiration(viewHolder)
        bindProductImage(viewHolder)
    }

    private fun bindExpiration(viewHolder: a) {
        val view = viewHolder.e().findViewById<TextView>(R.id.offerExpiration)
        val productImage = viewHolder.e().findViewById<ImageView>(R.id.offerProductImage)

        val start = offer.startDateTime
        val end = offer.endDateTime
        // Redeemed and sold-out are checked inside the else branch, so an offer with no end never
        // shows those labels.
        if (end.isNullOrBlank() || start == end) {
            view.hide()
        } else {
            val startDate = t.k0(start)
            val endDate = t.k0(end)
            val now = t.d0()
            val localEndDate = endDate
            val diff = d_2.c(now, localEndDate)

            // Already redeemed
            if (offer.availabilityStatus == "user_usage_unavailable") {
                view.show()
                view.text = "Redeemed"
                view.setBackgroundResource(R.drawable.bg_light_gray_square_round_corner_4)
                // imageAlpha runs 0–255, so 100 dims the product image to about 40%.
                productImage.imageAlpha = 100
                return
            }
            // Redeemed is checked first, so an offer that is both redeemed and sold out shows
            // "Redeemed".
            if (offer.soldOut) {
                view.text = "Sold out"
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.bg_black_square_round_corner)
                productImage.imageAlpha = 100
                return
            }
            // Only running offers get an expiration label
            if (!now.K(startDate) || !now.L(localEndDate)) {
                return
            }
            diff.q()
            diff.r()

            // From urgentHours up to expirationHours a static hour count is shown. At or below
            // urgentHours startCountdown runs instead.
            if (diff.r().toInt() <= expirationHours) {
                // Ends in the next X hours
                if (diff.r().toInt() > urgentHours) {
                    val diffVal = "Ends in ${diff.r().toInt()} hours"
                    view.text = diffVal
                // Ends in the next X hours, about to end soon
                } else if (diff.r() <= urgentHours) {
                    view.show()
                    // startCountdown takes its own reading of now rather than reusing diff.
                    startCountdown(view, localEndDate)
                }
            } else {
                view.hide()
            }
        }
    }

    private fun startCountdown(view: TextView, end: t) {
        val now = t.d0()
        val diff = d_2.c(now, end)
        if(isEndingWithin(expirationHours, end)) {
            if(isEndingWithin(urgentHours, end)) {
                // A 1000 ms interval updates the seconds field once per second. The card keeps no
                // reference to the timer.
                OfferCountdownTimer(view, diff, diff.s(), 1000).start()
            } else {
                val diffVal = "Ends in ${diff.r()} hours"
                view.show()
                view.text = diffVal
            }
        } else {
            view.hide()
        }
    }

    private fun bindProductImage(viewHolder: a) {
        Glide
            .with(viewHolder.g())
            .load(offer.assetUrl)
            .into(viewHolder.e().findViewById<ImageView>(R.id.offerProductImage))
    }

    /**
     * Exposes the offer together with its sold-out flag.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "offer" to offer,
            "isSoldOut" to isSoldOut()
        )
    }
}
