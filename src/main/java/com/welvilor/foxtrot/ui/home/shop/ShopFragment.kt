/*
 * Shows the shop home screen: a list of categories fetched for the stored store id, and a second
 * list of other ways to shop with a gift-card entry appended to it. observeData starts both
 * fetches and ties each LiveData to a ResourceObserver whose success callback fills the matching
 * RecyclerView. It runs once when the activity is created and again each time the selected address
 * changes. Taps on either list go through the nested click listeners to the host activity, which
 * must implement OnFragmentInteractionListener and is captured in onAttach. Touching the search
 * field opens the shop search screen.
 */
package com.welvilor.foxtrot.ui.home.shop

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.SearchResultsBinding
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.ShopOtherWayModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.home.shop.adapters.CategoryAdapter
import com.welvilor.foxtrot.ui.home.shop.adapters.OtherCategoryAdapter
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import timber.log.Timber

class ShopFragment : BaseBindingFragment<SearchResultsBinding> () {

    /**
     * Callbacks the host activity must provide; onAttach throws if the host does not implement
     * them, so interactionListener is set once the fragment is attached.
     */
    interface OnFragmentInteractionListener {
        fun onCategorySelected(category : ShopCategories.Category)
        fun onSubCategorySelected(category: ShopCategories.Category, categoryIndex :Int, isTop: Boolean)
        fun openProductGroupFragment (element: HomeResponse.Element, groups: Boolean,
                                      filteredAisles: ProductGroupModel.Aisle? = null, indexInList:Int=0)
        fun onStoreSelected(storeId: Int)
        fun onGiftCardsClicked()
    }

    /**
     * Declared lateinit and not assigned in this class, so it must be set before onActivityCreated
     * calls observeData, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var shopViewModel: ShopViewModel
    private var interactionListener: OnFragmentInteractionListener? = null

    /**
     * Sends a Segment track event with the category title and the stored user's region, user type
     * and id; each user value goes in as null when prefUtils returns no user.
     */
    private fun trackCategoryViewed(category: String?) {
        val traits = Properties()

        traits.putValue(getString(R.string.analytics_category), category)
        traits.putValue(getString(R.string.analytics_region_id), prefUtils.getUser()?.preferredRegion)
        traits.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.getUser()?.userType)
        traits.putValue(getString(R.string.analytics_user_id), prefUtils.getUser()?.id)

        Analytics.with(context).track(getString(R.string.analytics_category_viewed), traits)
    }

    private fun getDrawableUri(drawableId: Int) = Uri.parse(
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
                "${R::class.java.`package`?.name}/$drawableId").toString()

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop
    }

    override fun bindView(binding: SearchResultsBinding) {
    }

    /**
     * Runs after the view exists, which observeData needs for viewLifecycleOwner and the touch
     * listener needs for binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupTouchListener()
        observeData()
    }

    /**
     * Each call sends new requests and attaches new observers tied to the view lifecycle. Because
     * address changes call it again, results can arrive more than once, which is why the populate
     * methods check before adding a divider.
     */
    private fun observeData() {
        shopViewModel.fetchCategories(storeId = prefUtils.getStoreId())
            .observe(viewLifecycleOwner, categoryObserver())

        shopViewModel.fetchOtherWays()
            .observe(viewLifecycleOwner, otherCategoryObserver())
    }

    /**
     * Populates category list view
     * */
    private fun populateCategoryList(shopCategories: ShopCategories?) {
        // A null response or a null category list leaves the screen as it was, including the top
        // divider.
        shopCategories?.categories?.let { categories ->
            binding.topDivider.visibility = View.VISIBLE

            binding.resultsRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                // The divider is added only when none exists, so repopulating after an address
                // change does not stack a second one; the adapter and layout manager are replaced
                // on every call.
                if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_decorator)!!)
                })
                itemAnimator = DefaultItemAnimator()

                adapter = CategoryAdapter(
                    categories,
                    CategoryClickListener(
                        categories,
                        this@ShopFragment
                    )
                )
            }
        }
    }

    /**
     *
     * @param shopOtherWayModel bottom list data
     */
    private fun populateOtherWays(shopOtherWayModel: ShopOtherWayModel) {
        // With no data, the method returns before the empty text or the bottom divider is shown.
        val otherWayList = shopOtherWayModel.data ?: return

        binding.emptyText.show()

        binding.bottomDivider.show()

        // Appends the gift-card entry last, with aisleId -1 as the marker that
        // OtherCategoryClickListener checks for.
        otherWayList.add(
            ShopOtherWayModel.ShopOtherWay(
                "Gift Cards",
                "The perfect present",
                getDrawableUri(R.drawable.gift_cards),
                -1
            )
        )

        binding.suggestionsRecycler.apply {
            adapter = OtherCategoryAdapter(
                otherWayList, OtherCategoryClickListener(otherWayList, this@ShopFragment)
            )

            // This uses the same one-divider check as the category list. The layoutManager
            // assignment inside the apply block resolves to the RecyclerView, because the
            // decoration has no such property, so it also runs only on the first population.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                layoutManager = LinearLayoutManager(context)
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_decorator)!!)
            })
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun setupTouchListener() {
        binding.searchInput.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only ACTION_DOWN opens search, so one touch gesture opens it once rather than
                // again on move or up events.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    navigationController.openSearchShop(hostActivity!!)
                }
                // Passes the event on to the view's own handling; it returns true, meaning
                // consumed, only when the view is null.
                return v?.onTouchEvent(event) ?: true
            }
        })
    }

    /**
     * Unlike otherCategoryObserver, these callbacks never hide the host's progress indicator.
     */
    private fun categoryObserver(): ResourceObserver<ShopCategories> {
        return object : ResourceObserver<ShopCategories>() {
            override fun onUnauthorized() {
                hostActivity?.showSessionExpiredDialog()
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.message, view)
            }

            override fun onLoading() {

            }

            override fun onSuccess(data: ShopCategories?, message: String?) {
                populateCategoryList(data)
            }
        }
    }

    private fun otherCategoryObserver(): ResourceObserver<ShopOtherWayModel> {
        return object : ResourceObserver<ShopOtherWayModel>() {
            fun onFinished() {
                hostActivity?.hideProgress()
            }

            /**
             * Every outcome except loading hides the progress indicator first.
             */
            override fun onUnauthorized() = onFinished().also { hostActivity?.showSessionExpiredDialog() }

            override fun onError(error: ApiException) {
                onFinished()
                Timber.e(error)
                showSnackbar(error.message, view)
            }

            override fun onLoading() {

            }

            override fun onSuccess(data: ShopOtherWayModel?, message: String?) {
                onFinished()
                // Only a status of 1 fills the list. Any other status shows the message when there
                // is one and does nothing when it is null; for example, status 0 with message "x"
                // logs an error and shows a snackbar reading "x".
                when {
                    data?.status == 1 -> {
                        populateOtherWays(data)
                    }
                    message != null -> {
                        Timber.e(ApiException(message))
                        showSnackbar(message, view)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface fails here with a RuntimeException naming
        // the context.
        interactionListener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment's lifecycle rather than the view's, so it survives view
        // recreation; every emission, including a null address, reruns observeData.
        AddressActivityList.selectedAddressLive().observe(this,
            object : Observer<AddressMapping?> {
                override fun onChanged(addressMapping: AddressMapping?) {
                    observeData()
                }
            })
    }

    companion object {
        /**
         * @return New instance of ShopFragment
         */
        @JvmStatic
        fun newInstance() = ShopFragment()
    }

    /**
     * Routes a category tap after tracking it. Categories whose subcategoryFilterMenu is exactly
     * true go to onCategorySelected; false or null go to onSubCategorySelected with index 0 and
     * isTop false.
     */
    class CategoryClickListener(
        list: ArrayList<ShopCategories.Category>, private val fragment: ShopFragment)
        : CategoryAdapter.CategoryClickListener {

        override fun onItemClick(categories: ShopCategories.Category) {
            fragment.trackCategoryViewed(categories.title.toString())

            when {
                categories.subcategoryFilterMenu == true -> {
                    fragment.interactionListener?.onCategorySelected(categories)
                }
                else -> {
                    fragment.interactionListener
                        ?.onSubCategorySelected(categories, 0, false)
                }
            }
        }
    }

    class OtherCategoryClickListener(
        list: ArrayList<ShopOtherWayModel.ShopOtherWay>, private val fragment: ShopFragment)
        : OtherCategoryAdapter.OtherCategoryClickListener {

        override fun onItemClick(shopOtherCategoryModel: ShopOtherWayModel.ShopOtherWay) {
            // The gift cards entry is added to the list with id -1
            if (shopOtherCategoryModel.aisleId == -1) {
                fragment.interactionListener?.onGiftCardsClicked()
            } else {
                // Any other entry opens a product group built from its aisleId alone, with groups
                // set to false.
                fragment.interactionListener?.openProductGroupFragment(
                    HomeResponse.Element(id = shopOtherCategoryModel.aisleId), false
                )
            }
        }
    }
}
