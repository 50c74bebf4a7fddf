/*
 * Shows an offer's title and terms: onCreate reads the offer from the arguments set by
 * newInstance, and onActivityCreated writes it into the title and body views once the binding
 * exists.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.TwoTextBindingBase
import com.welvilor.foxtrot.model.OfferItemModel
import com.foxtrotco.android.R

class TermsAndConditionsFragment : BaseBindingFragment<TwoTextBindingBase>(){

  private var offer: OfferItemModel.Offers? = null

  private fun bindTerms(offer: OfferItemModel.Offers) {
    val binding = this.binding!!

    binding.title.text = offer.title
    binding.body.text = offer.termsAndConditions
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_terms_and_conditions
  }

  override fun bindView(binding: TwoTextBindingBase) {
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Without arguments the offer stays null and both views keep whatever the layout defines.
    offer?.also {
      bindTerms(it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.also {
      offer = it.getSerializable(ARGS_OFFER) as OfferItemModel.Offers
    }
  }

  companion object {

    private const val ARGS_OFFER = "args_offer"

    @JvmStatic
    fun newInstance(offerId: OfferItemModel.Offers): TermsAndConditionsFragment {
      return TermsAndConditionsFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ARGS_OFFER, offerId)
        }
      }
    }
  }
}
