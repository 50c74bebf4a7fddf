/*
 * Shows one button per aisle of a shop category and reports the tapped aisle to the hosting
 * activity. The category arrives through the fragment arguments set by newInstance, and onCreate
 * reads it back. onAttach requires the host to implement the listener. onActivityCreated asks the
 * view model for page 1 of the category's detail and observes the result with the callback from
 * createCallback. A status of 1 inflates the aisle buttons, and any other result logs and shows
 * the returned message.
 */
package com.welvilor.foxtrot.ui.home.shop.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.LinearBinding
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.ShopCategoryDetail
import com.welvilor.foxtrot.ui.home.shop.ShopFragment
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel
import com.welvilor.foxtrot.util.showMessage
import com.foxtrotco.android.R
import timber.log.Timber

class SubCategoryFilterFragment : BaseBindingFragment<LinearBinding>() {
    /**
     * Assigned in onCreate only when arguments exist, so a fragment not built through newInstance
     * throws UninitializedPropertyAccessException in onActivityCreated or on a button click.
     */
    private lateinit var category: ShopCategories.Category
    /**
     * Non-null after a successful onAttach, because onAttach throws for any host that does not
     * implement the interface.
     */
    private var listener: ShopFragment.OnFragmentInteractionListener? = null
    /**
     * Not assigned in this class, so the creator must set it before onActivityCreated runs.
     */
    lateinit var shopViewModel: ShopViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_sub_category_filter
    }

    override fun bindView(binding: LinearBinding) {
        // Nothing
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the category id is null. The observer is bound to viewLifecycleOwner, so
        // results stop arriving once the view is destroyed.
        shopViewModel.fetchProducts(category.id!!, 1, prefUtils.getStoreId()).observe(viewLifecycleOwner, createCallback())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShopFragment.OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            category = arguments!!.getSerializable(ARG_CATEGORY) as ShopCategories.Category
        }
    }

    private fun populateFilterButtons(category: ShopCategoryDetail.Category?) {
        val binding = binding
        // A null category or null aisle list yields an empty list, so no buttons are added.
        val aisles : List<ShopCategoryDetail.Aisles> = category?.aisles.orEmpty()
        for (aisle in aisles) {
            // attachToRoot is false so the group gets llButtons' layout params, and it is added
            // explicitly below.
            val group = LayoutInflater.from(requireContext()).inflate(R.layout.shop_filter_button_layout, binding.llButtons, false)
            val button = group.findViewById<Button>(R.id.btnCategory)
            button.text = aisle.title
            button.setOnClickListener(CategoryClickListener(aisle, this, category))
            binding.llButtons.addView(group)
        }
    }

    /**
     * Reports the fragment's ShopCategories category, not the detail category, together with the
     * aisle id and true. Aisles without an id ignore clicks.
     */
    private class CategoryClickListener(
            private val aisle: ShopCategoryDetail.Aisles,
            private val fragment: SubCategoryFilterFragment,
            category: ShopCategoryDetail.Category?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val aisleId = aisle.id
            if (aisleId != null) {
                fragment.listener?.onSubCategorySelected(fragment.category, aisleId, true)
            }
        }
    }

    private fun createCallback(): ResourceObserver<ShopCategoryDetail> {
        return object : ResourceObserver<ShopCategoryDetail>() {
            override fun onLoading() {
                // Nothing
            }

            override fun onUnauthorized() {
                // Nothing
            }

            /**
             * Only status 1 builds buttons. For example, status 0 with message "x" logs and shows
             * "x", while a non-1 status without a message does nothing.
             */
            override fun onSuccess(response: ShopCategoryDetail?, message: String?) {
                val statusCode = response?.status
                if (statusCode != null && statusCode == 1) {
                    populateFilterButtons(response?.category)
                } else if (message != null) {
                    Timber.e(ApiException(message))
                    showMessage(message, view)
                }
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showMessage(error.apiMessage, view)
            }
        }
    }

    companion object {
        // Argument key for the category shown by the fragment.
        private val ARG_CATEGORY = "category"
        /**
         * Returns a new instance of this fragment for the given category.
         */
        fun newInstance(categories: ShopCategories.Category): SubCategoryFilterFragment {
            val fragment = SubCategoryFilterFragment()
            val args = Bundle()
            // The category must be Serializable, and onCreate casts it back using the same key.
            args.putSerializable(ARG_CATEGORY, categories)
            fragment.arguments = args
            return fragment
        }
    }
}
