/*
 * Renders the loyalty "perks" home screen: a header with a progress bar toward the rewards
 * threshold, a gallery or a perks link depending on membership, a list of live offers, and a
 * pull-up payment sheet with a QR pay code, balance, default card and user badge. onViewCreated
 * builds the views first, including both listeners and the payment sheet, and only then subscribes
 * to two view-model streams, whose callbacks fill in rewards and offers. Rewards data is cached in
 * perksData, and click handlers read it, so they do nothing until the first successful rewards
 * response. Navigation and sheet state changes go out through PerksFragmentListener, which the
 * host activity must implement.
 */
package com.welvilor.foxtrot.ui.home.perks

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.MainContentBinding2
import com.welvilor.foxtrot.model.CustomerType
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.ui.home.adapter.item.PerksOfferCard
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.SpacingItemDecoration
import com.welvilor.foxtrot.util.formatDate
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImage
import com.welvilor.foxtrot.util.makeLinks
import com.welvilor.foxtrot.util.parseDate
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.DecimalFormat
import java.util.Calendar
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Binds layout R.layout.fragment_perks through the base class; every view access goes through its
 * binding property, so the binding must exist before any setup method runs.
 */
class PerksFragment : BaseBindingFragment<MainContentBinding2>() {

    companion object {
        @JvmStatic
        fun newInstance() = PerksFragment()
    }

    /**
     * One static gallery card: localized title and description plus a drawable resource id for its
     * icon.
     */
    data class PerkGallery(
        val title: String,
        val description: String,
        val image: Int
    )


    /**
     * Public and lateinit, so it must be assigned before onViewCreated runs, or observeViewModels
     * throws UninitializedPropertyAccessException.
     */
    lateinit var perksViewModel: PerksViewModel
    private var listener: PerksFragmentListener? = null
    /**
     * Last rewards payload with status 1; stays null until then, which turns the perks and redeem
     * click handlers into no-ops.
     */
    private var perksData: RewardsModel.Rewards? = null
    /**
     * Initialized in setupBottomSheet, which setupHeader calls, so the scan-to-pay button's toggle
     * works only because setupHeader runs before any click can arrive.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Assigned only when the unlock sheet is first shown, since nothing else reads it.
     */
    private lateinit var bottomSheetBehaviorPerksUnlocked: BottomSheetBehavior<ConstraintLayout>

    override fun getLayoutId() = R.layout.fragment_perks

    override fun bindView(binding: MainContentBinding2) {}

    override fun onAttach(context: Context) {

        super.onAttach(context)

        // Fails fast on attach when the host activity does not implement the listener, rather than
        // failing later on a click.
        if (context is PerksFragmentListener) listener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")

    }

    /**
     * The order matters: header and sheet setup create the views and behaviors that the click
     * listeners and observer callbacks rely on, and observing comes last so results bind into
     * views that are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupHeader()

        setupClickListeners()

        setupPerksOffersClick()

        observeViewModels()

    }

    private fun observeViewModels() {
        // Each call registers against viewLifecycleOwner, so delivery stops when the view is
        // destroyed and resumes with a fresh view.
        perksViewModel.getRewards(prefUtils.userId)
            .observe(viewLifecycleOwner, createPerksDataCallback())
        // Falls back to region 1 when there is no stored user or it has no preferred region.
        val regionId = prefUtils.getUser()?.preferredRegion ?: 1

        perksViewModel.getPerks(regionId, prefUtils.storeId).observe(viewLifecycleOwner, createOffersCallback())
    }

    private fun setupPerksOffersClick() {

        binding.perksOffers.howItWorks.setOnClickListener {
            perksData?.let { listener?.onRedeemClick(it) }
        }

    }

    /**
     * Visibility is set before the data, but the two steps touch different views, so swapping them
     * changes nothing shown.
     */
    private fun bindPerks(rewards: RewardsModel.Rewards?) {

        updatePerksVisibility(rewards)
        bindPerksData(rewards)
    }

    fun showAccountBalance() {

        // Builds "<label>: $<amount>" with the amount always at two decimals, e.g. a balance of
        // 5.5 reads as 5.50.
        binding.bottomSheetPerks.tvAccountBalance.text =
            (resources.getString(R.string.account_balance) + ":").plus(
                " $" + DecimalFormat("0.00").format(prefUtils.getAccountBalance())
            )
    }

    private fun updateBadge() {
        activity?.let { activity ->
            val user = prefUtils.getUser()
            // Only corporate and store-team users get a badge; any other type, or no user, clears
            // the image with null.
            val badge = when (user?.userType) {
                CustomerType.CORPORATE.value -> {
                    androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_corporate_badge)
                }

                CustomerType.STORE_TEAM.value -> {
                    androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_store_team_badge)
                }

                else -> {
                    null
                }
            }
            binding.bottomSheetPerks.ivBadge.setImageDrawable(badge)
        }
    }

    /**
     * Sizes the payment sheet to the screen height minus 170dp, fills its content, and wires its
     * callbacks and buttons.
     */
    private fun setupBottomSheet() {

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels

        // Clips the sheet's children to its outline so they follow the background's shape.
        binding.bottomSheetPerks.root.clipToOutline = true

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetPerks.root)
        binding.bottomSheetPerks.root.layoutParams.height =
            height - DensityUtils.dpToPx(170f, context).toInt()

        showAccountBalance()

        showDefaultPaymentCard()

        loadBarcode()

        updateBadge()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The scrim behind the sheet fades with the slide offset, so its alpha follows the
            // sheet's position.
            override fun onSlide(bottomSheet: View, slidePercent: Float) {
                binding.mViewBg.visibility = View.VISIBLE
                binding.mViewBg.alpha = slidePercent
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Intermediate states such as dragging or settling fall through without changes;
                // only the two resting states update the scrim, the pay button and the listener.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.mViewBg.visibility = View.GONE
                        listener?.onSheetExpandedChanged(true)
                        binding.scanToPayFAB.show()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.scanToPayFAB.hide()
                        listener?.onSheetExpandedChanged(false)
                    }
                }
            }
        })


        binding.bottomSheetPerks.ivClose.setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Collapses the sheet before handing off, so the sheet is not left open over the next
        // screen.
        binding.bottomSheetPerks.rlAddPaymentMethod.setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            listener?.onInfoClick()
        }

        binding.bottomSheetPerks.rlRedeemGiftCard.setOnClickListener {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            listener?.onDismiss()
        }

    }

    private fun loadBarcode() {

        // Payment code shown to the cashier, built from the user's payment id
        val barcode = net.glxn.qrgen.android.QRCode.from("$" + "v1:" + prefUtils.getUser()?.paymentUserId + ":android$")
        // Zero margin removes the quiet zone around the code, so it fills the whole view.
        barcode.withHint(com.google.zxing.EncodeHintType.MARGIN, 0)
        // Both sides are 185dp converted to pixels, giving a square bitmap.
        barcode.withSize(
            DensityUtils.dpToPx(185f, context).toInt(),
            DensityUtils.dpToPx(185f, context).toInt()
        )

        val bitmap = barcode.bitmap()

        // Skipped when the fragment is detached, so no image is loaded without an activity.
        activity?.let {
            Glide.with(it)
                .load(bitmap)
                .into(binding.bottomSheetPerks.ivBarCode)
        }
    }

    private fun updatePerksVisibility(rewards: RewardsModel.Rewards?) {

        // Only an explicit true shows the member artwork; null rewards or a null flag hide it.
        if (rewards?.currentMember == true) {
            binding.bottomSheetPerks.ivPerksBackground.show()
            binding.bottomSheetPerks.tvGotPerksLabel.show()
        } else {
            binding.bottomSheetPerks.ivPerksBackground.hide()
            binding.bottomSheetPerks.tvGotPerksLabel.hide()
        }

    }

    private fun setupClickListeners() {

        // setupClickListeners also runs after every successful rewards load, so this check stops
        // spacing from piling up on the gallery.
        if (binding.rvPerksGallery.itemDecorationCount == 0) {
            binding.rvPerksGallery.addItemDecoration(
                SpacingItemDecoration(8, 0)
            )
        }

        // Hides the button and reports the sheet as opening before toggling, so the button is gone
        // before the sheet slides over it.
        binding.scanToPayFAB.setOnClickListener {
            binding.scanToPayFAB.hide()
            listener?.onSheetExpandedChanged(false)
            togglePerksSheet()
        }

        binding.rlSeeThePerks.setOnClickListener {
            perksData?.let { listener?.onPerksSelected(it) }
        }

    }

    private fun isZonedDateInFuture(endDate: ZonedDateTime): Boolean {
        return ZonedDateTime.now().isBefore(endDate)
    }

    /**
     * Dividing by 2.0 keeps the half exact for odd thresholds: 75 gives 37.5, so a balance of 37
     * is not yet halfway but 37.5 is.
     */
    private fun isHalfway(rewardsThreshold: Int, balance: Double): Boolean {
        return balance >= rewardsThreshold / 2.0
    }

    private fun isOfferActive(offer: OffersModel.Offers): Boolean {
        // Expects an ISO-8601 zoned date-time; text in any other form makes parse throw.
        val dateTime = ZonedDateTime.parse(offer.endDateTime)

        return isZonedDateInFuture(dateTime)
    }

    private fun showNoOffers() {
        binding.perksOffers.offersRecyclerView.visibility = View.GONE
        binding.perksOffers.noCurrentOffers.visibility = View.VISIBLE
    }

    private fun showOffers(offers: List<OffersModel.Offers>) {

        binding.perksOffers.offersRecyclerView.visibility = View.VISIBLE
        binding.perksOffers.noCurrentOffers.visibility = View.GONE

        // Keeps offers that are not sold out and either have no end time or end in the future; an
        // offer past its end is dropped even if not sold out.
        val offerList = offers.filter { it.soldOut.not() && (it.endDateTime == null || isOfferActive(it)) }

        // A new adapter is built on every offers result, replacing the whole list rather than
        // diffing it.
        val adapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
            addAll(toOfferItems(offerList))
        }

        binding.perksOffers.offersRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PerksFragment.context)
            this.adapter = adapter
        }

        adapter.setOnItemClickListener(object :
            com.xwray.groupie.OnItemClickListener {
            override fun onItemClick(item: com.xwray.groupie.Item<*>, view: View) {
                if (item is PerksOfferCard) {
                    // The card exposes its offer under the "offer" key; the cast assumes that
                    // entry holds an Offers value.
                    val offer = item.toMap()["offer"] as OffersModel.Offers
                    listener?.onOfferSelected(offer)
                }
            }
        })
    }

    private fun bindPerksData(rewards: RewardsModel.Rewards?) {

        // A null payload reads as a non-member with threshold 0, balance 0 and an empty days
        // string.
        val rewardsThreshold = rewards?.rewardsThreshold?.toInt() ?: 0
        val distanceToStatus = rewards?.distanceToStatus?.toDouble() ?: 0.0
        val isCurrentMember = rewards?.currentMember ?: false
        var balance = rewards?.balance?.toDouble() ?: 0.0
        val daysRemaining = rewards?.daysRemaining ?: ""

        // The bar's maximum is the threshold, while progress below is set on a 0–100 scale.
        binding.pbPerks.max = rewardsThreshold

        if (isCurrentMember) {

            // Converts 260dp to pixels using the current display density.
            binding.llHeader.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260f, resources.displayMetrics).toInt()
            binding.llHeader.background =
                activity?.let { androidx.core.content.ContextCompat.getDrawable(it, R.drawable.ic_gradient_bg_perks) }

            binding.tvGreetingText.setTextColor(resources.getColor(R.color.text_color_black))
            binding.tvGreetingText.text = getString(R.string.you_have_got_perks)
            // The link is matched by this literal text inside the greeting; its click opens the
            // perks screen for these rewards.
            binding.tvGreetingText.makeLinks(Pair("You’ve got Perks!", View.OnClickListener {
                rewards?.let { listener?.onPerksSelected(it) }
            }))

            // Parses the earned-through value as year-month-day and shows it as full month name
            // and year; if it is null the text is set to null.
            val latestEarningDate = rewards?.earnedThrough?.parseDate("yyyy-MM-dd")
            binding.tvEarnedThroughDate.text = latestEarningDate?.formatDate("MMMM yyyy")

            binding.rvPerksGallery.hide()
            binding.rlSeeThePerks.show()
            binding.llEarnedThrough.show()

        } else {

            binding.llHeader.background = null
            binding.tvGreetingText.setTextColor(resources.getColor(R.color.text_grey_color))
            binding.rvPerksGallery.show()
            binding.rlSeeThePerks.hide()
            binding.llEarnedThrough.hide()
        }

        if (isCurrentMember) {
            // Members past half the threshold see the next earning period; members below it, and
            // every non-member, see the remaining days followed by the next month.
            if (isHalfway(rewardsThreshold, balance)) {
                binding.tvDaysRemaining.text =
                    getString(R.string.next_earning_period) + getNextMonthYear()
            } else {
                binding.tvDaysRemaining.text =
                    daysRemaining + getString(R.string.days_left_to_earn) + getNextMonthYear()
            }
        } else {
            binding.tvDaysRemaining.text = (daysRemaining + getString(R.string.days_left_to_earn) + getNextMonthYear())
        }

        // At or above 100 the bar is full and the unlock sheet may open; below it, progress is 100
        // minus the distance, e.g. 35.5 remaining gives 64.
        if (balance >= 100.00) {
            binding.pbPerks.progress = 100

            // The stored flag makes the unlock sheet appear once per install, not on every load.
            if (prefUtils.getPerksUnlockedShown().not()) {
                showPerksUnlockedSheet()
                prefUtils.setPerksUnlockedShown(true)
            }

            // The balance shown is capped at the unlock amount
            balance = 100.00
        } else {
            binding.pbPerks.progress = (100 - distanceToStatus).toInt()
        }

        // An exact 100 prints as "$100"; any other value keeps two decimals, e.g. 42.5 prints as
        // "$42.50".
        val format = if (balance == 100.00) DecimalFormat("#.##") else DecimalFormat("0.00")

        binding.tvBalance.text = "$" + format.format(balance)
        binding.tvRewardsThreshold.text = "$" + rewardsThreshold
    }

    private fun showPerksUnlockedSheet() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels

        // Sized to the screen height minus 400dp, so it is shorter than the payment sheet.
        bottomSheetBehaviorPerksUnlocked = BottomSheetBehavior.from(binding.perksUnlockedBottomSheet.rootView)
        binding.perksUnlockedBottomSheet.rootView.layoutParams.height =
            height - DensityUtils.dpToPx(400f, context).toInt()

        bottomSheetBehaviorPerksUnlocked.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slidePercent: Float) {
                binding.mViewBg.visibility = View.VISIBLE
                binding.mViewBg.alpha = slidePercent
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Besides the scrim, it reports both the sheet state and the unlock visibility so
                // the host can react to it.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.mViewBg.visibility = View.GONE
                        listener?.onSheetExpandedChanged(true)
                        listener?.setPerksUnlockedVisible(false)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        listener?.onSheetExpandedChanged(false)
                        listener?.setPerksUnlockedVisible(true)
                    }
                }
            }
        })


        binding.perksUnlockedBottomSheet.closeImage.setOnClickListener {
            bottomSheetBehaviorPerksUnlocked.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        binding.perksUnlockedBottomSheet.seeThePerksLayout.setOnClickListener {
            bottomSheetBehaviorPerksUnlocked.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        // Expanded only after the callback is attached, so the callback sees this change.
        bottomSheetBehaviorPerksUnlocked.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun togglePerksSheet() {

        // Any state other than expanded, including dragging or settling, counts as closed and
        // expands the sheet.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun getNextMonthYear(): String {
        val months = arrayOf(
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
        )

        val calendar = Calendar.getInstance()
        // Adding one month rolls the year when needed: in December, MONTH becomes 0 and YEAR goes
        // up, giving "January" of the next year.
        calendar.add(Calendar.MONTH, 1)

        // Calendar.MONTH is zero-based, which matches this array's indices.
        val nextMonth = months[calendar.get(Calendar.MONTH)]
        val year = calendar.get(Calendar.YEAR)

        return "$nextMonth $year"
    }

    private fun toOfferItems(offers: List<OffersModel.Offers>): List<PerksOfferCard> =
        offers.map { PerksOfferCard(it) }

    private fun setupHeader() {

        // Uses the stored first name when present; a null user or an empty name falls back to the
        // generic greeting.
        if (!prefUtils.getUser()?.firstName.isNullOrEmpty())
            binding.tvUserName.text = "Hey, " + prefUtils.getUser()?.firstName
        else
            binding.tvUserName.text = getString(R.string.hey_there)

        setupBottomSheet()

        // Any gallery card opens the perks screen, but only once rewards have loaded.
        binding.rvPerksGallery.adapter = PerksGalleryAdapter(buildPerkItems(), object :
            PerksGalleryAdapter.OnPerkClickListener { override fun onPerkClick() { perksData?.let { listener?.onPerksSelected(it) } } })
        binding.perksOffers.offersRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Seven fixed cards in display order; the delivery icon is used by both the second and the
     * last card.
     */
    private fun buildPerkItems(): List<PerkGallery> = buildList {
        add(
            PerkGallery(
                title = getString(R.string.perks_rewards),
                description = getString(R.string.unlock_these_reward),
                image = com.foxtrotco.android.R.drawable.ic_hand_perks
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.free_delivery),
                description = getString(R.string.we_will_cover),
                image = com.foxtrotco.android.R.drawable.ic_delivery_perky_icon
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.free_coffee),
                description = getString(R.string.enjoy_free_coffee),
                image = com.foxtrotco.android.R.drawable.ic_coffee_perky_icon
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.drink),
                description = getString(R.string.get_any_drink),
                image = com.foxtrotco.android.R.drawable.ic_coffee_cup_perks
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.free_gift_wrapping),
                description = getString(R.string.enjoy_free_gift_wrapping),
                image = com.foxtrotco.android.R.drawable.ic_free_gift_wrapping
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.all_day_happy_hour),
                description = getString(R.string.get_happy_hour),
                image = com.foxtrotco.android.R.drawable.ic_champagne_perky_icon
            )
        )
        add(
            PerkGallery(
                title = getString(R.string.start_earning),
                description = getString(R.string.and_see_how),
                image = com.foxtrotco.android.R.drawable.ic_delivery_perky_icon
            )
        )
    }

    private fun createOffersCallback() = object : ResourceObserver<OffersModel>() {

        // Loading and unauthorized states leave the offers area as it is.
        override fun onLoading() {
        }

        override fun onSuccess(data: OffersModel?, message: String?) {
            // A missing offers list becomes an empty one, which still shows the list view, just
            // with no rows.
            showOffers(data!!.offers.orEmpty())
        }

        override fun onError(error: ApiException) {
            Timber.e(error)
            // On a failed request the list is hidden and the no-offers message is shown.
            showNoOffers()
        }

        override fun onUnauthorized() {
        }
    }

    private fun createPerksDataCallback() = object : ResourceObserver<RewardsModel>() {

        override fun onLoading() {
        }

        override fun onSuccess(data: RewardsModel?, message: String?) {

            // Only status 1 counts as success; any other status, or a null payload, shows the
            // server's error text if there is any, and otherwise shows nothing.
            if (data?.status == 1) {

                perksData = data.rewards
                bindPerks(data.rewards)

                // Re-runs listener setup after rewards arrive; the spacing guard keeps the gallery
                // decoration from being added twice.
                setupClickListeners()

            } else {

                data?.errorText?.let {
                    Timber.e(ApiException(it))
                    showSnackbar(it, binding.coordinatorContent)
                }
            }
        }

        override fun onError(error: ApiException) {
            Timber.e(error)
            // Shows the API's message to the user and also logs the full error.
            showSnackbar(error.apiMessage, binding.coordinatorContent)
        }

        override fun onUnauthorized() {
        }

    }

    fun showDefaultPaymentCard() {
        // Picks the first cached card flagged as default; a null cache or no flagged card shows
        // the add-payment prompt.
        val defaultCard = FoxtrotApp.categoryList?.firstOrNull { it.defaultCard == true }

        if (defaultCard != null) {
            binding.bottomSheetPerks.tvAddPaymentMethod.hide()
            binding.bottomSheetPerks.defaultPaymentCardLayout.show()
            // Each run of four mask characters gets a space after it, e.g. an eight-character mask
            // becomes two spaced groups, followed by the card's last four digits.
            binding.bottomSheetPerks.tvPaymentCardNumber.text = resources.getString(R.string.star).replace(
                "....".toRegex(),
                "$0 "
            ) + defaultCard.last4
            binding.bottomSheetPerks.ivCardIcon.loadImage(
                when {
                    defaultCard.type?.contains("Visa") == true -> {
                        R.drawable.ic_visa_icon
                    }

                    defaultCard.type?.contains("MasterCard") == true -> {
                        R.drawable.ic_mastercard_icon
                    }

                    defaultCard.type?.contains("American Express") == true -> {
                        R.drawable.ic_american_express_icon
                    }

                    defaultCard.type?.contains("Discover") == true -> {
                        R.drawable.ic_discover_card_icon
                    }

                    else -> {
                        null
                    }
                }
            )
        } else {
            binding.bottomSheetPerks.tvAddPaymentMethod.show()
            binding.bottomSheetPerks.defaultPaymentCardLayout.hide()
        }
    }

    /**
     * Every navigation and sheet-visibility change leaves this fragment through this interface;
     * onAttach requires the host to implement it.
     */
    interface PerksFragmentListener {

        fun onRedeemClick(perks: RewardsModel.Rewards)

        fun onDismiss()
        fun onInfoClick()
        fun onSheetExpandedChanged(isExpanded: Boolean)
        fun onPerksSelected(rewards: RewardsModel.Rewards)
        fun onOfferSelected(offer: OffersModel.Offers)
        fun setPerksUnlockedVisible(expanded: Boolean)
    }
}
