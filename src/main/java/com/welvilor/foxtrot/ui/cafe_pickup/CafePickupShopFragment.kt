/*
 * Shows products in a two-column grid, either all items of a category or an aisle's products
 * grouped under headers, and reports a tapped product's id to the host activity. onCreate reads
 * the mode and ids from arguments, onViewCreated calls loadItems, and loadItems observes the view
 * model's category or aisle result. Category pages chain: each page with a nextCursor requests the
 * next one, which is appended to the shared adapter. An empty or rejected first response shows the
 * sold-out view in place of the list.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ListBaseBinding
import com.welvilor.foxtrot.model.AisleModel
import com.welvilor.foxtrot.model.CafePickupAllItemsModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import timber.log.Timber
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CafePickupShopFragment : BaseBindingFragment<ListBaseBinding>() {
    /**
     * Not assigned here; it must be set before onViewCreated, or loadItems throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cafePickupViewModel: CafePickupViewModel
    private var listener: CafePickupAislesFragment.CafePickupAislesFragmentListener? = null

    // Passed in from caller fragment
    private var allItems: Boolean = false
    private var categoryId: Int? = null
    private var aisleId: Int? = null

    /**
     * Shared by the category paths so later pages append to one list; it outlives the view, which
     * is why onDestroyView detaches it.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayoutId(): Int = R.layout.fragment_cafe_pickup_shop

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement the listener; any other host fails at attach time.
        listener = if (context is CafePickupAislesFragment.CafePickupAislesFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement CafePickupAislesFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance always puts all three keys, storing -1 for an id that was not given.
        arguments?.let {
            allItems = it.getBoolean("args_all_items")
            categoryId = it.getInt("args_category_id")
            aisleId = it.getInt("args_aisle_id")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.spanCount = 2

        // aisleId is non-null whenever arguments exist, even when it is -1, so loading is skipped
        // only when there are no arguments; in category mode its value is otherwise unused.
        aisleId?.let {
            loadItems()
        }
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView of the dying view stops observing the
        // long-lived adapter field.
        binding.cafePickupShopRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * true loads the category's first page at cursor 0, false loads the aisle. Observing with
     * viewLifecycleOwner keeps callbacks from touching binding after the view is gone.
     */
    private fun loadItems() {
        if (allItems) {
            cafePickupViewModel.loadCategoryItems(
                    categoryId = categoryId!!,
                    storeId = prefUtils.getStoreId(),
                    zoneId = prefUtils.getRegionId(),
                    nextCursor = 0
            ).observe(viewLifecycleOwner, createShopItemsCallback())
        } else {
            cafePickupViewModel.loadAisles(
                    aisleId = aisleId!!,
                    storeId = prefUtils.getStoreId(),
                    zoneId = prefUtils.getRegionId()
            ).observe(viewLifecycleOwner, createAisleCallback())
        }
    }

    override fun bindView(binding: ListBaseBinding) {

    }

    /**
     * First category page only: rebuilds the grid, or shows sold out when status is not 1 or the
     * items are null or empty. Errors are only logged.
     */
    private fun createShopItemsCallback() : ResourceObserver<CafePickupAllItemsModel> {
        return object : ResourceObserver<CafePickupAllItemsModel>() {
            override fun onSuccess(t: CafePickupAllItemsModel?, message: String?) {
                if (t?.status == 1 && !t.category?.items.isNullOrEmpty()) {
                    binding.renderGridShopItems(t.category!!)
                } else {
                    binding.cafePickupShopRecycler.hide()
                    binding.soldOutConstraint.show()
                }
            }

            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }
        }
    }

    /**
     * Follow-up pages: an empty or rejected page is dropped silently, leaving earlier pages on
     * screen.
     */
    private fun createCategoryItemsCallback() : ResourceObserver<CafePickupAllItemsModel> {
        return object : ResourceObserver<CafePickupAllItemsModel>() {
            override fun onSuccess(t: CafePickupAllItemsModel?, message: String?) {
                if (t?.status == 1 && !t.category?.items.isNullOrEmpty()) {
                    binding.renderShopItems(t.category!!)
                }
            }

            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }
        }
    }

    private fun createAisleCallback() : ResourceObserver<AisleModel> {
        return object : ResourceObserver<AisleModel>() {
            override fun onSuccess(t: AisleModel?, message: String?) {
                if (t?.status == 1 && !t.aisle?.groups.isNullOrEmpty()) {
                    binding.renderAisleSections(t.aisle!!)
                } else {
                    binding.cafePickupShopRecycler.hide()
                    binding.soldOutConstraint.show()
                }
            }

            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }
        }
    }

    /**
     * Uses a fresh local adapter that shadows the field, so aisle results replace what was shown.
     * Groups without products are skipped; groups with 3, 0 and 2 products give two sections, each
     * a header plus 3 and 2 items. If every group is skipped, sold out is shown, though the empty
     * adapter is still attached.
     */
    private fun ListBaseBinding.renderAisleSections(aisle: AisleModel.Aisle) {
        val sections = ArrayList<Section>()
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.spanCount = 2

        for (group in aisle.groups.orEmpty()) {
            if (!group.products.isNullOrEmpty()) {
                val section = Section()
                val header = GroupHeaderItem(group.name)
                section.setHeader(header)

                val products = group.products.toProductItems()
                section.addAll(products)

                sections.add(section)
            }
        }

        if (sections.isEmpty()) {
            cafePickupShopRecycler.hide()
            soldOutConstraint.show()
        } else {
            adapter.addAll(sections)
        }

        cafePickupShopRecycler.apply {
            layoutManager = GridLayoutManager(context, adapter.spanCount).apply {
                spanSizeLookup = adapter.spanSizeLookup
            }
            this.adapter = adapter
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<*>, view: View) {
                if (item is ProductItem) {
                    val values = item.getTrackingParams()

                    // The as Int cast needs getTrackingParams to hold an Int under productId.
                    listener?.onAisleSelected(values["productId"] as Int)
                }
            }
        })
    }

    /**
     * Adds a page as a new section and requests the next page while nextCursor is set, so pages
     * load in order until one has no cursor. The grid layout manager from renderGridShopItems
     * stays in place; the adapter and click listener are set again for each page.
     */
    private fun ListBaseBinding.renderShopItems(category: CafePickupAllItemsModel.Category) {
        val section = Section()
        val products = category.items.toProductItems()
        section.addAll(products)

        adapter.add(section)

        cafePickupShopRecycler.apply {
            this.adapter = this@CafePickupShopFragment.adapter
        }

        if (category.nextCursor != null) {
            cafePickupViewModel.loadCategoryItems(
                    categoryId = categoryId!!,
                    storeId = prefUtils.getStoreId(),
                    zoneId = prefUtils.getRegionId(),
                    nextCursor = category.nextCursor
            ).observe(viewLifecycleOwner, createCategoryItemsCallback())
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<*>, view: View) {
                if (item is ProductItem) {
                    val values = item.getTrackingParams()

                    listener?.onAisleSelected(values["productId"] as Int)
                }
            }
        })
    }

    private fun ListBaseBinding.renderGridShopItems(category: CafePickupAllItemsModel.Category) {
        // Clears earlier items so the first page starts the list afresh.
        adapter.clear()
        val section = Section()
        val products = category.items.toProductItems()
        section.addAll(products)

        adapter.add(section)

        cafePickupShopRecycler.apply {
            layoutManager = GridLayoutManager(context, this@CafePickupShopFragment.adapter.spanCount).apply {
                spanSizeLookup = this@CafePickupShopFragment.adapter.spanSizeLookup
            }
            this.adapter = this@CafePickupShopFragment.adapter
        }

        if (category.nextCursor != null) {
            cafePickupViewModel.loadCategoryItems(
                    categoryId = categoryId!!,
                    storeId = prefUtils.getStoreId(),
                    zoneId = prefUtils.getRegionId(),
                    nextCursor = category.nextCursor
            ).observe(viewLifecycleOwner, createCategoryItemsCallback())
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<*>, view: View) {
                if (item is ProductItem) {
                    val values = item.getTrackingParams()

                    listener?.onAisleSelected(values["productId"] as Int)
                }
            }
        })
    }

    /**
     * A null list maps to zero items instead of throwing.
     */
    private fun List<AisleModel.Product>?.toProductItems() = this.orEmpty().map { ProductItem(it) }

    companion object {
        @JvmStatic
        fun newInstance(allItems: Boolean, categoryId: Int = -1, aisleId: Int = -1) = CafePickupShopFragment().apply {
            arguments = Bundle().apply {
                putBoolean("args_all_items", allItems)
                putInt("args_category_id", categoryId)
                putInt("args_aisle_id", aisleId)
            }
        }
    }
}
