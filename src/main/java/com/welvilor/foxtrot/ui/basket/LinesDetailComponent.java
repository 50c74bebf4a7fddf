package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment;

/**
 * Tied to DeliveryInstructionFragment; keep the Builder's type argument in step.
 */
public interface LinesDetailComponent extends e.a.b_2<DeliveryInstructionFragment> {

    interface Builder extends e.a.b_2.a<DeliveryInstructionFragment> {}
}
