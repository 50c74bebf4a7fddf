package com.welvilor.foxtrot.ui.basket.pickup

import com.welvilor.foxtrot.binding.ProgressFormBinding

// The promo-code screens name the views of fragment_add_promo_code by their roles; the binding
// names them generically. These are the same views under the screens' names.
internal val ProgressFormBinding.addPromoRootView get() = containerLayout
internal val ProgressFormBinding.etPromoCode get() = inputText
internal val ProgressFormBinding.btnApplyPromo get() = actionButton
internal val ProgressFormBinding.headerTv get() = titleText
internal val ProgressFormBinding.promoCodeTextInputLayout get() = inputLayout
internal val ProgressFormBinding.attachPromoButtonPb get() = progressBar
