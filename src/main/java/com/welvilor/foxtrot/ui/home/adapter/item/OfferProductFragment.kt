/*
 * Shows one offer's detail screen. After creation it reads the offer from its arguments, sends an
 * analytics view event and asks PerksViewModel for the offer's details, observed through a
 * ResourceObserver tied to the view lifecycle. When details arrive, bindOfferDetails fills the
 * header and footer and picks one of four states (redeemed, sold out, available or unavailable)
 * from the usage limit, availability status and sold-out flag. The available state shows either a
 * two-tab Buy one/Get one pager or a two-column product grid, and may start an expiration timer
 * that onDestroyView cancels.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.MainTabsBinding
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel
import com.welvilor.foxtrot.ui.home.shop.SearchFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class OfferProductFragment : BaseBindingFragment<MainTabsBinding>() {

  /**
   * Hours before the end at which the expiration label first appears, checked in updateTimer.
   */
  private val longWindowHours = 24L
  /**
   * Within this many hours of the end, startCountdown switches from a static hours label to a
   * per-second ticking timer.
   */
  private val shortWindowHours = 2L

  private var offer: OffersModel.Offers? = null
  private var listener: ProductGroupFragment.ProductFragmentListener? = null
  /**
   * Kept so onDestroyView can cancel the ticking timer; null until startCountdown starts one.
   */
  private var countDownTimer: CountDownTimer? = null

  /**
   * Read by loadPerks, so it has to be assigned before onActivityCreated reaches that call for an
   * offer with an id, or the access throws.
   */
  lateinit var perksViewModel: PerksViewModel

  /**
   * Builds both pages eagerly and returns those same instances from createFragment, so position 0
   * is BuyOneFragment and position 1 is GetOneFragment.
   */
  private class PagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    offer: OfferItemModel
  ) : FragmentStateAdapter(fm, lifecycle) {
    private val pages: List<BaseBindingFragment<out ViewDataBinding>>

    init {
      pages = listOf(
        BuyOneFragment.newInstance(offer),
        GetOneFragment.newInstance(offer)
      )
    }

    override fun createFragment(position: Int): Fragment {
      return pages[position]
    }

    override fun getItemCount(): Int {
      return pages.size
    }
  }

  /**
   * Labels each tab by its position, so the title list needs one entry per pager page.
   */
  private class TabTitles(private val titles: List<String>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
      tab.text = titles[position]
    }
  }

  /**
   * Counts down to the offer end, rewriting the label once per interval and showing Ended when the
   * time runs out.
   */
  private class ExpirationTimer(
    private val binding: MainTabsBinding,
    remaining: Duration,
    millis: Long,
    interval: Long
  ) : CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
      // Splits the remaining time into hours plus leftover minutes and seconds; e.g. 3,909,000 ms
      // gives 1 hour, 65 - 60 = 5 minutes and 3909 - 3900 = 9 seconds, so the label reads Ends in
      // 01:05:09.
      val time = String.format(
        "Ends in %02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
          TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        ),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
          TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        )
      )
      binding.offerExpirationTimer.text = time
    }

    override fun onFinish() {
      binding.offerExpirationTimer.text = "Ended"
    }
  }

  private fun showBogoTabs(offer: OfferItemModel) {
    val binding = this.binding!!

    show(binding.bogoCoordinator)

    // The tabs are set up only while the fragment is attached.
    val activity = activity
    activity?.also {
      // The pager uses the child fragment manager and the view lifecycle, so its pages follow this
      // fragment's view.
      val fragmentAdapter =
        PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, offer)
      binding.viewPager.adapter = fragmentAdapter

      val titles = listOf("Buy one", "Get one")
      // attach() links the tabs to the pager and asks TabTitles for each tab's text.
      TabLayoutMediator(
        binding.tabLayout,
        binding.viewPager,
        TabTitles(titles)
      ).attach()
    }
  }

  private fun mapToItems(offersItems: List<OfferItemModel.OffersItem>): List<OfferItem> {
    return offersItems.map { OfferItem(it) }
  }

  private fun showRedeemed() {
    val binding = this.binding!!

    hide(binding.soldOutConstraint)
    show(binding.redeemedConstraint)

    // The redeemed state reuses the expiration label to show Redeemed instead of a time.
    binding.offerExpirationTimer.text =
      "Redeemed"
  }

  /**
   * Available state: white footer, timer check, details link, then the BOGO tabs or the product
   * grid depending on offerType; with null offersItems neither is shown.
   */
  private fun showAvailable(item: OfferItemModel) {
    val binding = this.binding!!

    hide(binding.soldOutConstraint)

    binding.footerLayout.setBackgroundColor(resources.getColor(R.color.color_white))

    updateTimer(item.offers.startDateTime, item.offers.endDateTime)

    binding.linkText.setOnClickListener {
      listener?.onShowDetails(item.offers)
    }

    item.offers.offersItems?.also {
      if (item.offers.offerType == "buy_one_get_one_free") {
        showBogoTabs(item)
      } else {
        showProductGrid(it)
      }
    }
  }

  /**
   * Only success changes the screen; errors are logged, and the loading and unauthorized callbacks
   * do nothing.
   */
  private fun createOfferCallback(): ResourceObserver<OfferItemModel> {
    return object : ResourceObserver<OfferItemModel>() {
      override fun onUnauthorized() {
      }

      override fun onError(error: ApiException) {
        Timber.e(error)
      }

      override fun onSuccess(offer: OfferItemModel?, code: String?) {
        offer?.also {
          bindOfferDetails(it)
        }
      }

      override fun onLoading() {
      }
    }
  }

  /**
   * Sold out hides the redeemed block and shows the apology text over a gray footer.
   */
  private fun showSoldOut() {
    val binding = this.binding!!

    show(binding.soldOutConstraint)
    hide(binding.redeemedConstraint)

    binding.wereSorryText.text = getText(R.string.offers_this_offer_was_so_popular_it_sold_out)
    binding.footerLayout.setBackgroundColor(resources.getColor(R.color.color_light_gray))
  }

  // True when the given time comes before now plus the given number of hours.
  private fun isWithinHours(hours: Long, dateTime: ZonedDateTime): Boolean {
    // E.g. with hours = 24, an end time 23 hours away gives true and one 25 hours away gives
    // false.
    return ZonedDateTime.now().plusHours(hours).isAfter(dateTime)
  }

  /**
   * Unlike showSoldOut, this also hides the product grid and leaves the redeemed block and apology
   * text as they are.
   */
  private fun showUnavailable() {
    val binding = this.binding!!

    show(binding.soldOutConstraint)
    hide(binding.offerItemsRecyclerView)

    binding.footerLayout.setBackgroundColor(resources.getColor(R.color.color_light_gray))
  }

  private fun bindOfferDetails(item: OfferItemModel) {
    val binding = this.binding!!

    Glide.with(this)
      .load(item.offers.assetUrl)
      .into(binding.logoImage)

    binding.offerTitle.text = item.offers.title

    binding.offerDescription.text = item.offers.description

    // Any other channels value, null included, falls to the combined label.
    val footerTitle = when (item.offers.channels) {
      "online" -> "Online only"
      "in_store" -> "In store only"
      else -> "In store & online"
    }
    binding.offerLocation.text = footerTitle

    // A limit of -1 leaves the per-customer row as the layout has it; any other value, null
    // included, shows the row with that value.
    if (item.offers.userUsageLimit == null || item.offers.userUsageLimit != -1) {
      show(binding.limitPerCustomer)
      binding.limitCount.text = "${item.offers.userUsageLimit}"
    }
    // Checks run in order, so redeemed wins over sold out, and global_usage_unavailable wins over
    // the soldOut flag; e.g. that status with soldOut false still shows sold out.
    if ((item.offers.userUsageLimit == null || item.offers.userUsageLimit != -1) &&
      item.offers.availabilityStatus == "user_usage_unavailable") {
      showRedeemed()
    } else if (item.offers.availabilityStatus == "global_usage_unavailable") {
      showSoldOut()
    } else if (!item.offers.soldOut &&
      item.offers.availabilityStatus != "product_unavailable") {
      showAvailable(item)
    } else {
      showUnavailable()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_offers_product
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context !is OfferListener
      && context !is SearchFragment.OnSearchActionListener) {
      throw RuntimeException("$context must implement ProductGroupFragmentListener")
    }
    // The host context becomes the listener that receives detail-link and product-group clicks.
    listener = context as ProductGroupFragment.ProductFragmentListener
  }

  /**
   * Analytics is sent first, then the perk request whose result drives the rest of the UI.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    trackOfferViewed()
    setupViews()
    prepareLayout()
    loadPerks()
  }

  /**
   * Sends an offer-viewed event with the offer's title and id from the arguments and the stored
   * user's region, type and id.
   */
  private fun trackOfferViewed() {
    Properties().apply {
      this.putValue(getString(R.string.analytics_name), offer?.title)
      this.putValue(getString(R.string.analytics_promotion_id), offer?.id)
      this.putValue(getString(R.string.analytics_region_id), prefUtils.getUser()?.preferredRegion)
      this.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.getUser()?.userType)
      this.putValue(getString(R.string.analytics_user_id), prefUtils.getUser()?.id)
    }.also {
      Analytics.with(context)
        .track(getString(R.string.analytics_offer_viewed), it)
    }
  }

  private fun loadPerks() {
    offer?.also { safeOffer ->
      val offerId = safeOffer.id ?: return
      // Falls back to region 1 when no user or preferred region is stored.
      val regionId = prefUtils.getUser()?.preferredRegion ?: 1

      // Results are observed against the view lifecycle, which matches the binding that
      // bindOfferDetails writes to.
      perksViewModel.getPerkGallery(offerId, regionId, prefUtils.storeId)
        .observe(viewLifecycleOwner, createOfferCallback())
    }
  }

  private fun showProductGrid(offersItems: List<OfferItemModel.OffersItem>) {
    val binding = this.binding!!

    // Two columns; the grid layout manager takes its span count and span lookup from the adapter
    // so item widths match.
    val adapter = GroupAdapter<GroupieViewHolder>()
    adapter.setSpanCount(2)

    adapter.addAll(mapToItems(offersItems))

    binding.offerItemsRecyclerView.also {
      val layoutManager = GridLayoutManager(it.context, adapter.getSpanCount())
      layoutManager.spanSizeLookup = adapter.getSpanSizeLookup()

      it.layoutManager = layoutManager
      it.adapter = adapter
    }

    // Clicks on OfferItem rows read productId from asMap and pass it as Int to the listener; other
    // rows are ignored.
    adapter.setOnItemClickListener { section, _ ->
      if (section is OfferItem) {
        val map = section.asMap()
        listener?.onGroupSelected(map["productId"] as Int)
      }
    }
  }

  private fun updateTimer(startDateTime: String?, endDateTime: String?) {
    val binding = this.binding!!

    // The label is hidden when either date is missing or the end is more than 30 days away; a
    // malformed date string makes ZonedDateTime.parse throw DateTimeParseException.
    if (startDateTime.isNullOrBlank() ||
        endDateTime.isNullOrBlank() ||
        ZonedDateTime.parse(endDateTime).isAfter(ZonedDateTime.now().plusDays(30L))) {
      hide(binding.offerExpirationTimer)
    } else {
      val startDate = ZonedDateTime.parse(startDateTime)
      val endDate = ZonedDateTime.parse(endDateTime)
      val currentTime = ZonedDateTime.now()

      // Outside the running window (not started yet or already ended) the label is left untouched.
      if (!currentTime.isAfter(startDate) || !currentTime.isBefore(endDate)) {
        return
      }

      // Only ends within 24 hours reach startCountdown; e.g. an end 30 hours away adds nothing
      // here.
      if (isWithinHours(longWindowHours, endDate)) {
        show(binding.offerExpirationTimer)
        startCountdown(endDate)
      }
    }
  }

  private fun startCountdown(endDate: ZonedDateTime) {
    val binding = this.binding!!

    val remaining = Duration.between(ZonedDateTime.now(), endDate)

    // With under a full day left, it ticks every second within 2 hours and otherwise shows whole
    // hours; e.g. 5 h 40 min remaining gives Ends in 5 hours.
    if (remaining.toDays() <= 0) {
      if (isWithinHours(shortWindowHours, endDate)) {
        countDownTimer = ExpirationTimer(binding, remaining, remaining.toMillis(), 1000).start()
      } else {
        val text = "Ends in ${remaining.toHours()} hours"
        show(binding.offerExpirationTimer)
        binding.offerExpirationTimer.text = text
      }
    } else {
      hide(binding.offerExpirationTimer)
    }
  }

  override fun onDestroyView() {
    // Cancelled before the view is destroyed, so the timer stops writing into the binding.
    countDownTimer?.cancel()
    super.onDestroyView()
  }

  private fun setupViews() {

  }

  private fun prepareLayout() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.also {
      // The offer comes from the Bundle written by newInstance; without arguments it stays null
      // and loadPerks does nothing.
      offer = it.getSerializable(ARGS_OFFER) as OffersModel.Offers
    }
  }

  override fun bindView(binding: MainTabsBinding) {}

  interface OfferListener : ProductGroupFragment.ProductFragmentListener

  companion object {

    private const val ARGS_OFFER = "args_offer"

    @JvmStatic
    fun newInstance(offer: OffersModel.Offers): OfferProductFragment {
      return OfferProductFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ARGS_OFFER, offer)
        }
      }
    }
  }
}
