/*
 * Orders payment cards so default cards come first, because false sorts before true; both
 * arguments must be non-null.
 */
package com.welvilor.foxtrot.ui.billing

import com.welvilor.foxtrot.model.PaymentCardModel.Data as CardData
import java.util.Comparator

// Sorts the default card first
class PaymentCardComparator : Comparator<CardData?>{
    override fun compare(card1: CardData?, card2: CardData?): Int {
        return compareValues(card1!!.isDefaultCard == false, card2!!.isDefaultCard == false)
    }
}
