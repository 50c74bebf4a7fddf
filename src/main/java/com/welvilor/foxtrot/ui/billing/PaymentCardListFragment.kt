/*
 * Shows the cards held in FoxtrotApp.categoryList in a RecyclerView. Tapping a card asks for it to
 * become the default, and swiping left deletes it after a confirmation dialog. Each request goes
 * through billingViewModel and is answered by a ResourceObserver, which edits the shared list in
 * place and then updates the adapter or notifies the host. The host is the parent fragment or
 * activity that implements PaymentCardListFragmentListener, and each resultEvent from the
 * activity's BillingViewModel rebuilds the list. Adapter positions are used directly as indexes
 * into the shared list, so both must keep the same order.
 */
package com.welvilor.foxtrot.ui.billing

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ScrollRecyclerBinding
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.PaymentCardModel.Data as CardData
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.util.SwipeActionCallback
import com.foxtrotco.android.R
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber
import kotlin.jvm.JvmStatic

class PaymentCardListFragment : BaseBindingFragment<ScrollRecyclerBinding>() {
    /**
     * Assigned in onAttach; stays null only before the fragment is attached.
     */
    private var listener: PaymentCardListFragmentListener? = null
    private var adapter: PaymentCardAdapter? = null
    /**
     * Never assigned in this class; it must be set before a card is tapped or deleted, or the
     * request methods throw UninitializedPropertyAccessException.
     */
    lateinit var billingViewModel: BillingViewModel

    override fun getLayoutId() = R.layout.fragment_payment_card_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity, so a nested instance reports to
        // its parent.
        val host = if (parentFragment is PaymentCardListFragmentListener) {
            parentFragment
        } else {
            context
        }
        if (host is PaymentCardListFragmentListener) {
            listener = host
        } else {
            // Failing at attach time means later listener?. calls are skipped only before
            // attachment, never because of a wrong host.
            throw RuntimeException(
                context.toString() + " must implement PaymentCardListFragmentListener"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is filled first so it shows at once; later view-model events rebuild it through
        // the same method.
        refreshCards()
        observeViewModel(viewLifecycleOwner)
    }

    fun refreshCards() {
        // Sorting works in place on the shared list, so every other reader of categoryList also
        // sees the default card first; with zero or one card there is nothing to order.
        FoxtrotApp.categoryList?.let { cardList ->
            if (cardList.size > 1) cardList.sortWith(PaymentCardComparator())
        }
        // A null categoryList leaves the adapter null, and the RecyclerView then shows no rows.
        adapter = FoxtrotApp.categoryList?.let {
            PaymentCardAdapter(
                it,
                object : PaymentCardAdapter.OnCardClickListener {
                    override fun onCardSelected(paymentCard: CardData) {
                        requestMakeDefault(paymentCard, prefUtils.userId)
                    }

                    override fun onAddCardClicked() {
                        listener?.onChangePayment()
                    }

                }
            )
        }
        with(binding.rvPaymentCard) {
            // The qualified this is needed because inside with() a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@PaymentCardListFragment.adapter
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The non-null assertion throws if the divider drawable cannot be loaded.
            decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_decorator_gray)!!)
            addItemDecoration(decoration)
        }
        // Each refresh attaches another swipe handler and divider to the same RecyclerView.
        setupSwipeToDelete()
    }

    override fun bindView(binding: ScrollRecyclerBinding) {}

    private fun requestDeleteCard(card: CardData?, position: Int) {
        // A card without a token sends no request, and no callback runs.
        card?.token?.apply {
            billingViewModel.getPaymentCard(this, position)
                .observe(this@PaymentCardListFragment, deleteCallback(card))
        }
    }

    private fun deleteCallback(card: CardData): ResourceObserver<BaseResponse> {
        return object : ResourceObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?, message: String?) {
                // Only a status of 1 counts as success; any other value, or a null response, takes
                // the error branch.
                if (response?.status != null && response.status.toInt() == 1) {
                    FoxtrotApp.categoryList?.apply {
                        // Matching is by token rather than by identity, so every entry with the
                        // deleted card's token is dropped; the safe cast below skips the update if
                        // another adapter type is attached.
                        removeIf { paymentCardData: CardData ->
                            paymentCardData.token.equals(card.token)
                        }
                        (binding.rvPaymentCard.adapter as? PaymentCardAdapter)?.setCards(this)
                    }
                } else response?.errorText?.apply {
                    // Nothing is logged or shown when a failed response has no errorText.
                    Timber.e(ApiException(this))
                    BillingToastKt.showToast(binding, this)
                }
            }

            /**
             * Unauthorized and loading states are ignored by both callbacks.
             */
            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
                BillingToastKt.showToast(binding, error.apiMessage)
            }

            override fun onLoading() {}
        }
    }

    private fun requestMakeDefault(card: CardData, position: Int) {
        card.token?.apply {
            billingViewModel.deletePaymentCard(this, position)
                .observe(this@PaymentCardListFragment, defaultCallback(card))
        }
    }

    private fun defaultCallback(card: CardData): ResourceObserver<BaseResponse> {
        return object : ResourceObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?, message: String?) {
                // Uses the same success test as the delete callback: a status of exactly 1.
                if (response?.status != null && response.status.toInt() == 1) {
                    FoxtrotApp.categoryList?.apply defaultCheck@{
                        // An empty list leaves nothing to mark, but the host is still notified
                        // below.
                        if (isEmpty()) return@defaultCheck
                        // Clearing every flag first makes the tapped card the only default once it
                        // is set.
                        FoxtrotApp.categoryList?.forEach {
                            it.isDefaultCard = false
                        }
                        // indexOf relies on the card's equality, and the found slot is rewritten
                        // with the same card now flagged, so the order only changes at the next
                        // refreshCards sort.
                        indexOf(card).also { index ->
                            card.isDefaultCard = true
                            set(index, card)
                        }
                    }

                    // The host is notified only after a successful change; on errors the list
                    // stays open.
                    listener?.onDismissed()
                } else {
                    response?.errorText?.apply {
                        Timber.d(this)
                        BillingToastKt.showToast(binding, this)
                    }
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
                BillingToastKt.showToast(binding, error.apiMessage)
            }

            override fun onLoading() {}
        }
    }


    private fun observeViewModel(owner: LifecycleOwner) {
        // The view lifecycle owner stops the updates once the view is destroyed; under any host
        // other than CafePickupActivity, nothing is observed.
        findBillingViewModel()?.resultEvent?.observe(
            owner
        ) { refreshCards() }
    }

    private fun setupSwipeToDelete() {
        // Drag flags are 0, so rows can be swiped horizontally but never reordered.
        val callback = object : SwipeActionCallback(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            // The last row cannot be swiped
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // With no adapter, the count falls back to 0 and the check compares against -1, so
                // no row matches.
                return if (viewHolder.absoluteAdapterPosition == (recyclerView.adapter?.itemCount
                        ?: 0) - 1
                ) {
                    0
                } else super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only a left swipe can delete; a right swipe just redraws the list so the row
                // slides back.
                if (direction == ItemTouchHelper.LEFT) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(resources.getString(R.string.delete_dialog_message))
                        .setCancelable(false)
                        .setPositiveButton(
                            resources.getString(R.string.delete),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, id: Int) {
                                    // The position is checked again because the row may have been
                                    // recycled or removed while the dialog was open.
                                    if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                                        requestDeleteCard(
                                            FoxtrotApp.categoryList?.get(viewHolder.absoluteAdapterPosition),
                                            prefUtils.userId
                                        )
                                    } else {
                                        dialog.cancel()
                                    }
                                }
                            })
                        .setNegativeButton(
                            resources.getString(R.string.cancel),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, id: Int) {
                                    dialog.cancel()
                                    // Rebinding this row returns it from its swiped state.
                                    binding.rvPaymentCard.adapter?.notifyItemChanged(
                                        viewHolder.absoluteAdapterPosition
                                    )
                                }
                            })

                    // Create the AlertDialog object
                    val dialog = builder.create()
                    dialog.setTitle(resources.getString(R.string.confirm_delete))
                    dialog.show()
                    // AlertDialog creates its buttons only during show(), so the caps change has
                    // to come after it.
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false)
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false)
                } else binding.rvPaymentCard.adapter?.notifyDataSetChanged()
            }
        }
        // The typeface is null when the fragment has no activity.
        val typeFace = activity?.baseContext?.let {
            ResourcesCompat.getFont(
                it,
                R.font.sofia_pro_regular
            )
        }
        with(callback) {
            // These style what appears behind a row while it is swiped.
            setEndColor(Color.parseColor("#f44336"))
            setEndText(resources.getString(R.string.delete))
            setTypeface(typeFace)
        }
        ItemTouchHelper(callback).attachToRecyclerView(binding.rvPaymentCard)
    }

    private fun findBillingViewModel(): BillingViewModel? {
        // Returns null when the context is not a CafePickupActivity.
        return (context as? CafePickupActivity)?.billingViewModel
    }

    companion object {
        @JvmStatic
        fun newInstance() = PaymentCardListFragment()
    }

    interface PaymentCardListFragmentListener {
        /**
         * Called after a card has been made the default.
         */
        fun onDismissed()
        /**
         * Called when the add-card entry is tapped.
         */
        fun onChangePayment()
    }
}
