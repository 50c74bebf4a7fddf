/*
 * Screen that lists the user's past cafe pickup orders. When the activity is created, it observes
 * an order-history request from the view model. A successful response becomes one Groupie section
 * per order, each with a header row, product rows and a footer. Errors are only logged, and empty
 * results show the no-orders view.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RecyclerViewBinding
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import timber.log.Timber

class PastOrdersFragment : BaseBindingFragment<RecyclerViewBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = PastOrdersFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_cafe_pickup_past_orders

    override fun bindView(binding: RecyclerViewBinding) {}

    private fun renderPastOrders(data: List<CafePickupOrderHistoryModel.Order>) {
        val sections = mutableListOf<Section>()
        val adapter = GroupAdapter<GroupieViewHolder>()
        data.forEach {
            // Orders with a null or empty item list get no section at all, so a header never
            // appears without products.
            if (!it.items.isNullOrEmpty()) {
                val model = Section()
                model.setHeader(PastOrderHeaderItem(requireContext(), it))
                model.addAll(toProductItems(it.items!!))
                model.setFooter(PastOrderFooterItem())
                sections.add(model)
            }
        }
        // Reached when every order was skipped above even though the response had orders, so the
        // empty view still appears.
        if (sections.isEmpty()) {
            binding.pastOrdersRecycler.hide()
            binding.noPastOrdersConstraint.show()
        } else {
            binding.pastOrdersRecycler.show()
            binding.noPastOrdersConstraint.hide()
            adapter.addAll(sections)
            // A new adapter and layout manager are set on each render, replacing any list shown
            // before.
            binding.pastOrdersRecycler.layoutManager = LinearLayoutManager(binding.pastOrdersRecycler.context)
            binding.pastOrdersRecycler.adapter = adapter
        }
    }

    lateinit var viewModel: CafePickupViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadPastOrders()
    }

    private fun loadPastOrders() {
        // Requires a stored user with a non-null id, since the !! throws otherwise; observation is
        // tied to the view lifecycle.
        viewModel.getCategoryDetails(prefUtils.getUser()?.id!!)
                .observe(viewLifecycleOwner, createOrdersCallback())
    }

    private fun createOrdersCallback(): ResourceObserver<CafePickupOrderHistoryModel> {
        return object: ResourceObserver<CafePickupOrderHistoryModel>() {
            override fun onUnauthorized() {}

            override fun onError(e: ApiException) {
                Timber.e(e)
            }

            override fun onLoading() {}

            override fun onSuccess(data: CafePickupOrderHistoryModel?, message: String?) {
                val orders = data?.orders
                // A status other than 1, a null body, or no orders all lead to the empty state.
                if (data?.status != 1 || orders.isNullOrEmpty()) {
                    binding.pastOrdersRecycler.hide()
                    binding.noPastOrdersConstraint.show()
                    return
                }
                renderPastOrders(orders)
            }
        }
    }

    /**
     * prefUtils.getStoreId() fills the constructor's orderIndex slot, so every product row keys
     * its price query by that same value.
     */
    private fun toProductItems(products: List<CafePickupOrderHistoryModel.Item>) = products.map { it ->
        PastOrderProductItem(requireContext(), viewModel, it, viewLifecycleOwner, prefUtils.getStoreId())
    }
}
