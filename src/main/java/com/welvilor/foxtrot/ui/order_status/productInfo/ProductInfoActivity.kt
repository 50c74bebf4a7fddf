/*
 * Shows one product's details, fetched by id, and lets the user add a chosen quantity of it to the
 * cart. onCreate attaches the click listeners and then starts loadProduct, whose observer keeps
 * the product in productData and hands it to bindProductDetails to fill the screen section by
 * section. Adding starts in validateAndAddToCart, which does nothing until productData is set and
 * which checks the stored date of birth against the product's restriction before addToCartRequest
 * sends the request. The add observer drives a progress overlay whose delayed hide sits on
 * progressHandler, so a new add cancels a pending hide.
 */
package com.welvilor.foxtrot.ui.order_status.productInfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.core.view.ViewCompat
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.MainContentBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.ui.product.ProductImagePagerAdapter
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.ui.product.ProductViewModel
import com.welvilor.foxtrot.ui.product.table.SpecTableAdapter
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import net.cachapa.expandablelayout.ExpandableLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class ProductInfoActivity : BaseBindingActivity<MainContentBinding>() {

    companion object {

        /**
         * The id travels under the "product_id" extra, the same key loadProduct reads back, where
         * a missing extra falls back to 0.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            productId: Int
        ): Intent = Intent(
            context,
            ProductInfoActivity::class.java
        ).putExtra("product_id", productId)
    }

    override fun getLayoutResId(): Int = R.layout.activity_product_info

    /**
     * Left empty: all view work happens in onCreate and in the observers' callbacks.
     */
    override fun setupBinding(binding: MainContentBinding) {

    }

    /**
     * Stays null until a details response with status 1 arrives, and validateAndAddToCart does
     * nothing while it is null.
     */
    private var productData: ProductModel.Product? = null

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, so it must be
     * set before loadProduct runs in onCreate.
     */
    lateinit var productViewModel: ProductViewModel
    private var productId: Int = 0
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * showAddingProgress clears its callbacks and showCompletedProgress posts to it, so the two
     * share it.
     */
    private val progressHandler = Handler()


    /**
     * Both quantity lambdas capture the local count, so it holds the quantity between taps. The
     * add request reads the quantity back from itemCountTextView instead.
     */
    private fun setupListeners() = with(binding) {

        headerImage.setOnClickListener {

            finish()
        }

        // The taps keep count within 1 to 25. A priceText tap raises it by one and an
        // itemCountTextView tap lowers it by one. At 25 another priceText tap leaves it at 25, and
        // at 1 another itemCountTextView tap leaves it at 1.
        var count = 1

        priceText.setOnClickListener {

            if (count < 25) {

                count += 1

                itemCountTextView.text = count.toString()

            }

        }

        itemCountTextView.setOnClickListener {

            if (count > 1) {

                count -= 1

                itemCountTextView.text = count.toString()

            }

        }

        primaryButton.setOnClickListener {

            validateAndAddToCart()
        }

    }

    /**
     * Restriction 0 adds without a check. Restriction 1 requires an age of 18 or more, and 2 an
     * age of 21 or more. Any other value, or no product loaded yet (productData null), does nothing.
     * return@with ends the block once a request is sent.
     */
    private fun validateAndAddToCart(): Unit = with(binding) {

        // The quantity is parsed from itemCountTextView's text. bindProductDetails and the count
        // listeners only ever write digits there, so toInt gets a number.
        if (productData?.restricted == 0) {

            productData?.id?.let {

                // return@with makes this call the block's result, so the later restriction checks
                // are not reached.
                return@with addToCartRequest(
                    "",
                    prefUtils.storeId,
                    prefUtils.storeGroupId,
                    it,
                    itemCountTextView.text.toString().toInt(),
                    false
                )

            }

        }

        if (productData?.restricted == 1) {

            // runCatching turns an exception thrown by calculateAge, for example from a date that
            // does not parse, into null, which the check below treats as failing.
            val userAge = prefUtils.user?.dateOfBirth?.let {
                runCatching { calculateAge(it, "yy-MM-dd") }.getOrNull()
            }
            // A missing or unreadable date of birth counts as failing. Only ages of 18 and above
            // reach the cart.
            if (userAge == null || userAge < 18) {

                // This plain return leaves validateAndAddToCart itself, since with is inline, so
                // no add is sent. The restriction value goes along as resultCode.
                return navigationController.openAgeRestriction(
                    activity = this@ProductInfoActivity,
                    resultCode = productData?.restricted
                )

            }

            productData?.id?.let {

                return@with addToCartRequest(
                    "",
                    prefUtils.storeId,
                    prefUtils.storeGroupId,
                    it,
                    itemCountTextView.text.toString().toInt(),
                    false
                )

            }

        }

        if (productData?.restricted == 2) {

            val userAge = prefUtils.user?.dateOfBirth?.let {
                runCatching { calculateAge(it, "yy-MM-dd") }.getOrNull()
            }
            // As above, but only ages of 21 and above pass.
            if (userAge == null || userAge < 21) {

                return navigationController.openAgeRestriction(
                    activity = this@ProductInfoActivity,
                    resultCode = productData?.restricted
                )

            }

            productData?.id?.let {

                return@with addToCartRequest(
                    "",
                    prefUtils.storeId,
                    prefUtils.storeGroupId,
                    it,
                    itemCountTextView.text.toString().toInt(),
                    false
                )

            }

        }

    }

    /**
     * Each call starts a new request and attaches a new observer tied to this activity's
     * lifecycle, so the observer stops when the activity is destroyed. The user id comes from
     * prefUtils rather than from a parameter.
     */
    private fun addToCartRequest(
        cartId: String,
        storeId: Int,
        storeGroupId: Int,
        productId: Int,
        quantity: Int,
        isBundle: Boolean
    ) = productViewModel.addToCart(cartId, prefUtils.getUserId(), storeId, productId, quantity, isBundle)
        .observe(this, addToCartObserver())

    /**
     * onLoading shows the spinner overlay. With status 1, onSuccess updates the stored cart count
     * and switches the overlay to its completed state. Any other status shows errorText in a
     * snackbar when it is present.
     */
    private fun addToCartObserver() = object : ResourceObserver<ModularCartModel>() {

        override fun onLoading() {

            showProgress(
                isAdding = true,
                progressText = resources.getString(R.string.adding_cart)
            )

        }

        override fun onSuccess(data: ModularCartModel?, message: String?) {

            if (data?.status == 1) {

                // Only items of type 1 count toward the badge total. For example, items of type 1
                // with quantity 2, type 1 with quantity 3 and type 2 with quantity 4 give 5.
                prefUtils.cartCount = data.cart.items.filter { it.type == 1 }.sumBy { it.quantity }

                showProgress(
                    isAdding = false,
                    progressText = resources.getString(R.string.added_cart)
                )

            } else {
                data?.errorText?.let {

                    Timber.e(ApiException(it))

                    showSnackbar(it, binding.secondaryCoordinator)

                }
            }

        }
        override fun onError(error: ApiException) {

            Timber.e(error)

            showSnackbar(error.apiMessage, binding.secondaryCoordinator)

        }

        // An expired session on an add shows the session-expired dialog.
        override fun onUnauthorized() {

            showSessionExpiredDialog()

        }
    }

    /**
     * Age is the difference in calendar years, minus one if the birth month (or the same month with
     * a later day of month) is still ahead this year. Example: born in October of a year 30 years
     * back, today in March gives 29. A string that doesn't match the format throws from parse,
     * which sits outside the try, so it reaches the caller.
     */
    private fun calculateAge(dateOfBirth: String, format: String): Int {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val date = Calendar.getInstance()
        date.time = sdf.parse(dateOfBirth)
        var age = 0
        val today = Calendar.getInstance()
        age = today[Calendar.YEAR] - date[Calendar.YEAR]

        try {
            // One year less while this year's birthday is still ahead
            if (date[Calendar.MONTH] > today[Calendar.MONTH] ||
                date[Calendar.MONTH] == today[Calendar.MONTH] && date[Calendar.DATE] > today[Calendar.DATE]
            ) {
                age--
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ex.printStackTrace()
        }
        return age
    }


    /**
     * The listeners attach before any data exists, but tapping add before the product loads does
     * nothing because productData is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupListeners()

        loadProduct()
    }

    private fun loadProduct() {

        // An intent without the extra yields 0, and that id is requested as is.
        productId = intent.getIntExtra("product_id", 0)

        productViewModel.getProductDetails(
            productId = productId,
            storeId = prefUtils.storeId
        ).observe(this, productDetailsObserver())
    }

    /**
     * onLoading shows loadingButton. With status 1, onSuccess stores the product and binds it. An
     * API error, or any other status that carries errorText, shows a snackbar anchored to
     * footerLayout.
     */
    private fun productDetailsObserver() = object : ResourceObserver<ProductModel>() {
        override fun onLoading() {

            binding.loadingButton.show()

        }

        override fun onSuccess(data: ProductModel?, message: String?) {

            if (data?.status == 1) {

                // productData is assigned before binding, so validateAndAddToCart acts on the same
                // product the screen shows.
                productData = data.product

                bindProductDetails(data)

            } else {
                data?.errorText?.let {

                    Timber.e(ApiException(it))

                    showSnackbar(it, binding.footerLayout)

                }
            }

        }
        override fun onError(error: ApiException) {

            Timber.e(error)

            showSnackbar(error.apiMessage, binding.footerLayout)

        }

        override fun onUnauthorized() {

        }
    }

    private fun bindProductDetails(model: ProductModel) = with(binding) {
        // Reached on status 1 only, which carries a product.
        val data = LoadedProduct(model.product!!)

        // The !! throws if the stock flag is null. When out of stock, loadingButton stays visible
        // with the out-of-stock text. When in stock, it is hidden and the add controls are shown.
        if (!data.product.inStockForStore!!) {

            binding.loadingButton.text = getString(R.string.out_of_stock)

        } else {

            binding.loadingButton.hide()
            addToCartViewGroup.show()

        }

        nestedViewGroup.show()

        // Each bind starts the displayed quantity at 1.
        itemCountTextView.text = "1"

        // Asks the system to dispatch window insets again to secondaryCoordinator after the
        // visibility changes above.
        ViewCompat.requestApplyInsets(secondaryCoordinator)

        productTitleTextView.text = data.product.title

        primaryProductDescriptionTextView.text = data.product.description

        // The second description and its label appear only when description2 is neither null nor
        // blank.
        if (!data.product.description2.isNullOrBlank()) {
            productTextTextView.show()
            secondaryProductDescriptionTextView.text = data.product.description2.toString()
        } else {
            productTextTextView.hide()
        }

        // The section loop below fills these three lists by display_type. Type 1 adds spec rows
        // for the table, type 2 adds one expandable item per section, and type 3 adds gallery
        // entries.
        val specsList: ArrayList<ProductModel.DataInfo> = ArrayList()
        val itemsList: ArrayList<ProductModel.DataInfo> = ArrayList()
        val galList: ArrayList<ProductModel.DataInfo> = ArrayList()

        // details has no fixed type. When it is a List, section parsing is skipped and all three
        // lists stay empty, so no table or expandables are bound and the gallery row is hidden.
        if (data.product.details !is List<*>) {
            val sectionStatsType = object : TypeToken<ProductModel.Details>() {

            }.type
            // Serialising the loosely typed value back to JSON and parsing it with a TypeToken
            // turns whatever object shape it holds into a typed ProductModel.Details.
            val sectionStats = Gson().toJson(data.product.details)
            val detailStats: ProductModel.Details = GsonBuilder().create().fromJson(sectionStats, sectionStatsType)

            // The !! throws a NullPointerException when sections is null.
            for (sectionItem in detailStats.sections!!) {

                if (sectionItem.display_type != null && sectionItem.display_type == 1) {

                    val type = object : TypeToken<List<ProductModel.DataInfo>>() {

                    }.type
                    val stats = Gson().toJson(sectionItem.dataInfo)
                    specsList.addAll(GsonBuilder().create().fromJson(stats, type))

                }

                // Type 2 parses dataInfo as a single DataInfo and adds one element, while types 1
                // and 3 parse it as a list and add every element.
                if (sectionItem.display_type != null && sectionItem.display_type == 2) {
                    val type = object : TypeToken<ProductModel.DataInfo>() {

                    }.type
                    val stats = Gson().toJson(sectionItem.dataInfo)
                    itemsList.add(GsonBuilder().create().fromJson(stats, type))

                }

                if (sectionItem.display_type != null && sectionItem.display_type == 3) {
                    val type = object : TypeToken<List<ProductModel.DataInfo>>() {

                    }.type
                    val stats = Gson().toJson(sectionItem.dataInfo)
                    galList.addAll(GsonBuilder().create().fromJson(stats, type))

                }

            }

        }

        // The spec table and the expandable rows are bound only when their lists have entries. The
        // gallery row is hidden when its list is empty.
        if (specsList.size > 0) {

            bindTable(specsList)

        }

        if (itemsList.size > 0) {

            bindExpandableItems(itemsList)

        }

        if (galList.size > 0) {

            bindGalleryItems(galList)

        } else {

            horizontalScrollViewGroup.hide()

        }

        // The occasions row is shown only for a non-null, non-empty list. The bundle and brand
        // spotlight rows below follow the same null or empty rule.
        if (data.product.occasions != null && data.product.occasions!!.isNotEmpty()) {

            occasionsViewGroup.show()
            bindOccasions(data.product.occasions)

        } else {

            occasionsViewGroup.hide()

        }

        if (data.product.bundledProduct != null && data.product.bundledProduct!!.isNotEmpty()) {

            bundleViewGroup.show()
            bindBundleItems(data.product.bundledProduct!!)

        } else {

            bundleViewGroup.hide()

        }

        val brandSpotlight = data.product.brandSpotlight

        if (brandSpotlight != null) {

            brandSpotlightViewGroup.show()
            brandSpotlightHeaderTextView.text = brandSpotlight.title
            brandSpotlightDescriptionTextView.text = brandSpotlight.description
            brandSpotlightImageView.loadImageUrl(brandSpotlight.image_url)

        }

        // A sale price that differs from the unit price becomes the main price, and the unit
        // price, when present, is shown beside it. For example, sale 8.0 and unit 10.0 show 8.0
        // with 10.0 beside it, while sale 10.0 and unit 10.0 take the else branch and show 10.0
        // alone. With no sale price the unit price is shown, or 0.0 if that is null too.
        if (data.product.salePrice != null && data.product.salePrice != data.product.unitPrice) {

            productPriceTextView.setPrice(data.product.salePrice!!)
            if (data.product.unitPrice != null) {

                unitPriceTextView.setPrice(data.product.unitPrice!!)
                unitPriceTextView.show()

            }

        } else {

            productPriceTextView.setPrice(data.product.unitPrice ?: 0.00)
            unitPriceTextView.hide()

        }

        productBlurbTextView.text = (data.product.blurb)

        val slideModels = data.product.assets

        // The adapter is null when assets is null, which leaves the pager empty. The image click
        // callback does nothing.
        imageViewPager.adapter = data.product.assets?.let {

            ProductImagePagerAdapter(
                root.context,
                it,
                object : ProductInfoFragment.ImageClickListener {
                    override fun onImageClick() {

                    }

                })

        }

        // Dots appear only for more than one image. Each page change redraws them with the new
        // index, and the first draw marks index 0.
        if (slideModels != null && slideModels.size > 1) {

            imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(value: Int) {
                }

                override fun onPageSelected(position: Int) {
                    drawDots(position, dotsViewGroup, slideModels.size)
                }
            })

            drawDots(0, dotsViewGroup, slideModels.size)

        }

    }

    /**
     * true shows the in-progress overlay. false shows the completed state and schedules its hide.
     */
    fun showProgress(isAdding: Boolean, progressText: String) {
        if (isAdding) { showAddingProgress(progressText) } else { showCompletedProgress(progressText) }
    }

    private fun drawDots(
        position: Int,
        dotsLayout: LinearLayout,
        size: Int
    ) {
        // Each call rebuilds every dot. It clears the layout, adds size bullet TextViews in one
        // color, and recolors the one at position. position must be below size, or indexing
        // throws. The size check skips recoloring when there are no dots.
        val dots = arrayOfNulls<TextView>(size)
        dotsLayout.removeAllViews()
        for (i in 0 until size) {
            dots[i] = TextView(this)
            dots[i]?.text = Html.fromHtml("\u2022")
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(Color.parseColor("#A2A2A2"))
            dotsLayout.addView(dots[i])
        }
        if (size != 0) dots[position]?.setTextColor(Color.parseColor("#343434"))

    }

    private fun showAddingProgress(progressText: String) = with(binding.sectionBinding) {

        // Cancels a hide still pending from an earlier completed state, so the overlay stays up
        // during this new add.
        progressHandler.removeCallbacksAndMessages(null)
        root.show()
        tvProgressText.text = progressText
        ivRighSigntIcon.hide()
        progressBar.show()

    }

    private fun showCompletedProgress(progressText: String) = with(binding.sectionBinding) {

        progressLayout.hide()
        tvProgressText.text = progressText
        ivRighSigntIcon.show()

        // The overlay hides 1000 ms after the completed state shows, unless an add starts first.
        progressHandler.postDelayed({
            // Hides the whole overlay root, the same view showAddingProgress shows again.
            runOnUiThread {
                root.hide()
            }
        }, 1000)

    }

    /**
     * Inflates one card per bundled product into secondRow. Each card is half the display width
     * with 16 dp of left padding. assets!![0] throws when a product's assets is null or empty.
     */
    private fun bindBundleItems(products: List<ProductModel.BundledProduct>) {

        with(binding) {

            for (i in products.indices) {

                val inflater = LayoutInflater.from(this@ProductInfoActivity)
                val view = inflater.inflate(
                    R.layout.item_product_layout,
                    binding.secondRow,
                    false
                )

                val productIconImageView = view.findViewById<ImageView>(R.id.productIconImageView)
                val productNameTextView = view.findViewById<TextView>(R.id.productNameTextView)
                val rootView = view.findViewById<RelativeLayout>(R.id.rootViewGroup)
                productNameTextView.text = products[i].title
                productIconImageView.loadImageUrl(products[i].assets!![0].url)
                val defaultDisplay = this@ProductInfoActivity.windowManager?.defaultDisplay
                val size = Point()
                defaultDisplay?.getSize(size)
                val width = size.x
                val displaymetrics = DisplayMetrics()
                this@ProductInfoActivity.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
                // For example, a display 1080 pixels wide gives cards 540 pixels wide.
                rootView.layoutParams.width = (width / 2)
                rootView.setPadding(dpToPx(16), 0, 0, 0)
                secondRow.addView(view)
            }

        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 2.625
     * is 7.875, plus 0.5 is 8.375, which gives 8.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Each inflated row toggles only its own ExpandableLayout. Opening rotates the arrow to 180
     * degrees and closing rotates it back to 0. Rows are appended to fifthRow in list order.
     */
    private fun bindExpandableItems(expandableItems: List<ProductModel.DataInfo>) {

        for (i in expandableItems.indices) {

            val inflater = LayoutInflater.from(this@ProductInfoActivity)
            val view = inflater.inflate(
                R.layout.expandable_item_layout,
                binding.fifthRow,
                false
            )

            val expandableItemHeading = view.findViewById<TextView>(R.id.tvHeading)
            val expandableLayout = view.findViewById<ExpandableLayout>(R.id.expandableLayout)
            val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
            val ivArrow = view.findViewById<ImageView>(R.id.ivArrow)

            expandableItemHeading.text = expandableItems[i].title
            tvDescription.text = expandableItems[i].body
            expandableItemHeading.setOnClickListener {

                if (expandableLayout.isExpanded) {
                    ivArrow.animate().rotation(0f).start()
                    expandableLayout.collapse()
                } else {
                    ivArrow.animate().rotation(180f).start()
                    expandableLayout.expand()
                }
            }

            binding.fifthRow.addView(view)
        }

    }

    /**
     * One gallery view per entry, with its title and its image URL, is appended to sixthRow in
     * list order.
     */
    private fun bindGalleryItems(products: List<ProductModel.DataInfo>) {

        with(binding) {

            for (i in products.indices) {

                val inflater = LayoutInflater.from(this@ProductInfoActivity)
                val view = inflater.inflate(
                    R.layout.gallery_item_layout,
                    binding.sixthRow,
                    false
                )

                val productIconImageView = view.findViewById<ImageView>(R.id.ivGalleryImage)
                val productNameTextView = view.findViewById<TextView>(R.id.tvGalleryTitle)
                productNameTextView.text = products[i].title
                productIconImageView.loadImageUrl(products[i].image_url.toString())

                sixthRow.addView(view)
            }

        }

    }

    /**
     * Adds one styled TextView per occasion to middleLayout. The padding and margins are raw pixel
     * values rather than dp. The !! throws on null, which the caller checks beforehand.
     */
    private fun bindOccasions(occasions: List<ProductModel.Occasions>?) {

        val textViews = arrayOfNulls<TextView>(occasions!!.size)
        for (i in textViews.indices) {
            textViews[i] = TextView(this)
            textViews[i]?.text = occasions[i].title
            textViews[i]?.textSize = 15F
            textViews[i]?.setTextColor(Color.parseColor("#6d7173"))
            textViews[i]?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_light_grey))
            textViews[i]?.setPadding(25, 20, 25, 25)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(1, 10, 20, 20)
            textViews[i]?.layoutParams = layoutParams
            binding.middleLayout.addView(textViews[i])
        }

    }

    /**
     * Shows the table section and fills it through SpecTableAdapter, with a toggle that switches
     * between the adapter's two row sets.
     */
    private fun bindTable(items: List<ProductModel.DataInfo>) {

        with(binding) {

            tableViewGroup.show()

            tableRecyclerView.layoutManager = LinearLayoutManager(this@ProductInfoActivity)

            val specAdapter = SpecTableAdapter(items)

            // The observer is registered before the adapter is attached and first filled, so every
            // notification the adapter sends from then on runs updateViewMoreButton again.
            specAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    updateViewMoreButton(specAdapter)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    updateViewMoreButton(specAdapter)
                }

                override fun onItemRangeChanged(
                    positionStart: Int,
                    itemCount: Int,
                    payload: Any?
                ) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    updateViewMoreButton(specAdapter)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    updateViewMoreButton(specAdapter)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    updateViewMoreButton(specAdapter)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    updateViewMoreButton(specAdapter)
                }
            })

            tableRecyclerView.adapter = specAdapter
            specAdapter.updateVisibleSpecs()

            // The selected state, set by updateViewMoreButton while more than four rows show,
            // makes a tap go back to updateVisibleSpecs. Otherwise the tap calls appendSpecs.
            viewMoreOrLessViewGroup.setOnClickListener {

                if (viewMoreOrLessViewGroup.isSelected) {

                    specAdapter.updateVisibleSpecs()
                } else {

                    specAdapter.appendSpecs()

                }

            }

        }

    }

    /**
     * The toggle appears only when allSpecs has more than four entries. With more than four rows
     * showing, it reads view less, is selected and rotates the icon 180 degrees. Otherwise it
     * reads view more and rotates the icon back to 0. For example, with 7 specs, 4 rows showing
     * gives view more and 7 rows showing gives view less.
     */
    private fun updateViewMoreButton(specAdapter: SpecTableAdapter) = with(binding) {

        if (specAdapter.allSpecs.size > 4) {

            viewMoreOrLessViewGroup.show()

            var icRotate = 0f

            if (specAdapter.itemCount > 4) {

                viewMoreOrLessViewGroup.isSelected = true
                viewMoreOrLessTextView.text = getString(R.string.view_less)
                icRotate = 180f

            } else {

                viewMoreOrLessViewGroup.isSelected = false
                viewMoreOrLessTextView.text = getString(R.string.view_more)

            }

            extraImage.animate().rotation(icRotate).start()

        } else {

            viewMoreOrLessViewGroup.hide()

        }

    }


    /** A loaded product: bindProductDetails reads it as data.product. */
    private class LoadedProduct(val product: ProductModel.Product)
}
