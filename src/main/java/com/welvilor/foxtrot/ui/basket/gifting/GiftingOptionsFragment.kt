/*
 * Lets the user set a basket's gift options (send as gift, gift wrapping, a personal card with a
 * message) and writes any changes back to the cart through CartViewModel. The cart arrives as a
 * Parcelable argument or from saved state and is kept in savedCart, which mirrors the last cart
 * the server returned. On save, validateAndSave compares the switches against savedCart and sends
 * at most one request per pass. Each request's observer replaces savedCart and calls
 * validateAndSave again, so the changes are applied one at a time until nothing differs, and then
 * the fragment navigates back. The progress bar's visibility doubles as the busy flag that blocks
 * new saves.
 */
package com.welvilor.foxtrot.ui.basket.gifting

import android.animation.LayoutTransition
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.SettingsBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.cart.CartViewModel
import com.welvilor.foxtrot.util.RecyclerScroller
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.scrollToBottom
import com.welvilor.foxtrot.util.setPriceFromString
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

/**
 * The cart passed in must be a Parcelable under the key "cart"; cartViewModel is lateinit and must
 * be assigned before onViewCreated, because initSwitches calls it there.
 */
class GiftingOptionsFragment : BaseBindingFragment<SettingsBinding>() {
    /**
     * Public and lateinit, so whoever creates the fragment assigns it; any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cartViewModel: CartViewModel
    private var listener: CartFragment.CartFragmentListener? = null
    /**
     * The cart as last confirmed by the server; validateAndSave diffs the UI against it, and each
     * successful request response replaces it.
     */
    private lateinit var savedCart: ModularCartModel.Cart
    /**
     * The gift card picked in the list, or null; it feeds both the price and the type 5 item that
     * validateAndSave adds.
     */
    private var selectedProduct: ProductModel.Product? = null
    private var pendingRequests = 0
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter position of the card already in the cart; the layout transition listener scrolls the
     * list back to it.
     */
    private var selectedIndex = 0
    /**
     * Mirrors sendAsAGiftSwitch and is the value submitCart sends, not the switch itself.
     */
    private var sendAsGift = false

    private var dirty = false
    /**
     * Read-once flag: returns whether the flag was set and clears it, so a second call returns
     * false until setDirty(true) is called again.
     */
    fun consumeDirtyFlag(): Boolean {
        val wasDirty = dirty
        dirty = false
        return wasDirty
    }

    fun setDirty(isDirty: Boolean) {
        this.dirty = isDirty
    }

    override fun getLayoutId(): Int = R.layout.fragment_gifting_options

    override fun bindView(binding: SettingsBinding) {}
    /**
     * The host must implement CartFragment.CartFragmentListener, or attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CartFragment.CartFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables every control and hides the progress bar whenever the fragment comes back to
        // the foreground.
        setSaving(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the latest server cart, not the original argument, so a recreated fragment diffs
        // against what was actually saved.
        outState.putParcelable("cart", savedCart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored state takes priority over the arguments, because savedCart may have been
        // updated by requests since the fragment was created.
        val restoredCart = savedInstanceState?.getParcelable<ModularCartModel.Cart>("cart")
        if (restoredCart != null) {
            savedCart = restoredCart
        } else {
            savedCart = requireArguments().getParcelable("cart")
                ?: throw IllegalStateException("Gifting Options Fragment must be initialized with a Cart")
        }

        // savedCart must be set before these calls, since all of them read it. initSwitches runs
        // before setupListeners, so checking the switches there does not fire the change
        // listeners.
        attachSnapHelper()
        initSwitches()
        setupListeners()
    }

    fun showSaveDialog() {
        // Does nothing while a save is in progress.
        if (binding.savePb.visibility == View.VISIBLE) return
        val builder = AlertDialog.Builder(context)
        builder
            .setMessage(resources.getString(R.string.save_selection_dialog_message))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.save),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, id: Int) {
                        // Starts the same save chain as the save button; navigation back happens
                        // only once every difference has been written.
                        validateAndSave(true)
                    }
                })
            .setNegativeButton(resources.getString(R.string.dont_save),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, id: Int) {
                        // Marks the fragment dirty so the caller can learn that the user left
                        // without saving, then checks the switches that match the saved cart again
                        // before going back.
                        setDirty(true)
                        dialog.cancel()
                        initSwitches()
                        activity?.onBackPressed()
                    }
                })
        val alert = builder.create()
        alert.setTitle(resources.getString(R.string.option_not_save))
        alert.show()
    }


    /**
     * With save false this only answers whether the UI differs from savedCart and sends no
     * request. With save true it sends the request for the first difference found and returns
     * true; the response observer calls it again. For example, if the user turns on both gift and
     * wrapping: pass 1 sees isGift differ and calls submitCart; on success savedCart.isGift is
     * true, so pass 2 finds no type 4 item and adds product 1000; pass 3 finds no difference and
     * goes back.
     */
    fun validateAndSave(save: Boolean): Boolean {
        //Ensure we have a valid gift item
        var selected = if (binding.switchPersonalCard.isChecked) selectedProduct else null
        if (selected == null) {
            // A checked personal card switch with no card chosen is treated as no card and is
            // unchecked here.
            binding.switchPersonalCard.isChecked = false
        }

        if (savedCart.isGift != binding.sendAsAGiftSwitch.isChecked) {
            if (save) submitCart()
            return true
        }

        // Gift wrapping is compared only by the presence of a type 4 item, always using product id
        // 1000.
        if (savedCart.items.filter { it.type == 4 }.isNotEmpty() != binding.switchGiftWrapping.isChecked) {
            if (save) {
                if (binding.switchGiftWrapping.isChecked) {
                    addCartItem(savedCart.cartId, 1000, 4)
                } else {
                    removeCartItem(savedCart.cartId, 1000, 4)
                }
            }
            return true
        }

        // When the switch is off, the first type 5 item in the cart is removed by its foxtrotId.
        if (savedCart.items.filter { it.type == 5 }.isNotEmpty() != binding.switchPersonalCard.isChecked) {
            if (save) {
                if (selected != null) {
                    addCartItem(savedCart.cartId, selected.id!!, 5)
                } else {
                    removeCartItem(savedCart.cartId, savedCart.items.filter {
                        it.type == 5
                    }[0].foxtrotId, 5)
                }
            }
            return true
        }

        // With one card already in the cart, a different card or an edited message is handled by
        // removing the old item first. The next pass then sees no type 5 item while the switch is
        // checked and adds the selected card with the current message.
        if (savedCart.items.filter { it.type == 5 }.size == 1) {
            if (binding.switchPersonalCard.isChecked &&
                (savedCart.items.filter { it.type == 5 }.getOrNull(0)?.foxtrotId != selected?.id ||
                        savedCart.items.filter { it.type == 5 }.getOrNull(0)?.metaData?.getNote()
                    != binding.tvMessage.text.toString())
            ) {
                if (save) {
                    removeCartItem(savedCart.cartId, savedCart.items.filter {
                        it.type == 5
                    }[0].foxtrotId, 5)
                }
                return true
            }
        }
        if (save) {
            // Reached only when nothing differs, which ends the save chain.
            activity?.onBackPressed()
        } else {
            setSaving(false)
        }
        return false
    }

    private fun submitCart() {
        val observer: ResourceObserver<ModularCartModel> = createCartLoadObserver()
        // Sends sendAsGift for the cart; the load observer resumes validateAndSave when the call
        // succeeds.
        cartViewModel.setGiftStatus(savedCart.cartId, sendAsGift).observe(viewLifecycleOwner,
            observer
        )
    }

    private fun createCartUpdateObserver(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onLoading() {
                setSaving(true)
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
                setSaving(false)
            }

            /**
             * Only status 1 counts as success. Any other status stops the chain and re-enables the
             * controls, leaving savedCart unchanged.
             */
            override fun onSuccess(result: ModularCartModel?, newCacheName: String?) {
                if (result?.status == 1) {
                    savedCart = result.cart
                    validateAndSave(true)
                } else {
                    Timber.e(ApiException(result?.errorText ?: ""))
                    showSnackbar(getString(R.string.error_updating_cart) + " " + (result?.errorText
                        ?: ""), view)
                    setSaving(false)
                }
            }

            override fun onUnauthorized() {
            }
        }
    }

    private fun createCartLoadObserver(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onLoading() {
                setSaving(true)
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
                setSaving(false)
            }

            override fun onSuccess(result: ModularCartModel?, newCacheName: String?) {
                // Same handling as the update observer, except that a snackbar appears only when
                // the server supplies errorText.
                if (result?.status == 1) {
                    savedCart = result.cart
                    validateAndSave(true)
                } else {
                    result?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, view)
                    }
                    setSaving(false)
                }
            }

            override fun onUnauthorized() {
            }
        }
    }

    private fun createGiftWrapObserver(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onLoading() {
                setSaving(true)
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
                setSaving(false)
            }

            override fun onSuccess(result: ModularCartModel?, newCacheName: String?) {
                if (result?.status == 1) {
                    savedCart = result.cart
                    validateAndSave(true)
                } else {
                    result?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, view)
                    }
                    setSaving(false)
                }
            }

            override fun onUnauthorized() {
            }
        }
    }

    /**
     * All of the request observers call this from onLoading and on failure. The progress bar
     * visibility set here is what showSaveDialog and the save button check.
     */
    private fun setSaving(saving: Boolean) {
        if (saving) {
            binding.llSaveGiftOptions.isEnabled = false
            binding.savePb.visibility = View.VISIBLE
            binding.tvMessage.hideKeyboard()
            binding.switchGiftWrapping.isEnabled = false
            binding.sendAsAGiftSwitch.isEnabled = false
            binding.switchPersonalCard.isEnabled = false
            // Removing before adding keeps the interceptor registered once, even if saving is set
            // twice in a row.
            binding.rvGiftCards.removeOnItemTouchListener(touchInterceptor)
            binding.rvGiftCards.addOnItemTouchListener(touchInterceptor)
            binding.rvGiftCards.animate().alpha(0.9f)
            binding.tvMessage.isEnabled = false
        } else {
            binding.llSaveGiftOptions.isEnabled = true
            binding.savePb.visibility = View.GONE
            binding.switchGiftWrapping.isEnabled = true
            binding.sendAsAGiftSwitch.isEnabled = true
            binding.switchPersonalCard.isEnabled = true
            binding.rvGiftCards.isEnabled = true
            binding.tvMessage.isEnabled = true
            binding.rvGiftCards.animate().alpha(1.0f)
            binding.rvGiftCards.removeOnItemTouchListener(touchInterceptor)
        }
    }

    private fun setupListeners() {

        // Cart state read once when the listeners are set up.
        var oldHasGiftWrap = savedCart.items.filter { it.type == 4 }.isNotEmpty()

        // The click is ignored while the progress bar is visible, so a second save chain cannot
        // start while one is running.
        binding.llSaveGiftOptions.setSingleOnClickListener {
            if (binding.savePb.visibility != View.VISIBLE) {
                validateAndSave(true)
            }
        }

        var oldHasGiftCard = savedCart.items.filter { it.type == 5 }.isNotEmpty()
        //Listen for gift toggle
        binding.sendAsAGiftSwitch.setOnCheckedChangeListener { _, isChecked ->
            sendAsGift = isChecked
        }

        //Listen for gift wrap toggle
        binding.switchGiftWrapping.setOnCheckedChangeListener { _, _ ->
            binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
        }

        //Listen for gift card toggle
        binding.switchPersonalCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llPersonalCard.show()
                // Scrolls to the bottom 300 ms after the personal card section is shown.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        binding.scrollView.scrollToBottom()
                    }
                }, 300)
            } else {
                binding.llPersonalCard.hide()
            }
            // Recomputes the price on every toggle, so turning the card off removes its price even
            // when selectedProduct is still set.
            binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
        }

        // The listener object also extends LayoutTransition, which is how APPEARING below resolves
        // to the LayoutTransition constant.
        binding.llRoot.layoutTransition.addTransitionListener(object :
            LayoutTransition(),
            LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
                if (transitionType == APPEARING) {
                    // layoutManager is null until the card list has loaded, so no scroll happens
                    // before renderGiftCards runs.
                    layoutManager?.let {
                        RecyclerScroller.scrollToPosition(it, binding.rvGiftCards, selectedIndex)
                    }
                }
            }
        })
    }

    /**
     * Called when the product list loads. It converts each product into ProductModel.Product,
     * copying the fields and assets the adapter needs, then installs a horizontal adapter.
     */
    private fun renderGiftCards(items: List<ProductGroupModel.Product>) {
        var cardExists = savedCart.items.filter { it.type == 5 }.isNotEmpty()

        var layoutTransition = binding.llRoot.layoutTransition

        var menuItems = ArrayList<ProductModel.Product>()
        for (item in items) {
            menuItems.add(
                ProductModel.Product(
                    id = item.id,
                    type = item.type,
                    title = item.title,
                    description = item.description,
                    unitPrice = item.unitPrice,
                    assets = item.assets?.map { ProductModel.Assets(it.productId, it.url) },
                    salePrice = item.salePrice
                )
            )
        }

        if (cardExists) {
            //If a card is already in cart then find it, and mark it as
            //selected
            for ((i, card) in menuItems.withIndex()) {
                // Matches the list entry against the first type 5 item in the cart. The matching
                // card becomes selectedProduct and its index becomes selectedIndex.
                if (card.id == savedCart.items.filter { it.type == 5 }[0].foxtrotId) {
                    card.isSelected = true
                    menuItems[i] = card
                    selectedProduct = card

                    selectedIndex = i

                    //Reveal the personal card section
                    binding.llPersonalCard.show()

                    //Disable the appearing transition
                    layoutTransition.disableTransitionType(LayoutTransition.APPEARING)

                    //Reveal the message section with no transition
                    binding.llMessage.show()
                    // Fills the message box with the note stored on the cart item, or an empty
                    // string if there is none.
                    binding.tvMessage.text =
                        Editable.Factory.getInstance().newEditable(savedCart.items.filter { it.type == 5 }[0].metaData?.getNote() ?: "")

                    //Set the initial price
                    binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
                }
            }
        } else {
            //Disable transition immediately
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        }

        layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvGiftCards.layoutManager = layoutManager
        binding.rvGiftCards.adapter = GiftCardListAdapter(menuItems, object : GiftCardListAdapter.OnGiftCardClickListener {
            override fun onGiftCardClicked(card: ProductModel.Product, active: Boolean, view: View) {
                // Scrolls the tapped card into view using its adapter position in the list.
                val index = binding.rvGiftCards.getChildAdapterPosition(view)
                binding.rvGiftCards.smoothScrollToPosition(index)
                // active true selects the card and opens the message box with the keyboard if it
                // is hidden. active false clears the selection and hides the message section.
                if (active) {
                    selectedProduct = card
                    if (!binding.tvMessage.isShown) {
                        binding.llMessage.show()
                        binding.tvMessage.showKeyboard()
                    }
                } else {
                    selectedProduct = null
                    binding.tvMessage.hideKeyboard()
                    binding.llMessage.hide()
                }
                binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
            }
        })
    }

    private fun attachSnapHelper() {
        // Snaps the horizontal list so that one card settles at a time.
        LinearSnapHelper().attachToRecyclerView(binding.rvGiftCards)
    }

    /**
     * Any type other than 4 or 5 throws before a request is sent. The item is added with quantity
     * 1, and only a type 5 item carries the message text.
     */
    private fun addCartItem(cartId: String, productId: Int, type: Int): ResourceObserver<ModularCartModel> {
        pendingRequests++
        val observer: ResourceObserver<ModularCartModel>

        when (type) {
            4 -> observer = createGiftWrapObserver()
            5 -> observer = createCartUpdateObserver()
            else -> throw IllegalArgumentException()
        }

        cartViewModel.addToCart(
            cartId,
            prefUtils.customerId,
            prefUtils.storeId,
            productId,
            1,
            true,
            if (type == 5) binding.tvMessage.text.toString() else ""
        ).observe(viewLifecycleOwner, observer)

        return observer
    }

    /**
     * Only turns switches on, based on savedCart, and then requests the gift card products that
     * fill the list.
     */
    private fun initSwitches() {
        //Toggle the send-as-gift switch if we previously sent as a gift
        if (savedCart.isGift) {
            binding.sendAsAGiftSwitch.isChecked = true
            // Set directly because the switch listener that would normally update this field is
            // not attached yet.
            sendAsGift = true
        }
        //Toggle the gift wrapping switch if a gift wrap exists
        if (savedCart.items.filter { it.type == 4 }.isNotEmpty()) {
            binding.switchGiftWrapping.isChecked = true
            binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
        }
        //Toggle the personal card switch if a gift card exists
        if (savedCart.items.filter { it.type == 5 }.isNotEmpty()) {
            binding.switchPersonalCard.isChecked = true
            binding.tvGiftPrice.setPriceFromString(binding.computeTotalPrice())
        }
        cartViewModel.getEIDetails(prefUtils.storeId).observe(viewLifecycleOwner, createProductsObserver())
    }

    /**
     * Sums 5.0 for gift wrapping plus the selected card's unitPrice (null counts as 0.0). For
     * example, wrapping on and a card priced 2.5 gives the string "7.5".
     */
    private fun SettingsBinding.computeTotalPrice(): String {
        var sum = 0.0
        if (switchGiftWrapping.isChecked) {
            sum += 5.0
        }
        val selectedCard = selectedProduct
        if (switchPersonalCard.isChecked && selectedCard != null) {
            sum += selectedCard.unitPrice ?: 0.0
        }
        return sum.toString()
    }

    /**
     * Sends 0 for the item through updateCartItem. An unknown type returns null and sends nothing.
     */
    private fun removeCartItem(cartId: String, productId: Int, type: Int): ResourceObserver<ModularCartModel>? {
        val observer: ResourceObserver<ModularCartModel>?

        when (type) {
            4 -> observer = createGiftWrapObserver()
            5 -> observer = createCartUpdateObserver()
            else -> return null
        }

        cartViewModel.updateCartItem(
            cartId, productId,
            0,
            prefUtils.customerId
        ).observe(
            viewLifecycleOwner,
            observer
        )
        return observer
    }

    private fun createProductsObserver(): ResourceObserver<ProductGroupModel> {
        return object : ResourceObserver<ProductGroupModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }

            override fun onLoading() {
            }

            override fun onSuccess(result: ProductGroupModel?, newCacheName: String?) {
                if (result?.status == 1) {
                    // Renders the products of the first group only; a null product list becomes
                    // empty, which leaves the list with no cards.
                    renderGiftCards(result.aisle!!.groups!![0].products.orEmpty())
                } else {
                    result?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, view)
                    }
                }
            }
        }
    }

    // Swallows all touches on the gift card list while saving
    private val touchInterceptor: RecyclerView.SimpleOnItemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Stores the cart under "cart", the key that onViewCreated reads back when there is no
         * saved state.
         */
        fun newInstance(cart: ModularCartModel.Cart): GiftingOptionsFragment {
            val fragment = GiftingOptionsFragment()
            val args = Bundle()
            args.putParcelable("cart", cart)
            fragment.arguments = args
            return fragment
        }
    }

}
