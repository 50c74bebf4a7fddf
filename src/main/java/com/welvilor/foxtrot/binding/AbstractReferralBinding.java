/*
 * Holds a referral screen's back image, history container, invite button and code text as final
 * fields, set once by the concrete binding's constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Base of activity_referrals's binding (ReferralBindingImpl). */
public abstract class AbstractReferralBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final LinearLayout historyLayout;
    public final AppCompatButton inviteButton;
    public final TextView tvReferralCodeRA;

    /**
     * AppCompatButton is a TextView, so passing the button where tvReferralCodeRA is expected
     * still compiles; the argument order must match the layout.
     */
    protected AbstractReferralBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backImage,
            LinearLayout historyLayout,
            AppCompatButton inviteButton,
            TextView tvReferralCodeRA) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.historyLayout = historyLayout;
        this.inviteButton = inviteButton;
        this.tvReferralCodeRA = tvReferralCodeRA;
    }
}
