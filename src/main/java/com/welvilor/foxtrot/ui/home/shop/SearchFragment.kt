/*
 * Runs shop searches from a text field and shows the results as one list. Searches start on the
 * keyboard's search action and on every text edit. Each search gets its own result callback. A
 * generation counter makes sure only the newest search's success is drawn. Clicks on list rows are
 * passed to the host activity, which must implement OnSearchActionListener, as onAttach enforces.
 * Cancel hides the keyboard and closes the activity.
 */
package com.welvilor.foxtrot.ui.home.shop

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ListSearchBinding
import com.welvilor.foxtrot.model.HomeResponse.Element
import com.welvilor.foxtrot.model.OffersModel.Offers as Offer
import com.welvilor.foxtrot.model.OfferItemModel.Offers
import com.welvilor.foxtrot.model.ShopSearch
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.ui.home.shop.adapters.SearchResultAdapter
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import javax.inject.Inject
import timber.log.Timber

class SearchFragment : BaseBindingFragment<ListSearchBinding>() {


    companion object {
        fun createFragment(): SearchFragment = SearchFragment()
    }

    /**
     * Holds the host activity, set in onAttach. Every adapter callback forwards through it.
     */
    private var listener: OnSearchActionListener? = null

    /**
     * Counts the result callbacks created so far. Each callback keeps the value it was given.
     * Example: typing "a" and then "ab" creates callbacks 1 and 2. If callback 1 succeeds after
     * callback 2 exists, its 1 no longer equals 2, and its results are dropped.
     */
    private var searchGeneration = 0

    @Inject
    lateinit var shopViewModel: ShopViewModel

  /**
   * Nothing is bound here because the views are wired in onActivityCreated.
   */
  override fun bindView(binding: ListSearchBinding)=with(binding) {  }

  override fun getLayoutId(): Int {
        return R.layout.fragment_shop_search
    }

    /**
     * The keyboard opens at once and the listeners are attached once, after the view and its
     * binding exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.etInputSearch.showKeyboard()
        setupListeners()
    }

    private fun setupListeners() {
        // The store id comes from prefUtils. Results are observed with the view's lifecycle, so
        // they stop arriving when the view is destroyed.
        binding.etInputSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                shopViewModel
                    .searchProducts(binding.etInputSearch.text.toString(), prefUtils.getStoreId())
                    .observe(viewLifecycleOwner, createResultCallback())
            }
            // True is returned for every action id, so the field consumes all editor actions, not
            // only search.
            true
        }
        binding.etInputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                activity?.let{
                    // Every edit starts a new search and adds a new observer. That observer is
                    // tied to the view's lifecycle, as in the IME path above.
                    // If the fragment is detached, no search runs.
                    shopViewModel
                        .searchProducts(s.toString(), prefUtils.getStoreId())
                        .observe(viewLifecycleOwner, createResultCallback())
                }

            }
        })
        // The keyboard is hidden before finish so it does not stay open during the activity's
        // exit.
        binding.tvCancel.setOnClickListener {

            binding.etInputSearch.hideKeyboard()
            activity?.finish()
        }
    }

    /**
     * The counter is incremented when the callback is created, not when results arrive. So the
     * request issued most recently is always the current one.
     */
    private fun createResultCallback(): ResourceObserver<ShopSearch> {
        val requestId = ++searchGeneration
        return object : ResourceObserver<ShopSearch>() {
            override fun onSuccess(
                data:ShopSearch?,
                message: String?
            ) {
                // A stale request's success is ignored. A null payload is also ignored, so the
                // previous list stays on screen.
                if (requestId != searchGeneration) return
                if (data != null) {
                    showResults(data)
                }
            }

            /**
             * Unlike onSuccess, errors skip the generation check, so every failure is logged and
             * shown in a snackbar.
             */
            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }


            override fun onLoading() {

            }

            /**
             * Asks the host activity, if there is one, to show the session-expired dialog.
             */
            override fun onUnauthorized() {
                hostActivity?.showSessionExpiredDialog()
            }
        }
    }

    /**
     * Aisles come first and products follow, all as ShopSearch.Aisles. Example: 2 aisles and 3
     * products give 5 rows, with the aisles at positions 0–1 and the products at 2–4.
     */
    private fun showResults(shopSearch: ShopSearch?) {
        val aisles:List<ShopSearch.Aisles>? = shopSearch?.results?.aisles
        val products:List<ShopSearch.Products>? = shopSearch?.results?.products
        val optionList = mutableListOf<ShopSearch.Aisles>()
        aisles?.forEach {
            optionList.add(it)
        }
        // products are shown in the same list, flagged by the last argument
        products?.forEach {
            optionList.add(ShopSearch.Aisles(it.id,it.title,it.blurb,it.unitPrice,it.url,it.asset_url,true))
        }
        val recyclerView = binding.rvSearch
        // A new layout manager and adapter are set on every result, so each search replaces the
        // list wholesale.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // When neither aisles nor products gave any rows, because both were null or empty, the
        // not-found layout replaces the list.
        if (!optionList.isNullOrEmpty()) {
            binding.llNotFound.hide()
            recyclerView.show()
            // Row callbacks are forwarded to the listener. Callbacks that open another screen hide
            // the keyboard first. onDismissed, onMessage and onRetry do nothing here.
            val optionsAdapter = SearchResultAdapter(optionList, object :
                OnSearchActionListener {
                override fun onPositionChanged(position: Int) {
                    listener?.onPositionChanged(position)
                }

                override fun onDismissed() {
                }

                override fun onGroupSelected(position: Int) {
                    binding.etInputSearch.hideKeyboard()
                    listener?.onGroupSelected(position)
                }

                override fun onAddToCart(offer: Offer) {
                    binding.etInputSearch.hideKeyboard()
                    listener?.onAddToCart(offer)
                }

                override fun openElementDetail(element: Element, onlyProductList: Boolean) {
                    binding.etInputSearch.hideKeyboard()
                    listener?.openElementDetail(element,onlyProductList)
                }

                override fun onShowDetails(offer: Offers) {
                    listener?.onShowDetails(offer)
                }

                override fun onMessage(isLoading: Boolean, progressText:String) {

                }

                override fun onItemSelected(position: Int) {
                    listener?.onItemSelected(position)
                }

                override fun onRetry() {

                }

            })
            recyclerView.setAdapter(optionsAdapter)
        } else {
            recyclerView.hide()
            binding.llNotFound.show()
        }
    }

    /**
     * Any host that does not implement OnSearchActionListener fails at attach time with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSearchActionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

  /**
   * Extends the product fragment's listener and adds openElementDetail. The redeclared methods
   * keep the same signatures.
   */
  interface OnSearchActionListener : ProductGroupFragment.ProductFragmentListener {
        override fun onGroupSelected(position: Int)

        override fun onAddToCart(offer: Offer)

        fun openElementDetail(element: Element, onlyProductList: Boolean)

        override fun onShowDetails(offer: Offers)
    }
}
