/*
 * Shows one cafe-pickup product with its modifier groups and reports the chosen modifiers to the
 * host activity. On every resume it fetches the product through the view model, then bindProduct
 * fills in the image, texts, price and perks and hands the groups to bindModifierGroups. All
 * selection state lives in modifierSelections, keyed by group id. Group rows open a
 * ModifierBottomSheetFragment whose changes come back through onModifiersChanged, which re-checks
 * the price and rebinds the list. Tapping the content layout runs the same server check with
 * addItem true, and only a status of 1 passes the flattened selection to the host's
 * onModifiersSelected.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.CafePickupProductBinding
import com.welvilor.foxtrot.model.CafePickupPriceCheckModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import java.text.DecimalFormat
import kotlin.math.min
import androidx.core.view.ViewCompat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import timber.log.Timber

class CafePickupProductFragment :
    BaseBindingFragment<CafePickupProductBinding>(),
    ModifierBottomSheetFragment.ModifierListener {

    /**
     * Must hold a value before onResume runs, because loadProduct and addToCart read it and a
     * lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cafePickupViewModel: CafePickupViewModel
    /**
     * Set in onAttach to the host context itself; only invoked after a successful add-to-order
     * check.
     */
    private var listener: CafePickupProductListener? = null
    /**
     * Cleared after the first restore, so later rebinds do not add the stored ids from the
     * arguments again.
     */
    private var isEdit = false
    private var productId = -1
    /**
     * Ids from the arguments; read only by restoreSelectedModifiers to pre-fill selections when
     * editing.
     */
    private var modifierIds: MutableList<Int> = mutableListOf()
    /**
     * Read from the arguments and passed back unchanged to onModifiersSelected.
     */
    private var cartItemId = -1
    /**
     * Maps group id to selected modifier ids. mutableMapOf keeps insertion order, so the flattened
     * id list follows the order in which groups were first bound.
     */
    private val modifierSelections = mutableMapOf<Int, MutableList<Int>>()
    private var modifierSheet: ModifierBottomSheetFragment? = null

    /**
     * Cross-fade enabled lets the previous drawable fade out while the new one fades in.
     */
    private val imageOptions =
        DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()

    interface CafePickupProductListener {
        fun onModifiersSelected(productId: Int, cartItemId: Int, modifierIds: MutableList<Int>)
    }

    /**
     * Placeholder until bindProduct stores the fetched product; restoreSelectedModifiers and
     * onModifiersChanged read this field.
     */
    private var product: ProductModel.Product = ProductModel.Product()
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayoutId(): Int = R.layout.fragment_cafe_pickup_product

    override fun bindView(binding: CafePickupProductBinding) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            if (context is CafePickupProductListener) {
                context
            } else {
                throw RuntimeException("$context must implement CafePickupProductListener")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productId = it.getInt(ARGS_PRODUCT_ID)
            cartItemId = it.getInt(ARGS_CART_ITEM_ID)
            // newInstance always stores this list, so the non-null assertion holds for fragments
            // built through it.
            modifierIds = it.getIntegerArrayList(ARGS_MODIFIERS)!!.toMutableList()
            isEdit = it.getBoolean(ARGS_IS_EDIT)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are dispatched on a later layout pass, so the listener installed by applyInsets
        // just below still receives them.
        ViewCompat.requestApplyInsets(view)
        applyInsets(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the product is fetched and the click listener reset each time
        // the fragment returns to the foreground.
        loadProduct()
        setupAddToOrderClick()
    }

    private fun setupAddToOrderClick() {
        binding.let {
            // Starts a price check with addItem true; the host is notified only if the server
            // answers with status 1.
            it.contentLayout.setOnClickListener {
                addToCart(true)
            }
        }
    }

    private fun applyInsets(view: View) {
        binding.apply {
            val alteredMarginLayoutListener = { insetView: View, statusBarSize: Int, navBarSize: Int ->
                addToOrderLinearLayout.run {
                    (layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // The bar sits one cafeCartPeek above the bottom of the coordinator.
                        bottomMargin =
                            insetView.resources.getDimensionPixelSize(R.dimen.cafeCartPeek)
                        // Assigning layoutParams back requests a new layout, so the changed margin
                        // takes effect.
                        layoutParams = this
                    }
                }

                productDetailsConstraintLayout.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        addToOrderLinearLayout.measuredHeight +
                            insetView.resources.getDimensionPixelSize(R.dimen.cafeCartPeek),
                    )
                }

                productDetailsConstraintLayout.apply {
                    // Bottom padding lets the details scroll clear of the bar, nav bar and peek;
                    // for example a 150 px bar, 48 px nav bar and 80 px peek give 278 px.
                    // measuredHeight is 0 if the bar has not been measured yet.
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        addToOrderLinearLayout.measuredHeight +
                            navBarSize +
                            insetView.resources.getDimensionPixelSize(R.dimen.cafeCartPeek),
                    )
                }
            }

            // API 30 and up read insets by type; older versions use the system-window inset
            // values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                rootLayout.setOnApplyWindowInsetsListener { v, insets ->
                    val statusBarSize = insets.getInsets(WindowInsets.Type.statusBars()).top
                    val navBarSize = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

                    alteredMarginLayoutListener(v, statusBarSize, navBarSize)

                    // Insets are returned unconsumed so child views still receive them.
                    insets
                }
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v1, insets ->
                    val statusBarSize = insets.systemWindowInsetTop
                    val navBarSize = insets.systemWindowInsetBottom

                    alteredMarginLayoutListener(v1, statusBarSize, navBarSize)
                    insets
                }
            }
        }
    }

    /**
     * Builds the observer for the price check; addItem picks between notifying the host and only
     * refreshing the shown price.
     */
    @SuppressLint("SetTextI18n")
    private fun buildAddToOrderCallback(addItem: Boolean): ResourceObserver<CafePickupPriceCheckModel> =
        object : ResourceObserver<CafePickupPriceCheckModel>() {
            override fun onSuccess(
                response: CafePickupPriceCheckModel?,
                message: String?,
            ) {
                if (response?.status == 1) {
                    if (addItem) {
                        val allModifierIds = mutableListOf<Int>()
                        // Flattens every group's selection into one list in map order.
                        modifierSelections.values.forEach { allModifierIds.addAll(it) }
                        listener?.onModifiersSelected(productId, cartItemId, allModifierIds)
                    } else {
                        // A missing unit price shows as 0.0.
                        setPriceText(response.product?.unitPrice ?: 0.0)
                    }
                } else {
                    // Failures are only logged and shown when adding; during a price refresh they
                    // pass silently.
                    if (addItem) response?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, binding.addToOrderLinearLayout, DensityUtils.dpToPx(32f, requireContext()))
                    }
                }
            }

            override fun onError(exception: ApiException) {
                Timber.e(exception)
            }

            // Unauthorized and loading states are ignored.
            override fun onUnauthorized() { }

            override fun onLoading() { }
        }

    /**
     * Called from bindProduct and after each sheet change; rebuilds all rows from
     * modifierSelections.
     */
    private fun bindModifierGroups(list: List<ProductModel.ModifierGroup>) {
        list.forEach {
            // Creates an empty entry for each new group while keeping existing choices, which the
            // non-null assertions in restoreSelectedModifiers and the click handler rely on.
            if (modifierSelections[it.id] == null) {
                modifierSelections[it.id] = mutableListOf()
            }
        }

        if (isEdit) {
            restoreSelectedModifiers()
            isEdit = false
        }

        // Pre-select in-stock modifiers until each group's required minimum is reached
        product.modifierGroups?.forEach { group ->
            if (group.requiredMinimum > 0 &&
                group.modifiers.orEmpty().size >= group.requiredMinimum
            ) {
                // Groups with fewer modifiers than their minimum are skipped entirely.
                var modifierCountNeeded = 0
                val tempList = arrayListOf<Int>()
                modifierSelections[group.id]?.let { tempList.addAll(it) }
                // Worked example: with requiredMinimum 3 and one modifier already chosen,
                // modifierCountNeeded is 2. The when skips 0 or less, and the else branch adds
                // the needed count.
                when (group.requiredMinimum.minus(tempList.size).also { modifierCountNeeded = it }) {
                    in Int.MIN_VALUE..0 -> {}
                    else -> {
                        // Candidates keep list order, minus already chosen and out-of-stock ones.
                        // If needed is 2 but only one candidate is left, min caps the sublist at
                        // 1, so the group stays short.
                        val filteredAndInStockItems = group.modifiers.orEmpty().filter { !tempList.contains(it.foxtrotId) && it.inStock }
                        val topNeeded =
                            filteredAndInStockItems.subList(
                                0,
                                min(modifierCountNeeded, filteredAndInStockItems.size),
                            )
                        topNeeded.forEach {
                            tempList.add(it.foxtrotId)
                        }
                    }
                }

                // The topped-up copy replaces the group's list, so a minimum is re-filled on every
                // rebind even if the user cleared it.
                modifierSelections[group.id] = tempList
            }
        }

        // Rows are fully rebuilt rather than diffed.
        adapter.clear()
        adapter.addAll(buildModifierItems(list, modifierSelections))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CafePickupProductFragment.adapter
        }

        // The value under the modifierId key is used here as the group id to look up the current
        // selection.
        adapter.setOnItemClickListener { item, _ ->
            if (item is ModifierGroupItem) {
                val itemData = item.toMap()
                val modifierGroup = itemData.get("modifierGroup") as ProductModel.ModifierGroup
                val modifiersSelected = modifierSelections[itemData["modifierId"]]
                modifierSheet = ModifierBottomSheetFragment(this, modifierGroup, modifiersSelected!!)

                modifierSheet?.show(childFragmentManager, "CafePickupModifierBottomSheetDialog")
            }
        }
    }

    /**
     * Groups with no entry are shown with an empty selection.
     */
    private fun buildModifierItems(
        modifierGroup: List<ProductModel.ModifierGroup>,
        modifierSelections: Map<Int, List<Int>>,
    ): List<ModifierGroupItem> = modifierGroup.map { ModifierGroupItem(it, modifierSelections[it.id] ?: emptyList()) }

    /**
     * Fills in the perks banner; an earned reward also moves the prices between the two price
     * views.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPerks(product: ProductModel.Product) {
        binding.also {
            it.perksConstraint.show()

            if (product.salePrice == 0.0) {
                it.perksText.text = resources.getText(R.string.cafe_pickup_free_when_you_earn_perks)
            } else {
                // The pattern "0" prints whole dollars, so 3.75 shows as "4".
                val dollarValue = DecimalFormat("0").format(product.salePrice)
                it.perksText.text =
                    resources.getString(R.string.cafe_pickup_only_dollar_when_you_earn_perks,
                        dollarValue
                    )
            }

            // prefUtils.hasUserEarnedRewards switches the wording to the with-perks texts.
            if (prefUtils.hasUserEarnedRewards()) {
                it.salePriceText.show()
                it.perksText.apply {
                    if (product.salePrice != 0.0) {
                        val dollarValue = DecimalFormat("0").format(product.salePrice)
                        text =
                            resources.getString(R.string.cafe_pickup_only_dollar_with_perks, dollarValue)
                    } else {
                        text = resources.getText(R.string.cafe_pickup_free_with_perks)
                    }
                }

                // salePriceText receives the unit price and priceText the sale price.
                product.unitPrice?.let { unitPrice -> it.salePriceText.setPrice(unitPrice) }
                product.salePrice?.let { salePrice -> it.priceText.setPrice(salePrice) }
            }
        }
    }

    /**
     * A null asset leaves the image view unchanged.
     */
    private fun loadProductImage(asset: ProductModel.Assets?) {
        asset?.let {
            Glide.with(this)
                .load(it.url)
                .transition(DrawableTransitionOptions.withCrossFade(imageOptions))
                .into(binding.productImage)
        }
    }

    private fun setPriceText(price: Double) {
        binding.priceText.setPrice(price)
    }

    /**
     * Adds each argument id found in a group to that group's list; bindModifierGroups creates the
     * entries first, so the assertion holds.
     */
    private fun restoreSelectedModifiers() {
        product.modifierGroups?.forEach { group ->
            group.modifiers?.forEach { modifier ->
                if (modifierIds.contains(modifier.foxtrotId)) {
                    modifierSelections[group.id]!!.add(modifier.foxtrotId)
                }
            }
        }
    }

    /**
     * Builds the product-load observer; status 1 binds the product, and any other status shows its
     * error text.
     */
    private fun buildProductCallback() =
        object : ResourceObserver<ProductModel>() {
            override fun onSuccess(
                response: ProductModel?,
                message: String?,
            ) {
                if (response?.status == 1) {
                    bindProduct(response.product!!)
                } else {
                    response?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, binding.addToOrderLinearLayout, DensityUtils.dpToPx(3f, requireContext()))
                    }
                }
            }

            override fun onError(exception: ApiException) {
                Timber.e(exception)
            }

            override fun onUnauthorized() {}

            override fun onLoading() {}
        }

    @SuppressLint("SetTextI18n")
    private fun bindProduct(data: ProductModel.Product) {
        // Stored first, because bindModifierGroups and restoreSelectedModifiers read this.product.
        this.product = data
        binding.also {
            loadProductImage(data.assets?.firstOrNull())
            it.productNameText.text = data.title
            it.productSubText.text = data.description
            it.productDescriptionText.text = data.description2

            data.unitPrice?.let { itemPrice ->
                it.priceText.setPrice(itemPrice)
            }

            if (data.hasOffers) {
                bindPerks(data)
            } else {
                it.perksConstraint.hide()
            }

            if (isEdit) {
                // Literal label for edit mode; otherwise the layout's own text stays.
                it.addToOrderText.text = "Update item"
            }

            data.modifierGroups?.let { groups -> bindModifierGroups(groups) }
        }
    }

    private fun loadProduct() {
        // Requests the product for productId and the stored store id, and observes it with this
        // fragment as owner.
        cafePickupViewModel.getPickupSlots(productId, prefUtils.getStoreId())
            .observe(this, buildProductCallback())
    }

    /**
     * Sends every selected modifier id for the product to updateModifiers.
     */
    private fun addToCart(addItem: Boolean) {
        val allModifierIds = mutableListOf<Int>()
        modifierSelections.values.forEach { allModifierIds.addAll(it) }
        cafePickupViewModel.updateModifiers(prefUtils.getStoreId(), productId, allModifierIds)
            .observe(this, buildAddToOrderCallback(addItem))
    }

    override fun onModifiersChanged(
        modifierGroupId: Int,
        idList: List<Int>,
    ) {
        // Replaces the group's selection with the sheet's list.
        modifierSelections[modifierGroupId] = idList.toMutableList()
        // The price check goes out before bindModifierGroups tops up required groups, so it
        // carries idList as the sheet returned it.
        addToCart(false)
        // The sheet can only open from bound groups, so modifierGroups is non-null here.
        bindModifierGroups(product.modifierGroups!!)
    }

    companion object {
        private const val ARGS_PRODUCT_ID = "args_product_id"
        private const val ARGS_CART_ITEM_ID = "args_cart_item_id"
        private const val ARGS_MODIFIERS = "args_modifiers"
        private const val ARGS_IS_EDIT = "args_is_edit"

        /**
         * isEdit defaults to false; the modifier list is copied into an ArrayList because
         * putIntegerArrayList takes one.
         */
        @JvmStatic
        fun newInstance(
            productId: Int,
            cartItemId: Int,
            modifiers: List<Int>,
            isEdit: Boolean = false,
        ) = CafePickupProductFragment().apply {
            arguments =
                Bundle().apply {
                    putInt(ARGS_PRODUCT_ID, productId)
                    putInt(ARGS_CART_ITEM_ID, cartItemId)
                    putIntegerArrayList(ARGS_MODIFIERS, ArrayList(modifiers))
                    putBoolean(ARGS_IS_EDIT, isEdit)
                }
        }
    }
}
