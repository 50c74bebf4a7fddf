/*
 * Loads the explore cards for the current store, shows them as a stacked list, and lets the user
 * add preview items to the cart. onActivityCreated calls loadExplore once directly and again on
 * every emission of the selected address. exploreCallback passes each successful response to
 * setupExploreList, which rebuilds the adapter, the click handlers and the scroll listener. Card
 * actions go to the host through HomeFragmentListener, which onAttach requires and onDetach
 * clears. setLoading maps the stack position onto the progress bar, where position 0 shows the
 * swipe-up hint.
 */
package com.welvilor.foxtrot.ui.home.detail

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ProgressListBaseBinding
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.util.StackLayoutManager
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.makeInvisible
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class HomeFragment : BaseBindingFragment<ProgressListBaseBinding>() {

    /**
     * Nothing in this class assigns it, so it must be set before onActivityCreated calls
     * loadExplore, or access throws UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeViewModel
    private var listener: HomeFragmentListener? = null
    /**
     * Holds the scroll listener from the last setupExploreList so a reload can remove it first;
     * without this, each reload would add another listener to the same RecyclerView.
     */
    private var exploreScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        @JvmStatic
        fun create(): HomeFragment {
            val fragment = HomeFragment()
            return fragment
        }
    }

    private fun addToCart(cartId:String, regionId: Int, locationId: Int, productId: Int, qty: Int, updateCart: Boolean) {
        // The observer is tied to the fragment itself, not to viewLifecycleOwner, so the callback
        // can still run while the view is gone.
        homeViewModel.addToCart(cartId, regionId, locationId, productId, qty, updateCart).observe(this, addToCartCallback())
    }

    private fun addToCartCallback(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }

            override fun onLoading() {
                listener?.showCartProgress(true, getString(R.string.adding_cart))
            }

            /**
             * Status 1 counts as added, and the cart count is the sum of quantities of type-1
             * items only: type-1 items with quantities 2 and 3 give cartCount 5. Any other status
             * logs and shows errorText if it is non-null, and the cart progress is then left as it
             * is.
             */
            override fun onSuccess(e: ModularCartModel?, date: String?) {
                e?.apply {
                    if (status == 1) {
                        val products = cart.items.filter { it.type == 1 }
                        var qty = 0
                            products.forEach { qty+=it.quantity }
                        prefUtils.cartCount = qty
                        listener?.showCartProgress(false, getString(R.string.added_cart))
                    } else {
                        errorText?.apply {
                            val err = ApiException(this)
                            Timber.e(err)
                            showSnackbar(this, view)
                        }
                    }
                }
            }

        }
    }

    private fun loadExplore() {
        // Resets the view to the swipe-up hint before the request so an earlier progress state is
        // not shown during a reload.
        setLoading(0)
        homeViewModel.getExplore(prefUtils.storeId).observe(viewLifecycleOwner, exploreCallback())
    }

    private fun setLoading(progress: Int) {
        // Position 0 shows the hint and hides the bar; any other position hides the hint and uses
        // that position as the progress value.
        if (progress == 0) {
            binding.tvSwipeUp.show()
            binding.progressBar.hide()
        } else {
            binding.tvSwipeUp.makeInvisible()
            binding.progressBar.show()
            binding.progressBar.progress = progress
        }
    }

    private fun exploreCallback(): ResourceObserver<HomeResponse> {
        return object : ResourceObserver<HomeResponse>() {
            /**
             * Unauthorized and loading states do nothing, and an error hides the hint and shows
             * the API message.
             */
            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
                binding.tvSwipeUp.hide()
                showSnackbar(error.apiMessage, view)
            }

            override fun onLoading() {

            }

            override fun onSuccess(e: HomeResponse?, date: String?) {
                e?.let {
                    setupExploreList(it)
                }
            }

        }
    }

    private fun setupExploreList(cardResponse: HomeResponse) {
        // heightPixels stays 0 when there is no activity to fill the metrics, and that value is
        // still passed to HomeAdapter.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        binding.rvHome.layoutManager = StackLayoutManager(activity)
        binding.rvHome.isNestedScrollingEnabled = false
        val list = cardResponse.exploreList ?: arrayListOf()
        // Appends one extra entry (elementType 1, aisleType 5: the sticky card) to the server list. This changes
        // cardResponse.exploreList itself, so the entry is counted in the progress max and passed
        // to the adapter.
        list.add(HomeResponse.Explore(1, HomeResponse.Element(aisleType = 5)))
        // With 4 server entries plus the appended card, the size is 5 and the max is 4, so
        // reaching the last position fills the bar.
        binding.progressBar.max = list.size - 1

        val clickListener = object : HomeAdapter.ClickListener {
            override fun onContinueShopping() {
                listener?.onLoadMore()
            }

            override fun onBackToTop() {
                val layoutManager = binding.rvHome.layoutManager as StackLayoutManager
                // The position returned by snapToNext drives the progress bar right away, without
                // waiting for a scroll-state change.
                val pos = layoutManager.snapToNext()
                setLoading(pos)
            }

            override fun onItemClick(explore: HomeResponse.Explore, isImage: Boolean) {
                // Element types 1, 2 and 3 go to different listener methods, and other types or a
                // null element are ignored.
                when (explore.elementType) {
                    1 -> explore.element?.apply { listener?.onItemChecked(this, isImage) }
                    2 -> explore.element?.apply { listener?.onItemSelected(this) }
                    3 -> explore.element?.apply { listener?.onItemClicked(this) }
                }
            }

            override fun onPreviewClick(preview: HomeResponse.Preview) {
                // Logged-in users add one unit of the preview's id, and other users are sent to
                // navigationController.openScreen, which is skipped when baseActivity is null.
                if (prefUtils.isLoggedIn()) {
                    // Add to cart.
                    addToCart("", prefUtils.userId, prefUtils.storeId, preview.id, 1, false)
                } else {
                    baseActivity?.let {
                        navigationController.openScreen(it)
                    }
                }
            }

            override fun onItemIdClick(position: Int) {
               listener?.onPageChanged(position)
            }
        }

        binding.rvHome.adapter = HomeAdapter(binding.rvHome, list, clickListener, height)
        exploreScrollListener?.let { binding.rvHome.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so progress updates only once
                // scrolling settles, using the layout manager's currentPosition.
                if (newState == 0) {
                    val layoutManager = binding.rvHome.layoutManager as StackLayoutManager
                    val pos = layoutManager.currentPosition
                    setLoading(pos)
                }
            }
        }
        exploreScrollListener = scrollListener
        binding.rvHome.addOnScrollListener(scrollListener)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If selectedAddressLive already holds a value, LiveData delivers it when the view starts,
        // so explore can load again after the direct call below.
        AddressActivityList.selectedAddressLive.observe(viewLifecycleOwner, Observer<AddressMapping> {
            loadExplore()
        })

        loadExplore()
    }

    override fun bindView(binding: ProgressListBaseBinding) {

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host does not implement HomeFragmentListener.
        if (context is HomeFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so any late callbacks reach only the ?. calls and do nothing.
        listener = null
    }


    interface HomeFragmentListener {
        fun onItemClicked(element: HomeResponse.Element)
        fun onItemSelected(element: HomeResponse.Element)
        fun onPageChanged(position: Int)
        fun onLoadMore()
        fun onItemChecked(element: HomeResponse.Element, checked: Boolean)
        /**
         * Called with true and the adding_cart text while the request runs, and with false and the
         * added_cart text on success.
         */
        fun showCartProgress(show: Boolean, msg: String)
    }
}
