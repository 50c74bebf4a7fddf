/*
 * Opens the support chat in stages. onCreate subscribes to the token LiveData from
 * SupportViewModel, and a successful result starts a Dranebex login with that token. The login
 * response opens the chat-only widget and finishes the activity. A failed fetch is logged and
 * shown as a short toast, and the activity stays open. supportViewModel is lateinit and read in
 * onCreate, so it must be assigned before then.
 */
package com.welvilor.foxtrot.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.DranebexTokenResponse
import com.foxtrotco.android.R
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.Dranebex
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Fetches a chat token, logs in to Dranebex with it, then opens the chat widget and closes itself.
 */
class SupportChatActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_support
    }

    lateinit var supportViewModel: SupportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // the activity is destroyed.
        supportViewModel.getChatData().observe(this, createChatCallback())
    }

    private fun createChatCallback(): ResourceObserver<DranebexTokenResponse> {
        return object : ResourceObserver<DranebexTokenResponse>() {
            override fun onSuccess(data: DranebexTokenResponse?, message: String?) {

                // If the success carries null data or a null result, the !! throws here instead of
                // logging in.
                logInDranebex(data?.result!!)
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showLoadError()
            }

            /**
             * Loading and unauthorized states change nothing; the plain layout stays on screen
             * meanwhile.
             */
            override fun onLoading() {

            }

            override fun onUnauthorized() {

            }
        }
    }

    private fun logInDranebex(token: String) {
        val dranebex = Dranebex.getInstance()
        // The chat is opened once the login attempt completes, whatever its result.
        dranebex.logIn(
                jwtToken = token,
                onResponse = {
                    dranebex.open(KusWidgetType.CHAT_ONLY)
                    finish()
                }
        )
    }

    private fun showLoadError() {
        Toast.makeText(this@SupportChatActivity, "Unable to load chat", Toast.LENGTH_SHORT).show()
    }

    companion object {

    @JvmStatic
    fun createIntent(context: Context, isFrom: String) =
            Intent(context, SupportChatActivity::class.java).putExtra("is_from", isFrom)
    }
}
