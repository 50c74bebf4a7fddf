/*
 * Shows a shop category's products in one of two modes chosen by the fragment arguments. From a
 * filter, it fetches the store product groups for the filter id and draws one row per group.
 * Otherwise it fetches the category's aisles and draws one row per aisle, optionally narrowed to a
 * single aisle id. newInstance packs the arguments, onCreate unpacks them, and onActivityCreated
 * starts the load. The observer callbacks then render on a status of 1 or show a snackbar. Each
 * row is a horizontal strip of tiles ending in a "view all" tile marked by id -1, and taps are
 * passed to the listener captured in onAttach.
 */
package com.welvilor.foxtrot.ui.home.shop.detail

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ItemProductLayoutBinding
import com.welvilor.foxtrot.binding.ShopProductLayoutBinding
import com.welvilor.foxtrot.binding.SplitLayoutBinding
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.ShopCategoryDetail
import com.welvilor.foxtrot.ui.home.shop.ShopFragment
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setStrikeThroughEnabled
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import timber.log.Timber

/**
 * The view is built in code by the two render methods rather than in bindView, and each render
 * call rebuilds linearContainer from scratch.
 */
class ShopDetailFragment : BaseBindingFragment<SplitLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_shop_detail
    /**
     * Public lateinit that the owner must assign before onActivityCreated, because loadProducts
     * reads it and an unassigned value throws on access.
     */
    lateinit var shopViewModel: ShopViewModel
    private lateinit var category: ShopCategories.Category
    private var listener: ShopFragment.OnFragmentInteractionListener? = null
    /**
     * After onCreate this holds the "filter_id" argument, read with getInt, so it is 0 when the
     * key is absent. In aisle mode, 0 means "show every aisle".
     */
    private var filterId: Int? = null
    private var isFromFilter: Boolean = false

    /**
     * Loading starts here rather than in onCreate because observe uses viewLifecycleOwner, which
     * only exists once the view has been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadProducts()
    }

    /**
     * The attached context must implement ShopFragment.OnFragmentInteractionListener, otherwise
     * attaching throws. Every tile and "view all" tap is routed through this listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShopFragment.OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    companion object Factory {
        /**
         * The bundle keys here must match the ones read back in onCreate. filterId is stored as a
         * serializable boxed Int and read back with getInt.
         */
        fun newInstance(categories: ShopCategories.Category, filterId: Int, isFromFilter: Boolean): ShopDetailFragment {
            val fragment = ShopDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("category", categories)
            bundle.putSerializable("filter_id", filterId)
            bundle.putBoolean("is_from_filter_category", isFromFilter)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance must have supplied "category", because a null value fails the cast to
            // the non-null type. If arguments is null, category stays uninitialized and
            // loadProducts throws.
            category = it.getSerializable("category") as ShopCategories.Category
            filterId = it.getInt("filter_id")
            isFromFilter = it.getBoolean("is_from_filter_category", false)
        }
    }

    override fun bindView(binding: SplitLayoutBinding) {

    }

    /**
     * Sends a Segment track event whose properties are the tapped aisle, the category title and
     * the current user's region, user type and id from prefUtils. When getUser returns null, those
     * three user properties are put as null. Only aisle-mode tiles call this.
     */
    private fun sendAisleViewed(aisleName: String? , categoryName: String?)
    {
        val properties = Properties()
        properties.putValue(getString(R.string.analytics_aisle),aisleName)
        properties.putValue(getString(R.string.analytics_category),categoryName)

        properties.putValue(getString(R.string.analytics_region_id), prefUtils.getUser()?.preferredRegion)
        properties.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.getUser()?.userType)
        properties.putValue(getString(R.string.analytics_user_id),  prefUtils.getUser()?.id)

        Analytics.with(context).track(getString(R.string.analytics_aisle_viewed),properties)

    }
    /**
     * Picks the request from isFromFilter. Filter mode returns without loading if either
     * category.id or filterId is null, and observes product groups for filterId. Aisle mode
     * requests page 1 of the category's products, using category.id!!, and both modes pass the
     * store id from prefUtils.
     */
    private fun loadProducts()
    {
        if (isFromFilter)
        {
            category.id?: return
            filterId?: return
            shopViewModel.fetchStoreProductGroups(filterId!!, prefUtils.getStoreId()).observe(viewLifecycleOwner, productCallback())
        }
        else
            shopViewModel.fetchProducts(category.id!!, 1, prefUtils.getStoreId()).observe(viewLifecycleOwner, aislesCallback())
    }

    /**
     * Handles the filter-mode response. A status of 1 renders the groups. Any other status with
     * errorText logs it and shows it in relativeContainer. Any other status without errorText
     * leaves the screen unchanged.
     */
    private fun productCallback() : ResourceObserver<ProductGroupModel> {
        return object : ResourceObserver<ProductGroupModel>()
        {
            override fun onLoading() {

            }

            override fun onSuccess(data: ProductGroupModel?, message: String?) {
                if (data?.status == 1)
                    renderProducts(data)
                else if (data?.errorText != null){
                    data.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, binding.relativeContainer)
                    }
                }
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }

            override fun onUnauthorized() {
                // An expired session is reported through the host activity's dialog. hostActivity
                // may be null, in which case nothing happens.
                hostActivity?.showSessionExpiredDialog()
            }

        }
    }

    /**
     * Builds one row per aisle. Each row has a header, a "view all" link and a strip of preview
     * tiles followed by a "view all" tile.
     */
    private fun renderAisles(category: ShopCategoryDetail.Category?, filterAisleId: Int?)
    {
        // Clearing first keeps repeated observer emissions from stacking duplicate rows.
        binding.linearContainer.removeAllViews()
        var models: List<ShopCategoryDetail.Aisles> = mutableListOf()

        category?.aisles?.let{
            models = it.toMutableList()
        }

        // A non-zero id keeps only the matching aisles. For example, 7 leaves just the aisle whose
        // id is 7, or no rows if none match. 0 keeps the whole list.
        if (filterAisleId != 0)
        {
            val list: MutableList<ShopCategoryDetail.Aisles> = mutableListOf()

            models.forEach {
                if (it.id == filterAisleId)
                    list.add(it)
            }

            models = list
        }

        models.forEach {
            val viewHolder = LayoutInflater.from(context).inflate(
                    R.layout.shop_product_layout,
                    binding.linearContainer,
                    false
            )
            val header = viewHolder.findViewById<TextView>(R.id.tvHeader)
            val viewAll = viewHolder.findViewById<TextView>(R.id.viewAll)
            val linearLayout = viewHolder.findViewById<LinearLayout>(R.id.llProduct)
            val display = activity?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)


            header.setText(it.title)
            // Opens the aisle's product group by the aisle id. The call is skipped when category
            // is null.
            viewAll.setOnClickListener{_ ->
                val element = HomeResponse.Element(it.id)
                category?.let{
                    listener?.openProductGroupFragment(
                            element,
                            true
                    )
                }
            }

            val list: MutableList<ShopCategoryDetail.Preview> = it.preview.orEmpty().toMutableList()

            // Trailing "view all" tile
            list.add(ShopCategoryDetail.Preview(-1, "", -1, null, null, false, ""))
            list.forEach { it2 ->
                val binding: ItemProductLayoutBinding = ItemProductLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        linearLayout,
                        false
                )

                // The id -1 tile gets only the view_all drawable: no name, and the layout's
                // default price views.
                if(it2.id != null && it2.id == -1) {
                    binding.productIconImageView.setImageResource(R.drawable.view_all)
                } else {

                    val image = it2.assets?.firstOrNull()?.url
                    binding.productIconImageView.loadImageUrl(image)

                    binding.productNameTextView.text = it2.title
                    Timber.d("PRODUCT INFO: name: ${it2.title}, unit price: ${it2.unitPrice}, sale price: ${it2.salePrice}")
                    // A sale price that differs from the unit price is shown as the main price,
                    // with the unit price in priceText. For example, unit 4.99 and sale 3.99 shows
                    // 3.99 plus 4.99. A missing or equal sale price shows the unit price, or 0.0
                    // if that is null, and hides priceText.
                    if (it2.salePrice != null && it2.unitPrice != it2.salePrice) {

                        binding.productPriceTextView.setPrice(it2.salePrice!!)
                        it2.unitPrice?.let { price ->
                            binding.priceText.setPrice(price)
                            binding.priceText.show()
                        }

                    } else {
                        binding.productPriceTextView.setPrice(it2.unitPrice ?: 0.0)
                        binding.priceText.hide()
                    }
                }

                val display = activity?.windowManager?.defaultDisplay
                val size = Point()
                display?.getSize(size)
                val width = size.x
                val metrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                // Each tile is half the screen width, for example 540 px on a 1080 px display, so
                // two tiles fill the strip. If the activity is null, the size stays 0.
                binding.layout.layoutParams.width = width / 2
                // Every tap first logs the aisle view. The placeholder then opens the aisle's
                // group, and a real preview passes its id to onStoreSelected, which is skipped
                // when the id is null.
                binding.layout.setOnClickListener{_ ->
                    sendAisleViewed(it.title,category?.title.toString())
                    if(it2.id != null && it2.id == -1) {
                        listener?.openProductGroupFragment(
                                HomeResponse.Element(it.id),
                                true
                        )
                    } else {
                        it2.id?.let{ selectedId ->
                            listener?.onStoreSelected(selectedId)
                        }
                    }
                }
                linearLayout.addView(binding.root)
            }

            binding.linearContainer.addView(viewHolder)
        }
    }

    /**
     * Builds one row per product group for filter mode. Unlike renderAisles, its "view all"
     * actions carry filterId, the response's aisle and the group id.
     */
    private fun renderProducts(productGroup: ProductGroupModel)
    {
        binding.linearContainer.removeAllViews()
        var models: MutableList<ProductGroupModel.Group> = mutableListOf()

        productGroup.aisle?.groups?.let{
            models = it.toMutableList()
        }

        models.forEach {
            val binding: ShopProductLayoutBinding = ShopProductLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    this.binding.linearContainer,
                    false
            )

            binding.header.text = it.name
            // The element id here is filterId, not the group id. The group id travels as the last
            // argument together with the aisle.
            binding.viewAll.setOnClickListener { _ ->
                val element = HomeResponse.Element(filterId)
                listener?.openProductGroupFragment(
                        element,
                        true,
                        productGroup.aisle,
                        it.id
                )
            }

            var products = it.products.orEmpty().toMutableList()
            // A group with more than five products is cut to its first three, so 6 gives 3, while
            // 5 or fewer are all kept.
            if(products.size > 5) {
                products = products.subList(0, 3)
            }

            // Trailing "view all" tile
            if(products.isNotEmpty()) {
                products.add(ProductGroupModel.Product(
                        -1,
                        -1,
                        "",
                        "",
                        null,
                        null,
                        null,
                        0.0,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                ))
            }

            products.forEach { it2 ->

                val viewHolder = LayoutInflater.from(context).inflate(
                        R.layout.item_product_layout,
                        binding.productLayout,
                        false
                )
                val productImageView = viewHolder.findViewById<ImageView>(R.id.productIconImageView)
                val productName = viewHolder.findViewById<TextView>(R.id.productNameTextView)
                val productPrice = viewHolder.findViewById<TextView>(R.id.productPriceTextView)
                val unitPriceTextView= viewHolder.findViewById<TextView>(R.id.unitPriceTextView)
                val viewGroup = viewHolder.findViewById<RelativeLayout>(R.id.rootViewGroup)

                if(it2.id != null && it2.id == -1) {
                    productImageView.setImageResource(R.drawable.view_all)
                } else {
                    val image = it2.assets?.firstOrNull()

                    val url = image?.url
                    productImageView.loadImageUrl(url)

                    productName.text = it2.title

                    // The same sale rule as in renderAisles applies. Here the unit price is also
                    // drawn struck through when a differing sale price is shown.
                    if (it2.salePrice != null && it2.unitPrice != it2.salePrice) {
                        productPrice.setPrice(it2.salePrice!!)
                        it2.unitPrice?.let { price ->
                            unitPriceTextView.show()
                            unitPriceTextView.setPrice(price)
                            unitPriceTextView.setStrikeThroughEnabled(true)
                        }
                    } else {
                        productPrice.setPrice(it2.unitPrice ?: 0.0)
                        unitPriceTextView.hide()
                    }
                }
                val display = activity?.windowManager?.defaultDisplay
                val size = Point()
                display?.getSize(size)
                val width = size.x
                val metrics = DisplayMetrics()
                // Half-screen tile width, as in renderAisles.
                viewGroup.layoutParams.width = width / 2
                // The placeholder opens the same group view as the row's "view all" link. A real
                // product passes its id to onStoreSelected. No analytics event is sent in this
                // mode.
                viewGroup.setOnClickListener{_ ->
                    if(it2.id != null && it2.id == -1) {
                        val element = HomeResponse.Element(filterId)
                        listener?.openProductGroupFragment(
                                element,
                                true,
                                productGroup.aisle,
                                it.id
                        )
                    } else {
                        it2.id?.let{ selectedId ->
                            listener?.onStoreSelected(selectedId)
                        }
                    }
                }
                binding.productLayout.addView(viewHolder)
            }

            this.binding.linearContainer.addView(binding.root)
        }

    }

    /**
     * Handles the aisle-mode response. A status of 1 renders the category's aisles narrowed by
     * filterId. Otherwise the observer's message, not a field of the data, is logged and shown in
     * a snackbar when it is non-null.
     */
    private fun aislesCallback(): ResourceObserver<ShopCategoryDetail>
    {
        return object : ResourceObserver<ShopCategoryDetail>()
        {
            override fun onLoading() {

            }

            override fun onSuccess(data: ShopCategoryDetail?, message: String?) {
                if (data?.status == 1)
                    renderAisles(data.category, filterId)
                else if (message != null)
                {
                    Timber.e(ApiException(message))
                    showSnackbar(message, view)
                }
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }

            override fun onUnauthorized() {
            }

        }
    }
}
