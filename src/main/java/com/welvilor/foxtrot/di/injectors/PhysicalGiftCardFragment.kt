/*
 * Fetches product group 38 from ShopViewModel once the activity is created and lists its previews;
 * picking one calls the host's onCardSelected with the preview id. A status of 1 counts as
 * success, and any other status logs errorText and shows it in a snackbar. An unauthorized result
 * asks the base activity to show the session-expired dialog. shopViewModel is lateinit, so it must
 * be assigned before onActivityCreated, or loadPreviews throws.
 */
package com.welvilor.foxtrot.di.injectors

import android.content.Context
import android.os.Bundle
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RecyclerListBinding
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class PhysicalGiftCardFragment : BaseBindingFragment<RecyclerListBinding>() {

    private var listener: GiftCardSelectionFragment.GiftCardSelectionListener? = null

    lateinit var shopViewModel: ShopViewModel

    private fun createPreviewCallback(): ResourceObserver<ProductGroupModel> {
        return object : ResourceObserver<ProductGroupModel>() {
            override fun onSuccess(data: ProductGroupModel?, message: String?) {
                // A status-1 reply must carry an aisle, or the !! throws; a missing preview list
                // becomes an empty adapter.
                if (data?.status == 1) {
                    // Each successful emission replaces the whole adapter rather than updating the
                    // old one.
                    binding.rvGiftCards.adapter =
                        PhysicalGiftCardAdapter(data.aisle!!.preview.orEmpty(), object : PhysicalGiftCardAdapter.OnItemClickListener {
                            override fun onItemClick(preview: ProductGroupModel.Preview) {
                                listener?.onCardSelected(preview.id)
                            }

                        })
                }
                else {
                    // When data or errorText is null, nothing is logged or shown.
                    data?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, binding.root)
                    }
                }
            }

            override fun onLoading() {

            }

            override fun onUnauthorized() {
                baseActivity?.showSessionExpiredDialog()
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }
        }
    }

    private fun loadPreviews() {
        // The callback is tied to viewLifecycleOwner, so it stops receiving results once the
        // fragment's view is destroyed.
        shopViewModel.fetchProductGroups(38).observe(viewLifecycleOwner, createPreviewCallback())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_physical_gift_card
    }

    override fun bindView(binding: RecyclerListBinding) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadPreviews()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GiftCardSelectionFragment.GiftCardSelectionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): PhysicalGiftCardFragment {
            return PhysicalGiftCardFragment()
        }
    }

}
