/*
 * Shows one product's details and lets the user add a chosen quantity of it to the cart. The
 * product id comes in through the fragment arguments; fetchProduct observes the view model, and
 * productCallback stores the product in productData and hands it to the bind methods, which fill
 * views and build sections, tags, tiles and image dots. Adding to the cart reads productData and
 * the quantity text, checks any age limit against the stored birthday, logs an analytics event and
 * calls the view model. cartCallback may fetch an order summary before onAddToCartSuccess saves
 * the cart id and item count in prefUtils, and progress and results go back to the host through
 * listener.
 */
package com.welvilor.foxtrot.ui.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.OrderDetailsBaseBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.home.shop.SearchFragment
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment
import com.welvilor.foxtrot.ui.product.table.SpecTableAdapter
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import net.cachapa.expandablelayout.ExpandableLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class ProductInfoFragment : BaseBindingFragment<OrderDetailsBaseBinding>() {

    /**
     * Passed to ProductImagePagerAdapter in bindImages; its callback opens the full image gallery
     * at the pager's current page.
     */
    interface ImageClickListener {
        fun onImageClick()
    }

    /**
     * Read from the arguments in onCreate; while it is null, fetchProduct does nothing.
     */
    private var productId: Int? = null
    /**
     * Set in onAttach; receives progress and result messages, retry and dismiss requests, offer
     * taps and bundled product taps.
     */
    private var listener: ProductGroupFragment.ProductFragmentListener? = null

    lateinit var productViewModel: ProductViewModel
    /**
     * Null until a product load succeeds with status 1; submitAddToCart stops early while it is
     * null, so adding does nothing before the first load.
     */
    private var productData: ProductModel.Product? = null

    override fun getLayoutId(): Int = R.layout.fragment_product_info

    companion object {
        /**
         * Stores the id under "product_id", the key onCreate reads back.
         */
        fun newInstance(productId: Int) = ProductInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("product_id", productId)
            }
        }
    }

    override fun bindView(binding: OrderDetailsBaseBinding) {

    }

    /**
     * Listeners are wired before the first fetch; both use the binding, so this runs after the
     * view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
        fetchProduct()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement at least one of these four listener interfaces,
        // otherwise attaching throws.
        if (context !is ProductGroupFragment.ProductFragmentListener &&
            context !is SearchFragment.OnSearchActionListener &&
            context !is CartFragment.CartFragmentListener &&
            context !is OrderDetailsFragment.OnFragmentInteractionListener
        ) {
            throw RuntimeException("$context must implement ProductGroupFragmentListener")
        }
        listener = context as ProductGroupFragment.ProductFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist but lack the key, getInt gives 0 rather than null.
        productId = arguments?.getInt("product_id")
        // Each change of the selected address reloads the product for the current store. LiveData
        // also delivers its current value once the fragment starts, so an already set address
        // triggers a load as well.
        AddressActivityList.selectedAddress.observe(this, Observer {
            fetchProduct()
        })
    }

    private fun setupListeners() {
        binding.apply {
            // Counter shared by both click handlers; each handler first re-reads it from
            // itemCountTextView, since bindStockState resets that text to "1" on every load.
            var quantity = 1
            plusTextView.setOnClickListener {
                quantity = itemCountTextView.text.toString().toInt()
                // Caps the count at 25: at 25 a plus tap changes nothing.
                if (quantity < 25) {
                    quantity++
                    itemCountTextView.text = quantity.toString()
                }
            }

              minusTextView.setOnClickListener {
                  quantity = itemCountTextView.text.toString().toInt()
                  // Keeps the floor at 1, so the shown count stays between 1 and 25.
                  if (quantity > 1) {
                             quantity--
                              itemCountTextView.text = quantity.toString()
                        }
                    }

             addToCartButton.setSingleOnClickListener {
                // Logged-out users are sent to login through the host activity, and nothing is
                // submitted on that tap.
                if (prefUtils.loggedIn) {
                    submitAddToCart()
                } else {
                    hostActivity?.let { host ->
                        navigationController.openLogin(host)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 200 with RESULT_OK reruns submitAddToCart, which repeats the age check
        // and reads the quantity shown at that time.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            submitAddToCart()
        }
    }

    private fun submitAddToCart() {
        
        //check age restriction first
        val restricted = productData?.restricted

        // Maps the restriction code to a minimum age: 1 gives 18, 2 gives 21, anything else gives
        // null.
        val age = when (restricted) {
            1 -> 18
            2 -> 21
            else -> { null }
        }

        // Only code 0 continues without an age; a null code (no product loaded) or a code outside
        // 0 to 2 ends here without adding.
        if (restricted != 0 && age == null) {
            return
        }


        // Example: code 2 with a birthday that yields 20 opens the age screen with code 2; a
        // birthday yielding 21 falls through to the cart request.
        age?.let {
            val birthday = prefUtils.getUser()?.dateOfBirth
            val userAge = birthday?.let {
                // Parse failures thrown by calculateAge become null through runCatching, which the
                // check below treats like a missing birthday.
                runCatching { calculateAge(it, "yy-MM-dd") }.getOrNull()
            }

            // Both a missing, empty or unreadable birthday and an age below the limit send the user
            // to the age-restriction screen. Only an age at or above the limit continues.
            if (userAge == null || userAge < it) {
                // With no host activity the add is dropped without a message.
                val activity = hostActivity ?: return
                navigationController.openAgeRestriction(activity, restricted)
                return
            }
        }



        val product = productData ?: return
        val productId = product.id ?: return
        val productName = product.title.toString()
        val storeId = prefUtils.storeId
        val price = product.unitPrice
        // The quantity comes from the text view, so it matches what the user sees, 1 to 25.
        val quantity = binding.itemCountTextView.text.toString().toInt()

        // Track 'Product Added' event.
        trackAddToCart(cartId = "", name = productName, storeId = storeId, addToCartProductId = productId, price = price, quantity = quantity)

        // Api: Add Product To Cart.
        val regionId = prefUtils.regionId
        val productStoreId = prefUtils.storeId
        // The cart id sent is empty and tosCheckout is false; the cart id from the response is
        // what gets stored later.
        requestCartUpdate("", regionId, productStoreId, productId, quantity, false)
    }

    /**
     * Sends a Segment event with product, price, quantity and store, plus the stored user's
     * region, type and id; the user fields are null when no user is stored.
     */
    private fun trackAddToCart(
        cartId: String,
        name: String,
        storeId: Int,
        addToCartProductId: Int,
        price: Double?,
        quantity: Int
    ) {
        val properties = Properties()
        properties.run {
            putValue(getString(R.string.analytics_name), name)
            putValue(getString(R.string.analytics_cart_id), cartId)
            putValue(getString(R.string.analytics_product_id), addToCartProductId)
            putValue(getString(R.string.analytics_store_id), storeId)
            putValue(getString(R.string.analytics_price), price)
            // The currency is fixed rather than taken from the product.
            putValue(getString(R.string.analytics_currency), "USD")
            putValue(getString(R.string.analytics_quantity), quantity)
            putValue(getString(R.string.analytics_product_added), getString(R.string.analytics_cart_add_type_product_page))
            putValue(getString(R.string.analytics_added_from), "AddToCartButton")
            val user = prefUtils.getUser()
            putValue(getString(R.string.analytics_region_id), user?.preferredRegion)
            putValue(getString(R.string.analytics_foxtrot_user_type), user?.userType)
            putValue(getString(R.string.analytics_user_id), user?.id)
        }
        Analytics.with(context).track(getString(R.string.analytics_product_added), properties)
    }

    private fun requestCartUpdate(cartId: String, regionId: Int, storeId: Int, productId: Int, quantity: Int, tosCheckout: Boolean) {
        // Observed with viewLifecycleOwner, so callbacks stop once the view is destroyed.
        productViewModel.addToCart(cartId, regionId, storeId, productId, quantity, tosCheckout).observe(viewLifecycleOwner, cartCallback())
    }

    /**
     * A new observer is built for each request; status 1 is the only value treated as success.
     */
    private fun cartCallback(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onLoading() {
                // The boolean is true with the adding message here and false with the added
                // message in onAddToCartSuccess.
                listener?.onMessage(true, resources.getString(R.string.adding_cart))
            }

            override fun onSuccess(response: ModularCartModel?, message: String?) {
                if (response != null && (response.status == 1)) {
                    val foxtrotId = response.cart.id
                    // With no saved postal code the add is confirmed by fetching an order summary
                    // first; otherwise it completes at once.
                    if (prefUtils.postalCode.isEmpty()) {
                        // Only "delivery" maps to the delivery label; any other value, null
                        // included, uses pickup. The label is lowercased before being sent as the
                        // order type.
                        val type = when (prefUtils.fulfillmentType) {
                            "delivery" -> getString(R.string.delivery)
                            else -> getString(R.string.pickup)
                        }
                        requestAddToCart(type.toLowerCase(Locale.getDefault()), foxtrotId, response)
                    } else {
                        onAddToCartSuccess(response)
                    }
                } else {
                    // A null response or a status other than 1 asks the host to retry; a snackbar
                    // shows only when the response carries error text.
                    listener?.onRetry()
                    response?.errorText?.let {
                        val exception = ApiException(it)
                        Timber.e(exception)
                        showSnackbar(it, binding.rootViewGroup)
                    }
                }
            }
            override fun onUnauthorized() {
              
                listener?.onRetry()
                // With no host activity no dialog is shown.
                hostActivity?.showSessionExpiredDialog()
            }
            override fun onError(error: ApiException) {
                Timber.e(error)
                listener?.onRetry()
                showSnackbar(error.apiMessage, binding.rootViewGroup)
            }
        }
    }

    private fun requestAddToCart(fulfillmentType: String, foxtrotId: String, response: ModularCartModel) {
        // Observed with the fragment as lifecycle owner, unlike the add request, which uses
        // viewLifecycleOwner.
        productViewModel.getOrderSummary(orderType = fulfillmentType, cartId = foxtrotId, storeId = prefUtils.storeId).observe(this, object : ResourceObserver<ModularCartModel>() {
            override fun onLoading() {}

            override fun onSuccess(model: ModularCartModel?, message: String?) {
                if (model == null || model.status != 1) {
                    listener?.onRetry()
                    model?.errorText?.let {
                        val exception = ApiException(it)
                        Timber.e(exception)
                        showSnackbar(it, binding.rootViewGroup)
                    }
                    return
                }
                // Saves the summary's cart id; onAddToCartSuccess then writes the add response's
                // cart id over it.
                prefUtils.cartId = model.cart.id
                onAddToCartSuccess(response)
            }

            override fun onUnauthorized() {
                // Unlike the add request's handler, this one requests no retry.
                hostActivity?.showSessionExpiredDialog()
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                listener?.onRetry()
                showSnackbar(error.apiMessage, binding.rootViewGroup)
            }
        })
    }

    private fun onAddToCartSuccess(model: ModularCartModel) {
        prefUtils.cartId = model.cart.id
        // Only items of type 1 count: type 1 quantities 2 and 3 plus a quantity of 4 of another
        // type give 5.
        val count = model.cart.items.filter { it.type == 1 }.sumOf { it.quantity }
        prefUtils.cartQuantity = count
        listener?.onMessage(false, resources.getString(R.string.added_cart))
        // After the success message the host is told to dismiss.
        listener?.onDismissed()
    }

    private fun fetchProduct() {
        productId?.let {
            // Each call attaches a fresh observer to the LiveData the view model returns for this
            // product and the current store.
            productViewModel.getProductDetails(it, prefUtils.storeId).observe(viewLifecycleOwner, productCallback())
        }
    }

    private fun productCallback(): ResourceObserver<ProductModel> = object : ResourceObserver<ProductModel>() {
        override fun onLoading() {
            binding.apply {
                // The loading button shows only before the content is first displayed; on a reload
                // the shown content stays.
                if (!rootViewGroup.isShown) {
                    loadingButton.show()
                }
            }
        }

        override fun onSuccess(model: ProductModel?, message: String?) {
            // A null model or a status other than 1 leaves productData and the views as they were.
            if (model?.status == 1) {
                productData = model.product
                model.let { bindProduct(it) }
            } else {
                model?.errorText?.let {
                    val exception = ApiException(it)
                    Timber.e(exception)
                    showSnackbar(it, binding.rootViewGroup)
                }
            }
        }

        // Unauthorized product loads are ignored.
        override fun onUnauthorized() {}

        override fun onError(error: ApiException) {
            Timber.e(error)
            binding.apply {
                // An error still reveals the root group, so the snackbar has a visible anchor.
                if (!rootViewGroup.isShown) {
                    rootViewGroup.show()
                }
                showSnackbar(error.apiMessage, rootViewGroup)
            }
        }
    }

    /**
     * Order matters: bindCurrentOffer runs after bindProductInfo, so a sale price overwrites the
     * unit price set there.
     */
    private fun bindProduct(productModel: ProductModel) {
        trackProductViewed(productModel)
        bindStockState(productModel)
        bindProductInfo(productModel)
        bindProductDetails(productModel)
        bindCurrentOffer(productModel)
        bindImages(productModel)
    }

    private fun bindStockState(productModel: ProductModel) {
        binding.apply {
            // A null stock flag throws here.
            val isSoldOut = productModel.product.inStockForStore!!

            // false means not in stock for this store: the add controls hide and loadingButton
            // becomes an out-of-stock label.
            if (!isSoldOut) {
                addToCartViewGroup.hide()
                loadingButton.show()
                loadingButton.text = getString(R.string.out_of_stock)
            } else {
                loadingButton.hide()
                addToCartViewGroup.show()
            }
            rootViewGroup.show()
            // Every load resets the quantity to 1.
            itemCountTextView.text = "1"
            // Asks for window insets to be dispatched again after the visibility changes above.
            view?.let { androidx.core.view.ViewCompat.requestApplyInsets(it) }
        }
    }

    /**
     * Sends a Segment product-viewed event carrying the sale price, not the unit price.
     */
    private fun trackProductViewed(productModel: ProductModel) {
        val properties = Properties()
        properties.run {
            putValue(getString(R.string.analytics_name), productModel.product.title)
            putValue(getString(R.string.analytics_product_id), productModel.product.id)
            putValue(getString(R.string.analytics_price), productModel.product.salePrice)
            putValue(getString(R.string.analytics_currency), "USD")
            val user = prefUtils.getUser()
            putValue(getString(R.string.analytics_region_id), user?.preferredRegion)
            putValue(getString(R.string.analytics_foxtrot_user_type), user?.userType)
            putValue(getString(R.string.analytics_user_id), user?.id)
        }
        Analytics.with(context).track(getString(R.string.analytics_product_viewed), properties)
    }


    private fun bindProductDetails(productModel: ProductModel) {
        var specsList = ArrayList<ProductModel.DataInfo>()
        var assetsList = ArrayList<ProductModel.DataInfo>()
        var textItems = ArrayList<ProductModel.DataInfo>()
        
        try {
            // Details that arrive as a JSON array are not parsed, so all three lists stay empty
            // and bindSections only clears and hides.
            if (productModel.product.details !is List<*>) {
                val type = object : TypeToken<ProductModel.Details>() {}.type
                // Round trip: details is serialized back to JSON and parsed into Details, then
                // each section's data is reparsed the same way into the shape its display type
                // needs.
                val inputString = Gson().toJson(productModel.product.details)
                val productDetails = GsonBuilder().create().fromJson<ProductModel.Details>(inputString, type).sections!!
                // Display type 1: spec table, 2: expandable text, 3: gallery assets.
                productDetails.forEach {
                    when {
                        it.displayType == 1 -> {
                            val specListType = object : TypeToken<List<ProductModel.DataInfo>>() {}.type
                            val sectionJson = Gson().toJson(it.data)
                            // Spec data is a list, added row by row.
                            specsList.addAll(GsonBuilder().create().fromJson<List<ProductModel.DataInfo>>(sectionJson, specListType))
                        }
                        it.displayType == 2 -> {
                            val textItemType = object : TypeToken<ProductModel.DataInfo>() {}.type
                            val sectionJson = Gson().toJson(it.data)
                            // Text data is one object, giving one expandable item per section.
                            textItems.add(GsonBuilder().create().fromJson<ProductModel.DataInfo>(sectionJson, textItemType))
                        }
                        it.displayType == 3 -> {
                            val assetListType = object : TypeToken<List<ProductModel.DataInfo>>() {}.type
                            val sectionJson = Gson().toJson(it.data)
                            assetsList.addAll(GsonBuilder().create().fromJson<List<ProductModel.DataInfo>>(sectionJson, assetListType))
                        }
                    }
                }

            }

            // Runs even when details was a list, so sections from a previous load are cleared.
            bindSections(specsList = specsList, assetsList = assetsList, textItems = textItems, productModel = productModel)

        } catch (ex: com.google.gson.JsonSyntaxException) {
            // Only malformed JSON is caught; it is logged and reported to Firebase as
            // "product_error" with the id and raw details, and no sections are bound.
            Timber.e(ex)
            val activity = activity as? BaseActivity
            activity?.firebaseAnalytics?.let {
                val bundle = ParametersBuilder().apply {
                    param("product_id", productModel.product.id.toString())
                    param("product_details", productModel.product.details.toString())
                }
                it.logEvent("product_error", bundle.bundle)
            }
        }
    }

    private fun bindSections(
        specsList: List<ProductModel.DataInfo>,
        assetsList: List<ProductModel.DataInfo>,
        textItems: List<ProductModel.DataInfo>,
        productModel: ProductModel
    ) {
        binding.apply {
            // Each load shows its own sections, in place of an earlier load's.
            listOf(expandableViewGroup, galleryViewGroup, occasionsViewViewGroup, bundleProductViewGroup).forEach { it.removeAllViews() }
            // Each block is filled only when its list has entries.
            if (specsList.size > 0) {
                populateTable(specsList)
            }

            if (textItems.size > 0) {
                populateExpandableItems(textItems)
            }
            if (assetsList.size > 0) {
                populateGallery(assetsList)
            } else {
                horizontalViewGroup.hide()
            }
            val occasions = productModel.product.occasions
            // Null and empty lists both hide the occasions group.
            if (occasions?.isNotEmpty() == true) {
                occasionsViewGroup.show()
                populateOccasionTags(occasions)
            } else {
                occasionsViewGroup.hide()
            }

            val bundledProducts = productModel.product.bundledProduct
            if (bundledProducts?.isNotEmpty() == true) {
                bundleViewGroup.show()
                populateHorizontalProducts(bundledProducts)
            } else {
                bundleViewGroup.hide()
            }
        }
    }

    /**
     * The table group is shown whenever there are specs.
     */
    private fun populateTable(specs: List<ProductModel.DataInfo>) {
        binding.apply {
            tableViewGroup.show()
            tableRecyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = SpecTableAdapter(specs)

            // Every adapter change recomputes the toggle, so the button state follows what the
            // adapter currently shows.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    updateViewMoreButton(adapter)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    updateViewMoreButton(adapter)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    updateViewMoreButton(adapter)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    updateViewMoreButton(adapter)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    updateViewMoreButton(adapter)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    updateViewMoreButton(adapter)
                }
            })

            tableRecyclerView.adapter = adapter
            // Called after the adapter is attached, so its change notifications reach the observer
            // above.
            adapter.updateVisibleSpecs()
            // isSelected marks the expanded state set by updateViewMoreButton: when selected the
            // tap calls updateVisibleSpecs, otherwise appendSpecs.
            viewMoreOrLessViewGroup.setOnClickListener {
                if (viewMoreOrLessViewGroup.isSelected) {
                    adapter.updateVisibleSpecs()
                } else {
                    adapter.appendSpecs()
                }
            }
        }
    }

    private fun updateViewMoreButton(adapter: SpecTableAdapter) {
        binding.apply {
            // Example: 10 specs with 4 rows showing give "view more" and arrow 0; with more than 4
            // rows showing they give "view less" and arrow 180. With 4 or fewer specs in all the
            // toggle is hidden.
            if (adapter.allSpecs.size > 4) {
                viewMoreOrLessViewGroup.show()

                val angle: Float
                if (adapter.itemCount > 4) {
                    angle = 180f
                    viewMoreOrLessViewGroup.isSelected = true
                    viewMoreOrLessTextView.text = getString(R.string.view_less)
                } else {
                    angle = 0f
                    viewMoreOrLessViewGroup.isSelected = false
                    viewMoreOrLessTextView.text = getString(R.string.view_more)
                }

                viewMoreOrLessImageView.animate().rotation(angle).start()

            } else {
                viewMoreOrLessViewGroup.hide()
            }
        }
    }
    private fun populateGallery(list: List<ProductModel.DataInfo>) {
        // Each gallery item is inflated against galleryViewGroup without attaching, then added in
        // list order with its title and image URL.
        list.forEachIndexed() { index, obj ->
            val galleryItem = LayoutInflater.from(activity).inflate(R.layout.gallery_item_layout, binding.galleryViewGroup, false)
            val ivPic = galleryItem.findViewById<ImageView>(R.id.ivGalleryImage)
            val tvTitle = galleryItem.findViewById<TextView>(R.id.tvGalleryTitle)
            tvTitle.text = list[index].title
            ivPic.loadImageUrl(list[index].imageUrl.toString())
            binding.galleryViewGroup.addView(galleryItem)
        }
    }
    /**
     * Each occasion becomes a styled TextView; the padding and margins are raw pixels, not dp.
     */
    private fun populateOccasionTags(list: List<ProductModel.Occasions>) {
        list.forEachIndexed() { index, obj ->
            val textView = TextView(context)
            textView.text = list[index].title
            textView.textSize = 15f
            textView.setTextColor(Color.parseColor("#6d7173"))
            textView.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_light_grey))
            textView.setPadding(25, 20, 25, 25)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(1, 10, 20, 20)
            textView.layoutParams = params
            binding.occasionsViewViewGroup.addView(textView)
        }
    }

    /**
     * Each text section gets a heading that toggles its ExpandableLayout; the arrow turns to 180
     * degrees when opening and back to 0 when closing.
     */
    private fun populateExpandableItems(list: List<ProductModel.DataInfo>) {
        list.forEachIndexed() { index, obj ->
            val expandableItem = LayoutInflater.from(activity).inflate(R.layout.expandable_item_layout, binding.expandableViewGroup, false)
            val tvHeading = expandableItem.findViewById<TextView>(R.id.tvHeading)
            val expandableLayout = expandableItem.findViewById<ExpandableLayout>(R.id.expandableLayout)
            val tvDescription = expandableItem.findViewById<TextView>(R.id.tvDescription)
            val imageView = expandableItem.findViewById<ImageView>(R.id.ivArrow)

            tvHeading.text = list[index].title
            tvDescription.text = list[index].body
            tvHeading.setOnClickListener {
                if (expandableLayout.isExpanded) {
                    imageView.animate().rotation(0f).start()
                    expandableLayout.collapse()
                } else {
                    imageView.animate().rotation(180f).start()
                    expandableLayout.expand()
                }
            }
            binding.expandableViewGroup.addView(expandableItem)
        }
    }

    /**
     * Fills title, descriptions, price and blurb; the price is 0.0 when the unit price is null.
     */
    private fun bindProductInfo(productModel: ProductModel) {
        binding.apply {
            productTitleTextView.text = productModel.product.title
            primaryProductDescriptionTextView.text = productModel.product.description

            val notes = productModel.product.description2

            // A null or empty second description hides its label.
            if (notes.isNullOrEmpty() == false) {
                productTextTextView.show()
                secondaryProductDescriptionTextView.text = notes
            } else {
                productTextTextView.hide()
            }

            val brand = productModel.product.brandSpotlight
            // The brand spotlight is shown only when a brand is present; its image URL is loaded
            // as given.
            if (brand != null) {
                brandSpotlightViewGroup.show()
                brandSpotlightHeaderTextView.text = brand.title
                brandSpotlightDescriptionTextView.text = brand.description
                brand.imageUrl.let {
                    brandSpotlightImageView.loadImageUrl(it)
                }
            }

            productPriceTextView.setPrice(productModel.product.unitPrice ?: 0.0)

            productBlurbTextView.text = productModel.product.blurb
        }
    }

    private fun bindCurrentOffer(productModel: ProductModel) {
        binding.apply {
            // Returns before touching any view unless the product has offers, a non-empty list and
            // an unsold first offer; only offers[0] is shown.
            if (!productModel.product.hasOffers) {

                return
            }
            val offers = productModel.product.offers ?: return

            if (offers.isNullOrEmpty() == true || offers[0].soldOut) {
                return
            }

            val offer = offers[0]
            currentOfferTextView.show()
            headerInclude.root.show()
            headerInclude.offerTitle.text = offer.title

            // Tapping the header passes the offer to the host.
            headerInclude.root.setOnClickListener {
               listener?.onAddToCart(offer)
            }

            // With a sale price, it replaces the shown price and the unit price moves to
            // thresholdText.
            productModel.product.salePrice?.let {
                val current =  productModel.product.salePrice ?: 0.0
                productPriceTextView.setPrice(current)
                productModel.product.unitPrice?.let {
                    thresholdText.setPrice(it)
                    thresholdText.show()
                }

            }


        }
    }

    /**
     * images and assets are the same list; null assets, or a null context, leave the pager without
     * an adapter.
     */
    private fun bindImages(productModel: ProductModel) {
        val images = productModel.product.assets
        binding.apply {
            imageViewPager.adapter = context?.let {val assets = productModel.product.assets
                assets?.let { assetList ->
                    ProductImagePagerAdapter(it, assetList, object : ImageClickListener {
                        override fun onImageClick() {
                            if (images == null) {
                                return
                            }
                            val activity = hostActivity ?: return
                            navigationController.openImageGallery(activity = activity, imageList = images, position = imageViewPager.currentItem)
                        }
                    })
                }
            }

            // Clearing first keeps reloads, such as after an address change, from stacking page
            // listeners.
            imageViewPager.clearOnPageChangeListeners()
            images?.let {
                // Dots appear only for more than one image, starting with the first selected.
                if (it.size > 1) {
                    imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageSelected(position: Int) {
                            updateDots(position, dotsLinearLayout, images.size)
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                    updateDots(0, dotsLinearLayout, images.size)
                }
            }
        }
    }

    /**
     * Rebuilds all dots on each page change: size bullet TextViews, then the one at position gets
     * the selected color. Example: size 3 and position 1 color the middle dot.
     */
    private fun updateDots(position: Int, dotLayout: LinearLayout, size: Int) {
        val textViews = arrayOfNulls<TextView>(size)
        dotLayout.removeAllViews()
        for (i in 0 until size) {
            textViews[i] = TextView(context)
            textViews[i]!!.text = Html.fromHtml("\u2022")
            textViews[i]!!.textSize = 35f
            textViews[i]!!.setTextColor(Color.parseColor("#A2A2A2"))
            dotLayout.addView(textViews[i])
        }

        // Guards the index when size is 0.
        if (size != 0) {
            textViews[position]!!.setTextColor(Color.parseColor("#343434"))
        }
    }

    /**
     * Whole years between birthday and today: the year difference, minus one if this year's
     * birthday month or day is still ahead. Example: born on day 20 of a month, today is day 10 of
     * that month and the year difference is 21, so the age is 20.
     */
    private fun calculateAge(
        birthday: String, pattern: String
    ): Int {
        return try {
            val df = SimpleDateFormat(pattern, Locale.getDefault())
            val dob = Calendar.getInstance()
            // parse throws for text not matching the pattern; the outer catch rethrows it to
            // submitAddToCart's runCatching.
            dob.time = df.parse(birthday)
            val today = Calendar.getInstance()
            var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            try {
                val todayMonth = today[Calendar.MONTH]
                val dobMonth = dob[Calendar.MONTH]
                if (dobMonth > todayMonth) {
                    age--
                } else if (dobMonth == todayMonth) {
                    val todayDate = today[Calendar.DAY_OF_MONTH]
                    val dobDate = dob[Calendar.DAY_OF_MONTH]
                    if (dobDate > todayDate) {
                        age--
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                e.printStackTrace()
            }
            age
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Each bundled product becomes a tile half the screen width with 16 dp of left padding;
     * tapping it passes that product's id to the host.
     */
    private fun populateHorizontalProducts(list: List<ProductModel.BundledProduct>) {
        list.forEachIndexed() { index, obj ->
            val itemLayout = LayoutInflater.from(activity).inflate(R.layout.item_product_layout, binding.bundleProductViewGroup, false)
            val ivProductImage = itemLayout.findViewById<ImageView>(R.id.productIconImageView)
            val tvProductTitle = itemLayout.findViewById<TextView>(R.id.productNameTextView)
            val rlRoot = itemLayout.findViewById<RelativeLayout>(R.id.rootViewGroup)
            tvProductTitle.text = list[index].title
          // The first asset's URL becomes the tile image.
          ivProductImage.loadImageUrl(list[index].assets!!.get(0).url)
      
            // Width in pixels of the default display: 1080 gives tiles of 540.
            val display = activity?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            val width = size.x
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)

            //set width of each tile
            val params: ViewGroup.LayoutParams = rlRoot.getLayoutParams()


            // Integer division rounds odd widths down.
            params.width = width/2

            rlRoot.setPadding(dpToPx(16), 0, 0, 0)
            rlRoot.setOnClickListener {
                listener?.onGroupSelected(list[index].id)

            }

            binding.bundleProductViewGroup.addView(itemLayout)
        }
    }
    
    /**
     * Rounds to the nearest pixel: 16 dp at density 2.0 gives 32.5, truncated to 32.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp.toFloat() * density + 0.5f).toInt()
    }
}
