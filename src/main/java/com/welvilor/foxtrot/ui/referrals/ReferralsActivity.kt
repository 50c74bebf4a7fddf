/*
 * Shows the user's referral link, built from a string resource, a slash and the stored referral
 * code. The user can copy the link to the clipboard and see a custom toast, share it through the
 * system send chooser, open the history screen, or close this screen. Dagger fills the injected
 * fields. onCreate writes the link text first and then wires the click listeners.
 */
package com.welvilor.foxtrot.ui.referrals

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.AbstractReferralBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity
import com.foxtrotco.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ReferralsActivity : BaseBindingActivity<AbstractReferralBinding>(),
    SubcomponentMarker, HasAndroidInjector {
    override fun getLayoutResId(): Int = R.layout.activity_referrals

    override fun setupBinding(binding:  AbstractReferralBinding) {}

    /**
     * Returns the injected dispatcher, so calling it before injection throws because the lateinit
     * field is still unset.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: ReferralsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateReferralUrl()
        setupClickListeners()
    }

    private fun populateReferralUrl() {
        // A null user or a null code is appended as the text null, for example the URL followed by
        // a slash and null.
        binding.tvReferralCodeRA.text =
            getString(R.string.sign_up_referral_url) + "/" + prefUtils.user?.referralCode
    }

    private fun copyReferralCode(){
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text as the view currently shows it, which is the string populateReferralUrl
        // wrote. The label only describes the clip.
        val clip = ClipData.newPlainText("Copied Text", binding.tvReferralCodeRA.text)
        clipboard.setPrimaryClip(clip)
    }

    private fun setupClickListeners() {

        binding.historyLayout.setOnClickListener {
            startActivity(Intent(this, ReferralsHistoryActivity::class.java))
        }
        // The toast follows the copy, so it appears after setPrimaryClip returns.
        binding.tvReferralCodeRA.setOnClickListener {
            copyReferralCode()
            showLinkCopiedToast()
        }

        binding.inviteButton.setOnClickListener {
            shareReferralLink()
        }

        binding.backImage.setOnClickListener {
            finish()
        }
    }

    private fun shareReferralLink() {
        // Builds the same link as populateReferralUrl, with the share message placed on a line
        // before it.
        val message : String = getString(R.string.share_referral_code_message) + "\n" + resources.getString(R.string.sign_up_referral_url) + "/" + prefUtils.user?.referralCode
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        // createChooser asks the system to show an app picker every time, titled with the share
        // message.
        startActivity(
            Intent.createChooser(
                sharingIntent,
                getString(R.string.share_referral_code_message)
            )
        )
    }


    // Shows a custom toast confirming that the referral link was copied
    private fun showLinkCopiedToast(){
        // The view is inflated with no parent, so the toast becomes its only holder.
        val layout: View =
            this.layoutInflater.inflate(R.layout.cust_toast_layout, null)
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        val tvMessageToast: TextView = layout.findViewById<TextView>(R.id.tvMessageToast)
        tvMessageToast.text = getString(R.string.link_copied)
        toast.setView(layout)
        toast.show()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context,isFrom:String): Intent {
            return Intent(context, ReferralsActivity::class.java).putExtra("is_from",
                isFrom
            )
        }
    }
}
