/*
 * Shows one product aisle: a header image, title and description, followed by a list of its
 * groups, each with its products. The arguments given to newInstance are read back in onCreate.
 * bindViewData binds the passed aisle if there is one; otherwise it asks productViewModel for the
 * store's groups using the element id and the stored store id, and binds the aisle from the
 * response. The host activity must implement ProductFragmentListener, and tapping a product passes
 * the product's id to onGroupSelected.
 */
package com.welvilor.foxtrot.ui.product

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RecyclerListBinding2
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class ProductGroupFragment : BaseBindingFragment<RecyclerListBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_product_group
    }

    override fun bindView(binding: RecyclerListBinding2) {
    }

    companion object {
        fun newInstance(
            element: HomeResponse.Element,
            onlyProductList: Boolean,
            aisleData: ProductGroupModel.Aisle?,
            groupId: Int
        ): ProductGroupFragment {
            val fragment = ProductGroupFragment()
            val args = Bundle()
            args.putSerializable("element", element)
            args.putBoolean("isOnlyProductList", onlyProductList)
            args.putSerializable("aisleData", aisleData)
            args.putInt("group_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be set before bindViewData runs without aisle data, or reading it throws.
     */
    lateinit var productViewModel: ProductViewModel

    private var element: HomeResponse.Element? = null

    /**
     * These fields stay null until onCreate copies them from the arguments.
     */
    private var onlyProductList: Boolean? = null
    private var aisleData: ProductGroupModel.Aisle? = null
    private var groupId: Int? = null

    /**
     * bindViewData runs here, after the view exists, because it reads the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewData()
    }

    private var listener: ProductFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless the host implements the interface, so once the fragment is attached,
        // listener is set.
        if (context is ProductFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            element = getSerializable("element") as HomeResponse.Element?
            onlyProductList = getBoolean("isOnlyProductList")
            aisleData = getSerializable("aisleData") as ProductGroupModel.Aisle?
            groupId = getInt("group_id")
        }

        // Each emission re-runs bindViewData, so the header is bound again and, without aisle
        // data, the store groups are requested again.
        AddressActivityList.instance().observe(this, Observer{
            bindViewData()
        })
    }

    private fun bindViewData() {
        val viewBinding = binding
        // In product-only mode the header views are hidden; the title and description set below
        // stay hidden.
        if (onlyProductList!!) {
            hide(viewBinding.ivProductIcon)
            hide(viewBinding.tvProductTitle)
            hide(viewBinding.tvProductDescription)
        }
        else {
            if (element != null && !element!!.assets.isNullOrEmpty()) {
                // Only the first asset's URL is used for the header image.
                viewBinding.ivProductIcon.loadImageUrl(element?.assets?.get(0)?.url)
            }
        }
        viewBinding.tvProductTitle.text = element?.title
        viewBinding.tvProductDescription.text = element?.description
        // The local copy lets the null check smart-cast the mutable property.
        val aisleData = aisleData
        if (aisleData != null) {
            bindAisle(aisleData)
        } else {
            // Without aisle data, the element id is required; if it is null, nothing is loaded.
            val store = element?.id
            store?.let {
                // The result is observed with viewLifecycleOwner, so the callback stops when the
                // view is destroyed.
                productViewModel.getStoreGroups(it,prefUtils.getStoreId())
                    .observe(viewLifecycleOwner, createCallback())
            }
        }
    }

    private fun createCallback(): ResourceObserver<ProductGroupModel> {
        return object : ResourceObserver<ProductGroupModel> () {
            /**
             * A status of 1 binds the response's aisle, if it has one. Otherwise a present
             * errorText is logged and shown in a snackbar over the group list. With neither,
             * nothing is shown.
             */
            override fun onSuccess(productGroup: ProductGroupModel?, message: String?) {
                val status = productGroup?.status
                if (status == 1) {
                    productGroup?.apply {
                        aisle?.let { bindAisle(it) }
                    }
                } else if (productGroup?.errorText != null) {
                    val businessExceptionMessage = productGroup.errorText!!
                    val exception = ApiException(businessExceptionMessage)
                    Timber.e(exception)
                    showSnackbar(businessExceptionMessage, binding.rvProductGroup)
                }
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                // The API message is shown in a snackbar anchored on the fragment's root view.
                showSnackbar(error.apiMessage, view)
            }

            override fun onLoading() {
            }

            override fun onUnauthorized() {
                // Shows the session-expired dialog only if a host activity is present.
                hostActivity?.showSessionExpiredDialog()
            }
        }
    }

    /**
     * Overwrites the element's title and description with the aisle's own. When the aisle has no
     * assets, all three header views are hidden, not only the image.
     */
    private fun bindAisle(aisle: ProductGroupModel.Aisle) {
        val viewBinding = binding
        viewBinding.tvProductTitle.text = aisle.title
        viewBinding.tvProductDescription.text = aisle.description
        if (!aisle.assets.isNullOrEmpty()) {
            viewBinding.ivProductIcon.loadImageUrl(aisle.assets!![0].url)
        } else {
            hide(viewBinding.ivProductIcon)
            hide(viewBinding.tvProductTitle)
            hide(viewBinding.tvProductDescription)
        }
        var list = aisle.groups.orEmpty()
        // A non-zero group id limits the list to that group
        if (groupId != null && groupId != 0) {
            val groupsWithId = ArrayList<ProductGroupModel.Group>()
            for (group in list) {
                if (group.id == groupId) {
                    groupsWithId.add(group)
                }
            }
            list = groupsWithId
        }
        val recyclerView = viewBinding.rvProductGroup
        recyclerView.adapter = ProductGroupAdapter(list, object : ProductGroupAdapter.ProductClickListener {
            override fun onProductClick(product: ProductGroupModel.Product) {
                // Products without an id are ignored on tap.
                product.id?.apply {
                    listener?.onGroupSelected(this)
                }
            }
        })
    }

    /**
     * Of these callbacks, only onGroupSelected is called from this fragment.
     */
    interface ProductFragmentListener {
        fun onRetry()
        fun onPositionChanged(position: Int)
        fun onDismissed()
        fun onGroupSelected(productId: Int)
        fun onShowDetails(item: OfferItemModel.Offers)
        fun onAddToCart(item: OffersModel.Offers)
        fun onMessage(success: Boolean, message: String)
        fun onItemSelected(position: Int)
    }

}
