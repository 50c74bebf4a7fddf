/*
 * Shows live status for one order. It reads the order id and an optional cached order from the
 * launching intent, seeds the view model's orderResult with that cached order, then asks the view
 * model for the order again every 30 seconds while the screen is started. Each order result passes
 * through createOrderDataCallback into orderResult, whose observer redraws a three-row timeline;
 * it may also start a store lookup whose result in storeResult drives the map. A separate rewards
 * request fills the perks panel, and the screen returns RESULT_OK with the launching intent.
 */
package com.welvilor.foxtrot.ui.order_status

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.Status
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.OrderStatusBinding
import com.welvilor.foxtrot.model.OrderStatusModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.TimeLineModel
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.getResizedIcon
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.Dranebex
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.Style
import timber.log.Timber
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class OrderStatusActivity : BaseBindingActivity<OrderStatusBinding>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, orderId: Int, lastOrder: OrderStatusModel.Order?, fragmentName: String, isFromCafePickup: Boolean): Intent {
            return Intent(context, OrderStatusActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("last_order", lastOrder as? Serializable)
                .putExtra("fragment_name", fragmentName)
                .putExtra("is_from_cafe_pickup", isFromCafePickup)
        }
    }

    /**
     * Supplied by injection before onCreate runs; every load and every result on this screen goes
     * through this view model's LiveData.
     */
    @Inject
    lateinit var orderStatusViewModel: OrderStatusViewModel

    /**
     * Set from the "order_id" extra; each refresh polls this id, and the order details button
     * opens it.
     */
    private var orderId = 0
    private var lastOrder: OrderStatusModel.Order? = null
    /**
     * Kept from the last successful rewards response so the perks panel click can open the perks
     * screen; until then that click does nothing.
     */
    private var perksInfo: RewardsModel.Rewards? = null
    /**
     * Only ever set to true, when a rewards balance of 100 or more arrives, and never cleared
     * afterward.
     */
    private var perksEligible = false

    /**
     * Status codes compared against the timeline status in updateTimeline; a code outside this set
     * leaves the timeline unchanged.
     */
    private val statusCancelled = -1
    private val statusSubmitted = 0
    private val statusPreparing = 1
    private val statusReady = 2
    private val statusOutForDelivery = 3
    private val statusDelivered = 4
    private val statusPending = 5
    private val statusDeliveryFailed = 6
    /**
     * Only read in updateTimeline, where the timeline is redrawn only while it differs from
     * orderId.
     */
    private var lastOrderId = -1

    private var timelineAdapter: OrderStatusTimelineAdapter? = null
    
    /**
     * Bound to the main looper, so refreshTask runs on the UI thread, where LiveData observe and
     * removeObservers must be called.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the LiveData from the latest poll so the next poll can detach its observers first;
     * otherwise every poll would leave another observer attached.
     */
    private var orderLiveData: LiveData<*>? = null
    /**
     * Each run swaps in a fresh order LiveData and observer, then schedules itself again, so it
     * keeps going until onStop removes it. The first run comes from startRefreshTimer.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            orderLiveData?.removeObservers(this@OrderStatusActivity)
            orderLiveData = orderStatusViewModel.getOrder(orderId).also { it.observe(this@OrderStatusActivity, createOrderDataCallback) }
            mainHandler.postDelayed(this, 30000) // 30 seconds
        }
    }

    init {
        // The configured format is not kept
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Ignores the clicked view and opens the shared instance's widget with
     * KusWidgetType.CHAT_ONLY.
     */
    private val ChatOnlyClick = { view: View ->
        val instance = Dranebex.getInstance()
        instance.open(KusWidgetType.CHAT_ONLY)
    }

    /**
     * Same as ChatOnlyClick but opens the widget with KusWidgetType.KB_ONLY.
     */
    private val KbOnlyClick = { view: View ->
        val instance = Dranebex.getInstance()
        instance.open(KusWidgetType.KB_ONLY)
    }

    /**
     * A swipe only stops the spinner and shows the map web view; it requests no data, since
     * fetching is left to refreshTask.
     */
    private class RefreshListener(private val binding: OrderStatusBinding) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            binding.sflOSA.isRefreshing = false
            binding.webViewShowMap.visibility = View.VISIBLE
        }
    }

    /**
     * Defaults to "home_fragment" and is replaced in readIntentExtras; the close button sends it
     * back in the result intent.
     */
    private var fragmentName = "home_fragment"
    val fragmentNameValue: String
        get() = fragmentName

    /**
     * The getter returns a new observer on every access, so each request gets its own observer.
     * All outcomes are written into storeResult for observeViewModel to react to.
     */
    private val createOrderDetailsCallback: ResourceObserver<StoresModel.StoreModel>
        get() {
            return object : ResourceObserver<StoresModel.StoreModel>() {
                override fun onError(error: ApiException) {
                    Timber.e(error)
                    orderStatusViewModel.storeResult.setValue(Resource2(Status.ERROR, data = null, message = error.apiMessage, statusCode = null))
                    showSnackbar(error.apiMessage, binding.tabLayout)
                }

                /**
                 * Moves to LOADING but keeps the previous data, message and code, so observers
                 * still see the last known store.
                 */
                override fun onLoading() {
                    val current = orderStatusViewModel.storeResult.value
                    orderStatusViewModel.storeResult.setValue(Resource2(Status.LOADING, data = current?.data, message = current?.message, statusCode = current?.statusCode))
                }

                override fun onSuccess(data: StoresModel.StoreModel?, message: String?) {
                    // Only a status of 1 counts as success; any other status, or a null body,
                    // becomes an ERROR with the server text or a fixed fallback message.
                    if (data?.status == 1) {
                        orderStatusViewModel.storeResult.setValue(Resource2(Status.SUCCESS, data = data.store, message = data.errorText, statusCode = null))
                    } else {
                        val message = data?.errorText ?: "Something went wrong on server side. Please try again."
                        Timber.e(ApiException(message))
                        orderStatusViewModel.storeResult.setValue(Resource2(Status.ERROR, data = null, message = message, statusCode = null))
                        showSnackbar(message, binding.tabLayout);
                    }
                }

                override fun onUnauthorized() {
                }
            }
        }

    /**
     * A new observer is built on every access, which refreshTask relies on each time it
     * re-observes. Success writes the order into orderResult; failures only log, show a snackbar
     * and stop the pull spinner.
     */
    private val createOrderDataCallback: ResourceObserver<OrderStatusModel>
        get() {
            return object : ResourceObserver<OrderStatusModel>() {
                override fun onError(error: ApiException) {
                    Timber.e(error)
                    showSnackbar(error.apiMessage, binding.tabLayout)
                    binding.sflOSA.isRefreshing = false
                }

                override fun onLoading() {
                    orderStatusViewModel.showLoading()
                }

                override fun onSuccess(data: OrderStatusModel?, message: String?) {
                    if (data?.order != null) {
                        // This store check runs before orderResult is overwritten below, so the
                        // comparison is against the previously held order's storeId.
                        val currentStore = orderStatusViewModel.storeResult.value?.data
                        if (currentStore == null) {
                            loadOrderDetails(data.order!!.storeId)
                        } else if (currentStore.id != orderStatusViewModel.orderResult.value?.data?.storeId) {
                            loadOrderDetails(data.order!!.storeId)
                        }

                        // For delivery orders the web view loads a tracking page built from
                        // deliveryShortId. It loads only while the web view has no URL yet, so
                        // later polls do not reload it.
                        if (data.order!!.orderType == "delivery") {
                            val url = binding.webViewShowMap.url
                            if (url.isNullOrBlank()) {
                                binding.webViewShowMap.webViewClient = WebViewClient()
                                binding.webViewShowMap.loadUrl("https://onf.lt/" + data.order!!.deliveryShortId)
                            }
                        }
                        orderStatusViewModel.orderResult.setValue(Resource2(Status.SUCCESS, data = data.order, message = data.errorText, statusCode = data.errorCode))
                    } else {
                        val message = data?.errorText ?: "Something went wrong on server side. Please try again."
                        Timber.e(ApiException(message))
                        showSnackbar(message, binding.tabLayout)
                    }
                    // Runs on both the success and the missing-order paths so the pull spinner
                    // never stays on after a response.
                    binding.sflOSA.isRefreshing = false
                }

                override fun onUnauthorized() {
                }
            }
        }

    /**
     * Like the other callbacks, a new observer per access. Loading is ignored, and a non-success
     * status shows a snackbar only when the server sent error text.
     */
    private val createPerksCallback: ResourceObserver<RewardsModel>
        get() {
            return object : ResourceObserver<RewardsModel>() {
                override fun onError(error: ApiException) {
                    Timber.e(error)
                    showSnackbar(error.apiMessage, binding.tabLayout)
                }

                override fun onLoading() {
                }

                override fun onSuccess(data: RewardsModel?, message: String?) {
                    if (data?.status == 1) {
                        perksInfo = data.rewards

                        // The eligibility flag is set before updatePerks so the panel can choose
                        // the next-month label on the same pass; a missing balance counts as 0.0.
                        val balance = perksInfo?.balance?.toDouble() ?: 0.0
                        if (balance >= 100) {
                            perksEligible = true
                        }

                        updatePerks(perksInfo!!)
                    } else {
                        if (data?.errorText != null) {
                            Timber.e(ApiException(data.errorText!!))
                            showSnackbar(data.errorText!!, binding.tabLayout);
                        }
                    }
                }

                override fun onUnauthorized() {
                }
            }
        }

    /**
     * Adds one month to the current calendar date and formats it as month name plus year. In
     * December the month rolls over to January and the year goes up by one.
     */
    private fun getNextMonthLabel(): String {
        val months = arrayOf("January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December")
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, 1)
        return months[cal.get(Calendar.MONTH)] + " " + cal.get(Calendar.YEAR)
    }

    /**
     * The parameter receives a store id from the order callback. The request is skipped whenever
     * store data is already held or a load is in flight; with no storeResult value at all, the
     * status is null rather than LOADING, so it fetches.
     */
    private fun loadOrderDetails(orderId: Int) {
        val currentStore = orderStatusViewModel.storeResult.value
        if (currentStore?.data == null && currentStore?.status != Status.LOADING) {
            orderStatusViewModel.getOrderDetails(orderId).observe(this@OrderStatusActivity, createOrderDetailsCallback)
        }
    }

    private fun loadPerks() {
        // The user id comes from prefUtils, which the base activity provides; the result arrives
        // in createPerksCallback.
        orderStatusViewModel.getRewards(prefUtils.getUserId()).observe(this@OrderStatusActivity, createPerksCallback)
    }

    private fun startRefreshTimer() {
        // Posts with no delay, so the first fetch happens right away in onStart and later ones
        // follow at the interval in refreshTask.
        mainHandler.post(refreshTask)
    }

    private fun showDeliveryMap(store: StoresModel.StoreInfo?) {
        // Runs once the map is ready. The light style is applied even when store is null; only a
        // non-null store gets the camera move and pin.
        binding.mapView.getMapAsync { mapBoxMap ->
            val styleBuilder = Style.Builder()
            styleBuilder.fromUri(Style.LIGHT)
            mapBoxMap.setStyle(styleBuilder)

            store?.let {
                val storeLatLng = LatLng(it.lat, it.lon)
                val position = CameraPosition.Builder()
                    .target(storeLatLng)
                    .zoom(13.0)
                    .tilt(0.0)
                    .build()

                // Animates to the store at zoom 13 with no tilt over 1000 ms, then turns off
                // rotation so the pin stays upright.
                mapBoxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
                mapBoxMap.uiSettings.isRotateGesturesEnabled = false
                val markerOptions = MarkerOptions()
                    .position(storeLatLng)
                    .title("")
                    .icon(getResizedIcon(this@OrderStatusActivity, R.drawable.ic_logo_pin_white, 75, 100))
                mapBoxMap.addMarker(markerOptions)
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Puts the current fragmentName into the result intent, then goes through
            // onBackPressed, which sets RESULT_OK and finishes.
            closeOSA.setSingleOnClickListener {
                intent.putExtra("fragment_name", fragmentName)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
            }

            rlContactUsOSA.setSingleOnClickListener(ChatOnlyClick)

            relativeLayoutFAQ.setSingleOnClickListener(KbOnlyClick)

            rlOrderDetailsOSA.setSingleOnClickListener {
                navigationController.openOrderDetails(this@OrderStatusActivity, orderId.toString())
            }

            // Returns "location_fragment" in place of the stored name and finishes without the
            // slide animation.
            llComeAndSee.setSingleOnClickListener {
                intent.putExtra("fragment_name", "location_fragment")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            llReferFriend.setSingleOnClickListener {
                shareReferralCode()
            }

            sflOSA.setOnRefreshListener(RefreshListener(binding))

            // Does nothing until a rewards response has filled perksInfo.
            llPerksRootViewOrderStatus.setSingleOnClickListener {
                perksInfo?.let {
                    navigationController.openPerks(this@OrderStatusActivity, it)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Any store value with data, including a LOADING value that kept the old data, moves the
        // map to that store.
        orderStatusViewModel.storeResult.observe(this@OrderStatusActivity, object : Observer<Resource2<StoresModel.StoreInfo>> {
            override fun onChanged(resource: Resource2<StoresModel.StoreInfo>) {
                resource.data?.let { store ->
                    showDeliveryMap(store)
                }
            }
        })

        // Fires for the cached order set in readIntentExtras and for every poll result, redrawing
        // the timeline whenever the order has status times.
        orderStatusViewModel.orderResult.observe(this@OrderStatusActivity, object : Observer<Resource2<OrderStatusModel.Order>> {
            override fun onChanged(resource: Resource2<OrderStatusModel.Order>) {
                resource.data?.let { order ->
                    order.status?.let { timelines ->
                        updateTimeline(timelines)
                    }
                }
            }
        })
    }

    // Shows the timeline matching the current order status
    private fun updateTimeline(timelines: OrderStatusModel.OrderStatusTimes) {
        // For example, status 3 turns on pull-to-refresh and shows the out-for-delivery rows,
        // while status -1 hides the list and shows the cancelled layout.
        if (lastOrderId != orderId) {
            when (timelines.status) {
                statusSubmitted -> showSubmittedTimeline()
                statusPreparing -> showPreparingTimeline()
                statusReady -> showReadyForDeliveryTimeline()
                statusOutForDelivery -> {
                    binding.sflOSA.isEnabled = true
                    showOutForDeliveryTimeline()
                }
                statusPending -> showPendingSchedulingTimeline()
                statusDeliveryFailed -> showDeliveryFailedTimeline()
                statusDelivered -> {
                    binding.sflOSA.isEnabled = true
                    showPreparingTimelineDelivered()
                }
                statusCancelled -> {
                    binding.llOrderCancled.visibility = View.VISIBLE
                    binding.rvTimeLineView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each show*Timeline method builds three rows. Only the row for the current stage gets 1 as
     * its third argument and a message, and rows for later stages use "grey".
     */
    private fun showPreparingTimelineDelivered() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Preparing", "", 0, "black"))
        timelineItems.add(TimeLineModel(getString(R.string.order_delivered), getString(R.string.order_delivered_message_2), 1, "blue"))
        setTimelineItems(timelineItems)
    }

    private fun showOutForDeliveryTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Preparing", "", 0, "black"))
        timelineItems.add(TimeLineModel("Out for Delivery", "Your order is on the way and should be arriving shortly.", 1, "black"))
        setTimelineItems(timelineItems)
    }

    private fun showPendingSchedulingTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Preparing", "", 0, "black"))
        timelineItems.add(TimeLineModel("Pending Scheduling", "We'll be scheduling your order soon.", 1, "black"))
        setTimelineItems(timelineItems)
    }

    private fun showPreparingTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Preparing", "We\u2019re working on your order now.", 1, "black"))
        timelineItems.add(TimeLineModel("Out for Delivery", "", 0, "grey"))
        setTimelineItems(timelineItems)
    }

    private fun showSubmittedTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel(getString(R.string.submitted), "We\u2019ve received your order. Sit back and relax - we\u2019ve got it from here.", 1, "black"))
        timelineItems.add(TimeLineModel("Preparing", "", 0, "grey"))
        timelineItems.add(TimeLineModel("Out for Delivery", "", 0, "grey"))
        setTimelineItems(timelineItems)
    }

    private fun showReadyForDeliveryTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Ready for Delivery", "Your order is almost on its way.", 1, "black"))
        timelineItems.add(TimeLineModel("Out for Delivery", "", 0, "grey"))
        setTimelineItems(timelineItems)
    }

    private fun showDeliveryFailedTimeline() {
        val timelineItems = mutableListOf<TimeLineModel>()
        timelineItems.add(TimeLineModel("Submitted", "", 0, "black"))
        timelineItems.add(TimeLineModel("Preparing", "", 0, "black"))
        timelineItems.add(TimeLineModel("Delivery Failed", "", 1, "red"))
        setTimelineItems(timelineItems)
    }

    /**
     * Replaces the layout manager and adapter on every call, so each status change rebuilds the
     * whole list from the given rows.
     */
    private fun setTimelineItems(items: MutableList<TimeLineModel>) {
        binding.apply {
            rvTimeLineView.setHasFixedSize(true)
            rvTimeLineView.layoutManager = LinearLayoutManager(this@OrderStatusActivity)
            timelineAdapter = OrderStatusTimelineAdapter(items, this@OrderStatusActivity)
            rvTimeLineView.adapter = timelineAdapter
        }
    }

    private fun updatePerks(rewardsInfo: RewardsModel.Rewards) {
        // Missing threshold, distance or balance fall back to 0, which leaves an empty bar and
        // "$0.00".
        val max = rewardsInfo.rewardsThreshold?.toInt() ?: 0
        val status = rewardsInfo.distanceToStatus?.toDouble() ?: 0.0
        var balance = rewardsInfo.balance?.toDouble() ?: 0.0

        binding.apply {
            // When the distance equals exactly 100.0, only the label and the spend prompt are set;
            // the bar and balance rows are not shown.
            if (status == (100.0)) {
                tvFoxtrotPerksLabelOrderStatus.text = getString(R.string.foxtrot_perks)
                tvDaysRemainingOrderStatus.text = getString(R.string.spend_100_in_a_month)
            } else {
                llPerksOrderStatus.background = null

                tvFoxtrotPerksLabelOrderStatus.text = getString(R.string.foxtrot_perks)
                tvDaysRemainingOrderStatus.text = if (perksEligible) {
                    "Earn Perks for ${getNextMonthLabel()}"
                } else {
                    getString(R.string.get_free_perks)
                }
                tvDaysRemainingOrderStatus.setTextColor(resources.getColor(R.color.text_color_grey))
                tvFoxtrotPerksLabelOrderStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_16sp))

                pbPerksOrderStatus.max = max
                // With a threshold of 100 and distance 40, the progress is 100 - 40 = 60. A
                // balance of 120 instead fills the bar to max and is capped at 100.0 for display.
                if (balance >= 100.0) {
                    pbPerksOrderStatus.progress = max
                    balance = 100.0
                } else {
                    pbPerksOrderStatus.progress = (100 - status).toInt()
                }

                // A capped or exact 100.0 uses "#.##" and prints "$100"; any other balance keeps
                // two decimals, so 45.5 prints "$45.50".
                tvBalanceOrderStatus.text = "$" + (if (balance != 100.0) DecimalFormat("0.00").format(balance) else DecimalFormat("#.##").format(balance))
                tvRewardsThresholdOrderStatus.text = "$" + max

                show(pbPerksOrderStatus)
                show(llPerksBalanceOrderStatus)
            }

            show(llPerksRootViewOrderStatus)
        }
    }

    private fun setupPullToRefresh() {
        // The spinner comes to rest 56 dp below the top, converted to pixels; at a density of 3.0
        // that is 168 px.
        binding.sflOSA.setProgressViewOffset(false, 0, DensityUtils.dpToPx(56f, this@OrderStatusActivity).toInt())
    }

    private fun shareReferralCode() {
        // The message, a newline, the sign-up URL resource, a slash and the user's referral code.
        // If there is no user, string concatenation appends the text "null".
        val shareBody = getString(R.string.share_referral_code_message) + "\n" +
            resources.getString(R.string.sign_up_referral_url) + "/" + prefUtils.getUser()?.referralCode
        val sharingIntent =  Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"

        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_referral_code_message)))
    }

    /**
     * Runs in onCreate before observeViewModel, so the cached order is already in orderResult when
     * the observer attaches and is drawn at once. Pull-to-refresh stays disabled until
     * updateTimeline turns it on.
     */
    private fun readIntentExtras() {
        binding.apply {
            orderId = intent.getIntExtra("order_id", 0)

            // When the extra is absent, toString on the null result gives the text "null", which
            // then replaces the default name.
            fragmentName = intent.getStringExtra("fragment_name").toString()
            if (intent.hasExtra("last_order")) {
                lastOrder = intent.extras?.getSerializable("last_order") as? OrderStatusModel.Order
                orderStatusViewModel.orderResult.setValue(Resource2(Status.SUCCESS, data = lastOrder, message = null, statusCode = null))
            }

            val isFromCafePickup = intent.getBooleanExtra("is_from_cafe_pickup", false)

            sflOSA.isRefreshing = false
            sflOSA.isEnabled = false
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_status
    }

    /**
     * Hands the view model and this activity to the layout's binding variables.
     */
    override fun setupBinding(mBinding: OrderStatusBinding) {
        mBinding.setViewModel(orderStatusViewModel)
        mBinding.activity = this
    }

    override fun onBackPressed() {
        // Returns the launching intent as RESULT_OK, including any fragment name the close or
        // location buttons put into it.
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPullToRefresh()
        setupClickListeners()

        loadPerks()

        readIntentExtras()

        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Polling is tied to the visible lifecycle, and onStop removes the pending run, so no
        // fetches happen while stopped.
        startRefreshTimer()
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(refreshTask)
    }
}
